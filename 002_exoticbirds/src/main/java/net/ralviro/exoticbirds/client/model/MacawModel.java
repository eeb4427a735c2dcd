/*
 * Builds, poses and draws a client-side macaw model made of fourteen cube parts on a 32 by 32
 * texture. createBodyLayer gives each part a box, a texture offset and a starting pose under a
 * string key. The constructor reads the same parts back from the ModelPart it is handed, using
 * those keys. Each frame, m_6973_ overwrites head, leg, tail and wing values from the entity's
 * movement inputs, and m_7695_ then draws both part groups under one scaling chosen by f_102610_.
 * m_5607_ and m_5608_ together list every part exactly once, so any new part must be added to one
 * of them to be drawn.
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
import net.ralviro.exoticbirds.entity.MacawEntity;

@OnlyIn(Dist.CLIENT)
public class MacawModel<T extends MacawEntity> extends AgeableListModel<T> {

	/**
	 * Identifies this model's layer by namespace exoticbirds, path macaw and the layer name main.
	 */
	public static final ModelLayerLocation MACAW_LAYER = new ModelLayerLocation(
			new ResourceLocation("exoticbirds", "macaw"), "main");

	/**
	 * Each field holds the part stored under the matching string in createBodyLayer and is set
	 * once in the constructor.
	 */
	private final ModelPart belly;
	private final ModelPart quiff;
	private final ModelPart lowerBeak;
	private final ModelPart upperBeak;
	private final ModelPart tail;
	private final ModelPart tail2;
	private final ModelPart rightLeg;
	private final ModelPart leftFoot;
	private final ModelPart rightFoot;
	private final ModelPart rightWing;
	private final ModelPart leftWing;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart leftLeg;

	/**
	 * The key strings here are the same ones createBodyLayer registers, so renaming a part means
	 * changing it in both places.
	 */
	public MacawModel(ModelPart part) {
		this.belly = part.m_171324_("belly");
		this.quiff = part.m_171324_("quiff");
		this.lowerBeak = part.m_171324_("lowerBeak");
		this.upperBeak = part.m_171324_("upperBeak");
		this.tail = part.m_171324_("tail");
		this.tail2 = part.m_171324_("tail2");
		this.rightLeg = part.m_171324_("rightLeg");
		this.leftFoot = part.m_171324_("leftFoot");
		this.rightFoot = part.m_171324_("rightFoot");
		this.rightWing = part.m_171324_("rightWing");
		this.leftWing = part.m_171324_("leftWing");
		this.body = part.m_171324_("body");
		this.head = part.m_171324_("head");
		this.leftLeg = part.m_171324_("leftLeg");
	}

	/**
	 * Every part is added to the same PartDefinition, and none is nested under another, so each
	 * carries its own full pose. That is why the head, quiff and both beaks repeat the pose point
	 * (0, 15, -1.7), and why each side's leg and foot repeat (±1.2, 20.8, 0.4).
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();

		partDefinition.m_171599_("belly", CubeListBuilder.m_171558_()
						.m_171514_(0, 9)
						.m_171481_(-2.0F, 3.0F, -0.7F, 4.0F, 5.0F, 4.0F),
				PartPose.m_171423_(0.0F, 14.0F, -3.0F, 0.2837967F, 0.0F, 0.0F));
		partDefinition.m_171599_("quiff", CubeListBuilder.m_171558_()
						.m_171514_(0, 26)
						.m_171481_(-1.5F, -4.4F, -0.2F, 3.0F, 2.0F, 4.0F),
				PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.4962312F, 0.0F, 0.0F));
		partDefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_()
						.m_171514_(16, 21)
						.m_171481_(-0.5F, -1.8F, -3.4F, 1.0F, 1.0F, 3.0F),
				PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.1487144F, 0.0F, 0.0F));
		partDefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_()
						.m_171514_(14, 26)
						.m_171481_(-1.0F, -3.6F, -3.5F, 2.0F, 2.0F, 3.0F),
				PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.2602503F, 0.0F, 0.0F));
		// tail and tail2 share texture offset, pose and width. tail2's box starts at 7 on the
		// second axis, which is exactly where tail's 7-long box ends, so the two continue as one
		// 12-long strip.
		partDefinition.m_171599_("tail", CubeListBuilder.m_171558_()
						.m_171514_(24, 24)
						.m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 7.0F, 1.0F),
				PartPose.m_171423_(0.0F, 20.0F, 0.5F, 1.289716F, 0.0F, 0.0F));
		partDefinition.m_171599_("tail2", CubeListBuilder.m_171558_()
						.m_171514_(24, 24)
						.m_171481_(-1.5F, 7.0F, 0.0F, 3.0F, 5.0F, 1.0F),
				PartPose.m_171423_(0.0F, 20.0F, 0.5F, 1.289716F, 0.0F, 0.0F));
		partDefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_()
						.m_171514_(16, 9)
						.m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
				PartPose.m_171423_(-1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
		partDefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_()
						.m_171514_(15, 0)
						.m_171481_(-1.0F, 3.0F, -2.4F, 2.0F, 0.0F, 4.0F),
				PartPose.m_171423_(1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
		partDefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_()
						.m_171514_(11, 0)
						.m_171481_(-1.0F, 3.0F, -2.4F, 2.0F, 0.0F, 4.0F),
				PartPose.m_171423_(-1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
		// The wings mirror each other: x of -2.5 and 2.5, and opposite second angles of
		// ±0.122173F.
		partDefinition.m_171599_("rightWing", CubeListBuilder.m_171558_()
						.m_171514_(22, 12)
						.m_171481_(-1.0F, 0.0F, -1.0F, 1.0F, 8.0F, 4.0F),
				PartPose.m_171423_(-2.5F, 15.0F, -2.0F, 0.5235988F, 0.122173F, 0.0F));
		partDefinition.m_171599_("leftWing", CubeListBuilder.m_171558_()
						.m_171514_(22, 0)
						.m_171481_(0.0F, 0.0F, -1.0F, 1.0F, 8.0F, 4.0F),
				PartPose.m_171423_(2.5F, 15.0F, -2.0F, 0.5235988F, -0.122173F, 0.0F));
		partDefinition.m_171599_("body", CubeListBuilder.m_171558_()
						.m_171514_(0, 0)
						.m_171481_(-2.5F, 0.0F, -1.0F, 5.0F, 4.0F, 5.0F),
				PartPose.m_171423_(0.0F, 14.0F, -3.0F, 0.2094395F, 0.0F, 0.0F));
		partDefinition.m_171599_("head", CubeListBuilder.m_171558_()
						.m_171514_(0, 18)
						.m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F),
				PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.0872665F, 0.0F, 0.0F));
		partDefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_()
						.m_171514_(16, 13)
						.m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
				PartPose.m_171423_(1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));

		// Both texture dimensions are 32, and every offset passed to m_171514_ above stays below
		// 32.
		return LayerDefinition.m_171565_(meshDefinition, 32, 32);
	}

	/**
	 * Head group: the four parts that share the head's pose point.
	 */
	@Override
	protected Iterable<ModelPart> m_5607_() {
		return ImmutableList.of(this.quiff, this.lowerBeak, this.upperBeak, this.head);
	}

	/**
	 * The remaining ten parts, so each of the fourteen fields appears in exactly one group.
	 */
	@Override
	protected Iterable<ModelPart> m_5608_() {
		return ImmutableList.of(this.belly, this.tail, this.tail2, this.rightLeg, this.leftFoot, this.rightFoot, this.rightWing, this.leftWing, this.body, this.leftLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
	                      float netHeadYaw, float headPitch) {
		// Dividing by 180/π turns degrees into radians, for example netHeadYaw 90 → 90 / 57.2958 ≈
		// 1.571.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		// The quiff and both beaks share the head's pose point, so copying the head's value makes
		// them turn as one piece with it.
		this.quiff.f_104204_ = this.head.f_104204_;
		this.upperBeak.f_104204_ = this.head.f_104204_;
		this.lowerBeak.f_104204_ = this.head.f_104204_;
		// Each foot takes the same value as its leg, so it follows that leg. The left side feeds
		// the same function limbSwing + π, which keeps the two sides out of step. Multiplying by
		// limbSwingAmount makes every value 0 when limbSwingAmount is 0.
		this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount;
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount;
		this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing + (float)Math.PI) * 1.4F * limbSwingAmount;
		// Both tail pieces are pinned on every call to 1.289716F, the same angle createBodyLayer
		// gives them.
		this.tail.f_104203_ = 1.289716F;
		this.tail2.f_104203_ = 1.289716F;
		// The wings get equal and opposite values on the same field, so they move as mirror
		// images. ageInTicks is used directly, with no scaling or wrapping.
		this.leftWing.f_104205_ = -ageInTicks;
		this.rightWing.f_104205_ = ageInTicks;
	}

	/**
	 * Draws the m_5607_ group first and then the m_5608_ group, with every part under the same
	 * transform. The transform is bracketed by m_85836_ and m_85849_ in each branch.
	 */
	public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay,
	                           float red, float green, float blue, float alpha){
		// When f_102610_ is set, parts are scaled by 0.5 on all three axes and shifted by 1.5 on
		// the second. Otherwise they are scaled by 0.95 and shifted by 0.09.
		if (this.f_102610_) {
			stack.m_85836_();
			stack.m_85841_(0.5F, 0.5F, 0.5F);
			stack.m_252880_(0.0F, 1.5F, 0.0F);
			m_5607_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			m_5608_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			stack.m_85849_();
		} else {
			stack.m_85836_();
			stack.m_85841_(0.95F, 0.95F, 0.95F);
			stack.m_252880_(0.0F, 0.09F, 0.0F);
			m_5607_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			m_5608_().forEach((part) ->
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
			stack.m_85849_();
		}
	}

}
