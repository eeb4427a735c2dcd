/*
 * Carries a request to send pigeon mail: an entity id and item stack are written here, read back
 * on the server, and handled on the server thread, where the letter goes to a pigeon only if it
 * matches the player's open menu.
 */
package net.ralviro.exoticbirds.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.ralviro.exoticbirds.container.PigeonMenu;
import net.ralviro.exoticbirds.entity.PigeonEntity;

public class PacketSendPigeonMail {

    private final int entityId;
    private final ItemStack stack;

    public PacketSendPigeonMail(int entityId, ItemStack stack) {
        this.entityId = entityId;
        this.stack = stack;
    }

    /**
     * The id is written before the stack, so decode must read them in this same order.
     */
    public static void encode(PacketSendPigeonMail msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeItemStack(msg.stack, false);
    }

    public static PacketSendPigeonMail decode(FriendlyByteBuf buf) {
        return new PacketSendPigeonMail(buf.readInt(), buf.m_130267_());
    }

    public static void handle(PacketSendPigeonMail msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the world changes on the main thread instead of the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer playerEntity = ctx.get().getSender();
            if (playerEntity == null) return;

            Entity entity = playerEntity.m_9236_().m_6815_(msg.entityId);
            // The letter is the one in the server's own mail slot, and only that menu's pigeon takes it.
            if (entity instanceof PigeonEntity pigeon && playerEntity.f_36096_ instanceof PigeonMenu pigeonMenu && pigeonMenu.pigeon == pigeon) {
                boolean sent = pigeon.takeItemToRoostBox(playerEntity, pigeonMenu.getMailSlotItem());
                if (sent) {
                    // The slot is cleared only after a successful handoff, so a failed send leaves
                    // the letter in place.
                    pigeonMenu.clearMailSlotItem();
                }
            }

            playerEntity.m_6915_();
        });
        // Marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
