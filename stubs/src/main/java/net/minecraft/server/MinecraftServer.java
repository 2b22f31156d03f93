// Stand-in for Minecraft's integrated server: game rules, players, worlds by id, the commands and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1928;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_1928 gameRules = new class_1928();
    private final class_3324 playerManager = new class_3324(this);
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        // Only the overworld and the end exist here, whereas Minecraft also creates the nether.
        for (String id : new String[] {"minecraft:overworld", "minecraft:the_end"}) worlds.put(id, new class_3218(class_2960.method_60654(id), this));
        // Callbacks get null for the registry access, which Fabric supplies.
        CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null, class_2170.class_5364.INTEGRATED));
    }

    public class_1928 method_3767() { return gameRules; }
    public class_3324 method_3760() { return playerManager; }
    public class_3218 getWorld(String id) { return worlds.get(id); }

    public void tick() {
        // END_SERVER_TICK fires here before entities tick, whereas in Fabric it fires after every
        // world has ticked.
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        for (class_3218 world : worlds.values()) {
            new ArrayList<>(world.entities).forEach(class_1297::method_5773);
            world.entities.removeIf(entity -> entity.removed);
        }
    }

    // Runs a command as the given source; errors are printed the way the game words them.
    public int execute(String command, class_2168 source) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.sendError(e.getMessage());
            if (e.cursor >= 0) source.sendError((e.cursor > 10 ? "..." : "") + input.substring(Math.max(0, e.cursor - 10)) + "<--[HERE]");
            return 0;
        }
    }

    public class_2168 getCommandSource() { return new class_2168(this, null, 4); }
}
