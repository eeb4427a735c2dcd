/*
 * A client-to-server request to withdraw a pigeon from the RoostBoxBlockEntity at a given
 * position. The server calls withdrawPigeon only when there is a sender, the position passes
 * m_46749_, and the block is near enough to that player.
 */
package net.ralviro.exoticbirds.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;

public class PacketWithdrawPigeon {

    private final BlockPos blockPos;

    public PacketWithdrawPigeon(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public static void encode(PacketWithdrawPigeon msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.blockPos);
    }

    public static PacketWithdrawPigeon decode(FriendlyByteBuf buf) {
        return new PacketWithdrawPigeon(buf.m_130135_());
    }

    public static void handle(PacketWithdrawPigeon msg, Supplier<NetworkEvent.Context> ctx) {
        // Unlike the client-bound packets, setPacketHandled is called inside the queued task, on
        // both the early return and the normal path.
        ctx.get().enqueueWork(() -> {
            ServerPlayer playerEntity = ctx.get().getSender();
            if (playerEntity != null) {
                ServerLevel serverLevel = (ServerLevel) playerEntity.m_9236_();
                // The request is ignored when m_46749_ fails for the position, or when m_20275_ to
                // the block centre (each coordinate plus 0.5) exceeds 64.0.
                if (!serverLevel.m_46749_(msg.blockPos) || playerEntity.m_20275_(msg.blockPos.m_123341_() + 0.5D, msg.blockPos.m_123342_() + 0.5D, msg.blockPos.m_123343_() + 0.5D) > 64.0D) {
                    ctx.get().setPacketHandled(true);
                    return;
                }
                BlockEntity blockEntity = serverLevel.m_7702_(msg.blockPos);
                // Any other block entity at the position, or none, leaves the request without
                // effect. The player's m_20183_ is passed as the third argument.
                if (blockEntity instanceof RoostBoxBlockEntity roostBoxBlockEntity) {
                    roostBoxBlockEntity.withdrawPigeon(serverLevel, msg.blockPos, playerEntity.m_20183_());
                }
            }
            ctx.get().setPacketHandled(true);
        });
    }
}
