// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;

import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, GameProfile profile) {
        super(server.overworld(), profile);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public void sendSystemMessage(Component message) {
        // Text is shown only when this player is the client's connection, and other players'
        // messages are dropped, while the game sends each message to its player.
        if (Minecraft.getInstance().connection == this) Minecraft.getInstance().chat.add(message.getString());
    }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    public void changeDimension(ServerLevel target) {
        serverLevel().players().remove(this);
        setLevel(target);
        target.players().add(this);
        if (Minecraft.getInstance().connection == this) Minecraft.getInstance().setLevel(target);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }
}
