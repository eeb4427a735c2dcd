/*
 * Renders robin entities with the general SongbirdModel class and its SONGBIRD_LAYER rather than
 * with a robin-specific model.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.SongbirdModel;
import net.ralviro.exoticbirds.entity.RobinEntity;

public class RobinRenderer extends BirdRenderer<RobinEntity, SongbirdModel<RobinEntity>> {
    public RobinRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new SongbirdModel<>(renderManagerIn.m_174023_(SongbirdModel.SONGBIRD_LAYER)), 0.3F);
    }
}
