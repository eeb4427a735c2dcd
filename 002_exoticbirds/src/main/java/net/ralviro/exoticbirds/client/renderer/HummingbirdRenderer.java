/*
 * Renders hummingbird entities through BirdRenderer with a HummingbirdModel built from
 * HUMMINGBIRD_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.HummingbirdModel;
import net.ralviro.exoticbirds.entity.HummingbirdEntity;

public class HummingbirdRenderer extends BirdRenderer<HummingbirdEntity, HummingbirdModel<HummingbirdEntity>> {
    public HummingbirdRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.1F is the smallest third argument among these bird renderers; the others pass values
        // from 0.2F to 0.6F.
        super(renderManagerIn, new HummingbirdModel<>(renderManagerIn.m_174023_(HummingbirdModel.HUMMINGBIRD_LAYER)), 0.1F);
    }
}
