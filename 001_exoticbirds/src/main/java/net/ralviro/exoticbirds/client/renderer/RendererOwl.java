/*
 * Draws the owl with a ModelOwl plus a LayerOwlEyes layer, taking the texture from the entity,
 * feeding a wing-flap value to the model, and shrinking one variant before drawing.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelOwl;
import net.ralviro.exoticbirds.client.renderer.layers.LayerOwlEyes;
import net.ralviro.exoticbirds.entity.EntityOwl;

public class RendererOwl extends MobRenderer<EntityOwl, ModelOwl<EntityOwl>> {

	public RendererOwl(EntityRendererManager renderManagerIn) {
		// Shadow size is 0.3 for every owl, including the scaled-down variant.
		super(renderManagerIn, new ModelOwl<>(), 0.3F);
		this.func_177094_a(new LayerOwlEyes(this));
	}

	@Override
	public ResourceLocation func_110775_a(EntityOwl entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Old and new wing angle and flap speed are blended by partialTicks; the return value
	 * (sin(angle) + 1) * speed stays between 0 and 2 * speed.
	 */
	@Override
	protected float func_77044_a(EntityOwl livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

	/**
	 * Only birds whose variant is 2 are scaled to 80% on every axis before drawing; every other
	 * variant keeps the model's full size.
	 */
	@Override
	protected void func_225620_a_(EntityOwl entity, MatrixStack matrixStackIn, float partialTickTime) {
		if (entity.getVariant() == 2) {
			matrixStackIn.func_227862_a_(0.8F, 0.8F, 0.8F);
		}
	}

}
