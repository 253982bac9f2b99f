/*
 * Persists one day/night length pair for the whole server in the overworld's data storage under
 * the key "customdaylength", so every caller of get shares the same instance whichever dimension
 * it runs in. get builds the instance through load on first access, or through the no-arg
 * constructor with the defaults when nothing is stored. setSettings marks it dirty so that save
 * later writes both minute values back.
 */
package ru.bravelin.daylength;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class DayLengthData extends SavedData {
    private DayLengthSettings settings = DayLengthSettings.DEFAULT;

    /**
     * computeIfAbsent caches the instance, so later calls return the same object rather than
     * reloading it from disk.
     */
    public static DayLengthData get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(new Factory<>(DayLengthData::new, DayLengthData::load), "customdaylength");
    }

    public DayLengthSettings settings() { return settings; }

    public void setSettings(DayLengthSettings next) {
        settings = next;
        // Without setDirty the new values would stay in memory only and be lost when the server
        // stops.
        setDirty();
    }

    public static DayLengthData load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        DayLengthData data = new DayLengthData();
        try {
            // A missing key reads as 0.0, which is not raised below; the constructor then decides
            // whether that value is accepted.
            double nextDay = tag.getDouble("dayMinutes");
            double nextNight = tag.getDouble("nightMinutes");
            // Values between 0.25 and 5 minutes are raised to 5 minutes and saved again
            boolean dayLegacy = Double.isFinite(nextDay) && nextDay >= .25 && nextDay < DayLengthSettings.MIN_MINUTES;
            boolean nightLegacy = Double.isFinite(nextNight) && nextNight >= .25 && nextNight < DayLengthSettings.MIN_MINUTES;
            data.settings = new DayLengthSettings(dayLegacy ? DayLengthSettings.MIN_MINUTES : nextDay, nightLegacy ? DayLengthSettings.MIN_MINUTES : nextNight);
            // Dirty is set only when a value was raised, for example a stored 1.0 day, so the
            // corrected value is written back without rewriting unchanged data.
            if (dayLegacy || nightLegacy) data.setDirty();
        } catch (IllegalArgumentException ignored) { data.settings = DayLengthSettings.DEFAULT; }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        tag.putDouble("dayMinutes", settings.dayMinutes());
        tag.putDouble("nightMinutes", settings.nightMinutes());
        return tag;
    }
}
