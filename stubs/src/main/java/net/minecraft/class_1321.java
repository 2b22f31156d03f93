// Stand-in for Minecraft's TameableEntity: tamed when it has an owner.
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1314 {
    public UUID owner;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    public boolean method_6181() { return owner != null; }
    public UUID method_6139() { return owner; }
}
