// Stand-in for NeoForge's SleepFinishedTimeEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class SleepFinishedTimeEvent extends Event {
    private final ServerLevel level;
    private final long newTime;

    public SleepFinishedTimeEvent(ServerLevel level, long newTime) {
        this.level = level;
        this.newTime = newTime;
    }

    public Level getLevel() { return level; }
    /**
     * Fixed at construction here; NeoForge's setTimeAddition can change it.
     */
    public long getNewTime() { return newTime; }
}
