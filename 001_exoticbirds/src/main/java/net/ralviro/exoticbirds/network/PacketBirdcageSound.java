/*
 * A network message that carries a birdcage's block position to the client, where the caged bird's
 * sound plays and a particle appears above the cage. encode writes only the position, and decode
 * reads it back in the same order. handle queues the client work on the main thread and marks the
 * packet handled. handleOnClient stops without effect at each step that fails: no local player,
 * the func_175667_e check on the position fails, no TileEntityBirdcage at the position, a cached
 * entity that is not an EntityAbstractBird, or a null sound.
 */
package net.ralviro.exoticbirds.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;
import net.ralviro.exoticbirds.tileentity.TileEntityBirdcage;

public class PacketBirdcageSound {

    private final BlockPos cagePosition;

    public PacketBirdcageSound(BlockPos cagePosition) {
        this.cagePosition = cagePosition;
    }

    public static void encode(PacketBirdcageSound message, PacketBuffer buffer) {
        buffer.func_179255_a(message.cagePosition);
    }

    public static PacketBirdcageSound decode(PacketBuffer buffer) {
        return new PacketBirdcageSound(buffer.func_179259_c());
    }

    public static void handle(PacketBirdcageSound packet, Supplier<NetworkEvent.Context> contextSupplier) {
        // DistExecutor.runWhenOn only runs the inner supplier on the client distribution, so the
        // client-only handleOnClient is never reached on a dedicated server.
        contextSupplier.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> handleOnClient(packet)));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(PacketBirdcageSound packet) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) {
            return;
        }
        World world = player.func_130014_f_();
        BlockPos pos = packet.cagePosition;

        if (world.func_175667_e(pos)) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof TileEntityBirdcage) {
                TileEntityBirdcage tileentitybirdcage = (TileEntityBirdcage) tileEntity;
                // The bird comes from the cage logic's cached entity, not from an entity in the
                // world, so a cage whose logic has nothing cached produces no sound.
                Entity entityBird = tileentitybirdcage.getBirdcageLogic().getCachedEntity();
                if (entityBird instanceof EntityAbstractBird) {
                    SoundEvent birdSound = ((EntityAbstractBird) entityBird).getBirdcageSound();
                    if (birdSound != null) {
                        // Volume is fixed at 0.8. Pitch is taken from the bird itself, so
                        // different species can sound higher or lower from the same cage.
                        world.func_184133_a(player, pos, birdSound, SoundCategory.AMBIENT, 0.8F, ((EntityAbstractBird) entityBird).getBirdcagePitch());
                        // Places the particle at the horizontal centre of the block, 1.2 above its
                        // base. The first motion argument is nextInt(24) / 24, giving one of 24
                        // values from 0 to 23/24 (about 0.958).
                        world.func_195594_a(ParticleTypes.field_197597_H, (double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 1.2D, (double) pos.func_177952_p() + 0.5D, (double) world.field_73012_v.nextInt(24) / 24.0D, 0.0D, 0.0D);
                    }
                }
            }
        }
    }
}
