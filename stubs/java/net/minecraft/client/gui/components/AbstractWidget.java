// Stand-in for the game's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

/**
 * Keeps no position or size, unlike the game's widgets.
 */
public abstract class AbstractWidget implements Renderable {
    private final Component message;
    public boolean active = true;

    protected AbstractWidget(Component message) { this.message = message; }
    public Component getMessage() { return message; }
}
