/*
 * Renders magpie entities with a MagpieModel from MAGPIE_LAYER, and adds a MagpieHeldItemLayer
 * over it.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.MagpieModel;
import net.ralviro.exoticbirds.client.renderer.layers.MagpieHeldItemLayer;
import net.ralviro.exoticbirds.entity.MagpieEntity;

public class MagpieRenderer extends BirdRenderer<MagpieEntity, MagpieModel<MagpieEntity>> {
    public MagpieRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new MagpieModel<>(renderManagerIn.m_174023_(MagpieModel.MAGPIE_LAYER)), 0.3F);
        // Added after super returns because the layer needs this renderer; it also receives the
        // context's m_234598_() result.
        m_115326_(new MagpieHeldItemLayer(this, renderManagerIn.m_234598_()));
    }
}
