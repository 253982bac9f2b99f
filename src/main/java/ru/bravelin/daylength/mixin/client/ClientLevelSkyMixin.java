package ru.bravelin.daylength.mixin.client;

import net.minecraft.class_1928;
import net.minecraft.class_3532;
import net.minecraft.class_5424;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;

import ru.bravelin.daylength.ClockAccess;

/**
 * Re-derives the celestial angle from the day time plus the carried fraction. While time advances, the phase is interpolated
 * within the tick by the current rate; fixed-time dimensions and negative rates use the vanilla value.
 */
@Mixin(class_638.class)
public abstract class ClientLevelSkyMixin implements class_5424 {
    @Override
    public float method_30274(float partialTick) {
        class_638 level = (class_638)(Object)this;
        // A negative rate skips interpolation, because easing forward within the tick would move
        // the sky in the wrong direction.
        if (level.method_8597().method_29960() || ((ClockAccess) level).daylength$rate() < 0.0) {
            return level.method_8597().method_28528(level.method_8532());
        }
        // When the rule is off, time is held still, so nothing is added between ticks.
        double advance = level.method_8450().method_8355(class_1928.field_19396)
            ? class_3532.method_15363(partialTick, 0.0F, 1.0F) * ((ClockAccess) level).daylength$rate()
            : 0.0;
        double phase = class_3532.method_15385((level.method_8532() + ((ClockAccess) level).daylength$fraction() + advance) / 24000.0 - 0.25);
        double softened = 0.5 - Math.cos(phase * Math.PI) / 2.0;
        // Blends the linear phase with its cosine-eased form at a weight of two to one.
        return (float)((phase * 2.0 + softened) / 3.0);
    }
}
