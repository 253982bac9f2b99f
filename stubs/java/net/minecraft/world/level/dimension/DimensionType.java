// Stand-in for the game's DimensionType.
package net.minecraft.world.level.dimension;

import java.util.*;

import net.minecraft.util.*;

public record DimensionType(OptionalLong fixedTime) {
    public boolean hasFixedTime() { return fixedTime.isPresent(); }

    public float timeOfDay(long dayTime) {
        double phase = Mth.frac(fixedTime.orElse(dayTime) / 24000.0D - 0.25D);
        double softened = 0.5D - Math.cos(phase * Math.PI) / 2.0D;
        return (float) (phase * 2.0D + softened) / 3.0F;
    }
}
