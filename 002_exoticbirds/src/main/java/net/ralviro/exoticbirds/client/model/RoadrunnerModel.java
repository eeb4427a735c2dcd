/*
 * Builds and animates a client-only roadrunner model. createBodyLayer lays out fifteen parts on a
 * 128×64 texture, all attached straight to the root, and the constructor fetches each baked part
 * by the same string name. m_6839_ tilts the neck, head, quiff, beak and tail forward while the
 * entity sprints and puts them back otherwise. m_6973_ swings the legs and rolls the wings from
 * walk speed. m_7695_ then draws the head and body lists under one scale that depends on whether
 * the model is young.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.RoadrunnerEntity;

@OnlyIn(Dist.CLIENT)
public class RoadrunnerModel<T extends RoadrunnerEntity> extends AgeableListModel<T> {
	/**
	 * Key that pairs this model's layer definition with the baked root part that is passed to the
	 * constructor.
	 */
	public static final ModelLayerLocation ROADRUNNER_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "roadrunner"), "main");
	private final ModelPart body;
	private final ModelPart tail;
	private final ModelPart leftWing;
	private final ModelPart rightWing;
	private final ModelPart neck;
	private final ModelPart head;
	private final ModelPart quiff;
	private final ModelPart beak;
	private final ModelPart rightLegLower;
	private final ModelPart leftFoot;
	private final ModelPart rightFoot;
	private final ModelPart legPivot;
	private final ModelPart leftLegUpper;
	private final ModelPart rightLegUpper;
	private final ModelPart leftLegLower;
	/**
	 * Each name must match one given in createBodyLayer, and a name that isn't defined makes the
	 * lookup fail. Every part is a direct child of root, so no part inherits another part's
	 * rotation.
	 */
	public RoadrunnerModel(ModelPart root) {
		this.body = root.m_171324_("body");
		this.tail = root.m_171324_("tail");
		this.leftWing = root.m_171324_("leftWing");
		this.rightWing = root.m_171324_("rightWing");
		this.neck = root.m_171324_("neck");
		this.head = root.m_171324_("head");
		this.quiff = root.m_171324_("quiff");
		this.beak = root.m_171324_("beak");
		this.rightLegLower = root.m_171324_("rightLegLower");
		this.leftFoot = root.m_171324_("leftFoot");
		this.rightFoot = root.m_171324_("rightFoot");
		this.legPivot = root.m_171324_("legPivot");
		this.leftLegUpper = root.m_171324_("leftLegUpper");
		this.rightLegUpper = root.m_171324_("rightLegUpper");
		this.leftLegLower = root.m_171324_("leftLegLower");
	}
	/**
	 * Pivots are shared on purpose: neck, head, quiff and beak all pivot at (0, 13, -6), and each
	 * leg's upper, lower and foot pieces pivot at (±2, 17, -1). An x rotation on any of them
	 * therefore turns it about the same joint as the rest of its group. The x angles given here
	 * are the rest angles that m_6839_ and m_6973_ restore.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -6.0F, 8.0F, 7.0F, 12.0F),
		PartPose.m_171423_(0.0F, 14.0F, 0.0F, -0.122173F, 0.0F, 0.0F));
		partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-2.5F, -1.0F, 0.0F, 5.0F, 2.0F, 10.0F),
		PartPose.m_171423_(0.0F, 15.0F, 5.0F, 0.4712389F, 0.0F, 0.0F));
		partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171481_(0.0F, -2.0F, -3.0F, 1.0F, 6.0F, 12.0F),
		PartPose.m_171423_(4.0F, 11.0F, -2.0F, -0.3141593F, 0.0F, 0.0F));
		partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(72, 18).m_171481_(-1.0F, -2.0F, -3.0F, 1.0F, 6.0F, 12.0F),
		PartPose.m_171423_(-4.0F, 11.0F, -2.0F, -0.3141593F, 0.0F, 0.0F));
		partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(57, 14).m_171481_(-1.5F, -8.0F, -0.5F, 3.0F, 8.0F, 3.0F),
		PartPose.m_171423_(0.0F, 13.0F, -6.0F, 0.13692634F, 0.0F, 0.0F));
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171481_(-1.5F, -10.6F, -3.5F, 3.0F, 3.0F, 5.0F),
		PartPose.m_171423_(0.0F, 13.0F, -6.0F, 0.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("quiff", CubeListBuilder.m_171558_().m_171514_(44, 14).m_171481_(0.0F, -15.0F, -4.0F, 0.0F, 5.0F, 6.0F),
		PartPose.m_171423_(0.0F, 13.0F, -6.0F, 0.0743572F, 0.0F, 0.0F));
		partdefinition.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(30, 20).m_171481_(-1.0F, -9.1F, -7.0F, 2.0F, 1.0F, 4.0F),
		PartPose.m_171423_(0.0F, 13.0F, -6.0F, 0.0174533F, 0.0F, 0.0F));
		// The box starts 1.5 below and 1.6 behind the hip pivot, so it hangs past the 3-tall upper
		// leg while still rotating about the same hip point.
		partdefinition.m_171599_("rightLegLower", CubeListBuilder.m_171558_().m_171514_(24, 25).m_171481_(-0.5F, 1.5F, 1.6F, 1.0F, 5.0F, 1.0F),
		PartPose.m_171423_(-2.0F, 17.0F, -1.0F, -0.296706F, 0.0F, 0.0F));
		// Feet are zero-height boxes, so they render as flat planes 7 units below the hip.
		partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171481_(-2.5F, 7.0F, -3.5F, 5.0F, 0.0F, 6.0F),
		PartPose.m_171423_(2.0F, 17.0F, -1.0F, 0.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171481_(-2.5F, 7.0F, -3.5F, 5.0F, 0.0F, 6.0F),
		PartPose.m_171423_(-2.0F, 17.0F, -1.0F, 0.0F, 0.0F, 0.0F));
		// No animation method touches this part, so it keeps this fixed tilt in every pose.
		partdefinition.m_171599_("legPivot", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171481_(-4.0F, -1.5F, -1.5F, 8.0F, 3.0F, 2.0F),
		PartPose.m_171423_(0.0F, 17.0F, -1.3F, -1.130643F, 0.0F, 0.0F));
		partdefinition.m_171599_("leftLegUpper", CubeListBuilder.m_171558_().m_171514_(16, 19).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F),
		PartPose.m_171423_(2.0F, 17.0F, -1.0F, 0.8726646F, 0.0F, 0.0F));
		partdefinition.m_171599_("rightLegUpper", CubeListBuilder.m_171558_().m_171514_(16, 24).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F),
		PartPose.m_171423_(-2.0F, 17.0F, -1.0F, 0.8726646F, 0.0F, 0.0F));
		partdefinition.m_171599_("leftLegLower", CubeListBuilder.m_171558_().m_171514_(24, 19).m_171481_(-0.5F, 1.5F, 1.6F, 1.0F, 5.0F, 1.0F),
		PartPose.m_171423_(2.0F, 17.0F, -1.0F, -0.296706F, 0.0F, 0.0F));
		// The 128 by 64 size must match the texture the texOffs coordinates were laid out on.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/**
	 * Head list: the four parts sharing the neck pivot.
	 */
	@Override
	protected Iterable<ModelPart> m_5607_() {
		return ImmutableList.of(this.neck, this.head, this.quiff, this.beak);
	}

	/**
	 * Every remaining part; together the two lists cover all fifteen parts, so each one gets
	 * drawn.
	 */
	@Override
	protected Iterable<ModelPart> m_5608_() {
		return ImmutableList.of(this.body, this.tail, this.leftWing, this.rightWing, this.rightLegLower, this.leftFoot, this.rightFoot,
				   this.legPivot, this.leftLegUpper, this.rightLegUpper, this.leftLegLower);
	}
	/**
	 * Walk cycle: cos(limbSwing × 0.6662) sets the phase and 1.4 × limbSwingAmount the amplitude,
	 * added to each leg piece's rest angle. The left side adds π, so it always moves in opposite
	 * phase to the right. Example: limbSwing 0 and limbSwingAmount 1 give right upper 0.8727 + 1.4
	 * = 2.2727 and left upper 0.8727 − 1.4 = −0.5273. With an amount of 0 (standing) every piece
	 * sits at rest.
	 */
	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.rightLegUpper.f_104203_ = 0.8726646F + Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.rightLegLower.f_104203_ = -0.2967060F + Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

		this.leftLegUpper.f_104203_ = 0.8726646F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leftLegLower.f_104203_ = -0.2967060F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;

		// Wings roll in proportion to walk speed, mirrored by sign; at zero speed they return to
		// the built zero roll.
		this.rightWing.f_104205_ = limbSwingAmount;
		this.leftWing.f_104205_ = -limbSwingAmount;
	}

	/**
	 * Sets fixed sprint or rest angles on every call. Part angles persist between frames, so the
	 * else branch is what restores the pose after a sprint ends.
	 */
	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
		// lean forward while sprinting
		if (entityIn.m_20142_()) {
			this.neck.f_104203_ = 0.75049F;
			this.head.f_104203_ = 0.610865F;
			this.quiff.f_104203_ = 0.610865F;
			this.beak.f_104203_ = 0.6283185F;
			this.tail.f_104203_ = 0.698F;
		} else {
			// These equal the angles built in createBodyLayer, so the non-sprinting pose matches
			// the baked model.
			this.neck.f_104203_ = 0.13692634F;
			this.head.f_104203_ = 0.0F;
			this.quiff.f_104203_ = 0.0743572F;
			this.beak.f_104203_ = 0.0174533F;
			this.tail.f_104203_ = 0.4712389F;
		}
	}
	
	/**
	 * Both branches push, scale, translate, draw head parts and then body parts, and pop, so the
	 * scale never leaks into whatever the caller draws next. The translate comes after the scale
	 * and is therefore itself scaled: the young shift is 1.8 × 0.45 = 0.81 units, and the adult
	 * shift is 0.45 × 0.75 = 0.3375.
	 */
	@Override
	public void m_7695_(PoseStack matrixStackIn, VertexConsumer buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		if (this.f_102610_) {
			matrixStackIn.m_85836_();
			matrixStackIn.m_85841_(0.45F, 0.45F, 0.45F);
			matrixStackIn.m_252880_(0.0F, 1.8F, 0.0F);

			this.m_5607_().forEach((modelPart) -> {
				modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			this.m_5608_().forEach((modelPart) -> {
				modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			matrixStackIn.m_85849_();
		} else {
			matrixStackIn.m_85836_();
			matrixStackIn.m_85841_(0.75F, 0.75F, 0.75F);
			matrixStackIn.m_252880_(0.0F, 0.45F, 0.0F);

			this.m_5607_().forEach((modelPart) -> {
				modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			this.m_5608_().forEach((modelPart) -> {
				modelPart.m_104306_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			matrixStackIn.m_85849_();
		}
	}
}
