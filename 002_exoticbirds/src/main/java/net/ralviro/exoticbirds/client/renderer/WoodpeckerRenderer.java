/*
 * Renders woodpeckers with a WoodpeckerModel and always lifts the model after the parent's
 * transforms, by an amount that depends on getIsHanging().
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.WoodpeckerModel;
import net.ralviro.exoticbirds.entity.WoodpeckerEntity;

public class WoodpeckerRenderer extends BirdRenderer<WoodpeckerEntity, WoodpeckerModel<WoodpeckerEntity>> {
    public WoodpeckerRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new WoodpeckerModel<>(renderManagerIn.m_174023_(WoodpeckerModel.WOODPECKER_LAYER)), 0.3F);
    }

    @Override
    protected void m_7546_(WoodpeckerEntity entity, PoseStack matrixStackIn, float partialTicks) {
        // The parent runs first; one lift is always added after it, 0.25 while getIsHanging() is
        // true and 0.5 otherwise, so a hanging woodpecker sits 0.25 lower.
        super.m_7546_(entity, matrixStackIn, partialTicks);
        if (entity.getIsHanging()) {
            matrixStackIn.m_252880_(0f, 0.25f, 0f);
        }
        else {
            matrixStackIn.m_252880_(0f, 0.5f, 0f);
        }
    }
}
