/*
 * Draws the heron on its own model with a 0.3 shadow. The resource location returned per entity
 * comes from the entity's getBirdTypeName, and a wing value is derived each frame from the
 * entity's flap fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelHeron;
import net.ralviro.exoticbirds.entity.EntityHeron;

public class RendererHeron extends MobRenderer<EntityHeron, ModelHeron<EntityHeron>> {

    public RendererHeron(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ModelHeron<>(), 0.3f);
    }

    private static final ResourceLocation HERON_GREAT_BLUE = new ResourceLocation(
            "exoticbirds:textures/entity/heron/heron_great_blue.png");

    @Override
    public ResourceLocation func_110775_a(EntityHeron entity) {
        // The entity decides which resource location is used, so this renderer holds no
        // per-variant choice of its own.
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(EntityHeron livingBase, float partialTicks) {
        // f is built from oFlap and wingRotation and f1 from oFlapSpeed and flapSpeed, both
        // through func_219799_g with partialTicks. The return is (func_76126_a(f) + 1) * f1, e.g.
        // 1 and 1 give 2.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
