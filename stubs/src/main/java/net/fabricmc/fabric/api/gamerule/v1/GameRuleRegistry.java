// Stand-in for Fabric API's GameRuleRegistry: adds a rule type under a key that every new GameRules holds.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928;

public final class GameRuleRegistry {
    public static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> register(String name, class_1928.class_5198 category, class_1928.class_4314<T> type) {
        class_1928.class_4313<T> key = new class_1928.class_4313<>(name);
        if (class_1928.TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Game rule " + name + " is already registered");
        return key;
    }
}
