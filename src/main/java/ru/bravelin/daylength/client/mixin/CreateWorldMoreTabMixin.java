/*
 * Adds a button to the new-world screen's MoreTab that opens the day-length settings. After the
 * tab's constructor returns, a 210-wide button goes into the tab's grid layout at row 3, column 0.
 * Pressing it casts the owning CreateWorldScreen to WorldDayLengthAccess, so the screen class must
 * also carry a mixin implementing that interface, or the cast fails.
 */
package ru.bravelin.daylength.client.mixin;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.tabs.GridLayoutTab;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.bravelin.daylength.client.WorldDayLengthAccess;

@Mixin(targets = "net.minecraft.client.gui.screens.worldselection.CreateWorldScreen$MoreTab")
public abstract class CreateWorldMoreTabMixin extends GridLayoutTab {
    /**
     * Exists only so the class compiles against GridLayoutTab; the mixin class is never
     * instantiated itself.
     */
    protected CreateWorldMoreTabMixin(Component title) {
        super(title);
    }

    /**
     * Injecting at RETURN means the superclass has set up layout and the vanilla constructor has
     * finished.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void daylength$addSettings(CreateWorldScreen owner, CallbackInfo callback) {
        layout.addChild(Button.builder(
                Component.translatable("screen.custom_day_length.button"),
                button -> ((WorldDayLengthAccess) owner).daylength$openSettings()
        ).width(210).build(), 3, 0);
    }
}
