/*
 * Builds, poses and draws a client-only swan model on a 64 by 32 texture. createBodyLayer lays out
 * named cubes, and the constructor pulls those same names back out of the baked root part. m_6973_
 * rotates the head, wings, legs and feet on each call, and m_7695_ draws the two part lists,
 * shrunk when f_102610_ is set. The neck is the only part in the first list, and the head and beak
 * are nested under it, so they follow its pose. Part names are shared between the layer and the
 * constructor, so a rename on one side alone breaks the lookup.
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
import net.ralviro.exoticbirds.entity.SwanEntity;

@OnlyIn(Dist.CLIENT)
public class SwanModel<T extends SwanEntity> extends AgeableListModel<T> {
  /**
   * Key for this model's layer: namespace exoticbirds, path swan, layer main.
   */
  public static final ModelLayerLocation SWAN_LAYER =
      new ModelLayerLocation(new ResourceLocation("exoticbirds", "swan"), "main");
  /**
   * These fields hold the parts that m_6973_ changes each frame; the beak has no field because it
   * only moves through its parent head.
   */
  private final ModelPart body;
  private final ModelPart rightWing;
  private final ModelPart leftWing;
  private final ModelPart bodyNeck;
  private final ModelPart lowerTail;
  private final ModelPart upperTail;
  private final ModelPart neck;
  private final ModelPart head;
  private final ModelPart leftFoot;
  private final ModelPart leftLeg;
  private final ModelPart rightLeg;
  private final ModelPart rightFoot;

  /**
   * Every string must match a name added in createBodyLayer at the same nesting level.
   */
  public SwanModel(ModelPart part) {
    this.body = part.m_171324_("body");
    this.rightWing = part.m_171324_("rightWing");
    this.leftWing = part.m_171324_("leftWing");
    this.bodyNeck = part.m_171324_("bodyNeck");
    this.lowerTail = part.m_171324_("lowerTail");
    this.upperTail = part.m_171324_("upperTail");
    this.neck = part.m_171324_("neck");
    // head is fetched from neck rather than from the root, because createBodyLayer adds it as a
    // child of neck.
    this.head = this.neck.m_171324_("head");
    this.leftFoot = part.m_171324_("leftFoot");
    this.leftLeg = part.m_171324_("leftLeg");
    this.rightLeg = part.m_171324_("rightLeg");
    this.rightFoot = part.m_171324_("rightFoot");
  }

  /**
   * Each part gets a box, given as origin then size relative to its pivot, plus a pivot position
   * and x, y, z rotations in radians; UV offsets must fit the 64 by 32 texture size passed at the
   * end.
   */
  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    partdefinition.m_171599_(
        "body",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171481_(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 8.0F),
        PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, 0.0F, 0.0F));
    // The wings mirror each other: pivot x is -3.5 and 3.5, yaw and roll are negated, and the
    // pitch is shared.
    partdefinition.m_171599_(
        "rightWing",
        CubeListBuilder.m_171558_()
            .m_171514_(22, 15)
            .m_171481_(-0.5F, -3.0F, 0.0F, 1.0F, 6.0F, 10.0F),
        PartPose.m_171423_(-3.5F, 16.0F, 0.0F, -0.1396263F, 0.1047198F, 0.0872665F));
    partdefinition.m_171599_(
        "leftWing",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 15)
            .m_171481_(-0.5F, -3.0F, 0.0F, 1.0F, 6.0F, 10.0F),
        PartPose.m_171423_(3.5F, 16.0F, 0.0F, -0.1396263F, -0.1047198F, -0.0872665F));
    partdefinition.m_171599_(
        "bodyNeck",
        CubeListBuilder.m_171558_()
            .m_171514_(22, 0)
            .m_171481_(-2.5F, -2.0F, -2.0F, 5.0F, 4.0F, 3.0F),
        PartPose.m_171423_(0.0F, 17.0F, 0.0F, -0.296706F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "lowerTail",
        CubeListBuilder.m_171558_()
            .m_171514_(38, 0)
            .m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 2.0F, 5.0F),
        PartPose.m_171423_(0.0F, 17.0F, 7.0F, -0.0872665F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "upperTail",
        CubeListBuilder.m_171558_()
            .m_171514_(42, 7)
            .m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 1.0F, 8.0F),
        PartPose.m_171423_(0.0F, 17.0F, 7.0F, 0.0872665F, 0.0F, 0.0F));
    // neck is kept in a local so head can be added under it; its box runs from y -7 to 0, upward
    // from the pivot.
    PartDefinition neck =
        partdefinition.m_171599_(
            "neck",
            CubeListBuilder.m_171558_()
                .m_171514_(34, 7)
                .m_171481_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F),
            PartPose.m_171423_(0.0F, 16.0F, -1.0F, -0.4F, 0.0F, 0.0F));
    // The head pivot at y -6.1, relative to the neck, sits near the top of the neck's 7-high box,
    // so the head rides the neck tip and inherits its -0.4 pitch.
    PartDefinition head =
        neck.m_171599_(
            "head",
            CubeListBuilder.m_171558_()
                .m_171514_(15, 16)
                .m_171481_(-1.5F, -3.0F, -2.7F, 3.0F, 3.0F, 4.0F),
            PartPose.m_171423_(0.0F, -6.1F, 0.2F, 0.38F, 0.0F, 0.0F));
    head.m_171599_(
        "beak",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 20)
            .m_171481_(-1.0F, -1.9F, -4.9F, 2.0F, 1.0F, 3.0F),
        PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.176805F, 0.0F, 0.0F));
    // Foot and leg share the pivot (1.5, 20, 5), and the flat foot box (height 0) starts at y 4,
    // the leg's length, so equal pitch keeps the foot at the leg's end.
    partdefinition.m_171599_(
        "leftFoot",
        CubeListBuilder.m_171558_()
            .m_171514_(45, 17)
            .m_171481_(-1.5F, 4.0F, -3.0F, 3.0F, 0.0F, 4.0F),
        PartPose.m_171423_(1.5F, 20.0F, 5.0F, 0.0523599F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "leftLeg",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 15)
            .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F),
        PartPose.m_171423_(1.5F, 20.0F, 5.0F, 0.0F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "rightLeg",
        CubeListBuilder.m_171558_()
            .m_171514_(4, 15)
            .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F),
        PartPose.m_171423_(-1.5F, 20.0F, 5.0F, 0.0F, 0.0F, 0.0F));
    partdefinition.m_171599_(
        "rightFoot",
        CubeListBuilder.m_171558_()
            .m_171514_(45, 21)
            .m_171481_(-1.5F, 4.0F, -3.0F, 3.0F, 0.0F, 4.0F),
        PartPose.m_171423_(-1.5F, 20.0F, 5.0F, 0.0523599F, 0.0F, 0.0F));
    return LayerDefinition.m_171565_(meshdefinition, 64, 32);
  }

  /**
   * Returns only neck, so head and beak are drawn through it.
   */
  protected Iterable<ModelPart> m_5607_() {
    return ImmutableList.of(this.neck);
  }

  /**
   * Holds every other root part, so each root part appears in exactly one of the two lists.
   */
  protected Iterable<ModelPart> m_5608_() {
    return ImmutableList.of(this.body, this.rightWing, this.leftWing, this.bodyNeck, this.lowerTail, this.upperTail, this.leftFoot, this.leftLeg, this.rightLeg, this.rightFoot);
  }

  /**
   * netHeadYaw is never read, so the head only pitches and never turns sideways.
   */
  @Override
  public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    // Dividing by 57.295776 (180/π) turns degrees into radians, which are negated and offset by
    // 0.4; for example, headPitch 30 gives -0.5236 + 0.4 ≈ -0.124.
    this.head.f_104203_ = -(headPitch / 57.295776F) + 0.4F;
    // Wing roll is set straight to ageInTicks, with the left side negated, replacing the ±0.087
    // roll from createBodyLayer.
    this.rightWing.f_104205_ = ageInTicks;
    this.leftWing.f_104205_ = -ageInTicks;
    if (!entityIn.m_20069_()) {
      // Swing is cos(limbSwing × 0.6662) × 1.4 × limbSwingAmount, and the left side adds π to move
      // in opposite phase; limbSwing 0 with amount 1 gives right 1.4 and left -1.4, and amount 0
      // leaves all four at 0. Leg and foot on one side get equal values so they stay joined.
      this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
      this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
    } else {
      this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
      this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
    }
  }

  /**
   * Each branch brackets its transforms between the stack calls at its start and end, so they
   * don't carry into later draws; the neck list is drawn before the body list.
   */
  public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    if (this.f_102610_) {

      stack.m_85836_();
      // The shift is applied after the 0.6 scale, so it is in scaled units: 1.0 on y moves 0.6 in
      // unscaled terms.
      stack.m_85841_(0.6F, 0.6F, 0.6F);
      stack.m_252880_(0.0F, 1.0F, -0.2F);
      this.m_5607_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      this.m_5608_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      stack.m_85849_();

    } else {

      stack.m_85836_();
      // The full-size draw keeps the same -0.2 z shift but skips the scale.
      stack.m_252880_(0.0F, 0.0F, -0.2F);
      this.m_5607_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      this.m_5608_()
          .forEach((modelPart) -> modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
      stack.m_85849_();
    }
  }
}
