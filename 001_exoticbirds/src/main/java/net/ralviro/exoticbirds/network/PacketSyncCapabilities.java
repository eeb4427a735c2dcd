/*
 * A network message that sends a player's full set of tracked birds to the client, where it is
 * handed to the IBirdStorage capability through setAll. Each tracked bird is a pair of an
 * EntityType and an int variant. The wire format is an int count followed, for each pair, by the
 * type's registry key and the variant. handle queues handleOnClient on the main thread only on the
 * client distribution and marks the packet handled.
 */
package net.ralviro.exoticbirds.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javafx.util.Pair;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.capabilities.IBirdStorage;

public class PacketSyncCapabilities {

    /**
     * Pairs of entity type and variant number. Held as a Set, so each pair appears once.
     */
    private final Set<Pair<EntityType, Integer>> trackedBirdList;

    public PacketSyncCapabilities(Set<Pair<EntityType, Integer>> trackedBirdList) {
        this.trackedBirdList = trackedBirdList;
    }

    public static void encode(PacketSyncCapabilities message, PacketBuffer buffer) {
        buffer.writeInt(message.trackedBirdList.size());
        for (Pair<EntityType, Integer> pair : message.trackedBirdList) {
            // The type is sent by its registry key, rebuilt as a ResourceLocation from the key's
            // string form. This lets the receiver look it up by name instead of relying on object
            // identity.
            buffer.func_192572_a(new ResourceLocation(Registry.field_212629_r.func_177774_c(pair.getKey()).toString()));
            buffer.writeInt(pair.getValue());
        }
    }

    public static PacketSyncCapabilities decode(PacketBuffer buffer) {
        Set<Pair<EntityType, Integer>> trackedBirds = new HashSet<>();
        int count = buffer.readInt();
        for(int i = 0; i < count; i++) {
            ResourceLocation resource = buffer.func_192575_l();
            int variant = buffer.readInt();
            // Keys that the receiving registry does not know are skipped, so the decoded set can
            // hold fewer than count pairs. Their variant int is still read, which keeps the buffer
            // aligned for the next entry.
            Registry.field_212629_r.func_218349_b(resource).ifPresent(type -> trackedBirds.add(new Pair<>(type, variant)));
        }
        return new PacketSyncCapabilities(trackedBirds);
    }

    public static void handle(PacketSyncCapabilities packet, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> handleOnClient(packet)));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(PacketSyncCapabilities packet) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) {
            return;
        }

        // If the player has no such capability, ifPresent does nothing and the received set is
        // discarded.
        player.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY)
                .ifPresent(capability -> ((IBirdStorage) capability).setAll(packet.trackedBirdList));
    }
}
