// Stand-in for the game's Minecraft.
package net.minecraft.client;

import java.util.*;

import com.mojang.authlib.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.*;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final GameProfile user;
    public final List<String> chat = new ArrayList<>();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public ServerPlayer connection;
    private MinecraftServer singleplayerServer;

    public Minecraft(GameProfile user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // The screen gets a fixed 427 by 240 size here, and null stays null; the game uses the
        // scaled window size and opens the title screen when null is set with no level loaded.
        if (screen != null) screen.init(this, 427, 240);
    }

    public boolean hasSingleplayerServer() { return singleplayerServer != null; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public void doWorldLoad(LevelStorageSource.LevelStorageAccess access) {
        singleplayerServer = new MinecraftServer(access, user);
        singleplayerServer.start();
        join(singleplayerServer);
    }

    public void join(MinecraftServer server) {
        connection = new ServerPlayer(server, user);
        player = new LocalPlayer(null, user);
        setLevel(connection.serverLevel());
        server.getPlayerList().placeNewPlayer(connection);
    }

    public void setLevel(ServerLevel serverLevel) {
        level = new ClientLevel(serverLevel.name(), serverLevel.dimensionType());
        player.setLevel(level);
    }

    public void disconnect() {
        if (singleplayerServer != null) singleplayerServer.stop();
        singleplayerServer = null;
        connection = null;
        player = null;
        level = null;
    }

    public void tick() {
        if (level != null) level.tickTime();
    }
}
