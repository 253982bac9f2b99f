// Stand-in for brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;

public record DoubleArgumentType(double minimum, double maximum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    public Double parse(String word) {
        double result = Double.parseDouble(word);
        // Brigadier throws CommandSyntaxException with this text; this stub throws
        // IllegalArgumentException.
        if (result < minimum) throw new IllegalArgumentException("Double must not be less than " + minimum + ", found " + result);
        if (result > maximum) throw new IllegalArgumentException("Double must not be more than " + maximum + ", found " + result);
        return result;
    }
}
