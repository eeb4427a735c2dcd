/*
 * Builds, poses and draws a client-side magpie model made of thirteen cube parts on a 32 by 32
 * texture. createBodyLayer defines each part with its own pose, and the constructor fetches the
 * parts by the same names. m_6973_ rewrites leg, ankle, foot and wing values each frame before
 * m_7695_ draws the two groups in order. Leg values are written only while the entity's m_29443_
 * returns false, but wing values are written on every call. Each part belongs to exactly one of
 * the two Iterable groups.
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
import net.ralviro.exoticbirds.entity.MagpieEntity;

@OnlyIn(Dist.CLIENT)
public class MagpieModel<T extends MagpieEntity> extends AgeableListModel<T> {

	/**
	 * Identifies this model's layer by namespace exoticbirds, path magpie and the layer name main.
	 */
	public static final ModelLayerLocation MAGPIE_LAYER = new ModelLayerLocation(
			new ResourceLocation("exoticbirds", "magpie"), "main");

	private final ModelPart tail;
	private final ModelPart body;
	/**
	 * head is the only public part; all the others are private.
	 */
	public final ModelPart head;
	private final ModelPart upperBeak;
	private final ModelPart leftWing;
	private final ModelPart rightWing;
	private final ModelPart lowerBeak;
	private final ModelPart leftLeg;
	private final ModelPart rightFoot;
	private final ModelPart leftAnkle;
	private final ModelPart rightLeg;
	private final ModelPart rightAnkle;
	private final ModelPart leftFoot;

	/**
	 * Keys match those registered in createBodyLayer, so renaming a part means changing both
	 * places.
	 */
	public MagpieModel(ModelPart part) {
		this.tail = part.m_171324_("tail");
		this.body = part.m_171324_("body");
		this.head = part.m_171324_("head");
		this.upperBeak = part.m_171324_("upperBeak");
		this.leftWing = part.m_171324_("leftWing");
		this.rightWing = part.m_171324_("rightWing");
		this.lowerBeak = part.m_171324_("lowerBeak");
		this.leftLeg = part.m_171324_("leftLeg");
		this.rightFoot = part.m_171324_("rightFoot");
		this.leftAnkle = part.m_171324_("leftAnkle");
		this.rightLeg = part.m_171324_("rightLeg");
		this.rightAnkle = part.m_171324_("rightAnkle");
		this.leftFoot = part.m_171324_("leftFoot");
	}

	/**
	 * All parts are added to the same PartDefinition without nesting. The head, both beaks and the
	 * body share the pose point (0, 18.2, 0), and each side's leg, ankle and foot share (±1, 20.8,
	 * 2).
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();

		partDefinition.m_171599_("tail", CubeListBuilder.m_171558_()
						.m_171514_(0, 19)
						.m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 1.0F, 8.0F),
				PartPose.m_171423_(0.0F, 20.7F, 5.0F, -0.2094395F, 0.0F, 0.0F));
		partDefinition.m_171599_("body", CubeListBuilder.m_171558_()
						.m_171514_(0, 0)
						.m_171481_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 7.0F),
				PartPose.m_171423_(0.0F, 18.2F, 0.0F, -0.5235988F, 0.0F, 0.0F));
		partDefinition.m_171599_("head", CubeListBuilder.m_171558_()
						.m_171514_(14, 11)
						.m_171481_(-1.5F, -2.8F, -1.0F, 3.0F, 4.0F, 3.0F),
				PartPose.m_171423_(0.0F, 18.2F, 0.0F, 0.2617994F, 0.0F, 0.0F));
		partDefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_()
						.m_171514_(22, 0)
						.m_171481_(-1.0F, -2.5F, -2.5F, 2.0F, 1.0F, 3.0F),
				PartPose.m_171423_(0.0F, 18.2F, 0.0F, 0.4014257F, 0.0F, 0.0F));
		// Both wing boxes have a first size of 0, making them flat sheets. Their x positions and
		// their second and third angles mirror each other.
		partDefinition.m_171599_("leftWing", CubeListBuilder.m_171558_()
						.m_171514_(0, 4)
						.m_171481_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 7.0F),
				PartPose.m_171423_(2.0F, 17.2F, 1.0F, -0.2094395F, -0.0349066F, -0.2617994F));
		partDefinition.m_171599_("rightWing", CubeListBuilder.m_171558_()
						.m_171514_(0, 8)
						.m_171481_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 7.0F),
				PartPose.m_171423_(-2.0F, 17.2F, 1.0F, -0.2094395F, 0.0349066F, 0.2617994F));
		partDefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_()
						.m_171514_(22, 4)
						.m_171481_(-1.0F, -1.5F, -3.2F, 2.0F, 1.0F, 3.0F),
				PartPose.m_171423_(0.0F, 18.2F, 0.0F, 0.0523599F, 0.0F, 0.0F));
		// The leg's 0.6108652F angle and the ankle's -0.4461433F angle are the same constants
		// m_6973_ adds its swing to.
		partDefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_()
						.m_171514_(26, 8)
						.m_171481_(-0.5F, 0.3F, -0.7F, 1.0F, 2.0F, 1.0F),
				PartPose.m_171423_(1.0F, 20.8F, 2.0F, 0.6108652F, 0.0F, 0.0F));
		partDefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_()
						.m_171514_(17, 22)
						.m_171481_(-1.0F, 3.2F, -1.6F, 2.0F, 0.0F, 3.0F),
				PartPose.m_171423_(-1.0F, 20.8F, 2.0F, 0.0F, 0.0F, 0.0F));
		partDefinition.m_171599_("leftAnkle", CubeListBuilder.m_171558_()
						.m_171514_(16, 3)
						.m_171481_(-0.5F, 1.2F, 0.8F, 1.0F, 2.0F, 1.0F),
				PartPose.m_171423_(1.0F, 20.8F, 2.0F, -0.4461433F, 0.0F, 0.0F));
		partDefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_()
						.m_171514_(22, 8)
						.m_171481_(-0.5F, 0.3F, -0.7F, 1.0F, 2.0F, 1.0F),
				PartPose.m_171423_(-1.0F, 20.8F, 2.0F, 0.6108652F, 0.0F, 0.0F));
		partDefinition.m_171599_("rightAnkle", CubeListBuilder.m_171558_()
						.m_171514_(16, 0)
						.m_171481_(-0.5F, 1.2F, 0.8F, 1.0F, 2.0F, 1.0F),
				PartPose.m_171423_(-1.0F, 20.8F, 2.0F, -0.4461433F, 0.0F, 0.0F));
		partDefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_()
						.m_171514_(17, 19)
						.m_171481_(-1.0F, 3.2F, -1.6F, 2.0F, 0.0F, 3.0F),
				PartPose.m_171423_(1.0F, 20.8F, 2.0F, 0.0F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshDefinition, 32, 32);
	}

	/**
	 * Head group: the head and both beaks, which share one pose point.
	 */
	@Override
	protected Iterable<ModelPart> m_5607_() {
		return ImmutableList.of(this.head, this.upperBeak, this.lowerBeak);
	}

	/**
	 * The other ten parts, so all thirteen fields are drawn once per m_7695_ call.
	 */
	@Override
	protected Iterable<ModelPart> m_5608_() {
		return ImmutableList.of(this.tail, this.body, this.leftWing, this.rightWing, this.leftLeg,
				this.rightFoot, this.leftAnkle, this.rightLeg, this.rightAnkle, this.leftFoot);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
	                      float netHeadYaw, float headPitch) {
		// While m_29443_ returns true, this method does not touch the leg, ankle or foot values.
		if(!entityIn.m_29443_()){
			// The swing is added on top of each part's createBodyLayer angle. For example, at
			// limbSwingAmount 0 rightLeg gets 0.6108652, rightAnkle gets -0.4461433 and rightFoot
			// gets 0, which are exactly their defined angles. Scaling limbSwing by 0.6662 means it
			// must advance about 1.5 times as far for the same change in input.
			this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.6108652F;
			this.rightAnkle.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.4461433F;
			this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
			// The left side uses the same expressions with the input shifted by π, which keeps it
			// out of step with the right side.
			this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount + 0.6108652F;
			this.leftAnkle.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount - 0.4461433F;
			this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		}
		// 0.2617994F is the last angle in each wing's PartPose, with its sign matching the side.
		// ageInTicks is added on the right and subtracted on the left, so the two wings mirror
		// each other.
		rightWing.f_104205_ = 0.2617994F + ageInTicks;
		leftWing.f_104205_ = -ageInTicks - 0.2617994F;
	}

	/**
	 * When f_102610_ is set, parts are scaled by 0.6 and shifted by 1.0 on the second axis inside
	 * an m_85836_/m_85849_ pair. Otherwise both groups are drawn with no added transform.
	 */
	public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay,
	                           float red, float green, float blue, float alpha){
		if (this.f_102610_) {
			stack.m_85836_();
			stack.m_85841_(0.6F, 0.6F, 0.6F);
			stack.m_252880_(0.0F, 1.0F, 0.0F);
			m_5607_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			m_5608_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			stack.m_85849_();
		} else {
			m_5607_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			m_5608_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
		}
	}
}
