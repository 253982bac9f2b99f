/*
 * Screen for editing day and night lengths in minutes. It returns the two parsed values to a
 * caller-supplied callback, then goes back to the parent screen. Text typed into the boxes is
 * mirrored into string fields, so a re-init rebuilds the boxes with the same contents. A read-only
 * mode shows the values but disables editing and saving.
 */
package ru.bravelin.daylength.client;

import java.math.BigDecimal;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import ru.bravelin.daylength.DayLengthSettings;

public final class DayLengthSettingsScreen extends Screen {
    private final Screen parent;
    private final boolean writable;
    private final BiConsumer<Double, Double> save;
    private String dayText;
    private String nightText;
    private EditBox day;
    private EditBox night;
    private Button apply;
    private int left;
    private int top;

    /**
     * writable controls both whether the boxes can be edited and whether Done can save; save
     * receives day minutes first, then night minutes.
     */
    public DayLengthSettingsScreen(Screen parent, DayLengthSettings initial, boolean writable,
                                   BiConsumer<Double, Double> save) {
        super(Component.translatable("screen.custom_day_length.title"));
        this.parent = parent;
        this.writable = writable;
        this.save = save;
        this.dayText = format(initial.dayMinutes());
        this.nightText = format(initial.nightMinutes());
    }

    /**
     * The value is turned into plain text without trailing zeros or an exponent, so 10.0 becomes
     * "10" and 2.50 becomes "2.5".
     */
    private static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    @Override
    protected void init() {
        // The content area is 280 pixels wide and centered; top keeps the roughly 210-pixel layout
        // centered but never above y=30.
        left = this.width / 2 - 140;
        top = Math.max(30, (this.height - 210) / 2);
        day = new EditBox(this.font, left + 176, top + 38, 104, 20,
                Component.translatable("screen.custom_day_length.day"));
        night = new EditBox(this.font, left + 176, top + 70, 104, 20,
                Component.translatable("screen.custom_day_length.night"));
        day.setMaxLength(12);
        night.setMaxLength(12);
        // The initial values come from the mirrored fields, so a resize that calls init again
        // keeps unsaved edits.
        day.setValue(dayText);
        night.setValue(nightText);
        day.setEditable(writable);
        night.setEditable(writable);
        this.addRenderableWidget(day);
        this.addRenderableWidget(night);
        apply = this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> apply())
                .bounds(left + 144, top + 184, 136, 20).build());
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> onClose())
                .bounds(left, top + 184, 136, 20).build());
        // Responders are attached after setValue, so the initial values do not trigger them; the
        // explicit updateValidation call below covers that first state.
        day.setResponder(value -> {
            dayText = value;
            updateValidation();
        });
        night.setResponder(value -> {
            nightText = value;
            updateValidation();
        });
        updateValidation();
        this.setInitialFocus(day);
    }

    /**
     * Returns null for text that does not parse, is not finite, or lies outside
     * MIN_MINUTES..MAX_MINUTES. A comma counts as the decimal point, so " 2,5 " parses as 2.5.
     */
    private Double minutes(String value) {
        try {
            double result = Double.parseDouble(value.trim().replace(',', '.'));
            return Double.isFinite(result) && result >= DayLengthSettings.MIN_MINUTES
                    && result <= DayLengthSettings.MAX_MINUTES ? result : null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private void updateValidation() {
        // The null guards let this run before init has created the widgets.
        if (apply != null) {
            // Done is enabled only when the screen is writable and both fields are valid; an
            // invalid field turns red instead of white.
            apply.active = writable && minutes(dayText) != null && minutes(nightText) != null;
        }
        if (day != null) {
            day.setTextColor(minutes(dayText) == null ? 0xFF7777 : 0xFFFFFF);
        }
        if (night != null) {
            night.setTextColor(minutes(nightText) == null ? 0xFF7777 : 0xFFFFFF);
        }
    }

    private void apply() {
        // The values are parsed again here, so a save always uses the current text and is skipped
        // if either value is invalid.
        Double dayValue = minutes(dayText);
        Double nightValue = minutes(nightText);
        if (writable && dayValue != null && nightValue != null) {
            save.accept(dayValue, nightValue);
            onClose();
        }
    }

    @Override
    public void onClose() {
        // Cancel, Escape and a successful save all return to the screen that opened this one.
        minecraft.setScreen(parent);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        // The panel extends 12 pixels beyond the content area on each side, with a 2-pixel accent
        // strip along its top edge.
        graphics.fill(left - 12, top - 12, left + 292, top + 216, 0xDD17212D);
        graphics.fill(left - 12, top - 12, left + 292, top - 10, 0xFFFFC66D);
        graphics.drawCenteredString(font, title, width / 2, top, 0xFFFFFF);
        graphics.drawString(font, Component.translatable("screen.custom_day_length.day"),
                left, top + 44, 0xFFD379, false);
        graphics.drawString(font, Component.translatable("screen.custom_day_length.night"),
                left, top + 76, 0xA9C5FF, false);
        graphics.drawWordWrap(font, Component.translatable("screen.custom_day_length.explanation"), left, top + 104,
                280, 0xCBD4DF);
        // The footer line shows the allowed-range hint in writable mode and a read-only notice
        // otherwise, each in its own color.
        graphics.drawWordWrap(font,
                Component.translatable(writable ? "screen.custom_day_length.range"
                        : "screen.custom_day_length.readonly"), left, top + 150, 280,
                writable ? 0xA8B4C5 : 0xFFB478);
        // Widgets are drawn last, so they appear on top of the panel and its text.
        for (Renderable renderable : this.renderables) {
            renderable.render(graphics, mouseX, mouseY, partialTick);
        }
    }
}
