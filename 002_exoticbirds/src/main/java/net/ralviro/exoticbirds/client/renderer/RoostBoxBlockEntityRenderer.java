/*
 * Draws the bird stored in a roost box block entity as a small model inside the block. Each frame
 * it asks the block entity's StoredBirdLogic for a display entity, turns it by the block state's
 * f_61374_ value, copies the stored spin values onto it and hands it to the game's entity renderer
 * at 0.8 scale. All transforms sit between the opening and closing PoseStack calls.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;
import net.ralviro.exoticbirds.blockentity.misc.StoredBirdLogic;

public class RoostBoxBlockEntityRenderer implements BlockEntityRenderer<RoostBoxBlockEntity> {
    /**
     * The context is not kept, so the renderer holds no state of its own.
     */
    public RoostBoxBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(RoostBoxBlockEntity tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        // This call pairs with the one at the end, which runs whether or not an entity is drawn.
        matrixStack.m_85836_();
        // Moving to (0.5, 0, 0.5) first makes the later rotation turn around the block's centre
        // column, not its corner.
        matrixStack.m_85837_(0.5D, 0.0D, 0.5D);
        StoredBirdLogic storedBirdLogic = tile.getBirdcageLogic();
        // The display entity may be null or not a LivingEntity; instanceof is false for null, so
        // in both cases nothing is drawn.
        Entity displayEntity = storedBirdLogic.getOrCreateDisplayEntity(tile.m_58904_());
        if (displayEntity instanceof LivingEntity) {
            // rot is read from the block state's f_61374_ value and is negated in the rotation
            // below.
            final float rot = tile.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122435_();
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(-rot));
            ((LivingEntity) displayEntity).f_20885_ = (float) storedBirdLogic.getSpin();
            ((LivingEntity) displayEntity).f_20886_ = (float) storedBirdLogic.getoSpin();
            // The 0.35 offset comes before scaling, so it is in full block units, and the entity
            // is then drawn at 0.8 size.
            float maxEntitySize = 0.8F;
            matrixStack.m_85837_(0, 0.35, 0);
            matrixStack.m_85841_(maxEntitySize, maxEntitySize, maxEntitySize);
            // The entity is drawn at the current origin with zero yaw, using this frame's
            // partialTicks and combinedLight; combinedOverlay is not passed on.
            Minecraft.m_91087_().m_91290_().m_114384_(displayEntity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, matrixStack, buffer, combinedLight);
        }
        matrixStack.m_85849_();
    }
}
