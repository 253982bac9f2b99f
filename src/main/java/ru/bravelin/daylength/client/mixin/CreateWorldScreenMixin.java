/*
 * Adds a day-length editor to the create-world screen and keeps the chosen settings on that screen
 * instance. Once the new world's directory has been created, the settings are handed on under that
 * world's level id.
 */
package ru.bravelin.daylength.client.mixin;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.bravelin.daylength.DayLengthSettings;
import ru.bravelin.daylength.NewWorldSettings;
import ru.bravelin.daylength.client.DayLengthSettingsScreen;
import ru.bravelin.daylength.client.WorldDayLengthAccess;

@Mixin(CreateWorldScreen.class)
public abstract class CreateWorldScreenMixin implements WorldDayLengthAccess {
    /**
     * Each create-world screen starts from the defaults; saving in the editor replaces this value.
     */
    @Unique
    private DayLengthSettings daylength$settings = DayLengthSettings.DEFAULT;

    @Override
    public void daylength$openSettings() {
        Minecraft.getInstance().setScreen(new DayLengthSettingsScreen((Screen) (Object) this, daylength$settings, true,
                (day, night) -> daylength$settings = new DayLengthSettings(day, night)));
    }

    /**
     * This runs at return and acts only when a storage access is present, so if no directory is
     * created, no settings are recorded.
     */
    @Inject(method = "createNewWorldDirectory",
            at = @At("RETURN"))
    private void daylength$commitNewWorld(CallbackInfoReturnable<Optional<LevelStorageSource.LevelStorageAccess>> result) {
        result.getReturnValue().ifPresent(storage ->
                NewWorldSettings.acceptNewWorldSettings(storage.getLevelId(), daylength$settings));
    }
}
