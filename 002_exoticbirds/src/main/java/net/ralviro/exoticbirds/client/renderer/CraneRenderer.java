/*
 * Renders cranes with CraneModel baked from CRANE_LAYER and a shadowSize of 0.3, inheriting
 * location and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.CraneModel;
import net.ralviro.exoticbirds.entity.CraneEntity;

public class CraneRenderer extends BirdRenderer<CraneEntity, CraneModel<CraneEntity>> {
    public CraneRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new CraneModel<>(renderManagerIn.m_174023_(CraneModel.CRANE_LAYER)), 0.3F);
    }
}
