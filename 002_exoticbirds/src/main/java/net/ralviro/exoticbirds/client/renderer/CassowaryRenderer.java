/*
 * Renders cassowaries with CassowaryModel baked from CASSOWARY_LAYER and a shadowSize of 0.5,
 * inheriting location and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.CassowaryModel;
import net.ralviro.exoticbirds.entity.CassowaryEntity;

public class CassowaryRenderer extends BirdRenderer<CassowaryEntity, CassowaryModel<CassowaryEntity>> {

    public CassowaryRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new CassowaryModel<>(renderManagerIn.m_174023_(CassowaryModel.CASSOWARY_LAYER)), 0.5F);
    }
}
