// Stand-in for Minecraft's ServerPlayerEntity: stats, an operator level, messages and effects printed.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_3442 stats = new class_3442();
    public int permissionLevel;

    public class_3222(class_3218 world, String name) {
        super(world, name);
        method_5808(0.5, world.groundY, 0.5, 0, 0);
    }

    public class_3442 method_14248() { return stats; }
    public class_3218 method_51469() { return (class_3218) world; }
    public class_2168 getCommandSource() { return new class_2168(world.server, this, permissionLevel); }

    @Override
    public boolean method_6092(class_1293 effect) {
        if (!effects.containsKey(effect.effect)) System.out.println("[effect] " + name + " gets " + effect.effect + " for " + effect.duration + " ticks");
        return super.method_6092(effect);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_3445<class_2960> rest = class_3468.field_15419.method_14956(class_3468.field_15429);
        // Counts every tick, without the sleeping check Minecraft makes before adding to this
        // stat.
        stats.setStat(rest, stats.method_15025(rest) + 1);
    }
}
