// Stand-in for Cardinal Components API's entity component registry: player components, NBT, respawn copy.
package org.ladysnake.cca.api.v3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public final class EntityComponentFactoryRegistry {
    private record Entry(ComponentKey<?> key, Function<class_1657, ? extends Component> factory, RespawnCopyStrategy strategy) {}

    private static final List<Entry> PLAYER_COMPONENTS = new ArrayList<>();

    public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, Function<class_1657, C> factory, RespawnCopyStrategy strategy) {
        PLAYER_COMPONENTS.add(new Entry(key, factory, strategy));
    }

    public static void attach(class_1657 player) {
        PLAYER_COMPONENTS.forEach(entry -> player.components.put(entry.key, entry.factory.apply(player)));
    }

    public static void write(class_1657 player, class_2487 data) {
        for (Entry entry : PLAYER_COMPONENTS) {
            class_2487 tag = new class_2487();
            entry.key.get(player).writeToNbt(tag, null);
            data.put(entry.key.id.toString(), tag);
        }
    }

    public static void read(class_1657 player, class_2487 data) {
        PLAYER_COMPONENTS.forEach(entry -> entry.key.get(player).readFromNbt(data.getCompound(entry.key.id.toString()), null));
    }

    public static void copyForRespawn(class_1657 from, class_1657 to) {
        class_2487 data = new class_2487();
        write(from, data);
        for (Entry entry : PLAYER_COMPONENTS) {
            // Only ALWAYS_COPY exists in this stub, so every component is copied, whereas Cardinal
            // Components also offers strategies that copy less, such as NEVER_COPY.
            if (entry.strategy == RespawnCopyStrategy.ALWAYS_COPY) entry.key.get(to).readFromNbt(data.getCompound(entry.key.id.toString()), null);
        }
    }
}
