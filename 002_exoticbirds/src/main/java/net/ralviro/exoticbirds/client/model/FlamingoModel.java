/*
 * Builds a flamingo model for the client side. createBodyLayer defines twenty boxes, each attached
 * directly to the root, and the constructor fetches each one again by the same name. m_6973_
 * rewrites rotations of the legs, wings, neck, head and beaks from the walk values, the tick count
 * and the head yaw. The two list methods split nineteen of those parts into a neck-and-head group
 * and a body group. m_7695_ draws both groups and then draws lowerBeak by itself, since it is in
 * neither list, and adds an extra nested pose step when f_102610_ is set.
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
import net.ralviro.exoticbirds.entity.FlamingoEntity;

/**
 * Generic over FlamingoEntity so that m_6973_ can call getIsStanding on the entity it receives and
 * pick the left-leg pose from it.
 */
@OnlyIn(Dist.CLIENT)
public class FlamingoModel<T extends FlamingoEntity> extends AgeableListModel<T> {
    /**
     * Layer key built from the namespace "exoticbirds", the path "flamingo" and the layer name
     * "main"; it is a public constant so other code can refer to this same key.
     */
    public static final ModelLayerLocation FLAMINGO_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "flamingo"), "main");

    /**
     * One field per box from createBodyLayer, and all of them are final, so the set of parts is
     * fixed once the constructor has run.
     */
    private final ModelPart breast;
    private final ModelPart body;
    private final ModelPart midBody;
    private final ModelPart lowerBeak;
    private final ModelPart lowerNeck;
    private final ModelPart upperNeck;
    private final ModelPart middleNeck;
    private final ModelPart head;
    private final ModelPart upperBeak;
    private final ModelPart tail;
    private final ModelPart rightKnee;
    private final ModelPart rightUpperLeg;
    private final ModelPart rightLowerLeg;
    private final ModelPart leftKnee;
    private final ModelPart leftUpperLeg;
    private final ModelPart rightFoot;
    private final ModelPart leftLowerLeg;
    private final ModelPart leftFoot;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    /**
     * Each field is fetched from root by a string literal, so these strings must stay identical to
     * the names used in createBodyLayer; renaming a part in one place only breaks that lookup.
     */
    public FlamingoModel(ModelPart root)
    {
        super();
        this.breast = root.m_171324_("breast");
        this.body = root.m_171324_("body");
        this.midBody = root.m_171324_("midBody");
        this.lowerBeak = root.m_171324_("lowerBeak");
        this.lowerNeck = root.m_171324_("lowerNeck");
        this.upperNeck = root.m_171324_("upperNeck");
        this.middleNeck = root.m_171324_("middleNeck");
        this.head = root.m_171324_("head");
        this.upperBeak = root.m_171324_("upperBeak");
        this.tail = root.m_171324_("tail");
        this.rightKnee = root.m_171324_("rightKnee");
        this.rightUpperLeg = root.m_171324_("rightUpperLeg");
        this.rightLowerLeg = root.m_171324_("rightLowerLeg");
        this.leftKnee = root.m_171324_("leftKnee");
        this.leftUpperLeg = root.m_171324_("leftUpperLeg");
        this.rightFoot = root.m_171324_("rightFoot");
        this.leftLowerLeg = root.m_171324_("leftLowerLeg");
        this.leftFoot = root.m_171324_("leftFoot");
        this.leftWing = root.m_171324_("leftWing");
        this.rightWing = root.m_171324_("rightWing");
    }

    /**
     * Every part is added straight to the root rather than nested, so each box is placed by its
     * own pivot and its own cube offsets. Parts that move together share a pivot: the neck, head
     * and both beaks all use (0, 7.4, -1), and each leg's four parts use (±1.3, 10.9, 2.0).
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The fourth PartPose argument given here, and to each leg part below, is the same
        // constant that m_6973_ adds back after its swing term, so a leg at rest keeps its layer
        // pose.
        partdefinition.m_171599_(
            "breast",
            CubeListBuilder.m_171558_()
                    .m_171514_(19, 0).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 4.0F, 3.0F),
            PartPose.m_171423_(0.0F, 6.9F, -2.3F, 0.2268928F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "body",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0).m_171481_(-3.0F, 0.0F, 0.0F, 6.0F, 6.0F, 7.0F),
            PartPose.m_171423_(0.0F, 4.9F, -1.0F, 0.0F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "midBody",
            CubeListBuilder.m_171558_()
                    .m_171514_(33, 0).m_171481_(-2.5F, 0.0F, 0.0F, 5.0F, 5.0F, 3.0F),
            PartPose.m_171423_(0.0F, 5.9F, 5.5F, -0.1745329F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "lowerBeak",
            CubeListBuilder.m_171558_()
                    .m_171514_(26, 16).m_171481_(-1.0F, -11.8F, 0.4F, 2.0F, 2.0F, 2.0F),
            PartPose.m_171423_(0.0F, 7.4F, -1.0F, 0.7413002F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "lowerNeck",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 20).m_171481_(-1.0F, -3.0F, -2.0F, 2.0F, 4.0F, 2.0F),
            PartPose.m_171423_(0.0F, 7.4F, -1.0F, 0.8953849F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "upperNeck",
            CubeListBuilder.m_171558_()
                    .m_171514_(56, 21).m_171481_(-1.0F, -8.5F, -5.0F, 2.0F, 5.0F, 2.0F),
            PartPose.m_171423_(0.0F, 7.4F, -1.0F, -0.4363323F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "middleNeck",
            CubeListBuilder.m_171558_()
                    .m_171514_(8, 20).m_171481_(-1.0F, -5.0F, -3.6F, 2.0F, 5.0F, 2.0F),
            PartPose.m_171423_(0.0F, 7.4F, -1.0F, -0.0872665F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "head",
            CubeListBuilder.m_171558_()
                    .m_171514_(26, 8).m_171481_(-1.5F, -11.5F, -3.7F, 3.0F, 3.0F, 5.0F),
            PartPose.m_171423_(0.0F, 7.4F, -1.0F, 0.0349066F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "upperBeak",
            CubeListBuilder.m_171558_()
                    .m_171514_(16, 13).m_171481_(-1.0F, -10.6F, -5.9F, 2.0F, 2.0F, 3.0F),
            PartPose.m_171423_(0.0F, 7.4F, -1.0F, 0.0349066F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "tail",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 13).m_171481_(-2.0F, 0.0F, 0.0F,4.0F, 3.0F, 4.0F),
            PartPose.m_171423_(0.0F, 6.9F, 7.5F, -0.4363323F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "rightKnee",
            CubeListBuilder.m_171558_()
                    .m_171514_(53, 17).m_171481_(-1.0F, 5.0F, -0.7F, 2.0F, 2.0F, 2.0F),
            PartPose.m_171423_(-1.3F, 10.9F, 2.0F, 0.1745329F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "rightUpperLeg",
            CubeListBuilder.m_171558_()
                    .m_171514_(53, 0).m_171481_(-0.5F, -1.0F, -0.5F,1.0F, 7.0F, 1.0F),
            PartPose.m_171423_(-1.3F, 10.9F, 2.0F, 0.2617994F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "rightLowerLeg",
            CubeListBuilder.m_171558_()
                    .m_171514_(53, 8).m_171481_(-0.5F, 5.0F, 1.8F,1.0F, 8.0F, 1.0F),
            PartPose.m_171423_(-1.3F, 10.9F, 2.0F, -0.1745329F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "leftKnee",
            CubeListBuilder.m_171558_()
                    .m_171514_(45, 17).m_171481_(-1.0F, 5.0F, -0.7F, 2.0F, 2.0F, 2.0F),
            PartPose.m_171423_(1.3F, 10.9F, 2.0F, 0.1745329F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "leftUpperLeg",
            CubeListBuilder.m_171558_()
                    .m_171514_(49, 0).m_171481_(-0.5F, -1.0F, -0.5F,1.0F, 7.0F, 1.0F),
            PartPose.m_171423_(1.3F, 10.9F, 2.0F, 0.2617994F, 0.0F, 0.0F)
        );
        // The cube's second size is 0, so the foot is a flat plane rather than a box.
        partdefinition.m_171599_(
            "rightFoot",
            CubeListBuilder.m_171558_()
                    .m_171514_(46, 25).m_171481_(-2.0F, 13.0F, -3.8F,3.0F, 0.0F, 4.0F),
            PartPose.m_171423_(-1.3F, 10.9F, 2.0F, 0.0349066F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
                "leftLowerLeg",
                CubeListBuilder.m_171558_()
                        .m_171514_(49, 8).m_171481_(-0.5F, 5.0F, 1.8F,1.0F, 8.0F, 1.0F),
                PartPose.m_171423_(1.3F, 10.9F, 2.0F, -0.1745329F, 0.0F, 0.0F)
        );
        partdefinition.m_171599_(
            "leftFoot",
            CubeListBuilder.m_171558_()
                    .m_171514_(46, 21).m_171481_(-1.0F, 13.0F, -3.8F,3.0F, 0.0F, 4.0F),
            PartPose.m_171423_(1.3F, 10.9F, 2.0F, 0.0349066F, 0.0F, 0.0F)
        );
        // The wings mirror each other: the x pivot is 3 and -3, and the fifth pose argument is
        // -0.0872665 and 0.0872665.
        partdefinition.m_171599_(
            "leftWing",
            CubeListBuilder.m_171558_()
                    .m_171514_(34, 20).m_171481_(0.0F, -1.0F, -1.0F,1.0F, 5.0F, 7.0F),
            PartPose.m_171423_(3.0F, 6.0F, 1.0F, -0.3490659F, -0.0872665F, 0.0F)
        );
        partdefinition.m_171599_(
            "rightWing",
            CubeListBuilder.m_171558_()
                    .m_171514_(18, 20).m_171481_(-1.0F, -1.0F, -1.0F,1.0F, 5.0F, 7.0F),
            PartPose.m_171423_(-3.0F, 6.0F, 1.0F, -0.3490659F, 0.0872665F, 0.0F)
        );
    
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Neck-and-head group: five parts, without lowerBeak. m_7695_ draws this group first.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.lowerNeck, this.upperNeck, this.middleNeck, this.head, this.upperBeak);
    }

    /**
     * Body group of fourteen parts: torso, tail, all eight leg parts and both wings. Together with
     * the head group this covers every field except lowerBeak.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.breast, this.body, this.midBody, this.tail, this.rightKnee, this.rightUpperLeg, this.rightLowerLeg, this.leftKnee, this.leftUpperLeg, this.rightFoot, this.leftLowerLeg, this.leftFoot, this.leftWing, this.rightWing);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Each right-leg part gets limbSwing * 0.6662 passed through Mth.m_14089_, scaled by 1.4
        // and limbSwingAmount, plus that part's layer-pose constant. When limbSwingAmount is 0 the
        // swing term vanishes; for example, rightUpperLeg then stays at 0.2617994.
        this.rightUpperLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.2617994F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.0349066F;
        this.rightLowerLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + -0.1745329F;
        this.rightKnee.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.1745329F;
        // The wings take ageInTicks directly, with opposite signs, so their values keep growing
        // with the tick count and stay mirror images of each other.
        this.rightWing.f_104205_ = ageInTicks;
        this.leftWing.f_104205_ = -ageInTicks;

        //Neck
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        // Dividing by 180/π turns the degree yaw into radians. All six head parts get the same
        // value, and because they share one pivot they turn as a single unit.
        this.upperNeck.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        this.middleNeck.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        this.lowerNeck.f_104204_ = netHeadYaw / (180F / (float) Math.PI);

        this.lowerBeak.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        this.upperBeak.f_104204_ = netHeadYaw / (180F / (float) Math.PI);

        // The right leg is always driven by the walk formula; only the left leg changes with
        // getIsStanding.
        if (!entityIn.getIsStanding()) {
            // Every left-leg part is given its layer-pose position again. The other branch moves
            // the lower leg and the foot elsewhere, so without this reset they would stay where
            // that branch left them after the entity stops standing.
            this.leftUpperLeg.m_104227_(1.3F, 10.9F, 2.0F);
            this.leftKnee.m_104227_(1.3F, 10.9F, 2.0F);
            this.leftLowerLeg.m_104227_(1.3F, 10.9F, 2.0F);
            this.leftFoot.m_104227_(1.3F, 10.9F, 2.0F);
            // Same formula as the right leg, but π is added inside the call, which puts the left
            // leg's swing half a cycle away from the right leg's.
            this.leftUpperLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount + 0.2617994F;
            this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount + 0.0349066F;
            this.leftLowerLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount + -0.1745329F;
            this.leftKnee.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount + 0.1745329F;
        } else {
            // Standing pose: the upper leg and the knee keep their pivot, while the lower leg and
            // the foot get new positions and fixed rotations, so the left leg holds one shape
            // regardless of limbSwing.
            this.leftUpperLeg.m_104227_(1.3F, 10.9F, 2.0F);
            this.leftKnee.m_104227_(1.3F, 10.9F, 2.0F);
            this.leftLowerLeg.m_104227_(1.3F, 9.6F, 13.0F);
            this.leftFoot.m_104227_(1.3F, 24.9F, -6.0F);
            this.leftUpperLeg.f_104203_ = 1.3962634F;
            this.leftKnee.f_104203_ = 1.3089969F;
            this.leftFoot.f_104203_ = 2.617993F;
            this.leftLowerLeg.f_104203_ = -1.4311699866353502F;
        }

    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // When f_102610_ is set, all drawing is wrapped in an outer m_85836_ / m_85849_ pair with
        // 0.6 and a y offset of 1.0 applied. Otherwise the parts are drawn with no outer pair.
        if (this.f_102610_) {
            matrixStack.m_85836_();
            float scale = 0.6F;
            matrixStack.m_85841_(scale, scale, scale);
            matrixStack.m_85837_(0.0D, 1.0D, 0.0D);
            // The head group is drawn before the body group; both use the caller's light, overlay
            // and colour values unchanged.
            this.m_5607_().forEach((part) -> {
                part.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            });

            // An inner pair is opened inside the outer one, so the beak step sees both the 0.6
            // step and its own 1.05 step. Each m_85836_ here is matched by an m_85849_, leaving
            // the stack as the caller gave it.
            matrixStack.m_85836_();
            float beakScale = 1.05F;
            matrixStack.m_85841_(beakScale, beakScale, beakScale);
            // lowerBeak is drawn only here, with a factor of 1.05 and a 0.01 shift along z.
            matrixStack.m_252880_(0.0F, 0.0F, 0.01F);
            this.lowerBeak.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            matrixStack.m_85849_();
            // Closes the outer pair opened at the start of this branch; dropping it would leave
            // the 0.6 step applied for whatever the caller draws next.
            matrixStack.m_85849_();
        } else {
            this.m_5607_().forEach((part) -> {
                part.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            });

            // Same beak step as in the other branch, but with a single pair, because no outer pair
            // was opened.
            matrixStack.m_85836_();
            float beakScale = 1.05F;
            matrixStack.m_85841_(beakScale, beakScale, beakScale);
            matrixStack.m_252880_(0.0F, 0.0F, 0.01F);
            this.lowerBeak.m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            matrixStack.m_85849_();
        }
    }
}
