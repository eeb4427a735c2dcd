/*
 * Draws the pigeon with a ModelPigeon, using an entity-chosen texture and a wing-flap value
 * blended between ticks so the wings move smoothly.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelPigeon;
import net.ralviro.exoticbirds.entity.EntityPigeon;

public class RendererPigeon extends MobRenderer<EntityPigeon, ModelPigeon<EntityPigeon>> {

	public RendererPigeon(EntityRendererManager renderManagerIn) {
		// The 0.2 shadow size is the smallest any of these bird renderers pass, shared with the
		// robin.
		super(renderManagerIn, new ModelPigeon<>(), 0.2F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityPigeon entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Wing angle and flap speed are each interpolated by partialTicks; the result is (sin(angle) +
	 * 1) * speed, so angle 0 with speed 1 gives 1.
	 */
	@Override
	protected float func_77044_a(EntityPigeon livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
