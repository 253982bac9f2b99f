// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * This holds only doubles here, unlike the game's tag.
     */
    private final Map<String, Double> values = new TreeMap<>();

    public double getDouble(String key) { return values.getOrDefault(key, 0.0D); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public Map<String, Double> entries() { return values; }
}
