// Stand-in for the game's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
    /**
     * This is a plain mutable map here rather than the game's registry.
     */
    public static final Map<ResourceLocation, Item> ITEM = new LinkedHashMap<>();
}
