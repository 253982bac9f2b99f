/*
 * Stores validated day and night lengths in minutes and converts a tick count into a clock-speed
 * multiplier.
 */
package ru.bravelin.daylength;

public record DayLengthSettings(double dayMinutes, double nightMinutes) {
    public static final double MIN_MINUTES = 5.0D;
    public static final double MAX_MINUTES = 1440.0D;
    public static final DayLengthSettings DEFAULT = new DayLengthSettings(10.0D, 10.0D);

    public DayLengthSettings {
        // Finiteness is checked separately because NaN fails every comparison and would pass the
        // range test.
        if (!Double.isFinite(dayMinutes) || !Double.isFinite(nightMinutes)
                || dayMinutes < MIN_MINUTES || dayMinutes > MAX_MINUTES
                || nightMinutes < MIN_MINUTES || nightMinutes > MAX_MINUTES) {
            throw new IllegalArgumentException("Durations must be between 5 and 1440 minutes");
        }
    }

    // Vanilla day and night each last 10 minutes, so the clock rate is scaled against that.
    public double rate(long totalTicks) {
        // floorMod keeps negative ticks in 0..23999; below 12000 is day, so dayMinutes 20 gives
        // 0.5.
        return 10.0D / (Math.floorMod(totalTicks, 24_000L) < 12_000L ? dayMinutes : nightMinutes);
    }
}
