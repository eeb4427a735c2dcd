/*
 * Draws the pelican with a ModelPelican plus a LayerPelicanRing layer, taking the texture from the
 * entity, supplying a wing-flap value, and shifting the model when the entity's func_70906_o()
 * check is true.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelPelican;
import net.ralviro.exoticbirds.client.renderer.layers.LayerPelicanRing;
import net.ralviro.exoticbirds.entity.EntityPelican;

public class RendererPelican extends MobRenderer<EntityPelican, ModelPelican<EntityPelican>> {

	public RendererPelican(EntityRendererManager renderManagerIn) {
		// Shadow size 0.4; the ring layer is added once here and drawn with each pelican.
		super(renderManagerIn, new ModelPelican<>(), 0.4F);
		this.func_177094_a(new LayerPelicanRing(this));
	}

	@Override
	public ResourceLocation func_110775_a(EntityPelican entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Blends the previous and current wing angle and flap speed by partialTicks and returns
	 * (sin(angle) + 1) * speed, so a flap speed of 0 gives 0 regardless of angle.
	 */
	@Override
	protected float func_77044_a(EntityPelican livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

	/**
	 * When func_70906_o() returns true the whole model is moved 0.25 units along y before drawing;
	 * otherwise its position is left unchanged.
	 */
	@Override
	protected void func_225620_a_(EntityPelican entity, MatrixStack matrixStackIn, float partialTickTime) {
		if (entity.func_70906_o()) {
			matrixStackIn.func_227861_a_(0, 0.25D, 0);
		}
	}

}
