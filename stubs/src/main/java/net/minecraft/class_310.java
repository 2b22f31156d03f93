// Stand-in for Minecraft's MinecraftClient: a player and world mirroring a server player, its tick, frames in an image.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final MinecraftServer server;
    public final class_1937 world;
    public final class_757 gameRenderer = new class_757(this);
    /**
     * The frame is a fixed 427 by 240, not the window size.
     */
    public final BufferedImage frame = new BufferedImage(427, 240, BufferedImage.TYPE_INT_RGB);

    public class_310(MinecraftServer server, class_3222 host) {
        this.server = server;
        world = new class_1937(host.method_37908().method_27983().method_29177(), null);
        world.tracked = host.method_37908();
        field_1724 = new class_746(world, host.name);
        field_1724.uuid = host.uuid;
        world.method_8649(field_1724);
        instance = this;
        host.components.keySet().forEach(key -> ((ComponentKey<?>) key).sync(host));
    }

    public static class_310 method_1551() { return instance; }

    public void tick() {
        // Copies the server player's position each tick, standing in for movement sent over the
        // network.
        server.method_3760().method_14571().stream().filter(p -> p.uuid.equals(field_1724.uuid)).findFirst()
            .ifPresent(host -> field_1724.method_5859(host.x, host.y, host.z));
        field_1724.method_5773();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    public void render() { gameRenderer.method_3192(new class_9779(), true); }
    public void saveFrame(Path file) throws IOException { ImageIO.write(frame, "png", file.toFile()); }
}
