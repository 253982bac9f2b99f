package ru.bravelin.daylength.mixin;

import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import ru.bravelin.daylength.ClockAccess;

/** Holds the fractional part of the world-time count, carried here so a non-whole rate survives integer tick division. */
@Mixin(class_1937.class)
public abstract class LevelClockMixin implements ClockAccess {
    /**
     * Always kept below one in magnitude, because each sync stores only what truncation dropped.
     */
    @Unique
    private double daylength$fraction;

    /**
     * Starts at one so a client clock advances normally before any rate has been recorded.
     */
    @Unique
    private double daylength$rate = 1.0;

    @Override
    public double daylength$fraction() {
        return daylength$fraction;
    }

    @Override
    public double daylength$rate() {
        return daylength$rate;
    }

    @Override
    public void daylength$sync(double fraction, double rate) {
        daylength$fraction = fraction;
        daylength$rate = rate;
    }
}
