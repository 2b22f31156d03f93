// Stand-in for Minecraft's PlayerEntity: a named player whose chat and action-bar messages are printed and kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;

public class class_1657 extends class_1309 {
    public final String name;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
        EntityComponentFactoryRegistry.attach(this);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    /**
     * Keeps and prints each line, where Minecraft sends it to the player's client.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        String line = (actionBar ? "[action bar] " : "[chat] ") + message.getString();
        messages.add(line);
        System.out.println(line);
    }
}
