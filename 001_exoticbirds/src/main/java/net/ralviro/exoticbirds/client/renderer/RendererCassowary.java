/*
 * Draws the cassowary on its own model with the largest shadow here (0.5). It takes its resource
 * location from the entity and derives the wing value each frame from the flap fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelCassowary;
import net.ralviro.exoticbirds.entity.EntityCassowary;

public class RendererCassowary
        extends MobRenderer<EntityCassowary, ModelCassowary<EntityCassowary>> {

    public RendererCassowary(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ModelCassowary<>(), 0.5f);
    }

    @Override
    public ResourceLocation func_110775_a(EntityCassowary entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(EntityCassowary livingBase, float partialTicks) {
        // Two func_219799_g calls take partialTicks with the old and current wing and flap-speed
        // fields. The return is (func_76126_a(f) + 1) * f1, so a zero f1 gives 0 and 1 with 2
        // gives 4.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
