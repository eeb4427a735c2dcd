/*
 * Renders cardinals with the shared SongbirdModel baked from SONGBIRD_LAYER, passing 0.3 as
 * shadowSize; location and flap logic come from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.SongbirdModel;
import net.ralviro.exoticbirds.entity.CardinalEntity;

public class CardinalRenderer extends BirdRenderer<CardinalEntity, SongbirdModel<CardinalEntity>> {
    public CardinalRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new SongbirdModel<>(renderManagerIn.m_174023_(SongbirdModel.SONGBIRD_LAYER)), 0.3F);
    }
}
