// Stand-in for the game's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
    protected final int x;
    protected final int y;
    protected final int width;
    private final Component message;
    public boolean active = true;

    protected AbstractWidget(int x, int y, int width, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.message = message;
    }

    public Component getMessage() { return message; }
}
