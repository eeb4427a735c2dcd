/*
 * Draws the ostrich with a ModelOstrich, using a texture chosen by the entity and a wing-flap
 * value computed fresh for every frame.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelOstrich;
import net.ralviro.exoticbirds.entity.EntityOstrich;

public class RendererOstrich extends MobRenderer<EntityOstrich, ModelOstrich<EntityOstrich>> {

	public RendererOstrich(EntityRendererManager renderManagerIn) {
		// 0.5 is the shadow size, larger than the 0.2 to 0.4 the other bird renderers pass.
		super(renderManagerIn, new ModelOstrich<>(), 0.5F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityOstrich entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Sine of the interpolated wing angle is lifted by 1 so it never goes negative, then scaled by
	 * the interpolated flap speed; a speed of 0 always yields 0.
	 */
	@Override
	protected float func_77044_a(EntityOstrich livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
