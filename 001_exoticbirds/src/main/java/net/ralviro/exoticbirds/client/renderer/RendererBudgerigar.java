/*
 * Draws the budgerigar on its own model, asks the entity for the resource location, and builds a
 * wing value each frame from the entity's four flap fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelBudgerigar;
import net.ralviro.exoticbirds.entity.EntityBudgerigar;

public class RendererBudgerigar
        extends MobRenderer<EntityBudgerigar, ModelBudgerigar<EntityBudgerigar>> {

    public RendererBudgerigar(EntityRendererManager renderManagerIn) {
        // Shadow size 0.2, the same small radius the songbird renderers use.
        super(renderManagerIn, new ModelBudgerigar<>(), 0.2f);
    }

    @Override
    public ResourceLocation func_110775_a(EntityBudgerigar entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(EntityBudgerigar livingBase, float partialTicks) {
        // Result is (func_76126_a(f) + 1) * f1. If func_76126_a(f) returned -1 the value would be
        // 0 whatever f1 is, and an f1 of 1.5 with 0.2 would give 1.8.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
