/*
 * Renders phoenix entities with a PhoenixModel from PHOENIX_LAYER, and raises the int value from
 * m_6086_ to the entity's glow level when that is higher.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.ralviro.exoticbirds.client.model.PhoenixModel;
import net.ralviro.exoticbirds.entity.AbstractPhoenixEntity;

public class PhoenixRenderer extends BirdRenderer<AbstractPhoenixEntity, PhoenixModel<AbstractPhoenixEntity>> {
    public PhoenixRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new PhoenixModel<>(renderManagerIn.m_174023_(PhoenixModel.PHOENIX_LAYER)), 0.6F);
    }

    @Override
    protected int m_6086_(AbstractPhoenixEntity livingEntityIn, BlockPos blockPosIn) {
        // Takes the larger value: glow 12 against a parent value of 5 gives 12, and glow 3 against
        // 10 gives 10, so the result never falls below the parent's.
        return Math.max(livingEntityIn.getGlowLevel(), super.m_6086_(livingEntityIn, blockPosIn));
    }
}
