/*
 * Renders kingfisher entities with a KingfisherModel from KINGFISHER_LAYER, and adds a
 * KingfisherHeldItemLayer drawn with that model.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.KingfisherModel;
import net.ralviro.exoticbirds.client.renderer.layers.KingfisherHeldItemLayer;
import net.ralviro.exoticbirds.entity.KingfisherEntity;

public class KingfisherRenderer extends BirdRenderer<KingfisherEntity, KingfisherModel<KingfisherEntity>> {
    public KingfisherRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new KingfisherModel<>(renderManagerIn.m_174023_(KingfisherModel.KINGFISHER_LAYER)), 0.3F);
        // The layer can only be added after super returns because it takes this renderer; it also
        // takes the context's m_234598_() result.
        m_115326_(new KingfisherHeldItemLayer(this, renderManagerIn.m_234598_()));
    }
}
