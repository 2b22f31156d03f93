// Stand-in for Minecraft's Stats: the custom stat type and time since rest.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_2960 field_15429 = class_2960.method_60654("time_since_rest");
}
