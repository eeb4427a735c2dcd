/*
 * Renders toucan entities through BirdRenderer with a ToucanModel built from TOUCAN_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.ToucanModel;
import net.ralviro.exoticbirds.entity.ToucanEntity;

public class ToucanRenderer extends BirdRenderer<ToucanEntity, ToucanModel<ToucanEntity>> {
    public ToucanRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.3F is the third BirdRenderer argument, as in most bird renderers here.
        super(renderManagerIn, new ToucanModel<>(renderManagerIn.m_174023_(ToucanModel.TOUCAN_LAYER)), 0.3F);
    }
}
