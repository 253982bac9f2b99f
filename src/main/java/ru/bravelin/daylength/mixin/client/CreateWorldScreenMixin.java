/*
 * Keeps day-length settings on each class_525 instance, starting at 10.0 day and 10.0 night, and
 * implements WorldDayLengthAccess so the MoreTab button can open an editor. The editor writes back
 * through a callback that replaces the stored settings. When createNewWorldDirectory yields
 * storage, the current settings go to NewWorldSettings.acceptNewWorldSettings under
 * storage.method_27005(). Edits made after that call are not committed for that world.
 */
package ru.bravelin.daylength.mixin.client;

import java.util.Optional;

import net.minecraft.class_310;
import net.minecraft.class_32;
import net.minecraft.class_437;
import net.minecraft.class_525;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.bravelin.daylength.DayLengthSettings;
import ru.bravelin.daylength.NewWorldSettings;
import ru.bravelin.daylength.client.DayLengthSettingsScreen;
import ru.bravelin.daylength.client.WorldDayLengthAccess;

@Mixin(class_525.class)
public abstract class CreateWorldScreenMixin implements WorldDayLengthAccess {
    /**
     * One per screen instance; it is replaced on each edit, never mutated.
     */
    @Unique
    private DayLengthSettings daylength$settings = new DayLengthSettings(10.0, 10.0);

    @Override
    public void daylength$openSettings() {
        // The cast goes through Object because the mixin class is not statically a class_437.
        class_310.method_1551().method_1507(new DayLengthSettingsScreen(
                (class_437) (Object) this,
                daylength$settings,
                true,
                (day, night) -> daylength$settings = new DayLengthSettings(day, night)
        ));
    }

    /**
     * RETURN lets the callback read the result; an empty Optional commits nothing.
     */
    @Inject(method = "createNewWorldDirectory", at = @At("RETURN"))
    private void daylength$commitNewWorld(CallbackInfoReturnable<Optional<class_32.class_5143>> result) {
        result.getReturnValue().ifPresent(storage -> NewWorldSettings.acceptNewWorldSettings(
                storage.method_27005(),
                daylength$settings
        ));
    }
}
