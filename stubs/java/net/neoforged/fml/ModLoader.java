// Stand-in for FML's mod loading.
package net.neoforged.fml;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    public static final Map<ResourceLocation, List<Item>> TABS = new LinkedHashMap<>();
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = BusBuilder.builder().build();
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            // Mods are found only in class-path folders, not in jars.
            try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(annotation -> annotation.desc.equals(Type.getDescriptor(Mod.class)))) {
                        // Only a public constructor that takes just the event bus is used; FML can
                        // also pass a ModContainer or Dist.
                        Class.forName(node.name.replace('/', '.')).getConstructor(IEventBus.class).newInstance(modBus);
                    }
                }
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ResourceLocation tab : CreativeModeTabs.TABS) TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getItems());
    }
}
