// Stand-in for Minecraft's RegistryEntry: a value by id, its tags read from data/<ns>/tags/<registry>/<tag>.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;

public record class_6880(class_2960 id) {
    public boolean method_40220(class_6862 tag) {
        String file = "data/" + tag.id().namespace() + "/tags/" + tag.registry().method_29177().path() + "/" + tag.id().path() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
            if (in == null) return false;
            // Only plain listed ids match, and nested #tag entries are not followed as Minecraft
            // follows them.
            for (var value : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")) {
                if (value.getAsString().equals(id.toString())) return true;
            }
            return false;
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    @Override
    public String toString() { return id.toString(); }
}
