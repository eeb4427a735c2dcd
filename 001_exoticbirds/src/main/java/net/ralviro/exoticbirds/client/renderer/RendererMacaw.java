/*
 * Draws the macaw entity with a ModelMacaw, taking its texture from each entity and passing a
 * per-frame wing-flap value to the model.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelMacaw;
import net.ralviro.exoticbirds.entity.EntityMacaw;

public class RendererMacaw extends MobRenderer<EntityMacaw, ModelMacaw<EntityMacaw>> {

	/**
	 * The third argument, 0.3, sets the shadow size for this mob.
	 */
	public RendererMacaw(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, new ModelMacaw<>(), 0.3F);
	}

	/**
	 * The texture is whatever location the entity reports, so this renderer keeps none of its own.
	 */
	@Override
	public ResourceLocation func_110775_a(EntityMacaw entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Blends the previous and current wing angle and flap speed by partialTicks, then returns
	 * (sin(angle) + 1) * speed, which lies between 0 and twice the speed; angle 0 and speed 0.5
	 * give 0.5.
	 */
	@Override
	protected float func_77044_a(EntityMacaw livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
