// Stand-in for Minecraft's StatusEffects: the three the mod gives.
package net.minecraft;

public class class_1294 {
    public static final class_6880 field_5911 = new class_6880(class_2960.method_60654("weakness"));
    public static final class_6880 field_5912 = new class_6880(class_2960.method_60654("glowing"));
    public static final class_6880 field_5916 = new class_6880(class_2960.method_60654("nausea"));
}
