/*
 * Sends a set of entity type and integer pairs to the client. encode writes a count, then each
 * type's registry name and its integer. decode rebuilds the set through the entity type registry.
 * The client handler then replaces the local player's BirdTrackingProvider capability contents
 * with that set through setAll.
 */
package net.ralviro.exoticbirds.network;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;

public class PacketSyncCapabilities {

    private final Set<Map.Entry<EntityType<?>, Integer>> trackedBirdList;

    public PacketSyncCapabilities(Set<Map.Entry<EntityType<?>, Integer>> trackedBirdList) {
        this.trackedBirdList = trackedBirdList;
    }

    public static void encode(PacketSyncCapabilities msg, FriendlyByteBuf buf) {
        // The leading count tells decode how many name and int pairs to read.
        buf.writeInt(msg.trackedBirdList.size());
        for (Map.Entry<EntityType<?>, Integer> pair : msg.trackedBirdList) {
            buf.m_130085_(new ResourceLocation(ForgeRegistries.ENTITY_TYPES.getKey(pair.getKey()).toString()));
            buf.writeInt(pair.getValue());
        }
    }

    public static PacketSyncCapabilities decode(FriendlyByteBuf buf) {
        // SimpleEntry equality uses both key and value, so the set can hold the same type twice if
        // it arrives with two different counts.
        Set<Map.Entry<EntityType<?>, Integer>> trackedBirdList = new HashSet<>();

        int count = buf.readInt();
        for (int i = 0; i < count; i++) {
            ResourceLocation resourceLocation = buf.m_130281_();
            int value = buf.readInt();

            // Both the name and the int are read before the lookup. A type that resolves to null
            // is dropped without shifting the pairs that follow it.
            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(resourceLocation);
            if (entityType != null) {
                trackedBirdList.add(new AbstractMap.SimpleEntry<>(entityType, value));
            }
        }

        return new PacketSyncCapabilities(trackedBirdList);
    }

    public static void handle(PacketSyncCapabilities msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> handleOnClient(msg));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(PacketSyncCapabilities msg) {
        LocalPlayer playerEntity = Minecraft.m_91087_().f_91074_;
        // With no local player, or a player lacking the capability, the received set is discarded.
        if (playerEntity == null) return;
        playerEntity.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(tracking -> {
            tracking.setAll(msg.trackedBirdList);
        });
    }
}
