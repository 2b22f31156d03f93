package com.evderix.mod;

import static com.evderix.mod.Game.sanity;
import static com.evderix.mod.Game.setSanity;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3468;
import net.minecraft.class_3730;
import net.minecraft.class_6880;
import net.minecraft.class_7260;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * One server tick with both rates at 1, from a plain spot (day, light 8, y 64, alone: -0.2), with one
 * thing changed at a time; the expected value is the change beside that plain spot.
 */
class SanityManagerTest {
    @AfterEach
    void defaultRates() {
        ConfigManager.getConfig().baseDrainRate = 0.005f;
        ConfigManager.getConfig().baseRegenRate = 0.01f;
    }

    static Stream<Arguments> factors() {
        return Stream.of(
            Arguments.of("plain spot", 0f, (Consumer<Game>) g -> { }),
            Arguments.of("light 3", -1f, (Consumer<Game>) g -> g.world.defaultLight = 3),
            Arguments.of("light 12", 1f, (Consumer<Game>) g -> g.world.defaultLight = 12),
            Arguments.of("y 39", -0.5f, (Consumer<Game>) g -> g.steve.y = 39),
            Arguments.of("y 40", 0f, (Consumer<Game>) g -> g.steve.y = 40),
            Arguments.of("no rest 72001", -1.2f, (Consumer<Game>) g -> rest(g, 72001)),
            Arguments.of("no rest 72000", 0f, (Consumer<Game>) g -> rest(g, 72000)),
            Arguments.of("company", 1f, (Consumer<Game>) g -> g.server.method_3760().join("Alex", 0).x = 40),
            Arguments.of("deep dark", -2f, (Consumer<Game>) g -> g.world.defaultBiome = new class_6880(class_2960.method_60654("deep_dark"))),
            Arguments.of("warden at 30", -5f, (Consumer<Game>) g -> g.spawn(class_1299.WARDEN.method_5883(g.world, class_3730.field_16467), 30, 64, 0)),
            Arguments.of("warden at 32", 0f, (Consumer<Game>) g -> g.spawn(class_1299.WARDEN.method_5883(g.world, class_3730.field_16467), 32, 64, 0)),
            Arguments.of("thunder by day", 0f, (Consumer<Game>) g -> g.world.thundering = true),
            Arguments.of("thunder at night", -1.5f, (Consumer<Game>) g -> { g.world.thundering = true; g.world.day = false; }),
            Arguments.of("night, light 7", -0.8f, (Consumer<Game>) g -> { g.world.day = false; g.world.defaultLight = 7; }),
            Arguments.of("health 8 of 20", -1.2f, (Consumer<Game>) g -> g.steve.health = 8),
            Arguments.of("health 9 of 20", 0f, (Consumer<Game>) g -> g.steve.health = 9),
            Arguments.of("in water", -0.5f, (Consumer<Game>) g -> g.steve.touchingWater = true),
            Arguments.of("rain under the sky", -0.5f, (Consumer<Game>) g -> g.world.raining = true),
            Arguments.of("rain under a roof", 0f, (Consumer<Game>) g -> { g.world.raining = true; g.world.skyVisible = false; }),
            Arguments.of("campfire below", 1.5f, (Consumer<Game>) g -> g.world.blocks.put(g.steve.method_24515().method_10074(), new class_2680(class_2246.field_17350))),
            Arguments.of("torch and clock", 0.9f, (Consumer<Game>) g -> {
                g.steve.mainHand = new class_1799(new class_1792("minecraft:torch"));
                g.steve.offHand = new class_1799(new class_1792("minecraft:clock"));
            }),
            Arguments.of("high by day", 0.5f, (Consumer<Game>) g -> g.steve.y = 121),
            Arguments.of("high at night", 0f, (Consumer<Game>) g -> { g.steve.y = 121; g.world.day = false; }),
            Arguments.of("own cat and wolf", 1f, (Consumer<Game>) g -> {
                g.spawn(class_1299.CAT.method_5883(g.world, class_3730.field_16467), 5, 64, 0).owner = g.steve.uuid;
                g.spawn(class_1299.WOLF.method_5883(g.world, class_3730.field_16467), -5, 64, 0).owner = g.steve.uuid;
            }),
            Arguments.of("someone else's wolf", 0f, (Consumer<Game>) g -> g.spawn(new class_1493(class_1299.WOLF, g.world), 5, 64, 0).owner = java.util.UUID.randomUUID()),
            Arguments.of("stray cat", 0f, (Consumer<Game>) g -> g.spawn(new class_1451(class_1299.CAT, g.world), 5, 64, 0)),
            Arguments.of("blacklisted dimension", 0.2f, (Consumer<Game>) g -> {
                g.steve.method_51469().entities.remove(g.steve);
                g.server.getWorld("minecraft:the_end").method_8649(g.steve);
                g.server.getWorld("minecraft:the_end").defaultLight = 0;
            })
        );
    }

    private static void rest(Game game, int ticks) {
        game.steve.method_14248().setStat(class_3468.field_15419.method_14956(class_3468.field_15429), ticks);
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("factors")
    void oneTickChangesSanityByTheFactor(String name, float expected, Consumer<Game> setup) {
        ConfigManager.getConfig().baseDrainRate = 1f;
        ConfigManager.getConfig().baseRegenRate = 1f;
        Game game = new Game();
        game.world.defaultLight = 8;
        setSanity(game.steve, 50);
        setup.accept(game);
        game.tick(1);
        assertEquals(50f - 0.2f + expected, sanity(game.steve), 1e-4f);
    }
}
