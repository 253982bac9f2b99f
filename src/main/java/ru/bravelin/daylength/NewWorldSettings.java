/*
 * Carries day/night settings chosen for a new world into the server when it starts, keyed by world
 * folder name. Only one pending entry is kept at a time. apply uses it only when the folder
 * matches and no customdaylength.dat file exists yet, so a world that already has saved settings
 * keeps them.
 */
package ru.bravelin.daylength;

import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public final class NewWorldSettings {
    private static final Map<String, DayLengthSettings> PENDING = new ConcurrentHashMap<>();

    private NewWorldSettings() {}

    public static void acceptNewWorldSettings(String worldFolder, DayLengthSettings settings) {
        PENDING.clear();
        PENDING.put(worldFolder, settings);
    }

    public static void apply(MinecraftServer server) {
        // The key is the last path component after normalize, for example "saves/MyWorld/."
        // becomes "MyWorld".
        String folder = server.getWorldPath(LevelResource.ROOT).normalize().getFileName().toString();
        DayLengthSettings settings = PENDING.remove(folder);
        // The file is checked on disk before DayLengthData.get, which would otherwise create the
        // data in memory.
        if (settings != null && !Files.exists(server.getWorldPath(LevelResource.ROOT).resolve("data/customdaylength.dat"))) {
            DayLengthData.get(server).setSettings(settings);
        }
        // Clears any entry left for a different folder, so it cannot apply to a later world.
        PENDING.clear();
    }
}
