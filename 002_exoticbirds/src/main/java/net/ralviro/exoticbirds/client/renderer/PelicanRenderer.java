/*
 * Renders pelicans with a PelicanModel and a PelicanRingLayer, and shifts the model up by 0.25
 * whenever the entity's m_21825_() check is true.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.PelicanModel;
import net.ralviro.exoticbirds.client.renderer.layers.PelicanRingLayer;
import net.ralviro.exoticbirds.entity.PelicanEntity;

public class PelicanRenderer extends BirdRenderer<PelicanEntity, PelicanModel<PelicanEntity>> {

    public PelicanRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new PelicanModel<>(renderManagerIn.m_174023_(PelicanModel.PELICAN_LAYER)), 0.3F);
        m_115326_(new PelicanRingLayer(this));
    }

    @Override
    protected void m_7546_(PelicanEntity entity, PoseStack matrixStackIn, float partialTicks) {
        // The parent's m_7546_ runs first, so the 0.25 lift is added on top of its transforms;
        // when m_21825_() is false, the stack stays as the parent left it.
        super.m_7546_(entity, matrixStackIn, partialTicks);
        if (entity.m_21825_()) {
            matrixStackIn.m_252880_(0f, 0.25f, 0f);
        }
    }
}
