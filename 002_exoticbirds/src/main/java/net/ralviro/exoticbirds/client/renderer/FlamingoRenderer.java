/*
 * Renders flamingos with FlamingoModel baked from FLAMINGO_LAYER and a shadowSize of 0.3,
 * inheriting location and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.FlamingoModel;
import net.ralviro.exoticbirds.entity.FlamingoEntity;

public class FlamingoRenderer extends BirdRenderer<FlamingoEntity, FlamingoModel<FlamingoEntity>> {
    public FlamingoRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new FlamingoModel<>(renderManagerIn.m_174023_(FlamingoModel.FLAMINGO_LAYER)), 0.3F);
    }
}
