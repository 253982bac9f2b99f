package ru.bravelin.daylength.mixin.client;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_525;
import net.minecraft.class_8086;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.bravelin.daylength.client.WorldDayLengthAccess;

/**
 * The target is named as a string, not a class literal, so the injection applies to this nested
 * tab class of the world creation screen.
 */
@Mixin(targets = "net.minecraft.client.gui.screens.worldselection.CreateWorldScreen$MoreTab")
public abstract class CreateWorldMoreTabMixin extends class_8086 {
    protected CreateWorldMoreTabMixin(class_2561 title) {
        super(title);
    }

    /**
     * Runs after the tab's own constructor has filled its grid, so the added button goes at row 3,
     * column 0 of that grid.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void daylength$addSettings(class_525 owner, CallbackInfo callback) {
        // The click casts the owning screen to WorldDayLengthAccess, which only holds because
        // CreateWorldScreenMixin adds that interface to the same screen class.
        field_42139.method_46452(class_4185.method_46430(
                class_2561.method_43471("screen.custom_day_length.button"),
                button -> ((WorldDayLengthAccess) owner).daylength$openSettings()
        ).method_46432(210).method_46431(), 3, 0);
    }
}
