/*
 * Tests the server side of the mod through a Game: the sanity command's replies and refusals, the
 * component's clamping, client sync, and persistence across leaving, rejoining and respawning. It
 * also covers the JSON config file and the game rule that switches updates off. Config edits
 * persist both in the shared static config and in config/sanity.json. After each test the file is
 * deleted and ConfigManager.register runs again to restore the defaults.
 */
package com.evderix.mod;

import static com.evderix.mod.Game.sanity;
import static com.evderix.mod.Game.setSanity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_3222;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServerTest {
    private static final Path CONFIG = Path.of("config", "sanity.json");
    /**
     * JUnit makes a new test instance per test by default, so each test gets its own Game.
     */
    private final Game game = new Game();

    @AfterEach
    void defaultConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        ConfigManager.register();
    }

    @Test
    void commandsSetGetRestore() {
        assertEquals("Set sanity of Steve to 42.5", game.run("sanity set Steve 42.5"));
        assertEquals(42.5f, sanity(game.steve));
        // A leading slash is accepted as well.
        assertEquals("Sanity of Steve is 42.5", game.run("/sanity get Steve"));
        assertEquals("Restored sanity of Steve", game.run("sanity restore Steve"));
        assertEquals(100f, sanity(game.steve));
    }

    @Test
    void commandsRefuseBadInput() {
        setSanity(game.steve, 50);
        // Bounds are 0 to 100 inclusive; only the start of the message is checked because the
        // error text continues after it.
        assertTrue(game.run("sanity set Steve 100.5").startsWith("Float must not be more than 100.0, found 100.5"));
        assertTrue(game.run("sanity set Steve -1").startsWith("Float must not be less than 0.0, found -1.0"));
        // Alex has not joined yet at this point.
        assertEquals("No player was found", game.run("sanity set Alex 10"));
        assertTrue(game.run("sanity set Steve").startsWith("Unknown or incomplete command"));
        class_3222 alex = game.server.method_3760().join("Alex", 0);
        // Alex joined at level 0 and Steve at 2, so the command's requirement hides it from Alex
        // and it reads as unknown. Steve's sanity stays at 50.
        game.server.execute("sanity set Steve 10", alex.getCommandSource());
        assertTrue(alex.messages.getFirst().contains("Unknown or incomplete command"), alex.messages.toString());
        assertEquals(50f, sanity(game.steve));
    }

    @Test
    void componentIsHeldSyncedSavedAndCopied() {
        assertEquals(100f, sanity(game.steve));
        // Values are clamped: 150 reads back as 100 and -5 as 0.
        setSanity(game.steve, 150);
        assertEquals(100f, sanity(game.steve));
        setSanity(game.steve, -5);
        assertEquals(0f, sanity(game.steve));
        setSanity(game.steve, 33);
        assertEquals(33f, sanity(game.client.field_1724), "a server change reaches the client");
        game.server.method_3760().leave(game.steve);
        class_3222 back = game.server.method_3760().join("Steve", 2);
        assertEquals(33f, sanity(back), "kept through leaving and rejoining");
        // respawn returns a new player object, which must still carry 33.
        assertEquals(33f, sanity(game.server.method_3760().respawn(back)), "kept through respawn");
    }

    @Test
    void configWritesDefaultsAndReadsEdits() throws Exception {
        Files.deleteIfExists(CONFIG);
        ConfigManager.register();
        // The defaults written for a missing file are read back with Gson.
        ConfigManager written = new Gson().fromJson(Files.readString(CONFIG), ConfigManager.class);
        assertEquals(0.005f, written.baseDrainRate);
        assertEquals("minecraft:the_end", written.blacklistedDimensions[0]);

        // Only two fields are written. Because the overworld is blacklisted, a drain rate of 1 and
        // light 0 over five ticks still leave Steve at 50.
        Files.writeString(CONFIG, "{\"baseDrainRate\": 1.0, \"blacklistedDimensions\": [\"minecraft:overworld\"]}");
        ConfigManager.register();
        assertEquals(1f, ConfigManager.getConfig().baseDrainRate);
        setSanity(game.steve, 50);
        game.world.defaultLight = 0;
        game.tick(5);
        assertEquals(50f, sanity(game.steve), "a blacklisted dimension is left untouched");
    }

    @Test
    void gameRuleOffUpdatesNothing() {
        game.server.method_3767().method_20746(SanityMod.SANITY_ENABLED).set(false);
        game.world.defaultLight = 0;
        setSanity(game.steve, 10);
        game.tick(20);
        assertEquals(10f, sanity(game.steve));
        // The world holds only Steve, so no stalker appeared even though sanity was 10.
        assertEquals(1, game.world.entities.size(), "no stalker spawned");
    }
}
