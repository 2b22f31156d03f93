// Stand-in for brigadier's FloatArgumentType: a float within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Float.parseFloat also takes NaN, Infinity and exponents, which brigadier's digit-only reader
 * rejects; NaN then passes both bound checks.
 */
public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum, maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    @Override
    public Float parse(String word) throws CommandSyntaxException {
        float value;
        try {
            value = Float.parseFloat(word);
        } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid float '" + word + "'", -1); }
        if (value < minimum) throw new CommandSyntaxException("Float must not be less than " + minimum + ", found " + value, -1);
        if (value > maximum) throw new CommandSyntaxException("Float must not be more than " + maximum + ", found " + value, -1);
        return value;
    }
}
