/*
 * Defines a client-only duck mesh and how it is posed and drawn. createBodyLayer registers
 * thirteen parts directly on the root, and the constructor reads each one back by the same string,
 * so the two sets of names must match. m_6973_ turns the head and beak from the look angles,
 * swings the legs and feet, and sets the wing angles. m_7695_ draws the head list and the body
 * list, adding a 0.55 scale and a 1.2 offset only when f_102610_ is true.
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
import net.ralviro.exoticbirds.entity.DuckEntity;

@OnlyIn(Dist.CLIENT)
public class DuckModel<T extends DuckEntity> extends AgeableListModel<T> {
    /**
     * Layer key with namespace exoticbirds, path duck and layer name main, shared as a constant.
     */
    public static final ModelLayerLocation DUCK_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "duck"), "main");
    private final ModelPart body;
    private final ModelPart back;
    private final ModelPart tail;
    private final ModelPart breast;
    private final ModelPart beak;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart rightFoot;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart leftFoot;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    /**
     * Every part is a direct child of the root, with nothing nested. So each moving piece, a foot
     * for example, must be turned on its own in m_6973_.
     */
    public DuckModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.back = root.m_171324_("back");
        this.tail = root.m_171324_("tail");
        this.breast = root.m_171324_("breast");
        this.beak = root.m_171324_("beak");
        this.neck = root.m_171324_("neck");
        this.head = root.m_171324_("head");
        this.rightFoot = root.m_171324_("rightFoot");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
        this.leftFoot = root.m_171324_("leftFoot");
        this.rightWing = root.m_171324_("rightWing");
        this.leftWing = root.m_171324_("leftWing");
    }

    /**
     * Parts that move together share a pivot. The beak, neck and head all sit at 0, 17, -3.5, and
     * each leg shares 1 or -1, 21, -0.6 with its foot. Turning paired parts by the same angle
     * keeps them joined.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-2.5F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F),
                PartPose.m_171423_(0.0F, 17.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("back", CubeListBuilder.m_171558_()
                        .m_171514_(0, 16)
                        .m_171481_(-2.0F, -0.5F, 0.0F, 4.0F, 4.0F, 2.0F),
                PartPose.m_171423_(0.0F, 18.0F, 1.5F, -0.2617994F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(0, 22)
                        .m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 2.0F, 3.0F),
                PartPose.m_171423_(0.0F, 19.7F, 1.8F, 0.3839724F, 0.0F, 0.0F));
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_()
                        .m_171514_(0, 10)
                        .m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 4.0F, 2.0F),
                PartPose.m_171423_(0.0F, 17.0F, -4.0F, -0.1858931F, 0.0F, 0.0F));
        partdefinition.m_171599_("beak", CubeListBuilder.m_171558_()
                        .m_171514_(20, 7)
                        .m_171481_(-1.0F, -2.5F, -4.8F, 2.0F, 1.0F, 3.0F),
                PartPose.m_171423_(0.0F, 17.0F, -3.5F, 0.1487144F, 0.0F, 0.0F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_()
                        .m_171514_(0, 27)
                        .m_171481_(-1.0F, -1.6F, -1.0F, 2.0F, 3.0F, 2.0F),
                PartPose.m_171423_(0.0F, 17.0F, -3.5F, -0.2443461F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(20, 0)
                        .m_171481_(-1.5F, -3.8F, -2.5F, 3.0F, 3.0F, 4.0F),
                PartPose.m_171423_(0.0F, 17.0F, -3.5F, 0.0F, 0.0F, 0.0F));

        // The feet are cubes with zero height (2 by 0 by 3), which makes them flat plates. They
        // start 3 units below the leg pivot, matching the leg length of 3.
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_()
                        .m_171514_(12, 17)
                        .m_171481_(-1.0F, 3.0F, -2.0F, 2.0F, 0.0F, 3.0F),
                PartPose.m_171423_(-1.0F, 21.0F, -0.6F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_()
                        .m_171514_(16, 10)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(-1.0F, 21.0F, -0.6F, -0.0698132F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_()
                        .m_171514_(12, 10)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(1.0F, 21.0F, -0.6F, -0.0698132F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_()
                        .m_171514_(12, 14)
                        .m_171481_(-1.0F, 3.0F, -2.0F, 2.0F, 0.0F, 3.0F),
                PartPose.m_171423_(1.0F, 21.0F, -0.6F, 0.0F, 0.0F, 0.0F));

        // The wings mirror each other: x origins -1 and 0, pivots at x -2 and 2, and the last two
        // angles flip sign.
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_()
                        .m_171514_(26, 22)
                        .m_171481_(-1.0F, -1.0F, -1.0F, 1.0F, 4.0F, 6.0F),
                PartPose.m_171423_(-2.0F, 18.0F, -2.0F, -0.0872665F, 0.0349066F, 0.1396263F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_()
                        .m_171514_(12, 22)
                        .m_171481_(0.0F, -1.0F, -1.0F, 1.0F, 4.0F, 6.0F),
                PartPose.m_171423_(2.0F, 18.0F, -2.0F, -0.0872665F, -0.0349066F, -0.1396263F));

        // The texture space is 64 by 32. Every texture offset above has a v of 27 or less.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * The three parts that share the head pivot.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.beak, this.neck, this.head);
    }

    /**
     * The remaining ten parts. Together with m_5607_, every field appears exactly once.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.back, this.tail, this.breast, this.rightFoot, this.rightLeg, this.leftLeg, this.leftFoot, this.rightWing, this.leftWing);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing by 180/π turns degrees into radians, and pitch is negated. For example,
        // headPitch 30 gives -0.5236, and netHeadYaw 90 gives 1.5708.
        this.head.f_104203_ = -(headPitch / (180F / (float) Math.PI));
        this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        // The beak takes the head's angles plus 0.1487144, its tilt from createBodyLayer, so it
        // keeps that tilt while following the head around their shared pivot.
        this.beak.f_104203_ = -(headPitch / (180F / (float) Math.PI)) + 0.1487144F;
        this.beak.f_104204_ = netHeadYaw / (180F / (float) Math.PI);

        // Each leg keeps its -0.0698132 rest angle as an offset, while its foot gets the same
        // swing with no offset because the foot's rest angle is 0. At limbSwingAmount 0, the legs
        // return to -0.0698132 and the feet to 0. The +π puts the left side half a turn out of
        // phase with the right. Unlike the crane, there is no 1.4 factor.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount - 0.0698132F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount - 0.0698132F;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;

        // The wings take angles of equal size and opposite sign, so they stay mirrored. Their rest
        // angles from createBodyLayer are not added back.
        this.rightWing.f_104205_ = ageInTicks; // wings
        this.leftWing.f_104205_ = -ageInTicks;
    }

    /**
     * When f_102610_ is true, both lists are drawn at a 0.55 scale and a 1.2 offset, bracketed by
     * m_85836_ and m_85849_.
     */
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.55F, 0.55F, 0.55F);
            stack.m_85837_(0.0D, 1.2D, 0.0D);
            this.m_5607_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            // Otherwise the parts are drawn with no extra transform, at the size createBodyLayer
            // gives them.
            this.m_5607_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
        }
    }
}
