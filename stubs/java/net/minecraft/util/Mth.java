// Stand-in for the game's Mth.
package net.minecraft.util;

public final class Mth {
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double frac(double value) { return value - Math.floor(value); }
}
