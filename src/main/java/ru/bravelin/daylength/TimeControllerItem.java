/*
 * Item that lets a player who passes canEdit open the settings editor: on the server it sends the
 * settings with the open-editor flag set, and other players get a denied message.
 */
package ru.bravelin.daylength;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class TimeControllerItem extends Item {
    public TimeControllerItem(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Only the server copy of the use call acts, so the packet or message is sent once.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            if (DayLengthEvents.canEdit(serverPlayer)) DayLengthNetwork.sendSettings(serverPlayer, true);
            else serverPlayer.sendSystemMessage(Component.translatable("message.customdaylength.denied"));
        }
        // The held stack is returned unchanged; sidedSuccess reports success on the client and
        // consume on the server.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
