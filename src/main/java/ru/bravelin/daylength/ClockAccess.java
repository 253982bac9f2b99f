package ru.bravelin.daylength;

/** Communicates the fractional world-time count between the clock tick ({@code tickTime}) and the time-of-day mixin. */
public interface ClockAccess {
    /**
     * Fractional remainder left over after the last whole tick was applied; the same sign as the
     * rate.
     */
    double daylength$fraction();

    /** Rate applied on the last clock tick. */
    double daylength$rate();

    void daylength$sync(double fraction, double rate);
}
