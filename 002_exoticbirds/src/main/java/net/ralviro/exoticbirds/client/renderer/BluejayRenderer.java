/*
 * Renders bluejays with the shared SongbirdModel baked from SONGBIRD_LAYER, passing 0.3 as
 * shadowSize; location and flap logic come from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.SongbirdModel;
import net.ralviro.exoticbirds.entity.BluejayEntity;

public class BluejayRenderer extends BirdRenderer<BluejayEntity, SongbirdModel<BluejayEntity>> {
    public BluejayRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new SongbirdModel<>(renderManagerIn.m_174023_(SongbirdModel.SONGBIRD_LAYER)), 0.3F);
    }
}
