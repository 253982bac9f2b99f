// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record DeferredItem<T extends Item>(ResourceLocation id) {
    @SuppressWarnings("unchecked")
    public T get() { return (T) java.util.Objects.requireNonNull(BuiltInRegistries.ITEM.get(id), id + " is not registered"); }
}
