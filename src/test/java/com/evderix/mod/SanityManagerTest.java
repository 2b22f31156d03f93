/*
 * Checks each sanity factor on its own. Every case builds a new Game, sets both base rates to 1,
 * the light to 8 and Steve's sanity to 50, then applies one change and runs a single tick. The
 * expected result is 50 - 0.2 plus the case's own delta. Paired cases straddle a threshold, so one
 * side moves sanity and the other leaves only the plain -0.2. The rates live in the shared static
 * config, so they are put back after each case.
 */
package com.evderix.mod;

import static com.evderix.mod.Game.sanity;
import static com.evderix.mod.Game.setSanity;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.class_1299;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3468;
import net.minecraft.class_3730;
import net.minecraft.class_6880;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** One tick at rates 1 from a plain spot (day, light 8, y 64, alone: -0.2), one thing changed at a time. */
class SanityManagerTest {
    /**
     * Restores the rates to 0.005 and 0.01; without this, the rates of 1 would carry into later
     * tests that read the same config.
     */
    @AfterEach
    void defaultRates() {
        ConfigManager.getConfig().baseDrainRate = 0.005f;
        ConfigManager.getConfig().baseRegenRate = 0.01f;
    }

    /**
     * Each entry gives a case name, the change beyond the plain spot's -0.2, and the setup. For
     * example, light 3 expects 50 - 0.2 - 1 = 48.8, and the pair y 39 / y 40 shows the depth
     * penalty starts below 40.
     */
    static Stream<Arguments> factors() {
        return Stream.of(
            f("plain spot", 0f, g -> { }),
            f("light 3", -1f, g -> g.world.defaultLight = 3),
            f("light 12", 1f, g -> g.world.defaultLight = 12),
            f("y 39", -0.5f, g -> g.steve.y = 39),
            f("y 40", 0f, g -> g.steve.y = 40),
            f("no rest 72001", -1.2f, g -> rest(g, 72001)),
            f("no rest 72000", 0f, g -> rest(g, 72000)),
            f("company", 1f, g -> g.server.method_3760().join("Alex", 0).x = 40),
            f("deep dark", -2f, g -> g.world.defaultBiome = new class_6880(class_2960.method_60654("deep_dark"))),
            f("warden at 30", -5f, g -> g.spawn(class_1299.WARDEN.method_5883(g.world, class_3730.field_16467), 30, 64, 0)),
            f("warden at 32", 0f, g -> g.spawn(class_1299.WARDEN.method_5883(g.world, class_3730.field_16467), 32, 64, 0)),
            f("thunder by day", 0f, g -> g.world.thundering = true),
            f("thunder at night", -1.5f, g -> { g.world.thundering = true; g.world.day = false; }),
            f("night, light 7", -0.8f, g -> { g.world.day = false; g.world.defaultLight = 7; }),
            f("health 8 of 20", -1.2f, g -> g.steve.health = 8),
            f("health 9 of 20", 0f, g -> g.steve.health = 9),
            f("in water", -0.5f, g -> g.steve.touchingWater = true),
            f("rain under the sky", -0.5f, g -> g.world.raining = true),
            f("rain under a roof", 0f, g -> { g.world.raining = true; g.world.skyVisible = false; }),
            f("campfire below", 1.5f, g -> g.world.blocks.put(g.steve.method_24515().method_10074(), new class_2680(class_2246.field_17350))),
            f("torch and clock", 0.9f, g -> {
                // A torch in the main hand and a clock in the off hand together add 0.9 in one
                // tick.
                g.steve.mainHand = new class_1799(new class_1792("minecraft:torch"));
                g.steve.offHand = new class_1799(new class_1792("minecraft:clock"));
            }),
            f("high by day", 0.5f, g -> g.steve.y = 121),
            f("high at night", 0f, g -> { g.steve.y = 121; g.world.day = false; }),
            f("own cat and wolf", 1f, g -> {
                // The owner is set to Steve's uuid after spawning; a wolf with a random owner, two
                // cases below, adds nothing.
                g.spawn(class_1299.CAT.method_5883(g.world, class_3730.field_16467), 5, 64, 0).owner = g.steve.uuid;
                g.spawn(class_1299.WOLF.method_5883(g.world, class_3730.field_16467), -5, 64, 0).owner = g.steve.uuid;
            }),
            f("someone else's wolf", 0f, g -> g.spawn(new class_1493(class_1299.WOLF, g.world), 5, 64, 0).owner = java.util.UUID.randomUUID()),
            f("blacklisted dimension", 0.2f, g -> {
                // Steve is taken out of his current world's entity list before joining the end, so
                // he is in one world only. Light 0 there would drain him, yet the case expects
                // +0.2, which makes 50 - 0.2 + 0.2 = 50, no change at all.
                g.steve.method_51469().entities.remove(g.steve);
                g.server.getWorld("minecraft:the_end").method_8649(g.steve);
                g.server.getWorld("minecraft:the_end").defaultLight = 0;
            })
        );
    }

    private static Arguments f(String name, float expected, Consumer<Game> setup) {
        return Arguments.of(name, expected, setup);
    }

    /**
     * Sets the stat used by the no rest cases to the tick count. 72001 costs 1.2 while 72000 costs
     * nothing, so the cutoff is strictly above 72000.
     */
    private static void rest(Game game, int ticks) {
        game.steve.method_14248().setStat(class_3468.field_15419.method_14956(class_3468.field_15429), ticks);
    }

    /**
     * The case name becomes the display name of each run.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("factors")
    void oneTickChangesSanityByTheFactor(String name, float expected, Consumer<Game> setup) {
        // Rates of 1 let each factor show at its own size.
        ConfigManager.getConfig().baseDrainRate = 1f;
        ConfigManager.getConfig().baseRegenRate = 1f;
        Game game = new Game();
        game.world.defaultLight = 8;
        // Starting at 50 keeps every expected result inside the 0 to 100 range that the component
        // clamps to.
        setSanity(game.steve, 50);
        // Setup runs after the baseline, so it may override the light of 8 or other defaults.
        setup.accept(game);
        game.tick(1);
        // A tolerance of 1e-4 absorbs float rounding in the sum.
        assertEquals(50f - 0.2f + expected, sanity(game.steve), 1e-4f);
    }
}
