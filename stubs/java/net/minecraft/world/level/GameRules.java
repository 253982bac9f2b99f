// Stand-in for the game's GameRules.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.server.*;

public class GameRules {
    public static final String RULE_DAYLIGHT = "doDaylightCycle";
    private final Map<String, BooleanValue> rules = new HashMap<>();

    /**
     * Any key is created on demand with the value true; the game has a fixed rule set.
     */
    public BooleanValue getRule(String key) { return rules.computeIfAbsent(key, name -> new BooleanValue()); }
    public boolean getBoolean(String key) { return getRule(key).value; }

    public static class BooleanValue {
        private boolean value = true;

        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
