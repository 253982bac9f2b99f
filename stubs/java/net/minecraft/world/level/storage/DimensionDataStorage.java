// Stand-in for the game's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dataFolder;

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = dataFolder.resolve(name + ".dat");
            if (!Files.exists(file)) return factory.constructor().get();
            CompoundTag tag = new CompoundTag();
            try {
                // Files are read as key=value text lines rather than the game's compressed NBT,
                // and registries are passed as null. A line without '=' is skipped and a bad
                // number throws.
                for (String line : Files.readAllLines(file)) {
                    String[] pair = line.split("=", 2);
                    if (pair.length == 2) tag.putDouble(pair[0].trim(), Double.parseDouble(pair[1].trim()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return factory.deserializer().apply(tag, null);
        });
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            StringBuilder text = new StringBuilder();
            data.save(new CompoundTag(), null).entries().forEach((key, value) -> text.append(key).append('=').append(value).append('\n'));
            try {
                Files.createDirectories(dataFolder);
                Files.writeString(dataFolder.resolve(name + ".dat"), text);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
