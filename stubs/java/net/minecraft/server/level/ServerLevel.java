// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.nio.file.*;
import java.util.*;

import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, String name, DimensionType dimensionType, Path dataFolder) {
        super(name, dimensionType, false, server.getGameRules());
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        tickTime();
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    public void finishSleep() {
        // This runs with no check here; the game skips it when the daylight rule is off or too few
        // players sleep.
        long time = getDayTime() + 24000L;
        setDayTime(NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(this, time - time % 24000L)).getNewTime());
    }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public List<ServerPlayer> players() { return players; }
}
