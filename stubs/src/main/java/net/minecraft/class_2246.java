// Stand-in for Minecraft's Blocks: the ones the mod and the stand-in world use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_17350 = new class_2248();
}
