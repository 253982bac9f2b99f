// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;

import com.mojang.authlib.*;

import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;

public class MinecraftServer {
    public final LevelStorageSource.LevelStorageAccess storageSource;
    private final GameProfile singleplayerProfile;
    private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final GameRules gameRules = new GameRules();
    private Commands commands;

    public MinecraftServer(LevelStorageSource.LevelStorageAccess storageSource, GameProfile singleplayerProfile) {
        this.storageSource = storageSource;
        this.singleplayerProfile = singleplayerProfile;
    }

    public void start() {
        commands = new Commands();
        Path world = getWorldPath(LevelResource.ROOT);
        // Only the overworld and the nether exist here; the game also creates the end.
        levels.put("overworld", new ServerLevel(this, "overworld", new DimensionType(OptionalLong.empty()), world.resolve("data")));
        levels.put("the_nether", new ServerLevel(this, "the_nether", new DimensionType(OptionalLong.of(18000L)), world.resolve("DIM-1/data")));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    public void tickServer() {
        for (ServerLevel level : getAllLevels()) level.tick();
    }

    public void stop() {
        // Stopping only saves dirty level data and empties the player list; the game also saves
        // players and the world.
        for (ServerLevel level : getAllLevels()) level.getDataStorage().save();
        playerList.getPlayers().clear();
    }

    public ServerLevel overworld() { return levels.get("overworld"); }
    public ServerLevel getLevel(String name) { return levels.get(name); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public GameRules getGameRules() { return gameRules; }

    public boolean isSingleplayerOwner(GameProfile profile) {
        return singleplayerProfile != null && singleplayerProfile.name().equalsIgnoreCase(profile.name());
    }

    public Path getWorldPath(LevelResource resource) { return storageSource.getLevelPath(resource); }
}
