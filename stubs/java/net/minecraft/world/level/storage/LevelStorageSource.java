// Stand-in for the game's LevelStorageSource.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;

public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) { this.baseDir = baseDir; }

    public LevelStorageAccess createAccess(String levelId) throws IOException {
        // This only creates the folder; the game also takes a session lock on it.
        Files.createDirectories(baseDir.resolve(levelId));
        return new LevelStorageAccess(levelId);
    }

    public class LevelStorageAccess {
        private final String levelId;

        LevelStorageAccess(String levelId) { this.levelId = levelId; }

        public String getLevelId() { return levelId; }
        public Path getLevelPath(LevelResource resource) { return baseDir.resolve(levelId).resolve(resource.id()); }
    }
}
