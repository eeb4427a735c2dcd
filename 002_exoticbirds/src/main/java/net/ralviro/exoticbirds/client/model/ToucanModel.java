/*
 * Builds, poses and draws a client-only toucan model on a 32 by 32 texture. createBodyLayer lays
 * out thirteen named cubes, all placed directly on the root, and the constructor fetches each one
 * by name. m_6973_ sets head, beak, wing, leg and foot rotations on each call, and m_7695_ draws
 * two part lists, shrunk and shifted when f_102610_ is set. The beak halves are siblings of the
 * head rather than children, so m_6973_ copies the head's rotation onto them to keep the three
 * moving as one.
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
import net.ralviro.exoticbirds.entity.ToucanEntity;

@OnlyIn(Dist.CLIENT)
public class ToucanModel<T extends ToucanEntity> extends AgeableListModel<T> {
  /**
   * Key for this model's layer: namespace exoticbirds, path toucan, layer main.
   */
  public static final ModelLayerLocation TOUCAN_LAYER =
      new ModelLayerLocation(new ResourceLocation("exoticbirds", "toucan"), "main");
  private final ModelPart head;
  private final ModelPart lowerBeak;
  private final ModelPart upperBeak;
  private final ModelPart lowerBody;
  private final ModelPart lowerTail;
  private final ModelPart body;
  private final ModelPart rightLeg;
  private final ModelPart leftLeg;
  private final ModelPart tail;
  private final ModelPart rightWing;
  private final ModelPart leftWing;
  private final ModelPart rightFoot;
  private final ModelPart leftFoot;

  /**
   * All parts hang from the root, so every lookup is flat, and each string must match a name in
   * createBodyLayer.
   */
  public ToucanModel(ModelPart part) {
    this.head = part.m_171324_("head");
    this.lowerBeak = part.m_171324_("lowerBeak");
    this.upperBeak = part.m_171324_("upperBeak");
    this.lowerBody = part.m_171324_("lowerBody");
    this.lowerTail = part.m_171324_("lowerTail");
    this.body = part.m_171324_("body");
    this.rightLeg = part.m_171324_("rightLeg");
    this.leftLeg = part.m_171324_("leftLeg");
    this.tail = part.m_171324_("tail");
    this.rightWing = part.m_171324_("rightWing");
    this.leftWing = part.m_171324_("leftWing");
    this.rightFoot = part.m_171324_("rightFoot");
    this.leftFoot = part.m_171324_("leftFoot");
  }

  /**
   * Head and both beak halves share the pivot (0, 20.4, 0), so giving them equal rotations turns
   * them about one point; only their base pitches differ.
   */
  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    partdefinition.m_171599_(
        "head",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 17)
            .m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F),
        PartPose.m_171423_(0.0F, 20.4F, 0.0F, 0.1115358F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "lowerBeak",
        CubeListBuilder.m_171558_()
            .m_171514_(16, 23)
            .m_171481_(-1.0F, -3.6F, -5.5F, 2.0F, 1.0F, 5.0F),
        PartPose.m_171423_(0.0F, 20.4F, 0.0F, 0.0174533F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "upperBeak",
        CubeListBuilder.m_171558_()
            .m_171514_(16, 16)
            .m_171481_(-1.0F, -5.3F, -5.8F, 2.0F, 2.0F, 5.0F),
        PartPose.m_171423_(0.0F, 20.4F, 0.0F, 0.0698132F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "lowerBody",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 9)
            .m_171481_(-1.5F, 1.0F, -0.8F, 3.0F, 3.0F, 5.0F),
        PartPose.m_171423_(0.0F, 18.6F, 0.0F, -0.0986266F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "lowerTail",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 25)
            .m_171481_(-1.5F, -0.5F, 0.0F, 3.0F, 1.0F, 4.0F),
        PartPose.m_171423_(0.0F, 21.3F, 3.0F, -0.2974289F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "body",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 6.0F),
        PartPose.m_171423_(0.0F, 18.8F, 0.0F, 0.0872665F, 0.0F, 0.0F));
    // Legs sit at x -0.8 and 0.8 and hang 2 units down from y 22.
    partdefinition.m_171599_(
        "rightLeg",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F),
        PartPose.m_171423_(-0.8F, 22.0F, 1.2F, 0.0F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "leftLeg",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 3)
            .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F),
        PartPose.m_171423_(0.8F, 22.0F, 1.2F, 0.0F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "tail",
        CubeListBuilder.m_171558_()
            .m_171514_(16, 9)
            .m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 1.0F, 6.0F),
        PartPose.m_171423_(0.0F, 20.6F, 3.0F, -0.5205006F, 0.0F, 0.0F));
    // The wing boxes have zero width, so each is a flat plane; their pivots at x -2 and 2 line up
    // with the sides of the body box, which runs from -2 to 2.
    partdefinition.m_171599_(
        "rightWing",
        CubeListBuilder.m_171558_()
            .m_171514_(20, -2)
            .m_171481_(0.0F, 0.0F, -2.0F, 0.0F, 4.0F, 6.0F),
        PartPose.m_171423_(-2.0F, 18.8F, 1.0F, 0.0872665F, 0.0349066F, 0.2268928F));
    partdefinition.m_171599_(
        "leftWing",
        CubeListBuilder.m_171558_()
            .m_171514_(20, -6)
            .m_171481_(0.0F, 0.0F, -2.0F, 0.0F, 4.0F, 6.0F),
        PartPose.m_171423_(2.0F, 18.8F, 1.0F, 0.0872665F, 0.0349066F, -0.2268928F));
    // Each foot shares its leg's pivot, and its flat box sits at y 2, the leg's height, so feet
    // stay under the legs when given the same pitch.
    partdefinition.m_171599_(
        "rightFoot",
        CubeListBuilder.m_171558_()
            .m_171514_(8, 21)
            .m_171481_(-1.0F, 2.0F, -2.3F, 2.0F, 0.0F, 4.0F),
        PartPose.m_171423_(-0.8F, 22.0F, 1.2F, 0.0F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "leftFoot",
        CubeListBuilder.m_171558_()
            .m_171514_(8, 17)
            .m_171481_(-1.0F, 2.0F, -2.3F, 2.0F, 0.0F, 4.0F),
        PartPose.m_171423_(0.8F, 22.0F, 1.2F, 0.0F, 0.0F, 0.0F));
    return LayerDefinition.m_171565_(meshdefinition, 32, 32);
  }

  /**
   * Returns the head and both beak halves.
   */
  protected Iterable<ModelPart> m_5607_() {
    return ImmutableList.of(this.head, this.lowerBeak, this.upperBeak);
  }

  /**
   * Holds the remaining ten parts, so each of the thirteen parts appears in exactly one list.
   */
  protected Iterable<ModelPart> m_5608_() {
    return ImmutableList.of(this.lowerBody, this.lowerTail, this.body, this.rightLeg, this.leftLeg, this.tail, this.rightWing, this.leftWing, this.rightFoot, this.leftFoot);
  }

  @Override
  public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netheadYaw, float headPitch) {
    // Pitch and yaw are converted from degrees to radians by dividing by 57.295776; for example,
    // netheadYaw 90 gives yaw ≈ 1.571, which replaces the head's base pitch of 0.112.
    this.head.f_104203_ = -(headPitch / 57.295776F);
    this.head.f_104204_ = netheadYaw / 57.295776F;
    // Without these copies the head would turn while the beak halves stayed in place, since they
    // are not nested under it; they also lose their own base pitches.
    this.lowerBeak.f_104203_ = this.head.f_104203_;
    this.lowerBeak.f_104204_ = this.head.f_104204_;
    this.upperBeak.f_104203_ = this.head.f_104203_;
    this.upperBeak.f_104204_ = this.head.f_104204_;
    // Wing roll is set to ageInTicks, with the left side negated, replacing the ±0.227 roll from
    // createBodyLayer.
    this.rightWing.f_104205_ = ageInTicks;
    this.leftWing.f_104205_ = -ageInTicks;
    // When m_20069_() is true, the same cosine gait is used with its amplitude multiplied by 5;
    // limbSwing 0 with amount 0.2 gives right 1.4 × 0.2 × 5 = 1.4 and left -1.4.
    if (entityIn.m_20069_()) {
      this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 5.0F;
      this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 5.0F;
      this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 5.0F;
      this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 5.0F;
    } else if (!entityIn.m_29443_()) {
      this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
      this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
    }
  }

  /**
   * Only the f_102610_ branch changes the stack, so only it needs the calls bracketing its draw;
   * the other branch draws at the incoming pose.
   */
  public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    if (this.f_102610_) {

      stack.m_85836_();
      // Scaling to 0.55 comes before the shift, so the 1.2 y shift is in scaled units, which is
      // 0.66 in unscaled terms.
      stack.m_85841_(0.55F, 0.55F, 0.55F);
      stack.m_252880_(0.0F, 1.2F, 0.0F);
      this.m_5607_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      this.m_5608_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      stack.m_85849_();

    } else {

      this.m_5607_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      this.m_5608_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
    }
  }
}
