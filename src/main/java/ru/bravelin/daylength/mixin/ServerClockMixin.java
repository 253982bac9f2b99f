package ru.bravelin.daylength.mixin;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import ru.bravelin.daylength.ClockAccess;
import ru.bravelin.daylength.DayLengthData;

/**
 * Scales the world-time tick. Replaces the day time passed to {@code setDayTime} in {@code tickTime} with one advanced by the
 * day-length rate, carrying the fractional remainder to the next tick.
 */
@Mixin(class_3218.class)
public abstract class ServerClockMixin {
    @ModifyArg(
        method = "tickTime",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;setDayTime(J)V"),
        index = 0
    )
    private long daylength$advance(long vanilla) {
        class_3218 level = (class_3218)(Object)this;
        ClockAccess clock = (ClockAccess) level;

        // The rate is read from the current day time on every tick, so it can change partway
        // through a day.
        double rate = DayLengthData.get(level.method_8503()).settings().rate(level.method_8532());
        double step = clock.daylength$fraction() + rate;
        // The cast truncates toward zero, so a negative step keeps its negative remainder. For
        // example, fraction -0.3 plus rate -0.5 gives whole 0 and fraction -0.8.
        long whole = (long) step;
        // With fraction 0.7 and rate 0.5, the step is 1.2, so time moves by 1 and 0.2 carries
        // over.
        clock.daylength$sync(step - whole, rate);
        return level.method_8532() + whole;
    }
}
