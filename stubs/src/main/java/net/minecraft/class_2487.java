// Stand-in for Minecraft's NbtCompound: named values; a missing number reads as 0.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10548(String key, float value) { values.put(key, value); }
    /**
     * Only a stored float reads back, while Minecraft would also convert other number types.
     */
    public float method_10583(String key) { return values.get(key) instanceof Float f ? f : 0f; }
    public void method_10544(String key, long value) { values.put(key, value); }
    public long method_10537(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public void put(String key, class_2487 value) { values.put(key, value); }
    public class_2487 getCompound(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
}
