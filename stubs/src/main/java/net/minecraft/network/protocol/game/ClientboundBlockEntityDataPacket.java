// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Carries a block entity's update tag to the clients with a block update. The stand-in's client
 * reads the server's own block entities, so nothing sends it; it holds the tag it was made with.
 */
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    /**
     * Holds no position or type, unlike Minecraft's.
     */
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(CompoundTag tag) {
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
        return new ClientboundBlockEntityDataPacket(blockEntity.m_5995_());
    }

    public CompoundTag getTag() {
        return this.tag;
    }
}
