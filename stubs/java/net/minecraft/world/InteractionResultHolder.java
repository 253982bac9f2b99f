// Stand-in for the game's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(T getObject) {
    /**
     * isClientSide is ignored and no result type is kept, unlike the game's success or consume.
     */
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) { return new InteractionResultHolder<>(object); }
}
