// Stand-in for Minecraft's AbstractBlockState.
package net.minecraft;

public class class_4971 {
    private final class_2248 block;

    public class_4971(class_2248 block) { this.block = block; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
}
