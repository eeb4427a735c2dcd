/*
 * Draws the magpie with a ModelMagpie and one fixed texture, adds a LayerMagpieItem layer on top
 * of the base model, and passes a wing-flap value to the model each frame.
 */
package net.ralviro.exoticbirds.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelMagpie;
import net.ralviro.exoticbirds.client.renderer.layers.LayerMagpieItem;
import net.ralviro.exoticbirds.entity.EntityMagpie;

public class RendererMagpie extends MobRenderer<EntityMagpie, ModelMagpie<EntityMagpie>> {

	/**
	 * Built once and shared, so every magpie gets this same texture whatever its state.
	 */
	private static final ResourceLocation MAGPIE_EURASIAN = new ResourceLocation("exoticbirds:textures/entity/magpie/magpie_eurasian.png");

	public RendererMagpie(EntityRendererManager renderManagerIn) {
		// Shadow size 0.3; the layer is attached here so it is drawn with every magpie this
		// renderer handles.
		super(renderManagerIn, new ModelMagpie<>(), 0.3F);
		this.func_177094_a(new LayerMagpieItem(this));
	}

	@Override
	public ResourceLocation func_110775_a(EntityMagpie entity) {
		return MAGPIE_EURASIAN;
	}

	/**
	 * Interpolates wing angle and flap speed between their old and new values by partialTicks; for
	 * example oFlap 0.2, wingRotation 0.6 and partialTicks 0.5 blend to 0.4, and the result is
	 * (sin(0.4) + 1) times the blended speed.
	 */
	@Override
	protected float func_77044_a(EntityMagpie livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

}
