// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        // Runs the handler in-process, only when the client connection is this player; NeoForge
        // sends a packet.
        if (minecraft.connection == player) PayloadRegistrar.deliver(PayloadRegistrar.TO_CLIENT, payload, minecraft.player);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().connection);
    }
}
