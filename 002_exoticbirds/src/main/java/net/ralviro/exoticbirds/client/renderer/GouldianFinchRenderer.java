/*
 * Renders Gouldian finches with GouldianFinchModel baked from GOULDIANFINCH_LAYER and a shadowSize
 * of 0.2, inheriting location and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.GouldianFinchModel;
import net.ralviro.exoticbirds.entity.GouldianFinchEntity;

public class GouldianFinchRenderer extends BirdRenderer<GouldianFinchEntity, GouldianFinchModel<GouldianFinchEntity>> {
    public GouldianFinchRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new GouldianFinchModel<>(renderManagerIn.m_174023_(GouldianFinchModel.GOULDIANFINCH_LAYER)), 0.2F);
    }
}
