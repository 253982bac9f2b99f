// Stand-in for the game's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Map<ResourceLocation, Item> ITEM = new LinkedHashMap<>();
}
