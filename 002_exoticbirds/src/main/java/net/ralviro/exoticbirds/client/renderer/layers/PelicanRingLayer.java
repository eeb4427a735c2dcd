/*
 * Draws a tinted ring texture over the pelican model, only when m_21824_ is true and m_20145_ is
 * false. The tint comes from the entity's getRingColor and is handed to m_117376_ together with
 * the texture, pose, buffer and light.
 */
package net.ralviro.exoticbirds.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.ralviro.exoticbirds.client.model.PelicanModel;
import net.ralviro.exoticbirds.entity.PelicanEntity;

public class PelicanRingLayer extends RenderLayer<PelicanEntity, PelicanModel<PelicanEntity>> {

    private static final ResourceLocation PELICAN_RING = new ResourceLocation("exoticbirds:textures/entity/pelican/layers/pelican_ring.png");

    public PelicanRingLayer(RenderLayerParent<PelicanEntity, PelicanModel<PelicanEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, PelicanEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_21824_() && !entity.m_20145_()) {
            // Only the first three entries of this array are used; they are passed in order as the
            // last three arguments.
            float[] afloat = entity.getRingColor().m_41068_();
            m_117376_(this.m_117386_(), PELICAN_RING, stack, buffer, packedLight, entity, afloat[0], afloat[1], afloat[2]);
        }
    }

}
