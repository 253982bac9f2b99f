/*
 * Mod entry point: registers the time controller item, the payload handlers and the creative-tab
 * entry on the mod event bus, and the gameplay handlers from DayLengthEvents on the NeoForge game
 * bus.
 */
package ru.bravelin.daylength;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(DayLengthMod.MOD_ID)
public final class DayLengthMod {
    public static final String MOD_ID = "customdaylength";
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    /**
     * stacksTo(1) keeps the item unstackable.
     */
    public static final DeferredItem<Item> TIME_CONTROLLER = ITEMS.registerItem("time_controller", TimeControllerItem::new, new Item.Properties().stacksTo(1));

    public DayLengthMod(IEventBus bus) {
        // The deferred register must be attached to the mod bus here so the item is created during
        // registration.
        ITEMS.register(bus);
        bus.addListener(DayLengthNetwork::register);
        bus.addListener(DayLengthMod::creative);
        NeoForge.EVENT_BUS.register(new DayLengthEvents());
    }

    private static void creative(BuildCreativeModeTabContentsEvent event) {
        // The item is added only to the tools and utilities tab.
        if (event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) event.accept(TIME_CONTROLLER.get());
    }
}
