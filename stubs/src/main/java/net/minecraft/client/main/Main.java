// Stand-in for Minecraft's client main: the mod, a server with Steve and his client, 20 ticks a second, console commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.loader.impl.Loader;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static void main(String[] args) throws Exception {
        Loader.load();
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310(server, server.method_3760().join("Steve", 2));
        System.out.println("Steve joined the game. Type console commands, or stop.");
        BlockingQueue<String> console = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) console.add(line.trim());
            } catch (IOException ignored) {
            }
            console.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long start = System.nanoTime();
            for (String line; (line = console.poll()) != null; ) {
                if (line.equals("stop") || line.equals("/stop")) {
                    Path png = Path.of("hud.png").toAbsolutePath();
                    client.saveFrame(png);
                    System.out.println("Saved the last HUD frame to " + png);
                    return;
                }
                if (!line.isEmpty()) server.execute(line, server.getCommandSource());
            }
            server.tick();
            client.tick();
            client.render();
            // Sleeps out the rest of 50 ms and renders once per tick, whereas Minecraft's client
            // renders frames freely and runs extra ticks to catch up.
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
        }
    }
}
