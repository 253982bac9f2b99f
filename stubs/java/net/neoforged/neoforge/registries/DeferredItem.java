// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record DeferredItem<T extends Item>(ResourceLocation id) {
    public T get() { return (T) java.util.Objects.requireNonNull(BuiltInRegistries.ITEM.get(id), id + " is not registered"); }
}
