/*
 * Renders heron entities through BirdRenderer, giving it a HeronModel built from HERON_LAYER
 * through the provider context.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.HeronModel;
import net.ralviro.exoticbirds.entity.HeronEntity;

public class HeronRenderer extends BirdRenderer<HeronEntity, HeronModel<HeronEntity>> {
    public HeronRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.3F is the third BirdRenderer argument, the value most of these bird renderers pass.
        super(renderManagerIn, new HeronModel<>(renderManagerIn.m_174023_(HeronModel.HERON_LAYER)), 0.3F);
    }
}
