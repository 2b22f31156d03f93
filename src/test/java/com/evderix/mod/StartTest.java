/*
 * Boots the whole program through the client main with three console lines piped into standard
 * input (set, get and stop) and captures everything printed. Both streams are restored in finally
 * even if main throws. hud.png is deleted first, so finding it afterwards shows that this run
 * wrote it.
 */
package com.evderix.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void consoleSetsAndGetsSteve() throws Exception {
        Files.deleteIfExists(Path.of("hud.png"));
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream("sanity set Steve 20\nsanity get Steve\nstop\n".getBytes()));
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        String printed = out.toString();
        assertTrue(printed.contains("Set sanity of Steve to 20.0"), printed);
        assertTrue(printed.contains("Sanity of Steve is 20."), printed);
        assertTrue(Files.exists(Path.of("hud.png")));
    }
}
