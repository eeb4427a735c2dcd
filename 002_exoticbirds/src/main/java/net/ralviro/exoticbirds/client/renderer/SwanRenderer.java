/*
 * Renders swan entities through BirdRenderer with a SwanModel built from SWAN_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.SwanModel;
import net.ralviro.exoticbirds.entity.SwanEntity;

public class SwanRenderer extends BirdRenderer<SwanEntity, SwanModel<SwanEntity>> {
    public SwanRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.4F is the third argument, matching the peafowl and roadrunner renderers.
        super(renderManagerIn, new SwanModel<>(renderManagerIn.m_174023_(SwanModel.SWAN_LAYER)), 0.4F);
    }
}
