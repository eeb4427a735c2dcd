/*
 * Draws the toucan with a ModelToucan, taking the texture from each entity and giving the model a
 * wing-flap value blended between the last two ticks.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelToucan;
import net.ralviro.exoticbirds.entity.EntityToucan;

public class RendererToucan extends MobRenderer<EntityToucan, ModelToucan<EntityToucan>> {

	public RendererToucan(EntityRendererManager renderManagerIn) {
		// Passes 0.3 as the shadow size.
		super(renderManagerIn, new ModelToucan<>(), 0.3F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityToucan entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Each input is interpolated as old + partialTicks * (new - old); the returned value is
	 * (sin(angle) + 1) * speed, so it reaches 0 whenever the flap speed is 0.
	 */
	@Override
	protected float func_77044_a(EntityToucan livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
