/*
 * Client-side handlers for two server payloads. The settings payload replaces the stored day and
 * night minutes and can open the editor, whose confirmation sends an update payload back to the
 * server. The clock payload copies the server's time state into the current client level.
 */
package ru.bravelin.daylength.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;

import ru.bravelin.daylength.DayLengthNetwork;
import ru.bravelin.daylength.DayLengthSettings;

public final class DayLengthClient {
    private static DayLengthSettings settings = DayLengthSettings.DEFAULT;

    private DayLengthClient() {
    }

    public static void bootstrap(IEventBus bus) {
    }

    public static void receiveSettings(DayLengthNetwork.SettingsPayload payload) {
        settings = new DayLengthSettings(payload.dayMinutes(), payload.nightMinutes());
        Minecraft minecraft = Minecraft.getInstance();
        if (payload.openEditor() && minecraft.player != null) {
            // Since && binds tighter than ||, permission level 2 alone is enough; otherwise the
            // player must be in creative and own the integrated singleplayer server.
            boolean canChange = minecraft.player.hasPermissions(2)
                    || minecraft.player.isCreative()
                    && minecraft.hasSingleplayerServer()
                    && minecraft.getSingleplayerServer().isSingleplayerOwner(minecraft.player.getGameProfile());
            minecraft.setScreen(new DayLengthSettingsScreen(minecraft.screen, settings, canChange,
                    (day, night) -> PacketDistributor.sendToServer(
                            new DayLengthNetwork.UpdateSettingsPayload(day, night))));
        }
    }

    public static void receiveClock(DayLengthNetwork.ClockPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        // Clock packets that arrive while no level is loaded are dropped.
        if (minecraft.level == null) {
            return;
        }
        minecraft.level.setDayTime(payload.dayTime());
        minecraft.level.setDayTimeFraction((float) payload.fraction());
        minecraft.level.setDayTimePerTick((float) payload.rate());
        // The ticking flag is written into the daylight rule, so client checks of that rule, such
        // as the sky interpolation, follow the server.
        minecraft.level.getGameRules().getRule(GameRules.RULE_DAYLIGHT).set(payload.ticking(), null);
    }
}
