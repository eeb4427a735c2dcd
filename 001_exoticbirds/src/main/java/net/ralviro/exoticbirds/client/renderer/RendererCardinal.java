/*
 * Draws the cardinal with the same ModelSongbird class the bluejay uses. The resource location
 * comes from the entity, and a per-frame wing value is built from the entity's flap fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelSongbird;
import net.ralviro.exoticbirds.entity.EntityCardinal;

public class RendererCardinal
        extends MobRenderer<EntityCardinal, ModelSongbird<EntityCardinal>> {

    public RendererCardinal(EntityRendererManager renderManagerIn) {
        // 0.2 is the shadow size; the model instance belongs to this renderer alone.
        super(renderManagerIn, new ModelSongbird<>(), 0.2f);
    }

    @Override
    public ResourceLocation func_110775_a(EntityCardinal entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(
            EntityCardinal livingBase, float partialTicks) {
        // f uses oFlap and wingRotation and f1 uses oFlapSpeed and flapSpeed, each through
        // func_219799_g with partialTicks. The result is (func_76126_a(f) + 1) * f1, e.g. 0 and 3
        // give 3.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
