/*
 * Renders roadrunner entities through BirdRenderer with a RoadrunnerModel built from
 * ROADRUNNER_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.RoadrunnerModel;
import net.ralviro.exoticbirds.entity.RoadrunnerEntity;

public class RoadrunnerRenderer extends BirdRenderer<RoadrunnerEntity, RoadrunnerModel<RoadrunnerEntity>> {
    public RoadrunnerRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.4F is the third BirdRenderer argument, the same as the peafowl and swan renderers
        // pass.
        super(renderManagerIn, new RoadrunnerModel<>(renderManagerIn.m_174023_(RoadrunnerModel.ROADRUNNER_LAYER)), 0.4F);
    }
}
