/*
 * Computes the client sky angle from the day time, its fractional part and the per-tick rate. For
 * example, dayTime 6000 with no fraction or advance gives phase 0, softened 0 and a result of 0.
 */
package ru.bravelin.daylength.client.mixin;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ClientLevel.class)
public abstract class ClientLevelSkyMixin {
    public float getTimeOfDay(float partialTick) {
        ClientLevel level = (ClientLevel) (Object) this;
        // Fixed-time dimensions and a negative rate fall back to the dimension's own timeOfDay
        // calculation.
        if (level.dimensionType().hasFixedTime() || level.getDayTimePerTick() < 0.0F) {
            return level.dimensionType().timeOfDay(level.getDayTime());
        }
        // Interpolate the fractional day time between ticks, then blend the linear phase with a cosine curve
        double advance = level.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)
                ? Mth.clamp(partialTick, 0.0F, 1.0F) * level.getDayTimePerTick() : 0.0D;
        double phase = Mth.frac(((double) level.getDayTime() + level.getDayTimeFraction() + advance) / 24000.0D - 0.25D);
        double softened = 0.5D - Math.cos(phase * Math.PI) / 2.0D;
        return (float) ((phase * 2.0D + softened) / 3.0D);
    }
}
