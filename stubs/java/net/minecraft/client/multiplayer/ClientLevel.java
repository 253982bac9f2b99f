// Stand-in for the game's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.*;

public class ClientLevel extends Level {
    public ClientLevel(String name, DimensionType dimensionType) { super(name, dimensionType, true, new GameRules()); }
}
