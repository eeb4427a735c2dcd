/*
 * Draws the booby with its own model and takes the resource location from the entity. It derives a
 * per-frame wing value from the flap fields and, while field_70721_aZ is at least 0.01, adds a
 * rocking tilt on top of the inherited transforms.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelBooby;
import net.ralviro.exoticbirds.entity.EntityBooby;

public class RendererBooby
        extends MobRenderer<EntityBooby, ModelBooby<EntityBooby>> {

    public RendererBooby(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ModelBooby<>(), 0.4f);
    }

    @Override
    public ResourceLocation func_110775_a(EntityBooby entity) {
        return entity.getBirdTypeName();
    }

    @Override
    protected float func_77044_a(
            EntityBooby livingBase, float partialTicks) {
        // Returns (func_76126_a(f) + 1) * f1 from the wing pair and the flap-speed pair, so an f1
        // of 0 yields 0 for any finite f.
        float f = MathHelper.func_219799_g(partialTicks, livingBase.oFlap,
                livingBase.wingRotation);
        float f1 = MathHelper.func_219799_g(
                partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
        return (MathHelper.func_76126_a(f) + 1.0f) * f1;
    }

    @Override
    protected void func_225621_a_(EntityBooby entity,
            MatrixStack matrixStackIn, float ageInTicks, float rotationYaw,
            float partialTicks) {
        // The parent's transforms are pushed first, so the tilt below is layered after them on the
        // same matrix stack.
        super.func_225621_a_(
                entity, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        // Waddle side to side while walking
        if (entity.field_70721_aZ >= 0.01) {
            // f6 feeds a triangle wave of period 6: f6 = 6 gives f7 = 1, 7.5 gives 0 and 9 gives
            // -1, keeping the rotation within ±3. The +6 keeps the dividend non-negative for
            // differences down to -6, where Java's % would otherwise return a negative remainder
            // (f6 = -1 would give f7 ≈ 1.67).
            float f6 = (entity.field_184619_aG
                               - entity.field_70721_aZ * (1.0f - partialTicks))
                    + 6.0f;
            float f7 = (Math.abs(f6 % 6.0f - 3.0f) - 1.5f) / 1.5f;
            matrixStackIn.func_227863_a_(
                    Vector3f.field_229183_f_.func_229187_a_(3.0f * f7));
        }
    }
}
