/*
 * Renders peafowl entities through BirdRenderer with a PeafowlModel built from PEAFOWL_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.PeafowlModel;
import net.ralviro.exoticbirds.entity.PeafowlEntity;

public class PeafowlRenderer extends BirdRenderer<PeafowlEntity, PeafowlModel<PeafowlEntity>> {
    public PeafowlRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.4F is the third BirdRenderer argument, the same value the roadrunner and swan
        // renderers pass.
        super(renderManagerIn, new PeafowlModel<>(renderManagerIn.m_174023_(PeafowlModel.PEAFOWL_LAYER)), 0.4F);
    }
}
