/*
 * Defines a seventeen-part bird model: createBodyLayer registers every part on one 64×64 texture,
 * and the constructor reads the parts back by the same strings. m_6973_ sets their rotations, and
 * m_7695_ draws them at a scale chosen by the inherited f_102610_ flag. m_6973_ switches the whole
 * pose on entityIn.m_29443_(): one pose has swinging legs and a head that follows yaw, the other
 * has fixed, bent legs, a tipped head and wings angled the other way. In both poses, the wings
 * take their z angle from ageInTicks, and the beak halves copy the head's yaw at the end, so those
 * steps must stay after the branch.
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
import net.ralviro.exoticbirds.entity.GullEntity;

@OnlyIn(Dist.CLIENT)
public class GullModel<T extends GullEntity> extends AgeableListModel<T> {
	public static final ModelLayerLocation GULL_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "gull"), "main");
	private final ModelPart lowerBeak;
	private final ModelPart topTail;
	private final ModelPart body;
	private final ModelPart breast;
	private final ModelPart bottomTail;
	private final ModelPart upperBeak;
	private final ModelPart rightKnee;
	private final ModelPart rightLeg;
	private final ModelPart leftKnee;
	private final ModelPart rightFoot;
	private final ModelPart leftLeg;
	private final ModelPart leftFoot;
	private final ModelPart leftWing;
	private final ModelPart rightWing;
	private final ModelPart head;
	private final ModelPart leftWingTip;
	private final ModelPart rightWingTip;

	/**
	 * Each string must match a name registered in createBodyLayer; change both together.
	 */
	public GullModel(ModelPart part) {
		this.lowerBeak = part.m_171324_("lowerBeak");
		this.topTail = part.m_171324_("topTail");
		this.body = part.m_171324_("body");
		this.breast = part.m_171324_("breast");
		this.bottomTail = part.m_171324_("bottomTail");
		this.upperBeak = part.m_171324_("upperBeak");
		this.rightKnee = part.m_171324_("rightKnee");
		this.rightLeg = part.m_171324_("rightLeg");
		this.leftKnee = part.m_171324_("leftKnee");
		this.rightFoot = part.m_171324_("rightFoot");
		this.leftLeg = part.m_171324_("leftLeg");
		this.leftFoot = part.m_171324_("leftFoot");
		this.leftWing = part.m_171324_("leftWing");
		this.rightWing = part.m_171324_("rightWing");
		this.head = part.m_171324_("head");
		this.leftWingTip = part.m_171324_("leftWingTip");
		this.rightWingTip = part.m_171324_("rightWingTip");
	}

	/**
	 * All parts are added to one PartDefinition with no nesting, so joints are kept aligned by
	 * shared pivots: both beak halves use the head pivot (0, 11.4, -4), each wing tip uses its
	 * wing's pivot, and each foot uses its leg's pivot.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition part = mesh.m_171576_();
		part.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(16, 22).m_171481_(-1.0F, 1.0F, -5.0F, 2.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, 11.4F, -4.0F, -1.527421F, 0.0F, 0.0F));
		part.m_171599_("topTail", CubeListBuilder.m_171558_().m_171514_(30, 13).m_171481_(-2.5F, -3.0F, -1.0F, 5.0F, 3.0F, 9.0F), PartPose.m_171423_(0.0F, 15.5F, 2.8F, -0.3717861F, 0.0F, 0.0F));
		part.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.5F, -1.0F, 0.0F, 7.0F, 7.0F, 8.0F), PartPose.m_171423_(0.0F, 10.0F, -2.0F, -0.5235988F, 0.0F, 0.0F));
		part.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-2.5F, 0.0F, 0.0F, 5.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 10.0F, -2.0F, -1.30435F, 0.0F, 0.0F));
		part.m_171599_("bottomTail", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171481_(-2.0F, 0.0F, -1.0F, 4.0F, 3.0F, 10.0F), PartPose.m_171423_(0.0F, 15.5F, 2.8F, 0.0743572F, 0.0F, 0.0F));
		part.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(16, 15).m_171481_(-1.5F, 0.0F, -7.0F, 3.0F, 5.0F, 2.0F), PartPose.m_171423_(0.0F, 11.4F, -4.0F, -1.396263F, 0.0F, 0.0F));
		// The knee pivot sits at y 16.8, one unit above the leg and foot pivot at 17.8, so the
		// knee turns about a different point.
		part.m_171599_("rightKnee", CubeListBuilder.m_171558_().m_171514_(8, 35).m_171481_(-1.0F, 1.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(-1.2F, 16.8F, 1.0F, -0.0523599F, 0.0F, 0.0F));
		part.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(4, 39).m_171481_(-0.5F, 1.0F, -0.5F, 1.0F, 5.0F, 1.0F), PartPose.m_171423_(-1.2F, 17.8F, 1.0F, 0.0F, 0.0F, 0.0F));
		part.m_171599_("leftKnee", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(-1.0F, 1.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(1.2F, 16.8F, 1.0F, -0.0523599F, 0.0F, 0.0F));
		// The foot is a 3×0×5 flat plate at y 6, the bottom edge of the leg box (y 1 to 6).
		part.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(-2.0F, 6.0F, -3.5F, 3.0F, 0.0F, 5.0F), PartPose.m_171423_(-1.2F, 17.8F, 1.0F, 0.0F, 0.0F, 0.0F));
		part.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171481_(-0.5F, 1.0F, -0.5F, 1.0F, 5.0F, 1.0F), PartPose.m_171423_(1.2F, 17.8F, 1.0F, 0.0F, 0.0F, 0.0F));
		part.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171481_(-1.0F, 6.0F, -3.5F, 3.0F, 0.0F, 5.0F), PartPose.m_171423_(1.2F, 17.8F, 1.0F, 0.0F, 0.0F, 0.0F));
		part.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(26, 25).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 9.0F), PartPose.m_171423_(3.0F, 10.0F, -2.0F, -0.296706F, -0.122173F, -0.2268928F));
		part.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(26, 40).m_171481_(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 9.0F), PartPose.m_171423_(-3.0F, 10.0F, -2.0F, -0.296706F, 0.122173F, 0.2268928F));
		part.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-2.0F, -7.5F, -1.5F, 4.0F, 8.0F, 4.0F), PartPose.m_171423_(0.0F, 11.4F, -4.0F, 0.0174533F, 0.0F, 0.0F));
		// The tip box starts at y 6, where the 6-unit wing box ends, and shares the wing pivot.
		// Its x tilt is 0.4014257, against the wing's -0.296706.
		part.m_171599_("leftWingTip", CubeListBuilder.m_171558_().m_171514_(46, 25).m_171481_(0.0F, 6.0F, 3.0F, 1.0F, 4.0F, 7.0F), PartPose.m_171423_(3.0F, 10.0F, -2.0F, 0.4014257F, -0.122173F, -0.1919862F));
		part.m_171599_("rightWingTip", CubeListBuilder.m_171558_().m_171514_(46, 36).m_171481_(-1.0F, 6.0F, 3.0F, 1.0F, 4.0F, 7.0F), PartPose.m_171423_(-3.0F, 10.0F, -2.0F, 0.4014257F, 0.122173F, 0.1919862F));
		// Every m_171514_ offset above lies inside this 64 by 64 texture grid.
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}


	protected Iterable<ModelPart> m_5607_() {
		return ImmutableList.of(this.lowerBeak, this.upperBeak, this.head);
	}

	/**
	 * Together with m_5607_'s three parts, these fourteen cover all seventeen fields once each.
	 */
	protected Iterable<ModelPart> m_5608_() {
		return ImmutableList.of(this.topTail, this.body, this.breast, this.bottomTail, this.rightKnee, this.rightLeg, this.leftKnee, this.rightFoot, this.leftLeg, this.leftFoot, this.leftWing, this.rightWing, this.leftWingTip, this.rightWingTip);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// When m_29443_ is false, the legs and feet swing and the head turns by netHeadYaw in
		// radians. headPitch is not read anywhere in this method.
		if (!entityIn.m_29443_()) {
			// The swing is centred on zero, the rest angle of legs and feet, so limbSwingAmount 0
			// gives the rest pose. The left side adds π, half a cycle from the right.
			this.leftLeg.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount;
			this.leftFoot.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount;
			this.leftKnee.f_104203_ = -0.0523599F;
			this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
			this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
			this.rightKnee.f_104203_ = -0.0523599F;

			// Head and beak x angles are rewritten on every call because the other branch changes
			// them; these are their createBodyLayer values.
			this.head.f_104203_ = 0.0174533F;
			this.upperBeak.f_104203_ = -1.396263F;
			this.lowerBeak.f_104203_ = -1.527421F;
			this.head.f_104204_ = netHeadYaw / 57.295776F;

			// The wing and tip yaw go back to their rest values of ∓0.122173, undoing the ±0.4 the
			// other branch sets.
			this.leftWing.f_104204_ = -0.122173F;
			this.leftWingTip.f_104204_ = -0.122173F;
			this.rightWing.f_104204_ = 0.122173F;
			this.rightWingTip.f_104204_ = 0.122173F;

		} else {
			// This is a fixed pose with no limbSwing input: legs and feet at 0.9, knees at 0.6.
			this.leftLeg.f_104203_ = 0.9F;
			this.leftFoot.f_104203_ = 0.9F;
			this.leftKnee.f_104203_ = 0.6F;
			this.rightLeg.f_104203_ = 0.9F;
			this.rightFoot.f_104203_ = 0.9F;
			this.rightKnee.f_104203_ = 0.6F;

			// The head and both beak halves each get 0.8 added to their rest angle, for example
			// -1.396263 + 0.8 = -0.596263, so their angles relative to each other stay the same.
			this.head.f_104203_ = 0.8174533F;
			this.upperBeak.f_104203_ = -0.596263F;
			this.lowerBeak.f_104203_ = -0.727421F;
			// In this pose the head yaw is fixed at 0.0174533 and netHeadYaw is ignored.
			this.head.f_104204_ = 0.0174533F;

			// The yaw signs flip against the rest pose: the left wing goes from -0.122173 to 0.4,
			// the right from 0.122173 to -0.4.
			this.leftWing.f_104204_ = 0.4F;
			this.leftWingTip.f_104204_ = 0.4F;
			this.rightWing.f_104204_ = -0.4F;
			this.rightWingTip.f_104204_ = -0.4F;
		}
		// In both poses, ageInTicks is added to the createBodyLayer z angle, and the left side is
		// the negation. At ageInTicks 0, leftWing is -0.2268928 and rightWingTip is 0.1919862,
		// their rest values.
		this.rightWing.f_104205_ = ageInTicks + 0.2268928F;
		this.leftWing.f_104205_ = -(ageInTicks + 0.2268928F);
		this.rightWingTip.f_104205_ = ageInTicks + 0.1919862F;
		this.leftWingTip.f_104205_ = -(ageInTicks + 0.1919862F);

		// Done after the branch so the beak halves follow whichever head yaw that branch set.
		this.lowerBeak.f_104204_ = head.f_104204_;
		this.upperBeak.f_104204_ = head.f_104204_;
	}

	/**
	 * Both branches push, scale, translate, draw the head list then the body list, and pop;
	 * f_102610_ only chooses the numbers.
	 */
	public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (this.f_102610_) {
			stack.m_85836_();
			// The 1.8 translation comes after the 0.45 scale, so it acts in the scaled space.
			stack.m_85841_(0.45F, 0.45F, 0.45F);
			stack.m_252880_(0.0F, 1.8F, 0.0F);
			this.m_5607_().forEach((part) -> {
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			});
			this.m_5608_().forEach((part) -> {
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			});
			// This pop matches the push, so the caller's stack is left at its original depth.
			stack.m_85849_();
		} else {
			stack.m_85836_();
			// Otherwise the model is drawn at 0.7 scale with a 0.65 shift along y.
			stack.m_85841_(0.7F, 0.7F, 0.7F);
			stack.m_252880_(0.0F, 0.65F, 0.0F);
			this.m_5607_().forEach((part) -> {
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			});
			this.m_5608_().forEach((part) -> {
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			});
			stack.m_85849_();
		}
	}
}
