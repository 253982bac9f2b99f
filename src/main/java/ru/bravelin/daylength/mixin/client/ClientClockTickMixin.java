package ru.bravelin.daylength.mixin.client;

import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import ru.bravelin.daylength.ClockAccess;

/** The client's {@code tickTime} has the same shape as the server's; this keeps the client clock advancing at the last known rate. */
@Mixin(class_638.class)
public abstract class ClientClockTickMixin {
    @ModifyArg(
        method = "tickTime",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;setDayTime(J)V"),
        index = 0
    )
    private long daylength$advance(long vanilla) {
        class_638 level = (class_638)(Object)this;
        ClockAccess clock = (ClockAccess) level;

        // Reuses the last rate stored on this level and never looks it up again, so the client
        // drifts only as far as that stored rate does.
        double rate = clock.daylength$rate();
        double step = clock.daylength$fraction() + rate;
        long whole = (long) step;
        // Same carry as the server. Truncation keeps the remainder in the range (-1, 1).
        clock.daylength$sync(step - whole, rate);
        return level.method_8532() + whole;
    }
}
