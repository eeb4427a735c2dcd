/*
 * Builds and animates a client-only, blocky kingfisher mesh for KingfisherEntity. createBodyLayer
 * adds fourteen named boxes directly under the root, each with its own pivot and rest rotation,
 * and the constructor fetches those same fourteen by name from the ModelPart it is given. m_5607_
 * and m_5608_ split the parts into a head group and a body group. m_6973_ rewrites leg, foot and
 * wing rotations from the entity's motion and age, and m_7695_ draws both groups, shrunk and
 * shifted when f_102610_ is set.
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
import net.ralviro.exoticbirds.entity.KingfisherEntity;

@OnlyIn(Dist.CLIENT)
public class KingfisherModel<T extends KingfisherEntity> extends AgeableListModel<T> {
    /**
     * Key naming this model's layer as exoticbirds:kingfisher with the layer name main.
     */
    public static final ModelLayerLocation KINGFISHER_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "kingfisher"), "main");

    private final ModelPart body;
    private final ModelPart upperBeak;
    private final ModelPart quiff;

    private final ModelPart rightWing;
    private final ModelPart leftWing;

    private final ModelPart neck;

    private final ModelPart lowerBeak;
    private final ModelPart rightLeg;
    private final ModelPart rightFoot;
    /**
     * Unlike the other parts, head is public, so code outside the class can reach it; m_6973_
     * never sets its rotation.
     */
    public final ModelPart head;
    private final ModelPart leftLeg;
    private final ModelPart leftFoot;
    private final ModelPart tail;
    private final ModelPart belly;

    /**
     * Expects the root built from createBodyLayer: every string here is one of the fourteen names
     * that method registers, so a part renamed or removed there must be changed here too.
     */
    public KingfisherModel(ModelPart modelPart) {
        this.body = modelPart.m_171324_("body");

        this.upperBeak = modelPart.m_171324_("upperBeak");
        this.quiff = modelPart.m_171324_("quiff");

        this.rightWing = modelPart.m_171324_("rightWing");
        this.leftWing = modelPart.m_171324_("leftWing");

        this.neck = modelPart.m_171324_("neck");

        this.lowerBeak = modelPart.m_171324_("lowerBeak");
        this.rightLeg = modelPart.m_171324_("rightLeg");
        this.rightFoot = modelPart.m_171324_("rightFoot");

        this.head = modelPart.m_171324_("head");

        this.leftLeg = modelPart.m_171324_("leftLeg");
        this.leftFoot = modelPart.m_171324_("leftFoot");
        this.tail = modelPart.m_171324_("tail");
        this.belly = modelPart.m_171324_("belly");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition wholeModel = new MeshDefinition();
        // Every part below is added straight to this root rather than nested, so each carries its
        // own pivot. Parts meant to stay together repeat the same pivot values instead, such as
        // the head, both beaks and the quiff at (0, 17.7, -1.0).
        PartDefinition rootParts = wholeModel.m_171576_();

        rootParts.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-2.0F, 0.0F, 1.0F, 4.0F, 4.0F, 4.0F)
                ,
                PartPose.m_171423_(0.0F, 16.7F, -1.8F, -0.6108652F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("upperBeak",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 27)
                        .m_171481_(-1.0F, -1.3F, -5.8F, 2.0F, 1.0F, 4.0F)
                ,
                PartPose.m_171423_(0.0F, 17.7F, -1.0F, 0.2094395F, 0.0F, 0.0F)
        );
        rootParts.m_171599_("quiff",
                CubeListBuilder.m_171558_()
                        .m_171514_(10, 20)
                        .m_171481_(-1.0F, -3.0F, -3.5F, 2.0F, 3.0F, 3.0F)
                ,
                PartPose.m_171423_(0.0F, 17.7F, -1.0F, -0.4529594F, 0.0F, 0.0F)
        );

        // The wings mirror each other: their pivots sit at x -1.5 and 1.5, and the last two
        // rotation arguments of PartPose.m_171423_ flip sign between right and left.
        rootParts.m_171599_("rightWing",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 10)
                        .m_171481_(-1.0F, -1.0F, -1.0F, 1.0F, 4.0F, 6.0F)
                ,
                PartPose.m_171423_(-1.5F, 18.7F, -1.0F, -0.4014257F, -0.1745329F, 0.0174533F)
        );
        rootParts.m_171599_("leftWing",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 0)
                        .m_171481_(0.0F, -1.0F, -1.0F, 1.0F, 4.0F, 6.0F)
                ,
                PartPose.m_171423_(1.5F, 18.7F, -1.0F, -0.4014257F, 0.1745329F, -0.0174533F)
        );

        rootParts.m_171599_("neck",
                CubeListBuilder.m_171558_()
                        .m_171514_(14, 10)
                        .m_171481_(-1.0F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F)
                ,
                PartPose.m_171423_(0.0F, 17.6F, -2.8F, -0.122173F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("lowerBeak",
                CubeListBuilder.m_171558_()
                        .m_171514_(12, 27)
                        .m_171481_(-1.01F, -0.6F, -5.6F, 2.0F, 1.0F, 4.0F)
                ,
                PartPose.m_171423_(0.0F, 17.7F, -1.0F, 0.1570796F, 0.0F, 0.0F)
        );
        // Each leg and its foot share a pivot, (-1, 22, 0) on the right and (1, 22, 0) on the
        // left, so m_6973_ can swing them as one by giving both the same value.
        rootParts.m_171599_("rightLeg",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 3)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F)
                ,
                PartPose.m_171423_(-1.0F, 22.0F, 0.0F, -0.1487144F, 0.0F, 0.0F)
        );
        rootParts.m_171599_("rightFoot",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 3)
                        .m_171481_(-1.0F, 2.0F, -1.5F, 2.0F, 0.0F, 3.0F)
                ,
                PartPose.m_171423_(-1.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 8)
                        .m_171481_(-1.5F, -2.0F, -3.0F, 3.0F, 3.0F, 4.0F)
                ,
                PartPose.m_171423_(0.0F, 17.7F, -1.0F, 0.1047198F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("leftLeg",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 0)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F)
                ,
                PartPose.m_171423_(1.0F, 22.0F, 0.0F, -0.1487144F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("leftFoot",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 0)
                        .m_171481_(-1.0F, 2.0F, -1.5F, 2.0F, 0.0F, 3.0F)
                ,
                PartPose.m_171423_(1.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("tail",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 15)
                        .m_171481_(-1.5F, -3.0F, -0.7F, 3.0F, 7.0F, 2.0F)
                ,
                PartPose.m_171423_(0.0F, 20.7F, 1.0F, 0.7094918F, 0.0F, 0.0F)
        );

        rootParts.m_171599_("belly",
                CubeListBuilder.m_171558_()
                        .m_171514_(20, 20)
                        .m_171481_(-1.5F, -1.0F, -0.7F, 3.0F, 3.0F, 2.0F)
                ,
                PartPose.m_171423_(0.0F, 22.2F, 1.0F, 1.341528F, 0.0F, 0.0F)
        );

        // Returns the finished mesh together with the values 32 and 32; each m_171514_ offset
        // above stays below 32 on both axes.
        return LayerDefinition.m_171565_(wholeModel, 32, 32);
    }

    /**
     * Between them the two lists hold each of the fourteen parts exactly once, five head pieces
     * here and nine in m_5608_. A new part left out of both is never drawn by m_7695_.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.upperBeak, this.quiff, this.neck, this.lowerBeak, this.head);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.rightWing, this.leftWing, this.rightLeg, this.rightFoot, this.leftLeg, this.leftFoot, this.tail, this.belly);
    }

    /**
     * Rewrites only leg, foot and wing rotations; head pieces, body, tail and belly keep their
     * createBodyLayer pose, and netHeadYaw and headPitch go unused.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Right leg and foot get identical values, keeping the pair joined. With limbSwingAmount 0
        // the swing term is 0, and both sit at -0.1487144, the rest value the right leg was built
        // with.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.1487144F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.1487144F;
        // The left side adds π to the phase passed to m_14089_, putting it half a turn behind the
        // right. No rest offset is subtracted here, so at limbSwingAmount 0 both left values come
        // out as exactly 0.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

        // Both wing values follow ageInTicks directly, plus 0.3, and the left takes the negation.
        // At ageInTicks 10 the right gets 10.3 and the left -10.3.
        this.rightWing.f_104205_ = ageInTicks + 0.3f;
        this.leftWing.f_104205_ = -(ageInTicks + 0.3f);
    }

    /**
     * Draws the head group first and the body group second, with the same light, overlay and
     * colour; the two branches differ only in the extra transform.
     */
    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // When f_102610_ is set, the whole bird is scaled to 0.4 on every axis and then moved by
        // 2.2 on the second axis. m_85836_ comes first and m_85849_ comes last around both the
        // transform and the drawing, so any change here must keep that pairing.
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.4F, 0.4F, 0.4F);
            stack.m_252880_(0.0F, 2.2F, 0.0F);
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
