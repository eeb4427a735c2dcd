/*
 * A message that carries an egg position and a hatchRate counter to the client. There it turns
 * hatchRate into a progress percentage of PhoenixEggBlockEntity.HATCH_TIME and shows that value to
 * the local player.
 */
package net.ralviro.exoticbirds.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.ralviro.exoticbirds.blockentity.PhoenixEggBlockEntity;

public class PacketLogPhoenixEgg {

    private final BlockPos eggPos;
    private final int hatchRate;

    public PacketLogPhoenixEgg(BlockPos eggPos, int hatchRate) {
        this.eggPos = eggPos;
        this.hatchRate = hatchRate;
    }

    /**
     * decode must read the fields in the order encode writes them: the position first, then the
     * int.
     */
    public static void encode(PacketLogPhoenixEgg msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.eggPos);
        buf.writeInt(msg.hatchRate);
    }

    public static PacketLogPhoenixEgg decode(FriendlyByteBuf buf) {
        return new PacketLogPhoenixEgg(buf.m_130135_(), buf.readInt());
    }

    public static void handle(PacketLogPhoenixEgg msg, Supplier<NetworkEvent.Context> ctx) {
        // The client work is queued to run later, and the packet is marked handled right away,
        // before that work runs.
        ctx.get().enqueueWork(() -> handleOnClient(msg));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(PacketLogPhoenixEgg msg) {
        LocalPlayer playerEntity = Minecraft.m_91087_().f_91074_;
        if (playerEntity == null) return;

        // Casting the divisor to float avoids integer division. A hatchRate of a quarter of
        // HATCH_TIME gives 75.00, and a hatchRate of 0 gives 100.00.
        float percentage = 100.0f * ((PhoenixEggBlockEntity.HATCH_TIME - msg.hatchRate) / (float) PhoenixEggBlockEntity.HATCH_TIME);

        playerEntity.m_213846_(Component.m_237110_("egg.exoticbirds.status", String.format("%.2f", percentage)));
    }
}
