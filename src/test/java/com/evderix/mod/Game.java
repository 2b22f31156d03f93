/*
 * Builds one fresh test world per instance: a server, its overworld, a player named Steve joined
 * at level 2, and a client tied to that server and player. Tests read and write sanity through the
 * static helpers, which go straight to the sanity component of any player. They advance time with
 * tick, place entities with spawn, and issue console commands with run, which returns the printed
 * reply as a string.
 */
package com.evderix.mod;

import com.evderix.mod.component.SanityComponentRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.impl.Loader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A new stand-in server, Steve (level 2) and his client; the mod loads once per JVM from fabric.mod.json. */
public class Game {
    static {
        try {
            Loader.load();
        } catch (ReflectiveOperationException e) {
            // Any load failure becomes an initializer error, so this class and every test that
            // builds a Game fail instead of running without the mod.
            throw new ExceptionInInitializerError(e);
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    /**
     * Instance fields initialize in source order, so server exists before world, steve and client
     * read it.
     */
    public final class_3218 world = server.getWorld("minecraft:overworld");
    public final class_3222 steve = server.method_3760().join("Steve", 2);
    public final class_310 client = new class_310(server, steve);

    public static float sanity(class_1657 player) {
        return SanityComponentRegistry.SANITY.get(player).getSanity();
    }

    public static void setSanity(class_1657 player, float value) {
        SanityComponentRegistry.SANITY.get(player).setSanity(value);
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tick();
            client.tick();
        }
    }

    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        // The entity is positioned before it is added, so it enters the world already at x, y, z.
        entity.method_5808(x, y, z, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    public String run(String command) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            server.execute(command, server.getCommandSource());
        } finally {
            // Standard output is put back even when the command throws, so later tests still print
            // normally.
            System.setOut(old);
        }
        // trim drops the trailing line break of the printed reply.
        return out.toString().trim();
    }
}
