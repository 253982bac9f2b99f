/*
 * Defines three custom packets and their wire formats: settings and clock go from server to
 * client, and update goes from client to server. Server code sends them through sendSettings and
 * sendClock, and DayLengthClient handles them on arrival. An update request is applied only for a
 * player who passes canEdit, through the same DayLengthEvents.update path the command uses, which
 * then sends fresh settings and clock to every online player.
 */
package ru.bravelin.daylength;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import ru.bravelin.daylength.client.DayLengthClient;

public final class DayLengthNetwork {
    public record SettingsPayload(double dayMinutes, double nightMinutes, boolean openEditor) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<SettingsPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(DayLengthMod.MOD_ID, "settings"));
        /**
         * Writer and reader must use the same field order: day, night, flag, 17 bytes in all (8 +
         * 8 + 1).
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, SettingsPayload> CODEC = StreamCodec.of(
                (buffer, value) -> {
                    buffer.writeDouble(value.dayMinutes);
                    buffer.writeDouble(value.nightMinutes);
                    buffer.writeBoolean(value.openEditor);
                },
                buffer -> new SettingsPayload(buffer.readDouble(), buffer.readDouble(), buffer.readBoolean())
        );
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record UpdateSettingsPayload(double dayMinutes, double nightMinutes) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<UpdateSettingsPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(DayLengthMod.MOD_ID, "update"));
        /**
         * Two doubles, 16 bytes, in the same order on both sides.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, UpdateSettingsPayload> CODEC = StreamCodec.of(
                (buffer, value) -> {
                    buffer.writeDouble(value.dayMinutes);
                    buffer.writeDouble(value.nightMinutes);
                },
                buffer -> new UpdateSettingsPayload(buffer.readDouble(), buffer.readDouble())
        );
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record ClockPayload(long dayTime, double fraction, double rate, boolean ticking) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ClockPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(DayLengthMod.MOD_ID, "clock"));
        /**
         * Layout is long, double, double, boolean, 25 bytes (8 + 8 + 8 + 1); the reader must match
         * this order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ClockPayload> CODEC = StreamCodec.of(
                (buffer, value) -> {
                    buffer.writeLong(value.dayTime);
                    buffer.writeDouble(value.fraction);
                    buffer.writeDouble(value.rate);
                    buffer.writeBoolean(value.ticking);
                },
                buffer -> new ClockPayload(buffer.readLong(), buffer.readDouble(), buffer.readDouble(), buffer.readBoolean())
        );
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // "1" is the channel version NeoForge compares between client and server when a client
        // connects.
        var registrar = event.registrar("1");
        registrar.playToClient(SettingsPayload.TYPE, SettingsPayload.CODEC, (payload, context) -> DayLengthClient.receiveSettings(payload));
        registrar.playToClient(ClockPayload.TYPE, ClockPayload.CODEC, (payload, context) -> DayLengthClient.receiveClock(payload));
        registrar.playToServer(UpdateSettingsPayload.TYPE, UpdateSettingsPayload.CODEC, (payload, context) -> {
            // Requests from non-server players or from players who fail canEdit are dropped
            // without a reply.
            if (!(context.player() instanceof ServerPlayer player) || !DayLengthEvents.canEdit(player)) return;
            try {
                // The client's values go straight to the DayLengthSettings constructor; if it
                // throws IllegalArgumentException, update is never reached, nothing is stored, and
                // the player gets the invalid message.
                DayLengthEvents.update(player.server, new DayLengthSettings(payload.dayMinutes, payload.nightMinutes));
            } catch (IllegalArgumentException ignored) {
                player.sendSystemMessage(Component.translatable("message.customdaylength.invalid"));
            }
        });
    }

    public static void sendSettings(ServerPlayer player, boolean open) {
        DayLengthSettings settings = DayLengthData.get(player.server).settings();
        PacketDistributor.sendToPlayer(player, new SettingsPayload(settings.dayMinutes(), settings.nightMinutes(), open));
    }

    public static void sendClock(ServerPlayer player) {
        // The clock reflects the player's current level, which is why it is sent again on
        // dimension change.
        ServerLevel level = player.serverLevel();
        PacketDistributor.sendToPlayer(
                player,
                new ClockPayload(level.getDayTime(), level.getDayTimeFraction(), level.getDayTimePerTick(), level.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT))
        );
    }
}
