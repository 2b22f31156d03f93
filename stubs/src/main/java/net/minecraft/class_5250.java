// Stand-in for Minecraft's MutableText: a literal string (formatting is not drawn).
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    public class_5250(String string) { this.string = string; }
    public class_5250 method_27695(class_124... formattings) { return this; }

    @Override
    public String getString() { return string; }
}
