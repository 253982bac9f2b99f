// Stand-in for the game's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private int textColor = 0xE0E0E0;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
        this.font = font;
    }

    /**
     * This stub has no filter or cursor; the game's EditBox first checks the text against its
     * filter and then moves the cursor to the end.
     */
    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public String getValue() { return value; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public boolean isEditable() { return editable; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(font, value, 0, 0, editable ? textColor : 0x707070);
    }
}
