// Stand-in for Minecraft's World: settable time, weather, light, blocks, biomes; its entities and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    private final class_5321<class_1937> key;
    public final MinecraftServer server;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final Map<class_2338, Integer> light = new HashMap<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_6880> biomes = new HashMap<>();
    public boolean day = true, raining, thundering, skyVisible = true;
    public int defaultLight = 15, groundY = 64;
    public class_6880 defaultBiome = new class_6880(class_2960.method_60654("plains"));
    // For a client world: the server world whose entities and time it shows, as the network would.
    public class_1937 tracked;

    public class_1937(class_2960 dimension, MinecraftServer server) {
        this.key = new class_5321<>(class_2960.method_60654("dimension"), dimension);
        this.server = server;
    }

    public boolean method_8608() { return server == null; }
    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8530() { return tracked != null ? tracked.method_8530() : day; }
    public boolean method_23886() { return !method_8530(); }
    public boolean method_8419() { return raining; }
    public boolean method_8546() { return thundering; }
    public int method_22339(class_2338 pos) { return light.getOrDefault(pos, defaultLight); }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680(pos.y < groundY ? class_2246.STONE : class_2246.AIR)); }
    public class_6880 method_23753(class_2338 pos) { return biomes.getOrDefault(pos, defaultBiome); }
    public boolean method_8311(class_2338 pos) { return skyVisible; }
    /**
     * Ignores the heightmap type and always gives groundY, so every column has the same flat top.
     */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) { return new class_2338(pos.x, groundY, pos.z); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<class_1297> all = new ArrayList<>(entities);
        if (tracked != null) tracked.entities.stream().filter(e -> !(e instanceof class_1657)).forEach(all::add);
        List<T> found = new ArrayList<>();
        for (class_1297 entity : all) {
            if (type.isInstance(entity) && !entity.removed && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * A negative max limits the search to its magnitude here, while Minecraft treats a negative
     * distance as no limit.
     */
    public class_1657 method_18460(class_1297 from, double max) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && !e.removed && e.method_5858(from) <= max * max)
            .min(Comparator.comparingDouble(e -> e.method_5858(from))).orElse(null);
    }

    /**
     * Always true, while Minecraft refuses, for one, an entity whose UUID is already in the world.
     */
    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        if (!method_8608()) return;
        String line = String.format("[sound] %s at %.1f %.1f %.1f, volume %.2f, pitch %.2f", sound.id(), x, y, z, volume, pitch);
        sounds.add(line);
        System.out.println(line);
    }
}
