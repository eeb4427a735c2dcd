/*
 * Shared base for the bird renderers: it takes the location from the entity's getBirdTypeName()
 * and builds a value from the entity's flap fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

public abstract class BirdRenderer<T extends AbstractBirdEntity, M extends EntityModel<T>> extends MobRenderer<T, M> {

    public BirdRenderer(EntityRendererProvider.Context context, M model, float shadowSize) {
        super(context, model, shadowSize);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float m_6930_(T livingBase, float partialTicks) {
        // Both inputs are blended from their previous and current fields by partialTicks. For
        // example, if Mth.m_14031_(flap) gives 0.5 and flapSpeed is 2, the result is (0.5 + 1) * 2
        // = 3.
        float flap = Mth.m_14179_(partialTicks, livingBase.oFlap, livingBase.flap);
        float flapSpeed = Mth.m_14179_(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (Mth.m_14031_(flap) + 1.0F) * flapSpeed;
    }
}
