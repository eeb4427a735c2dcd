/*
 * Renders gulls with GullModel baked from GULL_LAYER and a shadowSize of 0.3, inheriting location
 * and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.GullModel;
import net.ralviro.exoticbirds.entity.GullEntity;

public class GullRenderer extends BirdRenderer<GullEntity, GullModel<GullEntity>> {
    public GullRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new GullModel<>(renderManagerIn.m_174023_(GullModel.GULL_LAYER)), 0.3F);
    }
}
