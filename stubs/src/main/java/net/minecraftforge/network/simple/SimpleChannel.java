// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A channel of indexed messages. Sending writes the index and the message into a buffer; the
 * receiving side reads them back with the decoder and calls the handler. Packets to a player go
 * to the client only when that player is the one playing on the client.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) {
            throw new IllegalArgumentException("Message index " + index + " out of range on channel " + this.name);
        }
        if (this.byIndex.containsKey(index)) {
            throw new IllegalArgumentException("Message index " + index + " registered twice on channel " + this.name);
        }
        Message<MSG> message = new Message<>(index, encoder, decoder, messageConsumer);
        this.byIndex.put(index, message);
        this.byClass.put(messageType, message);
    }

    /** Sends to the target players' clients. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        for (ServerPlayer player : target.getPlayers()) {
            // Players other than the local client's player get nothing here, while Forge sends to
            // each player's own connection.
            if (isClientPlayer(player)) {
                this.deliver(message, new NetworkEvent.Context(target.getDirection(), null));
            }
        }
    }

    /** Sends from the client to the server, where the sender is the client player's server twin. */
    public <MSG> void sendToServer(MSG message) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        if (client == null) {
            throw new IllegalStateException("Not connected to a server");
        }
        this.deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, client.serverTwin()));
    }

    /** True when the player is the one playing on this JVM's client. */
    private static boolean isClientPlayer(ServerPlayer player) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        return client != null && client.serverTwin() == player;
    }

    private boolean isRemotePresent() {
        return this.clientAcceptedVersions.test(this.version) && this.serverAcceptedVersions.test(this.version);
    }

    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        // Forge compares versions at login, but here every delivery tests them and a failed test
        // drops the message silently.
        if (!this.isRemotePresent()) {
            // The other side rejected this channel's version, so the channel is not there.
            return;
        }
        Message<?> codec = this.byClass.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(codec.index);
        codec.encodeRaw(message, buf);
        int index = buf.readUnsignedByte();
        Message<?> received = this.byIndex.get(index);
        if (received == null) {
            throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + this.name);
        }
        // The handler runs at once on the sending thread here, while in Forge it runs later on the
        // receiving side's network thread.
        received.decodeAndHandle(buf, context);
    }

    private static final class Message<MSG> {
        final int index;
        final BiConsumer<MSG, FriendlyByteBuf> encoder;
        final Function<FriendlyByteBuf, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Message(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }

        @SuppressWarnings("unchecked")
        void encodeRaw(Object message, FriendlyByteBuf buf) {
            this.encoder.accept((MSG) message, buf);
        }

        void decodeAndHandle(FriendlyByteBuf buf, NetworkEvent.Context context) {
            MSG decoded = this.decoder.apply(buf);
            this.handler.accept(decoded, () -> context);
        }
    }
}
