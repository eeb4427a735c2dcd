/*
 * A network message that names a bird entity by its network id and tells the client whether
 * logging it made a new entry. encode writes the int id and then the boolean, and decode must read
 * them in that same order. On the client, handleOnClient looks the id up in the player's world. If
 * it finds an EntityAbstractBird, it prints two chat lines: first a new-entry or already-logged
 * line, then a gray italic species line.
 */
package net.ralviro.exoticbirds.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;

public class PacketLogBird {

    private final int entityId;
    private final boolean isNewEntry;

    public PacketLogBird(int entityId, boolean isNewEntry) {
        this.entityId = entityId;
        this.isNewEntry = isNewEntry;
    }

    public static void encode(PacketLogBird message, PacketBuffer buffer) {
        buffer.writeInt(message.entityId);
        buffer.writeBoolean(message.isNewEntry);
    }

    public static PacketLogBird decode(PacketBuffer buffer) {
        return new PacketLogBird(buffer.readInt(), buffer.readBoolean());
    }

    public static void handle(PacketLogBird packet, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> handleOnClient(packet)));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(PacketLogBird packet) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) {
            return;
        }

        // If the id is not known in the client world, the lookup result fails the instanceof test
        // below, so nothing is printed.
        Entity entity = player.field_70170_p.func_73045_a(packet.entityId);
        if (entity instanceof EntityAbstractBird) {
            EntityAbstractBird birdEntity = (EntityAbstractBird) entity;
            String variantName = birdEntity.func_200200_C_().func_150254_d();
            // New entries use the "log_new" key in aqua with the display name lowercased. Repeat
            // entries use "log_old" in gray with the name unchanged.
            if (packet.isNewEntry) {
                player.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_new", variantName.toLowerCase()).func_211708_a(TextFormatting.AQUA));
            }
            else {
                player.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_old", variantName).func_211708_a(TextFormatting.GRAY));
            }
            // The species line comes from getTranslatedVariantName on the bird's variant, so it
            // can differ from the display name used above.
            String speciesName = birdEntity.getTranslatedVariantName(birdEntity.getVariant(), false);
            player.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_species", speciesName).func_211708_a(TextFormatting.GRAY).func_211708_a(TextFormatting.ITALIC));
        }
    }
}
