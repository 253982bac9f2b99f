// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister {
    public static Items createItems(String namespace) { return new Items(namespace); }

    public record Items(String namespace, Map<ResourceLocation, Supplier<? extends Item>> entries) {
        Items(String namespace) { this(namespace, new LinkedHashMap<>()); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, Item.Properties properties) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
            // A repeated name silently replaces the earlier factory here; NeoForge's
            // DeferredRegister throws on a duplicate name.
            entries.put(id, () -> factory.apply(properties));
            return new DeferredItem<>(id);
        }

        // The items are made when the bus posts RegisterEvent, and an item id only once.
        public void register(IEventBus bus) {
            bus.addListener(RegisterEvent.class, event -> entries.forEach((id, item) -> {
                if (BuiltInRegistries.ITEM.putIfAbsent(id, item.get()) != null) throw new IllegalStateException("Duplicate item " + id);
            }));
        }
    }
}
