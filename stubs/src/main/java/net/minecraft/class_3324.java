// Stand-in for Minecraft's PlayerManager: join, leave (the player's data kept as NBT), rejoin, respawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    /**
     * Data of players who left stays in memory keyed by name, where Minecraft writes it to the
     * world's player data files.
     */
    private final Map<String, class_2487> saved = new HashMap<>();
    private final Map<String, UUID> uuids = new HashMap<>();

    public class_3324(MinecraftServer server) { this.server = server; }
    public List<class_3222> method_14571() { return players; }
    public class_3222 getPlayer(String name) { return players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null); }

    public class_3222 join(String name, int permissionLevel) {
        class_3222 player = new class_3222(server.getWorld("minecraft:overworld"), name);
        player.uuid = uuids.computeIfAbsent(name, n -> player.uuid);
        player.permissionLevel = permissionLevel;
        if (saved.containsKey(name)) EntityComponentFactoryRegistry.read(player, saved.remove(name));
        return add(player);
    }

    public void leave(class_3222 player) {
        class_2487 data = new class_2487();
        EntityComponentFactoryRegistry.write(player, data);
        saved.put(player.name, data);
        players.remove(player);
        player.method_31472();
    }

    public class_3222 respawn(class_3222 old) {
        // Always respawns in the overworld at the default position, ignoring any spawn point
        // Minecraft would use.
        class_3222 player = new class_3222(server.getWorld("minecraft:overworld"), old.name);
        player.uuid = old.uuid;
        player.permissionLevel = old.permissionLevel;
        EntityComponentFactoryRegistry.copyForRespawn(old, player);
        players.remove(old);
        old.method_31472();
        return add(player);
    }

    private class_3222 add(class_3222 player) {
        players.add(player);
        player.method_51469().method_8649(player);
        return player;
    }
}
