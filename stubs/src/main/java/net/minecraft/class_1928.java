// Stand-in for Minecraft's GameRules: one rule per registered key, made from its type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1928 {
    public static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    public class_1928() { TYPES.forEach((key, type) -> rules.put(key, type.factory.get())); }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) { return (T) rules.get(key); }
    public enum class_5198 { field_24094 }

    public record class_4313<T extends class_4315<T>>(String name) {
    }

    public abstract static class class_4315<T extends class_4315<T>> {
    }

    public record class_4314<T extends class_4315<T>>(Supplier<T> factory) {
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(boolean value) { this.value = value; }
        public boolean method_20753() { return value; }
        /**
         * Takes no server and fires no change callback, unlike Minecraft's setter.
         */
        public void set(boolean value) { this.value = value; }
    }
}
