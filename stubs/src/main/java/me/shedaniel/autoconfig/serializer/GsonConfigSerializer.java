// Stand-in for AutoConfig's GsonConfigSerializer: reads config/<name>.json, or writes the defaults there.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> type;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        // Resolves against the working directory; AutoConfig uses Fabric Loader's config
        // directory.
        this.path = Path.of("config", definition.name() + ".json");
        this.type = type;
    }

    public T load() {
        try {
            if (Files.exists(path)) return GSON.fromJson(Files.readString(path), type);
            T defaults = type.getDeclaredConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(defaults));
            return defaults;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
