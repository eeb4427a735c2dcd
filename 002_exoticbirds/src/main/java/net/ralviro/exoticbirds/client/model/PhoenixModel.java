/*
 * Defines the client-side shape, idle animation and drawing of a phoenix-type entity.
 * createBodyLayer declares 38 named boxes, each a direct child of the root with its own pose
 * values. The constructor pulls each box back out of the baked ModelPart by the same string into a
 * final field. On each call, m_6973_ overwrites rotations on the leg and wing chains and toggles
 * the saddle. m_7695_ then draws the parts listed by m_5607_ and m_5608_ at one of two scales
 * chosen by f_102610_, using whatever rotations the fields hold at that moment.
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
import net.ralviro.exoticbirds.entity.AbstractPhoenixEntity;

@OnlyIn(Dist.CLIENT)
public class PhoenixModel<T extends AbstractPhoenixEntity> extends AgeableListModel<T> {
    /**
     * Layer key built from namespace "exoticbirds", path "phoenix" and sublayer "main". Being
     * static and final, one instance is shared by every model of this class.
     */
    public static final ModelLayerLocation PHOENIX_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "phoenix"), "main");

    /**
     * Every field below names a direct child of the root in createBodyLayer, so no part inherits
     * another part's rotation. This is why m_6973_ writes the same value separately to a wing and
     * to its frame.
     */
    private final ModelPart upperBody;
    private final ModelPart breast;
    private final ModelPart lowerBeak;
    private final ModelPart neck;
    private final ModelPart leftEar;
    private final ModelPart jaw;
    private final ModelPart tail;
    private final ModelPart lowerBody;
    private final ModelPart tailFeather2;
    private final ModelPart tailRod1;
    private final ModelPart tailRod3;
    private final ModelPart upperBeak;
    private final ModelPart rightUpperWing;
    private final ModelPart rightLowerWing;
    private final ModelPart head;
    private final ModelPart rightEar;
    private final ModelPart leftUpperWingFrame;
    private final ModelPart rightLowerWingFrame;
    private final ModelPart leftLowerWingFrame;
    private final ModelPart rightUpperWingFrame;
    private final ModelPart leftUpperWing;
    private final ModelPart leftLowerWing;
    private final ModelPart headFeather2;
    private final ModelPart headFeather1;
    private final ModelPart headFeather3;
    private final ModelPart leftThigh;
    private final ModelPart rightThigh;
    private final ModelPart rightLeg;
    private final ModelPart rightFoot;
    private final ModelPart leftLeg;
    private final ModelPart rightToe;
    private final ModelPart leftFoot;
    private final ModelPart leftToe;
    private final ModelPart tailRod2;
    private final ModelPart tailFeather1;
    private final ModelPart tailFeather3;
    private final ModelPart tailFeather4;
    private final ModelPart saddle;

    /**
     * Looks up each of the 38 children by the exact string passed to m_171599_ in createBodyLayer.
     * Renaming a part means changing both places, and the ModelPart given here must be the root
     * baked from that definition.
     */
    public PhoenixModel(ModelPart part) {
        this.upperBody      = part.m_171324_("upperBody");
        this.breast         = part.m_171324_("breast");
        this.lowerBeak      = part.m_171324_("lowerBeak");
        this.neck           = part.m_171324_("neck");
        this.leftEar        = part.m_171324_("leftEar");
        this.jaw            = part.m_171324_("jaw");
        this.tail           = part.m_171324_("tail");
        this.lowerBody      = part.m_171324_("lowerBody");
        this.tailFeather2   = part.m_171324_("tailFeather2");
        this.tailRod1       = part.m_171324_("tailRod1");
        this.tailRod3       = part.m_171324_("tailRod3");
        this.upperBeak      = part.m_171324_("upperBeak");
        this.rightUpperWing = part.m_171324_("rightUpperWing");
        this.rightLowerWing = part.m_171324_("rightLowerWing");
        this.head           = part.m_171324_("head");
        this.rightEar       = part.m_171324_("rightEar");
        this.leftUpperWingFrame = part.m_171324_("leftUpperWingFrame");
        this.rightLowerWingFrame = part.m_171324_("rightLowerWingFrame");
        this.leftLowerWingFrame = part.m_171324_("leftLowerWingFrame");
        this.rightUpperWingFrame = part.m_171324_("rightUpperWingFrame");
        this.leftUpperWing = part.m_171324_("leftUpperWing");
        this.leftLowerWing = part.m_171324_("leftLowerWing");
        this.headFeather2 = part.m_171324_("headFeather2");
        this.headFeather1 = part.m_171324_("headFeather1");
        this.headFeather3 = part.m_171324_("headFeather3");
        this.leftThigh = part.m_171324_("leftThigh");
        this.rightThigh = part.m_171324_("rightThigh");
        this.rightLeg = part.m_171324_("rightLeg");
        this.rightFoot = part.m_171324_("rightFoot");
        this.leftLeg = part.m_171324_("leftLeg");
        this.rightToe = part.m_171324_("rightToe");
        this.leftFoot = part.m_171324_("leftFoot");
        this.leftToe = part.m_171324_("leftToe");
        this.tailRod2 = part.m_171324_("tailRod2");
        this.tailFeather1 = part.m_171324_("tailFeather1");
        this.tailFeather3 = part.m_171324_("tailFeather3");
        this.tailFeather4 = part.m_171324_("tailFeather4");
        this.saddle = part.m_171324_("saddle");
    }

    /**
     * Each m_171599_ call adds one named child with a single box and a pose of six floats. The
     * fourth value of each leg pose and the sixth value of each wing pose reappear in m_6973_ as
     * resting offsets. A change here must be copied there, or the animation will snap away from
     * the defined angles.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("upperBody", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.5F, 0.0F, 0.0F, 7.0F, 6.0F, 5.0F), PartPose.m_171423_(0.0F, 11.0F, -2.0F, -0.1396263F, 0.0F, 0.0F));
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-3.0F, -1.0F, 0.0F, 6.0F, 5.0F, 5.0F), PartPose.m_171423_(0.0F, 12.0F, -5.0F, -0.0872665F, 0.0F, 0.0F));
        // The ten head-area parts share the same first three pose values (0, 13, -3.3), so they
        // all turn about one point. Their boxes are offset from that point to place beak, jaw,
        // ears and feathers.
        partdefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(14, 57).m_171481_(-1.0F, -6.3F, -4.7F, 2.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.1654448F, 0.0F, 0.0F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.1396263F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftEar", CubeListBuilder.m_171558_().m_171514_(32, 15).m_171481_(1.0F, -7.4F, 2.7F, 1.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.4363323F, 0.418879F, 0.0F));
        partdefinition.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(12, 47).m_171481_(-1.5F, -7.8F, -3.5F, 3.0F, 3.0F, 3.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.1396263F, 0.0F, 0.0F));
        // The tail pieces, rods and feathers are pivoted around (0, 16, 4) or (0, 16, 5). The
        // feathers have a zero among their box sizes, so they render as flat sheets.
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 2.0F, 7.0F), PartPose.m_171423_(0.0F, 16.0F, 5.0F, -0.3490659F, 0.0F, 0.0F));
        partdefinition.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-3.0F, 0.0F, -1.0F, 6.0F, 6.0F, 5.0F), PartPose.m_171423_(0.0F, 12.0F, 2.7F, -0.3839724F, 0.0F, 0.0F));
        partdefinition.m_171599_("tailFeather2", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171481_(-1.5F, 0.0F, 1.0F, 3.0F, 0.0F, 15.0F), PartPose.m_171423_(0.0F, 16.0F, 4.0F, -0.1745329F, 0.1396263F, -0.5235988F));
        partdefinition.m_171599_("tailRod1", CubeListBuilder.m_171558_().m_171514_(28, 49).m_171481_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 11.0F), PartPose.m_171423_(1.0F, 16.0F, 5.0F, -0.0872665F, 0.3490659F, 0.0F));
        partdefinition.m_171599_("tailRod3", CubeListBuilder.m_171558_().m_171514_(41, 47).m_171481_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 11.0F), PartPose.m_171423_(-1.0F, 16.0F, 5.0F, -0.0872665F, -0.3490659F, 0.0F));
        partdefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(14, 53).m_171481_(-1.0F, 6.7F, 0.2F, 2.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, -2.630903F, 0.0F, 0.0F));
        // Right wing pieces pivot at (-3, 12, -2) and left ones at (3, 12, -2). Their first pose
        // rotations have opposite signs (0.6981317 against -0.6981317), so the two wings are
        // mirrored.
        partdefinition.m_171599_("rightUpperWing", CubeListBuilder.m_171558_().m_171514_(15, 40).m_171481_(10.0F, 2.1F, -0.7F, 6.0F, 0.0F, 8.0F), PartPose.m_171423_(-3.0F, 12.0F, -2.0F, 0.6981317F, -0.0872665F, -2.70526F));
        partdefinition.m_171599_("rightLowerWing", CubeListBuilder.m_171558_().m_171514_(28, 40).m_171481_(-1.0F, 0.0F, 1.0F, 11.0F, 0.0F, 7.0F), PartPose.m_171423_(-3.0F, 12.0F, -2.0F, 0.6981317F, -0.0872665F, -2.443461F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171481_(-2.0F, -8.0F, -1.1F, 4.0F, 3.0F, 3.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.1396263F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightEar", CubeListBuilder.m_171558_().m_171514_(22, 15).m_171481_(-2.0F, -7.4F, 2.7F, 1.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.4363323F, -0.418879F, 0.0F));
        partdefinition.m_171599_("leftUpperWingFrame", CubeListBuilder.m_171558_().m_171514_(22, 28).m_171481_(10.0F, -2.6F, -2.7F, 6.0F, 1.0F, 3.0F), PartPose.m_171423_(3.0F, 12.0F, -2.0F, -0.6981317F, -0.0872665F, -0.4363323F));
        partdefinition.m_171599_("rightLowerWingFrame", CubeListBuilder.m_171558_().m_171514_(22, 24).m_171481_(0.0F, -0.5F, -1.0F, 11.0F, 1.0F, 3.0F), PartPose.m_171423_(-3.0F, 12.0F, -2.0F, 0.6981317F, -0.0872665F, -2.443461F));
        partdefinition.m_171599_("leftLowerWingFrame", CubeListBuilder.m_171558_().m_171514_(22, 20).m_171481_(0.0F, -0.5F, -1.0F, 11.0F, 1.0F, 3.0F), PartPose.m_171423_(3.0F, 12.0F, -2.0F, -0.6981317F, -0.0872665F, -0.6981317F));
        partdefinition.m_171599_("rightUpperWingFrame", CubeListBuilder.m_171558_().m_171514_(40, 28).m_171481_(10.0F, 1.6F, -2.7F, 6.0F, 1.0F, 3.0F), PartPose.m_171423_(-3.0F, 12.0F, -2.0F, 0.6981317F, -0.0872665F, -2.70526F));
        partdefinition.m_171599_("leftUpperWing", CubeListBuilder.m_171558_().m_171514_(15, 32).m_171481_(10.0F, -2.1F, -0.7F, 6.0F, 0.0F, 8.0F), PartPose.m_171423_(3.0F, 12.0F, -2.0F, -0.6981317F, -0.0872665F, -0.4363323F));
        partdefinition.m_171599_("leftLowerWing", CubeListBuilder.m_171558_().m_171514_(28, 32).m_171481_(-1.0F, 0.0F, 1.0F, 11.0F, 0.0F, 7.0F), PartPose.m_171423_(3.0F, 12.0F, -2.0F, -0.6981317F, -0.0872665F, -0.6981317F));
        partdefinition.m_171599_("headFeather2", CubeListBuilder.m_171558_().m_171514_(45, 5).m_171481_(-1.5F, -6.0F, 5.0F, 3.0F, 0.0F, 5.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.7435722F, 0.0F, 0.0F));
        partdefinition.m_171599_("headFeather1", CubeListBuilder.m_171558_().m_171514_(45, 10).m_171481_(4.3F, 2.3F, 2.0F, 3.0F, 0.0F, 5.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, -0.6108652F, 0.0872665F, -1.832596F));
        partdefinition.m_171599_("headFeather3", CubeListBuilder.m_171558_().m_171514_(45, 0).m_171481_(4.3F, -2.3F, 2.0F, 3.0F, 0.0F, 5.0F), PartPose.m_171423_(0.0F, 13.0F, -3.3F, 0.6108652F, 0.0872665F, -1.308997F));
        // Thighs, legs, feet and toes pivot near (±1, 17, 0.9). Legs and toes carry a nonzero
        // fourth pose value, which m_6973_ subtracts again. Feet have all-zero rotations, which is
        // why their animation has no offset.
        partdefinition.m_171599_("leftThigh", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171481_(-0.5F, 0.3333333F, -1.5F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(1.0F, 17.0F, 0.9333333F, -0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightThigh", CubeListBuilder.m_171558_().m_171514_(10, 42).m_171481_(-1.5F, 0.3333333F, -1.5F, 2.0F, 2.0F, 3.0F), PartPose.m_171423_(-1.0F, 17.0F, 0.9333333F, -0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(16, 33).m_171481_(-1.0F, 2.0F, -0.2F, 1.0F, 5.0F, 1.0F), PartPose.m_171423_(-1.0F, 17.0F, 0.9F, -0.3839724F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(8, 61).m_171481_(-1.5F, 6.0F, -3.8F, 2.0F, 1.0F, 2.0F), PartPose.m_171423_(-1.0F, 17.0F, 0.9F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(2, 33).m_171481_(0.0F, 2.0F, -0.2F, 1.0F, 5.0F, 1.0F), PartPose.m_171423_(1.0F, 17.0F, 0.9F, -0.3839724F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightToe", CubeListBuilder.m_171558_().m_171514_(43, 15).m_171481_(-1.0F, 6.2F, -0.8F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(-1.0F, 17.0F, 0.9F, -0.1745329F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171481_(-0.5F, 6.0F, -3.8F, 2.0F, 1.0F, 2.0F), PartPose.m_171423_(1.0F, 17.0F, 0.9F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftToe", CubeListBuilder.m_171558_().m_171514_(50, 15).m_171481_(0.0F, 6.2F, -0.8F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(1.0F, 17.0F, 0.9F, -0.1745329F, 0.0F, 0.0F));
        partdefinition.m_171599_("tailRod2", CubeListBuilder.m_171558_().m_171514_(15, 51).m_171481_(-0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 11.0F), PartPose.m_171423_(0.0F, 16.0F, 4.0F, -0.2731595F, 0.0F, 0.0F));
        partdefinition.m_171599_("tailFeather1", CubeListBuilder.m_171558_().m_171514_(11, 0).m_171481_(-1.5F, 0.0F, 1.0F, 3.0F, 0.0F, 15.0F), PartPose.m_171423_(0.0F, 16.0F, 4.0F, -0.0523599F, 0.5235988F, -0.434464F));
        partdefinition.m_171599_("tailFeather3", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171481_(-1.5F, 0.0F, 1.0F, 3.0F, 0.0F, 15.0F), PartPose.m_171423_(0.0F, 16.0F, 4.0F, -0.1745329F, -0.1396263F, 0.5235988F));
        partdefinition.m_171599_("tailFeather4", CubeListBuilder.m_171558_().m_171514_(29, 0).m_171481_(-1.5F, 0.0F, 1.0F, 3.0F, 0.0F, 15.0F), PartPose.m_171423_(0.0F, 16.0F, 4.0F, -0.0523599F, -0.5235988F, 0.434464F));
        // The only part with nonzero values in all three rotation slots. Its visibility is
        // switched per call in m_6973_ rather than fixed here.
        partdefinition.m_171599_("saddle", CubeListBuilder.m_171558_().m_171514_(50, 18).m_171481_(-2.5F, -4.0F, 0.0F, 5.0F, 8.0F, 2.0F), PartPose.m_171423_(0.0F, 13.0F, 2.0F, 1.3707963F, 1.5707964F, -0.2268928F));
        // Every m_171514_ pair used above, the largest being (50, 61), must fall inside the 64 by
        // 64 size given with the mesh.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Returns the ten head-area parts. Together with m_5608_, each of the 38 fields appears
     * exactly once. m_7695_ draws only these two lists, so a new part left out of both is never
     * drawn.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(lowerBeak, neck, leftEar, jaw, upperBeak, head, rightEar, headFeather2, headFeather1, headFeather3);
    }

    /**
     * The remaining 28 parts: body, wings, legs, tail and saddle. A new ImmutableList is built on
     * each call, and m_7695_ calls each method once per draw.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(upperBody, breast, tail, lowerBody, tailFeather2, tailRod1, tailRod3, rightUpperWing, rightLowerWing, leftUpperWingFrame, rightLowerWingFrame, leftLowerWingFrame, rightUpperWingFrame, leftUpperWing, leftLowerWing, leftThigh, rightThigh, rightLeg, rightFoot, leftLeg, rightToe, leftFoot, leftToe, tailRod2, tailFeather1, tailFeather3, tailFeather4, saddle);
    }

    /**
     * Reads only limbSwing, limbSwingAmount and ageInTicks from its arguments, plus three checks
     * on the entity. Every rotation is assigned, not added to, so repeated calls do not
     * accumulate.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // When m_20096_ is false, the swing amount is zeroed and every leg term collapses to its
        // offset. For example, rightLeg becomes 0 × … − 0.3839724 = −0.3839724, the same fourth
        // pose value it has in createBodyLayer, so the legs hold their defined pose.
        if (!entityIn.m_20096_()) {
            limbSwingAmount = 0.0f;
        }

        // Leg and toe subtract their own pose values, so at zero swing nothing moves off the
        // definition. 0.6662 scales how fast limbSwing advances the argument, and 1.4 ×
        // limbSwingAmount scales how far the parts move.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.3839724F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.rightToe.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.1745329F;
        // The left chain repeats the right chain's expressions with π added to the argument of
        // m_14089_. That is the only difference between the two legs.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount - 0.3839724F;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.leftToe.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount - 0.1745329F;

        // The flap depends on ageInTicks alone, so it keeps running when the ground check has
        // zeroed the legs. Halving ageInTicks halves the rate of the argument. The result is
        // scaled by 0.2π (about 0.628) and added to the part's sixth pose value, −2.70526 for the
        // right upper wing, so when the m_14089_ term is 0 the wing sits at its defined angle.
        this.rightUpperWingFrame.f_104205_ = Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F - 2.70526F;
        this.rightUpperWing.f_104205_ = Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F - 2.70526F;
        // The lower wing and its frame use their own offset, −2.443461, the sixth pose value of
        // both parts. This keeps the angle between the upper and lower sections constant while
        // they flap together.
        this.rightLowerWingFrame.f_104205_ = Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F - 2.443461F;
        this.rightLowerWing.f_104205_ = Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F - 2.443461F;

        // The left side negates the same term before adding its own offsets. Whenever the right
        // wings get +t, the left wings get −t, so the two move as mirror images.
        this.leftUpperWingFrame.f_104205_ = -(Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F) - 0.4363323F;
        this.leftUpperWing.f_104205_ = -(Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F) - 0.4363323F;
        this.leftLowerWingFrame.f_104205_ = -(Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F) - 0.6981317F;
        this.leftLowerWing.f_104205_ = -(Mth.m_14089_(ageInTicks / 2) * (float)Math.PI * 0.2F) - 0.6981317F;

        // Recomputed on every call: the saddle's f_104207_ flag is true only when m_6254_ is true
        // and m_6162_ is false.
        this.saddle.f_104207_ = entityIn.m_6254_() && !entityIn.m_6162_();
    }

    /**
     * Draws both part lists inside one pushed pose, choosing scale and vertical shift by
     * f_102610_. Light, overlay and colour are passed unchanged to every part, and the two
     * branches differ only in their two constants.
     */
    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            // Matched by m_85849_ at the end of the branch, so the scale and shift apply only to
            // these parts and the caller's stack is left as it was.
            stack.m_85836_();
            // When f_102610_ is set, the parts are drawn at 0.7 size. The 0.6 shift comes after
            // the scale, so it acts in scaled space: 0.6 × 0.7 = 0.42 in the caller's units.
            stack.m_85841_(0.7F, 0.7F, 0.7F);
            stack.m_252880_(0.0F, 0.6F, 0.0F);
            // Head-area parts are drawn first, then body parts, both with the same stack. Since
            // every part is a root child, the order does not change where anything lands.
            this.m_5607_().forEach((mPart) -> {
                mPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((mPart) -> {
                mPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            stack.m_85836_();
            // Otherwise the parts are drawn at 1.3 size. The −0.3 shift, applied after scaling,
            // moves −0.3 × 1.3 = −0.39 in the caller's units.
            stack.m_85841_(1.3F, 1.3F, 1.3F);
            stack.m_252880_(0.0F, -0.3F, 0.0F);
            m_5607_().forEach((mPart) -> {
                mPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            m_5608_().forEach((mPart) -> {
                mPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        }
    }
}
