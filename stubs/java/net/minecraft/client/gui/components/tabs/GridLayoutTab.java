// Stand-in for the game's GridLayoutTab.
package net.minecraft.client.gui.components.tabs;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.network.chat.Component;

public class GridLayoutTab {
    protected final GridLayout layout = new GridLayout();

    public GridLayoutTab(Component title) {
    }

    public void visitChildren(Consumer<AbstractWidget> visitor) { layout.visitWidgets(visitor); }
}
