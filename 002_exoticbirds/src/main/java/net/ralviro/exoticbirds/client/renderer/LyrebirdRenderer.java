/*
 * Renders lyrebird entities through BirdRenderer with a LyrebirdModel built from LYREBIRD_LAYER
 * through the context.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.LyrebirdModel;
import net.ralviro.exoticbirds.entity.LyrebirdEntity;

public class LyrebirdRenderer extends BirdRenderer<LyrebirdEntity, LyrebirdModel<LyrebirdEntity>> {
    public LyrebirdRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.3F is the third BirdRenderer argument, shared with most bird renderers.
        super(renderManagerIn, new LyrebirdModel<>(renderManagerIn.m_174023_(LyrebirdModel.LYREBIRD_LAYER)), 0.3F);
    }
}
