// Stand-in for the game's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.nio.*;

public class RegistryFriendlyByteBuf {
    /**
     * The buffer is fixed at 1024 bytes, so writing past that throws, unlike the game's growing
     * Netty buffer.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int reader;

    public void writeDouble(double value) { buffer.putDouble(value); }
    public void writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); }
    public void writeLong(long value) { buffer.putLong(value); }

    public double readDouble() {
        reader += 8;
        return buffer.getDouble(reader - 8);
    }

    public boolean readBoolean() { return buffer.get(reader++) != 0; }

    public long readLong() {
        reader += 8;
        return buffer.getLong(reader - 8);
    }
}
