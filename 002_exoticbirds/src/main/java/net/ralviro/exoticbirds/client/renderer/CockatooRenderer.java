/*
 * Renders cockatoos with CockatooModel baked from COCKATOO_LAYER and a shadowSize of 0.3,
 * inheriting location and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.CockatooModel;
import net.ralviro.exoticbirds.entity.CockatooEntity;

public class CockatooRenderer extends BirdRenderer<CockatooEntity, CockatooModel<CockatooEntity>> {
    public CockatooRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new CockatooModel<>(renderManagerIn.m_174023_(CockatooModel.COCKATOO_LAYER)), 0.3F);
    }
}
