/*
 * Draws the kiwi on its own model with a 0.3 shadow. The entity supplies the resource location,
 * and its four flap fields are turned into a wing value each frame.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelKiwi;
import net.ralviro.exoticbirds.entity.EntityKiwi;

public class RendererKiwi
        extends MobRenderer<EntityKiwi, ModelKiwi<EntityKiwi>> {
    public RendererKiwi(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ModelKiwi<>(), 0.3f);
    }

    @Override
    public ResourceLocation func_110775_a(EntityKiwi entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(EntityKiwi livingBase, float partialTicks) {
        // The return is (func_76126_a(f) + 1) * f1, where f comes from oFlap and wingRotation and
        // f1 from oFlapSpeed and flapSpeed through func_219799_g. For example, 0 and 0.5 give 0.5.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }
}
