// Stand-in for Minecraft's MutableText: a literal string with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String string;
    public final List<class_124> formatting = new ArrayList<>();

    public class_5250(String string) { this.string = string; }

    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    @Override
    public String getString() { return string; }
}
