/*
 * Builds and animates a client-only kiwi mesh for KiwiEntity out of ten named boxes attached
 * directly to the root. createBodyLayer fixes each part's pivot and rest rotation, the constructor
 * picks the same ten up by name, and m_5607_ and m_5608_ divide them into a three-part head group
 * and a seven-part body group. m_6973_ turns the head pieces by the look angles and swings the
 * three-piece legs from limb motion, each value offset by that part's built rest rotation. m_7695_
 * draws both groups, scaled and raised when f_102610_ is set.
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
import net.ralviro.exoticbirds.entity.KiwiEntity;

@OnlyIn(Dist.CLIENT)
public class KiwiModel<T extends KiwiEntity> extends AgeableListModel<T> {
    public static final ModelLayerLocation KIWI_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "kiwi"), "main");

    private final ModelPart body;
    private final ModelPart tash;
    private final ModelPart head;

    private final ModelPart rightAnkle;
    private final ModelPart rightThigh;
    private final ModelPart rightFoot;
    private final ModelPart leftAnkle;
    private final ModelPart leftThigh;
    private final ModelPart leftFoot;
    private final ModelPart beak;

    /**
     * The root passed in must hold all ten names that createBodyLayer registers; the strings on
     * both sides have to stay in step.
     */
    public KiwiModel(ModelPart modelPart) {
        this.body = modelPart.m_171324_("body");
        this.tash = modelPart.m_171324_("tash");
        this.head = modelPart.m_171324_("head");
        this.rightAnkle = modelPart.m_171324_("rightAnkle");
        this.rightThigh = modelPart.m_171324_("rightThigh");
        this.rightFoot = modelPart.m_171324_("rightFoot");
        this.leftAnkle = modelPart.m_171324_("leftAnkle");
        this.leftThigh = modelPart.m_171324_("leftThigh");
        this.leftFoot = modelPart.m_171324_("leftFoot");
        this.beak = modelPart.m_171324_("beak");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        // Head, beak and tash share the pivot (0, 16.6, -1.0). Each leg's thigh, ankle and foot
        // share (-2, 18, 2) or (2, 18, 2). As a result, pieces that m_6973_ turns by the same
        // angle rotate about one point.
        PartDefinition partDefinition = meshDefinition.m_171576_();

        partDefinition.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-2.5F, -2.5F, 0.0F, 5.0F, 5.0F, 6.0F),
                PartPose.m_171423_(0.0F, 18.6F, -2.0F, 0.1745329F, 0.0F, 0.0F));
        // tash uses the same m_171514_ offset, (0, 0), as body.
        partDefinition.m_171599_("tash",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-1.0F, -2.2F, -2.7F, 2.0F, 1.0F, 0.0F),
                PartPose.m_171423_(0.0F, 16.6F, -1.0F, 0.6108652F, 0.0F, 0.0F));
        partDefinition.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 11)
                        .m_171481_(-1.5F, -2.5F, -3.0F, 3.0F, 3.0F, 4.0F),
                PartPose.m_171423_(0.0F, 16.6F, -1.0F, 0.3141593F, 0.0F, 0.0F));
        partDefinition.m_171599_("rightAnkle",
                CubeListBuilder.m_171558_()
                        .m_171514_(26, 0)
                        .m_171481_(-0.5F, 3.0F, -0.2F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(-2.0F, 18.0F, 2.0F, -0.0698132F, 0.0F, 0.0F));
        partDefinition.m_171599_("rightThigh",
                CubeListBuilder.m_171558_()
                        .m_171514_(10, 24)
                        .m_171481_(-1.0F, 0.0F, -1.2F, 2.0F, 3.0F, 3.0F),
                PartPose.m_171423_(-2.0F, 18.0F, 2.0F, -0.122173F, 0.0F, 0.0F));
        partDefinition.m_171599_("rightFoot",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 4)
                        .m_171481_(-1.0F, 6.0F, -1.2F, 2.0F, 0.0F, 2.0F),
                PartPose.m_171423_(-2.0F, 18.0F, 2.0F, -0.0698132F, 0.0F, 0.0F));
        partDefinition.m_171599_("leftAnkle",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 0)
                        .m_171481_(-0.5F, 3.0F, -0.2F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(2.0F, 18.0F, 2.0F, -0.0698132F, 0.0F, 0.0F));
        partDefinition.m_171599_("leftThigh",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 24)
                        .m_171481_(-1.0F, 0.0F, -1.2F, 2.0F, 3.0F, 3.0F),
                PartPose.m_171423_(2.0F, 18.0F, 2.0F, -0.122173F, 0.0F, 0.0F));
        partDefinition.m_171599_("leftFoot",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 6)
                        .m_171481_(-1.0F, 6.0F, -1.2F, 2.0F, 0.0F, 2.0F),
                PartPose.m_171423_(2.0F, 18.0F, 2.0F, -0.0698132F, 0.0F, 0.0F));
        partDefinition.m_171599_("beak",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 18)
                        .m_171481_(-0.5F, -1.0F, -7.6F, 1.0F, 1.0F, 5.0F),
                PartPose.m_171423_(0.0F, 16.6F, -1.0F, 0.4363323F, 0.0F, 0.0F));
        // Returns the mesh together with the values 32 and 32; each m_171514_ offset above stays
        // below 32 on both axes.
        return LayerDefinition.m_171565_(meshDefinition, 32, 32);
    }

    /**
     * Each part appears once across the two groups: the three that m_6973_ turns with the look
     * angles are listed here, and the body and six leg pieces are in m_5608_.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.head, this.beak, this.tash);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.rightAnkle, this.rightThigh, this.rightFoot, this.leftAnkle, this.leftThigh, this.leftFoot);
    }

    /**
     * Each added constant equals that part's fourth PartPose argument in createBodyLayer. With
     * zero pitch, yaw and limb motion, every part therefore keeps its built pose. body is the only
     * part this method leaves untouched.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing by 57.295776, which is 180 over π, turns degrees into radians, and the pitch is
        // negated; with headPitch 30 the head gets -0.5236 + 0.3142 = -0.2094. Beak and tash
        // repeat the same sum with their own rest values, so the three turn as one piece.
        this.head.f_104203_ = -(headPitch / 57.295776F) + 0.3141593F;
        this.head.f_104204_ = netHeadYaw / 57.295776F;

        this.beak.f_104203_ = -(headPitch / 57.295776F) + 0.4363323F;
        this.beak.f_104204_ = netHeadYaw / 57.295776F;

        this.tash.f_104203_ = -(headPitch / 57.295776F) + 0.6108652F;
        this.tash.f_104204_ = netHeadYaw / 57.295776F;

        // All three right-leg parts share one swing term and differ only by rest offset, and the
        // left side adds π to the phase to sit half a turn behind. Unlike the kingfisher's legs,
        // the swing here is not multiplied by 1.4.
        this.rightAnkle.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount - 0.0698132F;
        this.rightThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount - 0.122173F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount - 0.0698132F;
        this.leftAnkle.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount - 0.0698132F;
        this.leftThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount - 0.122173F;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount - 0.0698132F;
    }

    /**
     * Draws the head group and then the body group with the same light, overlay and colour in both
     * branches.
     */
    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // When f_102610_ is set, everything is scaled to 0.7 and then moved 0.6 along the second
        // axis. The move goes through the double-argument m_85837_ rather than the float m_252880_
        // used by the kingfisher. m_85836_ and m_85849_ again pair around the transform and the
        // drawing.
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.7F, 0.7F, 0.7F);
            stack.m_85837_(0.0, 0.6, 0.0);
            this.m_5607_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            this.m_5607_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
        }
    }
}
