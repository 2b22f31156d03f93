// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
    public static final class_6880 field_23716 = new class_6880(class_2960.method_60654("max_health"));
    public static final class_6880 field_23717 = new class_6880(class_2960.method_60654("follow_range"));
    public static final class_6880 field_23718 = new class_6880(class_2960.method_60654("knockback_resistance"));
    public static final class_6880 field_23719 = new class_6880(class_2960.method_60654("movement_speed"));
    public static final class_6880 field_23721 = new class_6880(class_2960.method_60654("attack_damage"));
}
