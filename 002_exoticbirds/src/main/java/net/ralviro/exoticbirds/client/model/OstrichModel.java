/*
 * Defines, poses and draws a client-side ostrich model built from named box parts. createBodyLayer
 * lays out the part tree with rest poses on a 64 by 64 texture. The constructor fetches the stored
 * parts back out of the baked root by those same names. m_6973_ rewrites some rotations each frame
 * from movement and look input, and m_7695_ draws every part under one of two size transforms.
 * Several rest angles from createBodyLayer reappear as constants in m_6973_, so changing one means
 * changing the other.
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
import net.ralviro.exoticbirds.entity.OstrichEntity;

@OnlyIn(Dist.CLIENT)
public class OstrichModel<T extends OstrichEntity> extends AgeableListModel<T> {
    /**
     * Key naming this model's layer, the "exoticbirds:ostrich" location with the "main" layer
     * name.
     */
    public static final ModelLayerLocation OSTRICH_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "ostrich"), "main");
    private final ModelPart body;
    private final ModelPart ruffle;
    private final ModelPart breast;
    private final ModelPart shoulders;
    private final ModelPart leftSocket;
    private final ModelPart leftThigh;
    private final ModelPart rightSocket;
    private final ModelPart leftKnee;
    private final ModelPart rightThigh;
    private final ModelPart rightKnee;
    private final ModelPart back;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart tail;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart saddleTop;
    private final ModelPart saddle;

    /**
     * Each string must match a name given in createBodyLayer. neck and head are fetched from their
     * parents rather than the root because that is where createBodyLayer attaches them. Legs, toes
     * and beaks get no fields and are drawn only through the knee and head parts that own them.
     */
    public OstrichModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.ruffle = root.m_171324_("ruffle");
        this.breast = root.m_171324_("breast");
        this.shoulders = root.m_171324_("shoulders");
        this.leftSocket = root.m_171324_("leftSocket");
        this.leftThigh = root.m_171324_("leftThigh");
        this.rightSocket = root.m_171324_("rightSocket");
        this.leftKnee = root.m_171324_("leftKnee");
        this.rightThigh = root.m_171324_("rightThigh");
        this.rightKnee = root.m_171324_("rightKnee");
        this.back = root.m_171324_("back");
        this.leftWing = root.m_171324_("leftWing");
        this.rightWing = root.m_171324_("rightWing");
        this.tail = root.m_171324_("tail");
        this.neck = this.shoulders.m_171324_("neck");
        this.head = this.neck.m_171324_("head");
        this.saddleTop = root.m_171324_("saddleTop");
        this.saddle = root.m_171324_("saddle");
    }

    /**
     * Texture offsets are set before each box, and every pose holds a position followed by three
     * angles in radians. Children such as neck, head and legs are placed relative to their
     * parent's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.5F, 0.0F, 0.0F, 9.0F, 8.0F, 8.0F), PartPose.m_171423_(0.0F, 6.9F, -4.0F, 0.0523599F, 0.0F, 0.0F));
        partdefinition.m_171599_("ruffle", CubeListBuilder.m_171558_().m_171514_(24, 49).m_171481_(-3.5F, -1.0F, 1.0F, 7.0F, 6.0F, 2.0F), PartPose.m_171423_(0.0F, 12.1F, 6.0F, 1.122174F, 0.0F, 0.0F));
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0.0F, 0.0F, 0.0F, 8.0F, 5.0F, 4.0F), PartPose.m_171423_(-4.0F, 7.8F, -5.0F, -0.1487144F, 0.0F, 0.0F));
        // leftSocket, leftThigh and leftKnee share the pivot 2.0, 14.5, -1.0 so the hip pieces
        // turn about one point. The right side mirrors this at x = -2.0.
        partdefinition.m_171599_("leftSocket", CubeListBuilder.m_171558_().m_171514_(24, 39).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 4.0F), PartPose.m_171423_(2.0F, 14.5F, -1.0F, 0.2094395F, 0.0F, 0.0F));
        // The 0.4363323 tilt is the thigh's rest angle, which m_6973_ adds back on every frame.
        partdefinition.m_171599_("leftThigh", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171423_(2.0F, 14.5F, -1.0F, 0.4363323F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightSocket", CubeListBuilder.m_171558_().m_171514_(24, 44).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 4.0F), PartPose.m_171423_(-2.0F, 14.5F, -1.0F, 0.2094395F, 0.0F, 0.0F));
        // shoulders is the root of the shoulders, neck, head and beak chain, so turning it or the
        // neck carries everything above it.
        PartDefinition shoulders = partdefinition.m_171599_("shoulders", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F), PartPose.m_171423_(0.0F, 9.9F, -3.8F, 0.6206763F, 0.0F, 0.0F));
        PartDefinition neck = shoulders.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(16, 42).m_171481_(-1.0F, -3.466667F, -1.0F, 2.0F, 8.0F, 2.0F), PartPose.m_171423_(0.0F, -8.0F, 2.0F, -0.5205006F, 0.0F, 0.0F));
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(-2.0F, -3.0F, -2.1F, 4.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, -2.1F, -0.3F, 0.1598989F, 0.0F, 0.0F));
        head.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(12, 57).m_171481_(-1.0F, -1.0F, -3.933333F, 2.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0202726F, 0.0F, 0.0F));
        head.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171481_(-1.5F, -2.2F, -4.4F, 3.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3017973F, 0.0F, 0.0F));
        // Knee rest angles are all zero, matching m_6973_, where knee angle = thigh angle -
        // 0.4363323 gives 0 when the thigh is at rest.
        PartDefinition leftKnee = partdefinition.m_171599_("leftKnee", CubeListBuilder.m_171558_().m_171514_(24, 27).m_171481_(-1.5F, 3.0F, -0.1F, 3.0F, 2.0F, 3.0F), PartPose.m_171423_(2.0F, 14.5F, -1.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition leftLeg = leftKnee.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F), PartPose.m_171423_(0.0F, 4.0F, 1.5F, -0.0523599F, 0.0F, 0.0F));
        leftLeg.m_171599_("leftToe2", CubeListBuilder.m_171558_().m_171514_(44, 33).m_171481_(-0.8F, 0.0F, -3.5F, 1.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 4.5F, 0.5F, 0.0523599F, 0.1745329F, 0.0F));
        leftLeg.m_171599_("leftToe1", CubeListBuilder.m_171558_().m_171514_(44, 30).m_171481_(-0.5F, 0.0F, -2.5F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 4.5F, 0.5F, 0.0523599F, -0.6108652F, 0.0F));
        PartDefinition rightKnee = partdefinition.m_171599_("rightKnee", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171481_(-1.5F, 3.0F, -0.1F, 3.0F, 2.0F, 3.0F), PartPose.m_171423_(-2.0F, 14.5F, -1.0F, 0.0F, 0.0F, 0.0F));
        PartDefinition rightLeg = rightKnee.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(24, 32).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F), PartPose.m_171423_(0.0F, 4.0F, 1.5F, -0.0523599F, 0.0F, 0.0F));
        // Right toe yaw signs are the negatives of the left toes' yaw, so the feet splay
        // symmetrically.
        rightLeg.m_171599_("rightToe2", CubeListBuilder.m_171558_().m_171514_(52, 33).m_171481_(-0.2F, 0.0F, -3.5F, 1.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 4.5F, 0.5F, 0.0523599F, -0.1745329F, 0.0F));
        rightLeg.m_171599_("rightToe1", CubeListBuilder.m_171558_().m_171514_(50, 30).m_171481_(-0.5F, 0.0F, -2.5F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 4.5F, 0.5F, 0.0523599F, 0.6108652F, 0.0F));
        partdefinition.m_171599_("rightThigh", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171423_(-2.0F, 14.5F, -1.0F, 0.4363323F, 0.0F, 0.0F));
        partdefinition.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171481_(-4.0F, 0.0F, 0.0F, 8.0F, 6.0F, 4.0F), PartPose.m_171423_(0.0F, 7.1F, 3.0F, -0.1047198F, 0.0F, 0.0F));
        // The wings mirror each other: pivot x is ±4.5, the box starts at 0 or -1 so it extends
        // outward, and the small side angles flip sign.
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171481_(0.0F, -1.0F, -1.0F, 1.0F, 6.0F, 9.0F), PartPose.m_171423_(4.5F, 8.9F, -3.0F, 0.2094395F, -0.0349066F, -0.0349066F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(44, 15).m_171481_(-1.0F, -1.0F, -1.0F, 1.0F, 6.0F, 9.0F), PartPose.m_171423_(-4.5F, 8.9F, -3.0F, 0.2094395F, 0.0349066F, 0.0349066F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(-3.0F, -1.0F, -2.0F, 6.0F, 4.0F, 3.0F), PartPose.m_171423_(0.0F, 11.1F, 6.0F, 0.6760311F, 0.0F, 0.0F));
        // saddleTop and saddle share one pivot so they move as a unit. m_6973_ toggles both
        // together.
        partdefinition.m_171599_("saddleTop", CubeListBuilder.m_171558_().m_171514_(32, 57).m_171481_(-1.5F, -2.0F, -2.5F, 3.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, 6.3F, -0.2F, 0.1115358F, 0.0F, 0.0F));
        partdefinition.m_171599_("saddle", CubeListBuilder.m_171558_().m_171514_(36, 56).m_171481_(-4.0F, -1.0F, -2.0F, 8.0F, 2.0F, 6.0F), PartPose.m_171423_(0.0F, 6.3F, -0.2F, -0.0371786F, 0.0F, 0.0F));
        // 64, 64 is the texture size the offsets above are laid out against.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Only shoulders is returned here, but its neck and head children are drawn with it.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.shoulders);
    }

    /**
     * Every other root-level part. A new root part must be added here or to the shoulders group,
     * or m_7695_ never draws it.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.ruffle, this.breast, this.leftSocket, this.leftThigh, this.rightSocket, this.leftKnee, this.rightThigh, this.rightKnee, this.back, this.leftWing, this.rightWing, this.tail, this.saddleTop, this.saddle);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing by 57.295776, degrees per radian, converts the yaw, and the extra /3 gives the
        // neck only a third of it. Since the neck carries the head, a yaw of 90 degrees turns the
        // neck about 0.52 radians.
        this.neck.f_104204_ = netHeadYaw / 57.295776F / 3.0F;
        // Pitch is negated and added to 0.1598989, the head's rest angle, so a pitch of 0 leaves
        // the head at its built pose.
        this.head.f_104203_ = -(headPitch / 57.295776F) + 0.1598989F;
        // The left thigh uses a π phase shift relative to the right, so the legs swing out of
        // step. The swing is scaled by 1.4 and by limbSwingAmount. At limbSwingAmount 0 both
        // thighs sit at exactly 0.4363323.
        this.leftThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount + 0.4363323F;
        this.rightThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.4363323F;
        // Knees take the thigh angle minus the thigh's rest offset, so the lower leg follows only
        // the swing part. Example: thigh 0.9363323 gives knee 0.5.
        this.leftKnee.f_104203_ = this.leftThigh.f_104203_ - 0.4363323F;
        this.rightKnee.f_104203_ = this.rightThigh.f_104203_ - 0.4363323F;
        // The wings get equal and opposite values of ageInTicks, keeping them mirrored.
        this.rightWing.f_104205_ = ageInTicks;
        this.leftWing.f_104205_ = -ageInTicks;
        // The saddle is only drawn on saddled adults
        boolean showSaddle = entityIn.m_6254_() && !entityIn.m_6162_();
        // f_104207_ is set on both saddle pieces from the same flag, so they are always shown or
        // hidden together.
        this.saddleTop.f_104207_ = showSaddle;
        this.saddle.f_104207_ = showSaddle;
    }

    /**
     * Both branches draw the same two part groups in the same order. They differ only in the scale
     * and vertical offset.
     */
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The paired calls at the start and end of each branch bracket the transform, so the scale
        // and shift stay local to this draw.
        if (this.f_102610_) {
            matrixStackIn.m_85836_();
            // When f_102610_ is set, the model is shrunk to 0.7 on all three axes and shifted by
            // 0.6 on y.
            matrixStackIn.m_85841_(0.7F, 0.7F, 0.7F);
            matrixStackIn.m_252880_(0.0F, 0.6F, 0.0F);
            this.m_5607_().forEach((part) -> {
                part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStackIn.m_85849_();
        } else {
            matrixStackIn.m_85836_();
            // Otherwise the model is enlarged to 1.3 on all three axes and shifted by -0.35 on y.
            matrixStackIn.m_85841_(1.3F, 1.3F, 1.3F);
            matrixStackIn.m_252880_(0.0F, -0.35F, 0.0F);
            this.m_5607_().forEach((part) -> {
                part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStackIn.m_85849_();
        }
    }
}
