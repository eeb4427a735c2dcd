/*
 * Draws the penguin with a ModelPenguin, using an entity-chosen texture and wing-flap value, and
 * adds a pitch tilt on top of the standard body rotations.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.client.model.ModelPenguin;
import net.ralviro.exoticbirds.entity.EntityPenguin;

public class RendererPenguin extends MobRenderer<EntityPenguin, ModelPenguin<EntityPenguin>> {

	public RendererPenguin(EntityRendererManager renderManagerIn) {
		// 0.4 is the shadow size.
		super(renderManagerIn, new ModelPenguin<>(), 0.4F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityPenguin entity) {
		return entity.getBirdTypeName();
	}

	/**
	 * The wing value is (sin of the interpolated wing angle + 1) times the interpolated flap
	 * speed, ranging from 0 to twice that speed.
	 */
	@Override
	protected float func_77044_a(EntityPenguin livingBase, float partialTicks) {
		float interpolatedWing = MathHelper.func_219799_g(partialTicks, livingBase.oFlap, livingBase.wingRotation);
		float interpolatedFlapSpeed = MathHelper.func_219799_g(partialTicks, livingBase.oFlapSpeed, livingBase.flapSpeed);
		return (MathHelper.func_76126_a(interpolatedWing) + 1.0F) * interpolatedFlapSpeed;
	}

	/**
	 * Runs the base rotations first so the usual body turning still applies, then tilts by a pitch
	 * blended between prevPenguinPitch and penguinPitch by partialTicks; for example 10 and 20 at
	 * partialTicks 0.5 give 15.
	 */
	@Override
	protected void func_225621_a_(EntityPenguin entity, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		super.func_225621_a_(entity, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
		float interpolatedPitch = MathHelper.func_219799_g(partialTicks, entity.prevPenguinPitch, entity.penguinPitch);
		// Moving 0.5 along y, rotating, then moving back makes the tilt pivot about a point 0.5
		// units from the origin rather than the origin itself; dropping either translate would
		// also shift the model.
		matrixStackIn.func_227861_a_(0D, 0.5D, 0D);
		matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(interpolatedPitch));
		matrixStackIn.func_227861_a_(0D, -0.5D, 0D);
	}

}
