/*
 * Renders ducks with DuckModel baked from DUCK_LAYER and a shadowSize of 0.3, inheriting location
 * and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.DuckModel;
import net.ralviro.exoticbirds.entity.DuckEntity;

public class DuckRenderer extends BirdRenderer<DuckEntity, DuckModel<DuckEntity>> {

    public DuckRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new DuckModel<>(renderManagerIn.m_174023_(DuckModel.DUCK_LAYER)), 0.3F);
    }
}
