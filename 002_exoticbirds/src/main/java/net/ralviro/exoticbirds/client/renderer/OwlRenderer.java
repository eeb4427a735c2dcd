/*
 * Renders owl entities with an OwlModel from OWL_LAYER and adds an OwlEyesLayer on top of it.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.OwlModel;
import net.ralviro.exoticbirds.client.renderer.layers.OwlEyesLayer;
import net.ralviro.exoticbirds.entity.OwlEntity;

public class OwlRenderer extends BirdRenderer<OwlEntity, OwlModel<OwlEntity>> {
    public OwlRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new OwlModel<>(renderManagerIn.m_174023_(OwlModel.OWL_LAYER)), 0.3F);
        // The layer is built from this renderer, so it can only be added once super has returned.
        m_115326_(new OwlEyesLayer<>(this));
    }
}
