/*
 * Builds and animates a pelican model out of boxes for client-side rendering. createBodyLayer
 * defines sixteen named boxes with their rest poses and texture size, and the constructor fetches
 * each part from the root by those same names, so the strings in both places must agree. Each
 * frame, m_6973_ writes positions and rotations onto the shared parts from the entity's state and
 * look angles. m_7695_ then draws the two part lists from m_5607_ and m_5608_ under a scale chosen
 * by an inherited flag. The parts are mutable fields reused across calls, so each pose value one
 * branch of m_6973_ changes is reset by the other.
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
import net.ralviro.exoticbirds.entity.PelicanEntity;

/**
 * Keeps one field per named part so animation can adjust each one; m_5607_ and m_5608_ split these
 * same fields into four head-group parts and twelve others, which together cover all sixteen.
 */
@OnlyIn(Dist.CLIENT)
public class PelicanModel<T extends PelicanEntity> extends AgeableListModel<T> {
    public static final ModelLayerLocation PELICAN_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "pelican"), "main");
    private final ModelPart body;
    private final ModelPart breast;
    private final ModelPart lowerTail;
    private final ModelPart upperTail;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart lowerBeak;
    private final ModelPart upperBeak;
    private final ModelPart backBody;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart leftFoot;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart rightFoot;
    private final ModelPart leftLegRing;

    /**
     * Each name here must match one registered in createBodyLayer, and the root passed in is
     * expected to come from that layer definition.
     */
    public PelicanModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.breast = root.m_171324_("breast");
        this.lowerTail = root.m_171324_("lowerTail");
        this.upperTail = root.m_171324_("upperTail");
        this.neck = root.m_171324_("neck");
        this.head = root.m_171324_("head");
        this.lowerBeak = root.m_171324_("lowerBeak");
        this.upperBeak = root.m_171324_("upperBeak");
        this.backBody = root.m_171324_("backBody");
        this.rightWing = root.m_171324_("rightWing");
        this.leftWing = root.m_171324_("leftWing");
        this.leftFoot = root.m_171324_("leftFoot");
        this.leftLeg = root.m_171324_("leftLeg");
        this.rightLeg = root.m_171324_("rightLeg");
        this.rightFoot = root.m_171324_("rightFoot");
        this.leftLegRing = root.m_171324_("leftLegRing");
    }

    /**
     * Each part gets a texture offset, a box given as a corner and a size, and a pose given as a
     * pivot followed by three rotations in radians; for example, breast's -0.3141593 is about -18
     * degrees.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partDefinition = meshdefinition.m_171576_();
        // body and backBody share the pivot (0, 18, -4). backBody's box starts at z 4.5 while
        // body's ends at z 5, so the two overlap by half a unit.
        partDefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.5F, 0.0F, 6.0F, 6.0F, 5.0F), PartPose.m_171423_(0.0F, 18.0F, -4.0F, 0.0F, 0.0F, 0.0F));
        partDefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-2.0F, -3.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 18.0F, -4.0F, -0.3141593F, 0.0F, 0.0F));
        partDefinition.m_171599_("lowerTail", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-2.0F, -0.2F, -1.0F, 4.0F, 2.0F, 4.0F), PartPose.m_171423_(0.0F, 18.0F, 4.0F, -0.0872665F, 0.0F, 0.0F));
        partDefinition.m_171599_("upperTail", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(-1.5F, -1.1F, -2.0F, 3.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 18.0F, 4.0F, -0.2230717F, 0.0F, 0.0F));
        partDefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.m_171423_(0.0F, 16.0F, -4.0F, -0.2974289F, 0.0F, 0.0F));
        partDefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(22, 9).m_171481_(-1.5F, -8.0F, -0.25F, 3.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, 16.0F, -4.0F, 0.122173F, 0.0F, 0.0F));
        partDefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(36, 9).m_171481_(-0.5F, -5.2F, -6.5F, 1.0F, 2.0F, 7.0F), PartPose.m_171423_(0.0F, 16.1F, -4.0F, -0.17453294F, 0.0F, 0.0F));
        partDefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-1.0F, -7.0F, -5.5F, 2.0F, 2.0F, 6.0F), PartPose.m_171423_(0.0F, 16.0F, -4.0F, 0.1396263F, 0.0F, 0.0F));
        partDefinition.m_171599_("backBody", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171481_(-2.5F, -3.5F, 4.5F, 5.0F, 5.0F, 4.0F), PartPose.m_171423_(0.0F, 18.0F, -4.0F, -0.1396263F, 0.0F, 0.0F));
        // The wings mirror each other, with pivots at x -3.5 and 3.5, the same box, and the second
        // and third rotations negated.
        partDefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(20, 16).m_171481_(-0.5F, -1.0F, 0.0F, 1.0F, 6.0F, 10.0F), PartPose.m_171423_(-3.5F, 16.0F, -4.0F, 0.1396263F, 0.1047198F, 0.0872665F));
        partDefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(42, 16).m_171481_(-0.5F, -1.0F, 0.0F, 1.0F, 6.0F, 10.0F), PartPose.m_171423_(3.5F, 16.0F, -4.0F, 0.1396263F, -0.1047198F, -0.0872665F));
        // The feet are flat boxes with zero height, placed at y 4, the bottom of the 4-tall leg
        // box. They share their leg's pivot (±1.5, 20, 0), as leftLegRing does on the left, and
        // m_6973_ gives each of them the same pitch, so they swing as one.
        partDefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(35, 22).m_171481_(-1.5F, 4.0F, -3.5F, 3.0F, 0.0F, 4.0F), PartPose.m_171423_(1.5F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partDefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(33, 20).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(1.5F, 20.0F, 0.0F, -0.0523599F, 0.0F, 0.0F));
        partDefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(47, 20).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(-1.5F, 20.0F, 0.0F, -0.0523599F, 0.0F, 0.0F));
        partDefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(35, 18).m_171481_(-1.5F, 4.0F, -3.5F, 3.0F, 0.0F, 4.0F), PartPose.m_171423_(-1.5F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partDefinition.m_171599_("leftLegRing", CubeListBuilder.m_171558_().m_171514_(49, 9).m_171481_(-1.05F, 1.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(1.5F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // The 64 and 32 passed with the mesh are the texture dimensions that the offsets above
        // refer to.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Lists the neck, the head and both beaks; m_7695_ draws this list before the other.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.neck, this.head, this.lowerBeak, this.upperBeak);
    }

    /**
     * Lists the remaining twelve parts, which are drawn after m_5607_'s list.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.breast, this.lowerTail, this.upperTail, this.backBody, this.rightWing, this.leftWing, this.leftFoot, this.leftLeg, this.rightLeg, this.rightFoot, this.leftLegRing);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // When either entity check is true, the else branch restores exactly the rest pivots and
        // first rotations from createBodyLayer. Otherwise the torso and head parts are moved and
        // tilted; for example, body goes from pivot (0, 18, -4) to (0, 16, -3) and its pitch goes
        // from 0 to -0.6981317, about -40 degrees.
        if (!(entityIn.m_20069_() || entityIn.m_21825_())) {
            this.body.m_104227_(0.0F, 16.0F, -3.0F);
            this.breast.m_104227_(0.0F, 17.0F, -3.0F);
            this.lowerTail.m_104227_(0.0F, 20.5F, 3.5F);
            this.upperTail.m_104227_(0.0F, 21.5F, 4.0F);
            this.neck.m_104227_(0.0F, 15.0F, -3.0F);
            this.head.m_104227_(0.0F, 15.0F, -3.0F);
            this.lowerBeak.m_104227_(0.0F, 15.1F, -3.0F);
            this.upperBeak.m_104227_(0.0F, 15.0F, -3.0F);
            this.backBody.m_104227_(0.0F, 16.0F, -3.0F);
            this.rightWing.m_104227_(-3.5F, 14.0F, -2.0F);
            this.leftWing.m_104227_(3.5F, 14.0F, -2.0F);

            this.body.f_104203_	= -0.6981317F;
            this.breast.f_104203_	= -0.3141593F;
            this.lowerTail.f_104203_	= -0.8203047F;
            this.upperTail.f_104203_	= -0.7330383F;
            this.backBody.f_104203_	= -0.837758F;
            this.rightWing.f_104203_	= -0.5585054F;
            this.leftWing.f_104203_	= -0.5585054F;
        } else {
            this.body.m_104227_(0.0F, 18.0F, -4.0F);
            this.breast.m_104227_(0.0F, 18.0F, -4.0F);
            this.lowerTail.m_104227_(0.0F, 18.0F, 4.0F);
            this.upperTail.m_104227_(0.0F, 18.0F, 4.0F);
            this.neck.m_104227_(0.0F, 16.0F, -4.0F);
            this.head.m_104227_(0.0F, 16.0F, -4.0F);
            this.lowerBeak.m_104227_(0.0F, 16.1F, -4.0F);
            this.upperBeak.m_104227_(0.0F, 16.0F, -4.0F);
            this.backBody.m_104227_(0.0F, 18.0F, -4.0F);
            this.rightWing.m_104227_(-3.5F, 16.0F, -4.0F);
            this.leftWing.m_104227_(3.5F, 16.0F, -4.0F);

            this.body.f_104203_	= 0.0F;
            this.breast.f_104203_	= -0.3141593F;
            this.lowerTail.f_104203_	= -0.0872665F;
            this.upperTail.f_104203_	= -0.2230717F;
            this.backBody.f_104203_	= -0.1396263F;
            this.rightWing.f_104203_	= 0.1396263F;
            this.leftWing.f_104203_	= 0.1396263F;
        }
        // Dividing by 180/π turns degrees into radians. A headPitch of 30 gives 0.5236, so the
        // head's pitch becomes -0.5236 + 0.112173 = -0.4114. The neck and both beaks take the same
        // negated pitch with their own offsets and copy the head's yaw, so the group turns
        // together.
        this.head.f_104203_ = -(headPitch / (180F / (float) Math.PI)) + 0.112173F;
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        this.lowerBeak.f_104204_ = this.head.f_104204_;
        this.lowerBeak.f_104203_ = -(headPitch / (180F / (float) Math.PI)) - 0.17453294F;
        this.upperBeak.f_104204_ = this.head.f_104204_;
        this.upperBeak.f_104203_ = -(headPitch / (180F / (float) Math.PI)) + 0.1396263F;
        this.neck.f_104204_ = this.head.f_104204_;
        this.neck.f_104203_ = -(headPitch / (180F / (float) Math.PI)) - 0.2974289F;
        this.rightWing.f_104205_ = ageInTicks;
        this.leftWing.f_104205_ = -ageInTicks;

        // With a limbSwingAmount of 0, each leg, foot and ring pitch below is 0. The left-side
        // parts add π to the same argument, which offsets their phase from the right side's, and
        // all of them scale by 1.4 times limbSwingAmount.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftLegRing.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // The yaw of the leg parts is forced to 0 on each call, so only their pitch varies.
        this.rightFoot.f_104204_ = 0.0F;
        this.rightLeg.f_104204_ = 0.0F;
        this.leftFoot.f_104204_ = 0.0F;
        this.leftLeg.f_104204_ = 0.0F;
        this.leftLegRing.f_104204_ = 0.0F;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            // The opening and closing stack calls bracket the scale and shift, so they apply only
            // to the parts drawn in between.
            stack.m_85836_();
            float f = 0.7F;
            stack.m_85841_(f, f, f);
            stack.m_252880_(0.0F, 0.6F, 0.0F);
            this.m_5607_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            // This branch has the same structure as the one above, with only the scale factor and
            // vertical offset differing.
            stack.m_85836_();
            float f1 = 1.1F;
            stack.m_85841_(f1, f1, f1);
            stack.m_252880_(0.0F, -0.18F, 0.0F);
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
