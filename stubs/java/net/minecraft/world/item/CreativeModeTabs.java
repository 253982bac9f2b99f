// Stand-in for the game's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceLocation BUILDING_BLOCKS = ResourceLocation.fromNamespaceAndPath("minecraft", "building_blocks");
    public static final ResourceLocation TOOLS_AND_UTILITIES = ResourceLocation.fromNamespaceAndPath("minecraft", "tools_and_utilities");
    /**
     * Only these two tabs exist here; the game has many more.
     */
    public static final List<ResourceLocation> TABS = List.of(BUILDING_BLOCKS, TOOLS_AND_UTILITIES);
}
