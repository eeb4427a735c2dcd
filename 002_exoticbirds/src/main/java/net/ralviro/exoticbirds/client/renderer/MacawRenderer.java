/*
 * Renders macaw entities through BirdRenderer with a MacawModel built from MACAW_LAYER.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.MacawModel;
import net.ralviro.exoticbirds.entity.MacawEntity;

public class MacawRenderer extends BirdRenderer<MacawEntity, MacawModel<MacawEntity>> {
    public MacawRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 0.3F is the third BirdRenderer argument, as for most of these birds.
        super(renderManagerIn, new MacawModel<>(renderManagerIn.m_174023_(MacawModel.MACAW_LAYER)), 0.3F);
    }
}
