/*
 * Draws the swan with a ModelSwan, using a texture chosen by the entity and a per-frame wing-flap
 * value interpolated between ticks.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelSwan;
import net.ralviro.exoticbirds.entity.EntitySwan;

public class RendererSwan extends MobRenderer<EntitySwan, ModelSwan<EntitySwan>> {

	public RendererSwan(EntityRendererManager renderManagerIn) {
		// 0.4 here is the shadow size.
		super(renderManagerIn, new ModelSwan<>(), 0.4F);
	}

	@Override
	public ResourceLocation func_110775_a(EntitySwan entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * The interpolated wing angle's sine is shifted by 1 into 0 to 2 and scaled by the
	 * interpolated flap speed; angle 0 and speed 0.3 give 0.3.
	 */
	@Override
	protected float func_77044_a(EntitySwan livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
