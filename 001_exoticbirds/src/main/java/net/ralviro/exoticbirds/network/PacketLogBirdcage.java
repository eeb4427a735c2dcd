/*
 * A network message that reports a bird being logged from a birdcage rather than from a free
 * entity, sending the cage position and a new-entry flag. encode writes the position and then the
 * boolean, and decode reads them in the same order. On the client, the bird is found through the
 * TileEntityBirdcage at that position and its logic's cached entity. The chat output then matches
 * PacketLogBird: a "log_new" line in aqua with the lowercased name, or a "log_old" line in gray,
 * followed by a gray italic species line.
 */
package net.ralviro.exoticbirds.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;
import net.ralviro.exoticbirds.tileentity.TileEntityBirdcage;

public class PacketLogBirdcage {

    private final BlockPos cagePos;
    private final boolean isNewEntry;

    public PacketLogBirdcage(BlockPos cagePos, boolean isNewEntry) {
        this.cagePos = cagePos;
        this.isNewEntry = isNewEntry;
    }

    public static void encode(PacketLogBirdcage message, PacketBuffer buffer) {
        buffer.func_179255_a(message.cagePos);
        buffer.writeBoolean(message.isNewEntry);
    }

    public static PacketLogBirdcage decode(PacketBuffer buffer) {
        return new PacketLogBirdcage(buffer.func_179259_c(), buffer.readBoolean());
    }

    public static void handle(PacketLogBirdcage packet, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> handleOnClient(packet)));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(PacketLogBirdcage packet) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) {
            return;
        }

        // Reads the block entity at cagePos directly, with no func_175667_e check first as
        // PacketBirdcageSound does.
        TileEntity tileEntity = player.field_70170_p.func_175625_s(packet.cagePos);
        if (tileEntity instanceof TileEntityBirdcage) {
            // A cage with no cached entity, or one holding something other than an
            // EntityAbstractBird, fails the instanceof test, and the player sees no message.
            Entity entity = ((TileEntityBirdcage) tileEntity).getBirdcageLogic().getCachedEntity();
            if (entity instanceof EntityAbstractBird) {
                EntityAbstractBird birdEntity = (EntityAbstractBird) entity;
                String variantName = birdEntity.func_200200_C_().func_150254_d();
                if (packet.isNewEntry) {
                    player.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_new", variantName.toLowerCase()).func_211708_a(TextFormatting.AQUA));
                }
                else {
                    player.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_old", variantName).func_211708_a(TextFormatting.GRAY));
                }
                // The species name is translated from the variant index, separately from the
                // display name used in the first line.
                String speciesName = birdEntity.getTranslatedVariantName(birdEntity.getVariant(), false);
                player.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_species", speciesName).func_211708_a(TextFormatting.GRAY).func_211708_a(TextFormatting.ITALIC));
            }
        }
    }
}
