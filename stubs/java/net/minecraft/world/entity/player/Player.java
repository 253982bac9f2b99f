// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player {
    private final GameProfile profile;
    private ItemStack mainHand = ItemStack.EMPTY;
    private Level level;
    public int permissionLevel;
    public boolean creative;

    protected Player(Level level, GameProfile profile) {
        this.level = level;
        this.profile = profile;
    }

    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    /**
     * The hand argument is ignored, and every hand gives the main-hand stack.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }
    public void setMainHandItem(ItemStack stack) { mainHand = stack; }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public boolean isCreative() { return creative; }
    public GameProfile getGameProfile() { return profile; }
}
