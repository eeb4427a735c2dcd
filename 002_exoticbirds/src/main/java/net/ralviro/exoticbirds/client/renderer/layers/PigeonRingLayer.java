/*
 * Draws a tinted ring texture over the pigeon model, only when m_21824_ is true and m_20145_ is
 * false. The tint comes from the entity's getRingColor and is passed to m_117376_ with the
 * texture, pose, buffer and light this layer received.
 */
package net.ralviro.exoticbirds.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.ralviro.exoticbirds.client.model.PigeonModel;
import net.ralviro.exoticbirds.entity.PigeonEntity;

public class PigeonRingLayer extends RenderLayer<PigeonEntity, PigeonModel<PigeonEntity>> {

    private static final ResourceLocation PIGEON_RING = new ResourceLocation("exoticbirds:textures/entity/pigeon/layers/pigeon_ring.png");

    public PigeonRingLayer(RenderLayerParent<PigeonEntity, PigeonModel<PigeonEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, PigeonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_21824_() && !entity.m_20145_()) {
            // Only entries 0, 1 and 2 of the array are read, and they are passed in that order as
            // the final three arguments.
            float[] afloat = entity.getRingColor().m_41068_();
            m_117376_(this.m_117386_(), PIGEON_RING, stack, buffer, packedLight, entity, afloat[0], afloat[1], afloat[2]);
        }
    }
}
