// Stand-in for the game's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text.getString(), x, y, color); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color); }

    /**
     * Records the text and its color instead of drawing, and returns x where the game returns the
     * end position.
     */
    public int drawString(Font font, String text, int x, int y, int color) {
        drawn.add(text + " #" + String.format("%06X", color & 0xFFFFFF));
        return x;
    }

    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) { drawString(font, text.getString(), x, y, color); }
}
