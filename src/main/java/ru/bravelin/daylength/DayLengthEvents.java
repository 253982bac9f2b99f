/*
 * Server-side handlers that keep each level's day-time rate in step with the saved settings and
 * push settings and clock state to players. The rate comes from DayLengthSettings.rate applied to
 * a day time, so it is recomputed before every level tick and after a sleep skip. Players receive
 * the settings on login and after each change, and clock packets on login, on dimension change and
 * every 20 game ticks. The customdaylength command reads, sets or resets the settings through
 * update.
 */
package ru.bravelin.daylength;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public final class DayLengthEvents {
    /**
     * Editing is allowed at permission level 2 or higher, or for a creative-mode player who owns
     * the single-player world.
     */
    public static boolean canEdit(ServerPlayer player) {
        return player.hasPermissions(2) || (player.isCreative() && player.server.isSingleplayerOwner(player.getGameProfile()));
    }

    public static void update(MinecraftServer server, DayLengthSettings next) {
        // The settings must be stored first, because applyRate reads them back from the saved
        // data.
        DayLengthData.get(server).setSettings(next);
        for (ServerLevel level : server.getAllLevels()) applyRate(level);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // The false flag refreshes client values without opening the editor.
            DayLengthNetwork.sendSettings(player, false);
            DayLengthNetwork.sendClock(player);
        }
    }

    public static void applyRate(ServerLevel level) {
        // The rate depends on the level's current day time, and setDayTimePerTick takes a float,
        // so the double is narrowed.
        level.setDayTimePerTick((float) DayLengthData.get(level.getServer()).settings().rate(level.getDayTime()));
    }

    @SubscribeEvent
    public void started(ServerStartedEvent event) {
        // Pending new-world settings are stored before the rates are computed, so the first rates
        // already use them.
        NewWorldSettings.apply(event.getServer());
        for (ServerLevel level : event.getServer().getAllLevels()) applyRate(level);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void sleepFinished(SleepFinishedTimeEvent event) {
        // The rate is taken from the time the sleep skip lands on rather than the level's current
        // time; LOWEST priority makes this handler run after handlers of higher priority.
        if (event.getLevel() instanceof ServerLevel level) level.setDayTimePerTick((float) DayLengthData.get(level.getServer()).settings().rate(event.getNewTime()));
    }

    @SubscribeEvent
    public void beforeTick(LevelTickEvent.Pre event) {
        if (event.getLevel() instanceof ServerLevel level) applyRate(level);
    }

    @SubscribeEvent
    public void afterTick(LevelTickEvent.Post event) {
        // gameTime modulo 20 limits clock packets to every 20th tick per level, and only players
        // in that level receive them.
        if (event.getLevel() instanceof ServerLevel level && level.getGameTime() % 20L == 0L) {
            for (ServerPlayer player : level.players()) DayLengthNetwork.sendClock(player);
        }
    }

    @SubscribeEvent
    public void joined(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            DayLengthNetwork.sendSettings(player, false);
            DayLengthNetwork.sendClock(player);
        }
    }

    @SubscribeEvent
    public void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) DayLengthNetwork.sendClock(player);
    }

    @SubscribeEvent
    public void commands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("customdaylength")
                .then(Commands.literal("get").executes(context -> {
                    DayLengthSettings settings = DayLengthData.get(context.getSource().getServer()).settings();
                    // The false flag keeps the reply to the caller only; the set and reset replies
                    // pass true so they are also broadcast to operators.
                    context.getSource().sendSuccess(() -> Component.translatable("message.customdaylength.values", settings.dayMinutes(), settings.nightMinutes()), false);
                    return 1;
                }))
                .then(Commands.literal("set").requires(source -> source.hasPermission(2))
                        .then(Commands.argument("dayMinutes", DoubleArgumentType.doubleArg(DayLengthSettings.MIN_MINUTES, DayLengthSettings.MAX_MINUTES))
                                .then(Commands.argument("nightMinutes", DoubleArgumentType.doubleArg(DayLengthSettings.MIN_MINUTES, DayLengthSettings.MAX_MINUTES)).executes(context -> {
                                    update(
                                            context.getSource().getServer(),
                                            new DayLengthSettings(DoubleArgumentType.getDouble(context, "dayMinutes"), DoubleArgumentType.getDouble(context, "nightMinutes")));
                                    context.getSource().sendSuccess(() -> Component.translatable("message.customdaylength.updated"), true);
                                    return 1;
                                }))))
                .then(Commands.literal("reset").requires(source -> source.hasPermission(2)).executes(context -> {
                    update(context.getSource().getServer(), DayLengthSettings.DEFAULT);
                    context.getSource().sendSuccess(() -> Component.translatable("message.customdaylength.updated"), true);
                    return 1;
                })));
    }
}
