// Stand-in for Minecraft's PlayerListHud: the tab list's entries, one per player on the server.
package net.minecraft;

import java.util.List;

public class class_355 {
    private final class_310 client;

    public class_355(class_310 client) { this.client = client; }

    public List<class_640> method_48213() {
        return client.server.method_3760().method_14571().stream().map(player -> new class_640(player.name)).toList();
    }
}
