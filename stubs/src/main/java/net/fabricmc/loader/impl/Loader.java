// Stand-in for Fabric Loader: calls the entrypoints that fabric.mod.json names, once: main, cardinal-components, client.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;

public final class Loader {
    private static boolean loaded;

    public static synchronized void load() throws ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json")))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        for (Object entrypoint : instances(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : instances(entrypoints, "cardinal-components")) {
            ((EntityComponentInitializer) entrypoint).registerEntityComponentFactories(new EntityComponentFactoryRegistry());
        }
        for (Object entrypoint : instances(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private static List<Object> instances(JsonObject entrypoints, String key) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        if (entrypoints.has(key)) {
            // Only plain class-name strings work; Fabric also accepts objects with a value and
            // adapter, and Class::member references, on which getAsString fails here.
            for (JsonElement name : entrypoints.getAsJsonArray(key)) instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }
}
