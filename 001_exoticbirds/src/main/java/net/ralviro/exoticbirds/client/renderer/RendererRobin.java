/*
 * Draws the robin using the ModelSongbird model with a single fixed texture, passing a wing-flap
 * value interpolated between ticks to the model.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelSongbird;
import net.ralviro.exoticbirds.entity.EntityRobin;

public class RendererRobin extends MobRenderer<EntityRobin, ModelSongbird<EntityRobin>> {

	/**
	 * One shared location, so every robin looks the same regardless of any state on the entity.
	 */
	private static final ResourceLocation ROBIN_EUROPEAN = new ResourceLocation("exoticbirds:textures/entity/robin/robin_european.png");

	public RendererRobin(EntityRendererManager renderManagerIn) {
		// Shadow size 0.2 for this small bird.
		super(renderManagerIn, new ModelSongbird<>(), 0.2F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityRobin entity) {
		return ROBIN_EUROPEAN;
	}

	/**
	 * partialTicks blends previous and current wing angle and flap speed; the model receives
	 * (sin(angle) + 1) * speed, between 0 and 2 * speed.
	 */
	@Override
	protected float func_77044_a(EntityRobin livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
