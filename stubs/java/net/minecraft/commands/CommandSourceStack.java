// Stand-in for the game's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public MinecraftServer getServer() { return player.server; }
    public boolean hasPermission(int level) { return player.hasPermissions(level); }
    /**
     * allowLogging is ignored here, while the game may also echo the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { player.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
