// Stand-in for the game's GridLayout.
package net.minecraft.client.gui.layouts;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.gui.components.*;

public class GridLayout {
    private final Map<Integer, AbstractWidget> cells = new TreeMap<>();

    public <T extends AbstractWidget> T addChild(T child, int row, int column) {
        // A child in an occupied cell replaces the earlier one; the game's grid keeps both.
        cells.put(row * 1000 + column, child);
        return child;
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) { cells.values().forEach(visitor); }
}
