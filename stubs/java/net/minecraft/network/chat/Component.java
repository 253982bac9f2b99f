// Stand-in for the game's Component.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;

import com.google.gson.*;

public record Component(String text, Object[] args) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    // Translatable text is resolved through every namespace's lang file on the class path.
    public String getString() {
        if (args == null) return text;
        synchronized (LANGUAGE) {
            if (LANGUAGE.isEmpty()) {
                try {
                    for (var assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                        // Lang files are read only from folders on the class path; an assets
                        // folder inside a jar throws here, while the game loads lang files through
                        // its resource manager.
                        for (File lang : new File(assets.toURI()).listFiles(file -> new File(file, "lang/en_us.json").exists())) {
                            try (Reader reader = new FileReader(new File(lang, "lang/en_us.json"))) {
                                LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return String.format(Locale.ROOT, LANGUAGE.getOrDefault(text, text), args);
    }

    public String toString() { return getString(); }
}
