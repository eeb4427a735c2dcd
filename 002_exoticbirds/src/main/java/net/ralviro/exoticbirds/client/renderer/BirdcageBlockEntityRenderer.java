/*
 * Draws the bird held by a birdcage block entity, using the display entity that the cage's
 * StoredBirdLogic provides and handing it to the game's entity renderer with the cage's light. The
 * pose is centred on the block, turned by a value read from the block state, raised, and scaled so
 * that large birds shrink. All pose changes stay between one m_85836_ and m_85849_ pair.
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
import net.ralviro.exoticbirds.blockentity.BirdcageBlockEntity;
import net.ralviro.exoticbirds.blockentity.misc.StoredBirdLogic;

public class BirdcageBlockEntityRenderer implements BlockEntityRenderer<BirdcageBlockEntity> {

    public BirdcageBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(BirdcageBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                        MultiBufferSource bufferSource, int light, int overlay) {
        poseStack.m_85836_();

        poseStack.m_85837_(0.5D, 0.0D, 0.5D);

        StoredBirdLogic storedBirdLogic = blockEntity.getBirdcageLogic();
        // Only a LivingEntity result is drawn; null or any other Entity skips to the closing
        // m_85849_, which keeps the pair balanced.
        Entity cachedEntity = storedBirdLogic.getOrCreateDisplayEntity(blockEntity.m_58904_());

        if (cachedEntity instanceof LivingEntity) {
            float f = blockEntity.m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122435_();
            // The block-state turn is applied first; the spin values from StoredBirdLogic are then
            // copied into the entity's f_20885_ and f_20886_ fields.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-f));
            ((LivingEntity)cachedEntity).f_20885_ = (float)storedBirdLogic.getSpin();
            ((LivingEntity) cachedEntity).f_20886_ = (float) storedBirdLogic.getoSpin();

            // Shrink birds larger than one block so they fit inside the cage
            float maxEntitySize = 0.69F * 0.625F;
            float entitySize = Math.max(cachedEntity.m_20205_(), cachedEntity.m_20206_());
            // Worked example: the base factor is 0.69 * 0.625 = 0.43125. A bird 0.5 wide and 1.5
            // tall has size 1.5, which gives 0.2875, while anything of size 1.0 or less keeps
            // 0.43125.
            if (entitySize > 1.0D) {
                maxEntitySize /= entitySize;
            }
            poseStack.m_85837_(0.0D, 0.4D, 0.0D);
            poseStack.m_85841_(maxEntitySize, maxEntitySize, maxEntitySize);
            Minecraft.m_91087_().m_91290_().m_114384_(cachedEntity, 0.0D, 0.0D, 0.0D, 0.0F,
                    partialTicks, poseStack, bufferSource, light);
        }

        poseStack.m_85849_();
    }
}
