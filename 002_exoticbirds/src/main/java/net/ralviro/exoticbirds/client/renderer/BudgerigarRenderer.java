/*
 * Renders budgerigars with BudgerigarModel baked from BUDGERIGAR_LAYER and a shadowSize of 0.2,
 * inheriting location and flap logic from BirdRenderer.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.BudgerigarModel;
import net.ralviro.exoticbirds.entity.BudgerigarEntity;

public class BudgerigarRenderer extends BirdRenderer<BudgerigarEntity, BudgerigarModel<BudgerigarEntity>> {

    public BudgerigarRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new BudgerigarModel<>(renderManagerIn.m_174023_(BudgerigarModel.BUDGERIGAR_LAYER)), 0.2F);
    }
}
