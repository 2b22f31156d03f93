// Stand-in for Minecraft's Entity: position, rotation, box, uuid, age, tags and name in a world.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public final class_1299<?> type;
    protected class_1937 world;
    public final class_5819 field_5974 = new class_5819();
    public int field_6012;
    public double x, y, z;
    public float yaw, pitch;
    public UUID uuid = UUID.randomUUID();
    public boolean touchingWater, removed;
    private final Set<String> commandTags = new HashSet<>();
    private class_2561 customName;
    public final Map<Object, Object> components = new HashMap<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public void method_5773() { field_6012++; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.server; }
    public UUID method_5667() { return uuid; }
    public class_5819 method_59922() { return field_5974; }
    /**
     * Falls back to the literal "entity", not the type's default name as in Minecraft.
     */
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470("entity"); }
    public void method_5665(class_2561 name) { customName = name; }
    public boolean method_16914() { return customName != null; }
    public void method_5880(boolean visible) { }
    public Set<String> method_5752() { return commandTags; }
    public boolean method_5780(String tag) { return commandTags.add(tag); }
    public boolean method_5799() { return touchingWater; }
    public void method_5879(float yaw) { }
    public void method_31472() { removed = true; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    /**
     * Eye height is fixed at 0.85 of height; Minecraft uses each type's eye height.
     */
    public class_243 method_33571() { return new class_243(x, y + type.dimensions.height() * 0.85, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public class_238 method_5829() {
        double half = type.dimensions.width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.dimensions.height(), z + half);
    }

    public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); }

    /**
     * tickDelta is ignored; Minecraft interpolates previous and current pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
