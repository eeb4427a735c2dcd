/*
 * Renders pigeons with a PigeonModel, adds a ring layer and then an armor layer, and lifts the
 * model by 0.1 when the entity's m_21825_() check is true.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.PigeonModel;
import net.ralviro.exoticbirds.client.renderer.layers.PigeonArmorLayer;
import net.ralviro.exoticbirds.client.renderer.layers.PigeonRingLayer;
import net.ralviro.exoticbirds.entity.PigeonEntity;

public class PigeonRenderer extends BirdRenderer<PigeonEntity, PigeonModel<PigeonEntity>> {
    public PigeonRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new PigeonModel<>(renderManagerIn.m_174023_(PigeonModel.PIGEON_LAYER)), 0.2F);
        // Both layers take this renderer and are added in this order, ring first, armor second.
        m_115326_(new PigeonRingLayer(this));
        m_115326_(new PigeonArmorLayer(this));
    }

    @Override
    protected void m_7546_(PigeonEntity entity, PoseStack matrixStackIn, float partialTicks) {
        // The parent's transforms come first; the 0.1 lift, smaller than the pelican's 0.25, is
        // added only when m_21825_() is true.
        super.m_7546_(entity, matrixStackIn, partialTicks);
        if (entity.m_21825_()) {
            matrixStackIn.m_252880_(0f, 0.1f, 0f);
        }
    }
}
