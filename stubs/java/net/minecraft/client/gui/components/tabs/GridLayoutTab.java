// Stand-in for the game's GridLayoutTab.
package net.minecraft.client.gui.components.tabs;

import java.util.function.*;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.layouts.*;
import net.minecraft.network.chat.*;

public class GridLayoutTab {
    protected final GridLayout layout = new GridLayout();

    /**
     * The title is dropped here; the game's tab keeps it.
     */
    public GridLayoutTab(Component title) {
    }

    public void visitChildren(Consumer<AbstractWidget> visitor) { layout.visitWidgets(visitor); }
}
