/*
 * Renders kiwi entities through BirdRenderer with a KiwiModel built from KIWI_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.KiwiModel;
import net.ralviro.exoticbirds.entity.KiwiEntity;

public class KiwiRenderer extends BirdRenderer<KiwiEntity, KiwiModel<KiwiEntity>> {
    public KiwiRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.3F is the third BirdRenderer argument, as in most bird renderers here.
        super(renderManagerIn, new KiwiModel<>(renderManagerIn.m_174023_(KiwiModel.KIWI_LAYER)), 0.3F);
    }
}
