/*
 * Draws the woodpecker with a ModelWoodpecker, using an entity-chosen texture and a wing-flap
 * value interpolated across ticks so the wing motion stays smooth between updates.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelWoodpecker;
import net.ralviro.exoticbirds.entity.EntityWoodpecker;

public class RendererWoodpecker extends MobRenderer<EntityWoodpecker, ModelWoodpecker<EntityWoodpecker>> {

	public RendererWoodpecker(EntityRendererManager renderManagerIn) {
		// The 0.3 argument is the shadow size.
		super(renderManagerIn, new ModelWoodpecker<>(), 0.3F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityWoodpecker entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Blends previous and current wing angle and flap speed by partialTicks and returns
	 * (sin(angle) + 1) * speed; with oFlap 0, wingRotation 1 and partialTicks 0.5 the angle used
	 * is 0.5.
	 */
	@Override
	protected float func_77044_a(EntityWoodpecker livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
