/*
 * Renders kookaburra entities with a KookaburraModel from KOOKABURRA_LAYER, and adds a
 * KookaburraHeldItemLayer on top of it.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.KookaburraModel;
import net.ralviro.exoticbirds.client.renderer.layers.KookaburraHeldItemLayer;
import net.ralviro.exoticbirds.entity.KookaburraEntity;

public class KookaburraRenderer extends BirdRenderer<KookaburraEntity, KookaburraModel<KookaburraEntity>> {
    public KookaburraRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new KookaburraModel<>(renderManagerIn.m_174023_(KookaburraModel.KOOKABURRA_LAYER)), 0.3F);
        // Added after super returns because the layer takes this renderer; its second argument is
        // the context's m_234598_() result.
        m_115326_(new KookaburraHeldItemLayer(this, renderManagerIn.m_234598_()));
    }
}
