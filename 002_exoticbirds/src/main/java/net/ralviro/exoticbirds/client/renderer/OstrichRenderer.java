/*
 * Renders ostrich entities through BirdRenderer with an OstrichModel built from OSTRICH_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.OstrichModel;
import net.ralviro.exoticbirds.entity.OstrichEntity;

public class OstrichRenderer extends BirdRenderer<OstrichEntity, OstrichModel<OstrichEntity>> {
    public OstrichRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.5F is the second-largest third argument among these renderers, below only the
        // phoenix's 0.6F.
        super(renderManagerIn, new OstrichModel<>(renderManagerIn.m_174023_(OstrichModel.OSTRICH_LAYER)), 0.5F);
    }
}
