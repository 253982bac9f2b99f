// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    /**
     * Registrations go into static maps shared by every registrar, not to a network channel;
     * registering a type again replaces the earlier entry.
     */
    public static final Map<CustomPacketPayload.Type<?>, Registration> TO_CLIENT = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, Registration> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_CLIENT.put(type, new Registration(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_SERVER.put(type, new Registration(codec, handler));
        return this;
    }

    public static void deliver(Map<CustomPacketPayload.Type<?>, Registration> direction, CustomPacketPayload payload, Player receiver) {
        Registration registration = direction.get(payload.type());
        if (registration == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
        // Encodes and decodes through a fresh buffer, then calls the handler at once with a
        // context that gives only the receiver.
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        ((StreamCodec) registration.codec).encode(buffer, payload);
        ((BiConsumer) registration.handler).accept(registration.codec.decode(buffer), (IPayloadContext) () -> receiver);
    }

    private record Registration(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, BiConsumer<?, IPayloadContext> handler) {
    }
}
