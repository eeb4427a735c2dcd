/*
 * Draws the roadrunner with a ModelRoadrunner, taking its texture from each entity and computing a
 * smooth wing-flap value for the model every frame.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelRoadrunner;
import net.ralviro.exoticbirds.entity.EntityRoadrunner;

public class RendererRoadrunner extends MobRenderer<EntityRoadrunner, ModelRoadrunner<EntityRoadrunner>> {

	public RendererRoadrunner(EntityRendererManager renderManagerIn) {
		// Passes 0.4 as the shadow size.
		super(renderManagerIn, new ModelRoadrunner<>(), 0.4F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityRoadrunner entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * Blends old and new wing angle and flap speed by partialTicks, then returns the sine of the
	 * angle plus 1, times the speed, which is never negative while the speed is not negative.
	 */
	@Override
	protected float func_77044_a(EntityRoadrunner livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
