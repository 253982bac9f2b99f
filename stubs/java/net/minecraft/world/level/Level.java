// Stand-in for the game's Level with NeoForge's day-time speed.
package net.minecraft.world.level;

import net.minecraft.world.level.dimension.*;

public abstract class Level {
    public final boolean isClientSide;
    private final String name;
    private final DimensionType dimensionType;
    private final GameRules gameRules;
    private long gameTime;
    private long dayTime;
    private float dayTimeFraction;
    private float dayTimePerTick = -1.0F;

    protected Level(String name, DimensionType dimensionType, boolean isClientSide, GameRules gameRules) {
        this.name = name;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
        this.gameRules = gameRules;
    }

    public void tickTime() {
        gameTime++;
        if (gameRules.getBoolean(GameRules.RULE_DAYLIGHT)) setDayTime(dayTime + advanceDaytime());
    }

    public long advanceDaytime() {
        if (dayTimePerTick < 0.0F) return 1L;
        float step = dayTimeFraction + dayTimePerTick;
        long whole = (long) step;
        dayTimeFraction = step - whole;
        return whole;
    }

    public float getTimeOfDay(float partialTick) { return dimensionType.timeOfDay(getDayTime()); }
    public String name() { return name; }
    public DimensionType dimensionType() { return dimensionType; }
    public GameRules getGameRules() { return gameRules; }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public float getDayTimeFraction() { return dayTimeFraction; }
    public void setDayTimeFraction(float dayTimeFraction) { this.dayTimeFraction = dayTimeFraction; }
    public float getDayTimePerTick() { return dayTimePerTick; }
    public void setDayTimePerTick(float dayTimePerTick) { this.dayTimePerTick = dayTimePerTick; }
}
