// Stand-in for Cardinal Components API's ComponentKey: gets a component; sync copies it to the client's player.
package org.ladysnake.cca.api.v3.component;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ComponentKey<C extends Component> {
    public final class_2960 id;

    ComponentKey(class_2960 id) { this.id = id; }

    @SuppressWarnings("unchecked")
    public C get(Object provider) { return (C) ((class_1297) provider).components.get(this); }

    public void sync(Object provider) {
        class_310 client = class_310.method_1551();
        class_1297 entity = (class_1297) provider;
        // Copies straight to the local player only, whereas Cardinal Components sends sync packets
        // over the network.
        if (client == null || client.field_1724 == null || !client.field_1724.method_5667().equals(entity.method_5667())) return;
        class_2487 tag = new class_2487();
        get(entity).writeToNbt(tag, null);
        get(client.field_1724).readFromNbt(tag, null);
    }
}
