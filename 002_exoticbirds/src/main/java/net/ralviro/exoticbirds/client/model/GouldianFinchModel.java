/*
 * Builds an eleven-part bird model, sets the rotations of its head, beak, legs and wings from the
 * entity's motion values, and draws it at a scale chosen by the inherited f_102610_ flag.
 * createBodyLayer registers each part under a string name on a 32×32 texture, and the constructor
 * reads the same names back, so a renamed part has to change in both places. m_6973_ writes
 * rotation fields on the stored parts. m_7695_ then draws the two lists returned by m_5607_ and
 * m_5608_, so a part missing from both lists would get its rotations set but would never be drawn.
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
import net.ralviro.exoticbirds.entity.GouldianFinchEntity;

@OnlyIn(Dist.CLIENT)
public class GouldianFinchModel<T extends GouldianFinchEntity> extends AgeableListModel<T> {
	public static final ModelLayerLocation GOULDIANFINCH_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "gouldianfinch"), "main");
	private final ModelPart body;
	private final ModelPart beak;
	private final ModelPart head;
	private final ModelPart breast;
	private final ModelPart tail;
	private final ModelPart rightWing;
	private final ModelPart leftWing;
	private final ModelPart rightLeg;
	private final ModelPart rightFoot;
	private final ModelPart leftLeg;
	private final ModelPart leftFoot;


	/**
	 * Each lookup string matches a name registered in createBodyLayer; keep the two lists in step
	 * when adding or renaming a part.
	 */
	public GouldianFinchModel(ModelPart part) {
		this.body = part.m_171324_("body");
		this.beak = part.m_171324_("beak");
		this.head = part.m_171324_("head");
		this.breast = part.m_171324_("breast");
		this.tail = part.m_171324_("tail");
		this.rightWing = part.m_171324_("rightWing");
		this.leftWing = part.m_171324_("leftWing");
		this.rightLeg = part.m_171324_("rightLeg");
		this.rightFoot = part.m_171324_("rightFoot");
		this.leftLeg = part.m_171324_("leftLeg");
		this.leftFoot = part.m_171324_("leftFoot");
	}

	/**
	 * All parts are added to the same PartDefinition, so none is nested under another. Parts meant
	 * to move together share a pivot and rest angle instead: head and beak at (0, 17, 0), and each
	 * leg with its foot. m_6973_ copies angles across those pairs.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition part = mesh.m_171576_();
		part.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 7).m_171481_(-1.5F, 2.0F, -2.0F, 3.0F, 4.0F, 3.0F), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.5585054F, 0.0F, 0.0F));
		part.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-1.0F, -1.0F, -2.3F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 17.0F, 0.0F, -0.7853982F, 0.0F, 0.0F));
		part.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 3.0F), PartPose.m_171423_(0.0F, 17.0F, 0.0F, -0.0872665F, 0.0F, 0.0F));
		part.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.4014257F, 0.0F, 0.0F));
		part.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 5.0F, 1.0F), PartPose.m_171423_(0.0F, 20.0F, 1.0F, 1.047198F, 0.0F, 0.0F));
		part.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-1.0F, -1.0F, -2.0F, 1.0F, 5.0F, 3.0F), PartPose.m_171423_(-1.7F, 18.0F, 1.0F, 0.6632251F, 0.0872665F, -0.0349066F));
		part.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(0.0F, -1.0F, -2.0F, 1.0F, 5.0F, 3.0F), PartPose.m_171423_(1.7F, 18.0F, 1.0F, 0.6632251F, -0.0872665F, 0.0349066F));
		part.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(20, 8).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-0.8F, 21.0F, 1.0F, -0.136591F, 0.0F, 0.0F));
		// The foot box is 2×0×2, a flat plate starting at y 3, which is the bottom edge of the leg
		// box (y 0 to 3) that shares its pivot.
		part.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171481_(-1.2F, 3.0F, -1.5F, 2.0F, 0.0F, 2.0F), PartPose.m_171423_(-0.8F, 21.0F, 1.0F, -0.136591F, 0.0F, 0.0F));
		part.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(16, 8).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(0.8F, 21.0F, 1.0F, -0.136591F, 0.0F, 0.0F));
		part.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171481_(-0.8F, 3.0F, -1.5F, 2.0F, 0.0F, 2.0F), PartPose.m_171423_(0.8F, 21.0F, 1.0F, -0.136591F, 0.0F, 0.0F));
		// Every m_171514_ offset above lies inside this 32 by 32 texture grid.
		return LayerDefinition.m_171565_(mesh, 32, 32);
	}


	protected Iterable<ModelPart> m_5607_() {
		return ImmutableList.of(this.beak, this.head);
	}

	/**
	 * Together with m_5607_, this list covers all eleven fields exactly once, so m_7695_ draws
	 * each part a single time.
	 */
	protected Iterable<ModelPart> m_5608_() {
		return ImmutableList.of(this.body, this.breast, this.tail, this.rightWing, this.leftWing, this.rightLeg, this.rightFoot, this.leftLeg, this.leftFoot);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Dividing by 57.295776 (about 180/π) treats headPitch as degrees. The sign is flipped and
		// the head's rest tilt -0.0872665 from createBodyLayer is added back. Example: headPitch 0
		// gives the rest pose, and headPitch 30 gives -0.5236 - 0.0873 = -0.6109.
		this.head.f_104203_ = -(headPitch / 57.295776F) - 0.0872665F;
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.beak.f_104204_ = head.f_104204_;
		// This cancels the head's -0.0872665 offset and applies the beak's own rest angle. At
		// headPitch 0: -0.0872665 + 0.0872665 - 0.7853982 = -0.7853982, which is the
		// createBodyLayer value, so the beak keeps its lean relative to the head.
		this.beak.f_104203_ = head.f_104203_ + 0.0872665F - 0.7853982F;
		// m_20096_ picks between the swinging legs and a fixed pose. On each side, leg and foot
		// get identical values so they stay together.
		if (entityIn.m_20096_()) {
			// 1.4 × limbSwingAmount scales the swing around the rest angle -0.136591, so
			// limbSwingAmount 0 leaves the legs at rest.
			this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.136591F;
			this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.136591F;
			// Adding π to the phase puts the left pair half a cycle away from the right pair.
			this.leftLeg.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount - 0.136591F;
			this.leftFoot.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount - 0.136591F;
		} else {
			// Resets to the createBodyLayer rest angle; without this, the last swing angle set in
			// the branch above would stay on the parts.
			this.rightLeg.f_104203_ = -0.136591F;
			this.rightFoot.f_104203_ = -0.136591F;
			this.leftLeg.f_104203_ = -0.136591F;
			this.leftFoot.f_104203_ = -0.136591F;
		}
		// The raw ageInTicks goes to both wings, with the sign mirrored on the left so the wings
		// move symmetrically.
		this.rightWing.f_104205_ = ageInTicks;
		this.leftWing.f_104205_ = -ageInTicks;
	}

	/**
	 * Both branches push a pose, scale, translate, draw the head list and then the body list, and
	 * pop; f_102610_ only picks the numbers.
	 */
	public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (this.f_102610_) {
			stack.m_85836_();
			// The translation is applied after the scale, so its 1.5 acts in the half-size space.
			stack.m_85841_(0.5F, 0.5F, 0.5F);
			stack.m_252880_(0.0F, 1.5F, 0.0F);
			this.m_5607_().forEach((part) -> {
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			});
			this.m_5608_().forEach((part) -> {
				part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			});
			// This pop matches the push above, so the caller's stack is left at its original
			// depth.
			stack.m_85849_();
		} else {
			stack.m_85836_();
			// Otherwise the model is drawn at 0.8 scale with a 0.38 shift along y.
			stack.m_85841_(0.8F, 0.8F, 0.8F);
			stack.m_252880_(0.0F, 0.38F, 0.0F);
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
