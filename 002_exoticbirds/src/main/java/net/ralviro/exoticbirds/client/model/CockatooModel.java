/*
 * Builds and animates a client-side cockatoo mesh for CockatooEntity on a 32×32 texture. Nearly
 * every part is a direct child of the root; only quiff and crest hang under head. Because of this,
 * parts that should move together (head and beaks, each leg and its foot, the two tail pieces) are
 * given matching pivots in createBodyLayer, and m_6973_ writes the same rotation to each of them
 * on every pose update. m_7695_ then draws the head and body lists under a scale and offset chosen
 * by f_102610_.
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
import net.ralviro.exoticbirds.entity.CockatooEntity;

@OnlyIn(Dist.CLIENT)
public class CockatooModel<T extends CockatooEntity> extends AgeableListModel<T> {
    /**
     * Layer id "exoticbirds:cockatoo" with layer name "main".
     */
    public static final ModelLayerLocation COCKATOO_LAYER = new ModelLayerLocation(
            new ResourceLocation("exoticbirds", "cockatoo"), "main");
    private final ModelPart belly;
    private final ModelPart lowerBeak;
    private final ModelPart upperBeak;
    private final ModelPart tail;
    private final ModelPart tail2;
    private final ModelPart rightLeg;
    private final ModelPart leftFoot;
    private final ModelPart rightFoot;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftLeg;

    /**
     * All thirteen looked-up names are direct children of root. quiff and crest are not fetched,
     * since they only move with head.
     */
    public CockatooModel(ModelPart root) {
        this.belly = root.m_171324_("belly");
        this.lowerBeak = root.m_171324_("lowerBeak");
        this.upperBeak = root.m_171324_("upperBeak");
        this.tail = root.m_171324_("tail");
        this.tail2 = root.m_171324_("tail2");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftFoot = root.m_171324_("leftFoot");
        this.rightFoot = root.m_171324_("rightFoot");
        this.rightWing = root.m_171324_("rightWing");
        this.leftWing = root.m_171324_("leftWing");
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.leftLeg = root.m_171324_("leftLeg");
    }

    public static LayerDefinition createBodyLayer() {
        // 0.2837967 = 16.26 degrees
        // 0.1487144 = 8.52 degrees
        // 0.2602503 = 14.91 degrees
        // 1.289716 = 73.9 degrees
        // 0.2094395 = 12 degrees
        // 0.5235988 = 30 degrees
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("belly",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 9)
                        .m_171481_(-2.0F, 3.0F, -0.7F, 4, 5, 4),
                PartPose.m_171423_(0.0F, 14.0F, -3.0F, 0.2837967F, 0.0F, 0.0F));
        // Both beaks use head's pivot (0, 15, -1.7) rather than being head's children, so they
        // stay attached only while they share its rotation.
        partdefinition.m_171599_("lowerBeak",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 22)
                        .m_171481_(-0.5F, -1.8F, -3.4F, 1, 1, 3),
                PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.1487144F, 0.0F, 0.0F));
        partdefinition.m_171599_("upperBeak",
                CubeListBuilder.m_171558_()
                        .m_171514_(14, 26)
                        .m_171481_(-1.0F, -3.6F, -3.5F, 2, 2, 3),
                PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.2602503F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 24)
                        .m_171481_(-1.5F, 0.0F, 0.0F, 3, 7, 1),
                PartPose.m_171423_(0.0F, 20.0F, 0.5F, 1.289716F, 0.0F, 0.0F));
        // tail2 shares tail's pivot and pitch, and its box starts at y 7 where tail's 7-long box
        // ends, so together they form one 12-long tail.
        partdefinition.m_171599_("tail2",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 24)
                        .m_171481_(-1.5F, 7.0F, 0.0F, 3, 5, 1),
                PartPose.m_171423_(0.0F, 20.0F, 0.5F, 1.289716F, 0.0F, 0.0F));
        // Each leg and the foot on the same side share a pivot at (±1.2, 20.8, 0.4), so equal
        // pitch keeps the foot under the leg.
        partdefinition.m_171599_("rightLeg",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 9)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1, 3, 1),
                PartPose.m_171423_(-1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
        // Feet boxes have zero height, giving flat 2×4 planes at y 3, the lower end of the 3-long
        // legs.
        partdefinition.m_171599_("leftFoot",
                CubeListBuilder.m_171558_()
                        .m_171514_(15, 0)
                        .m_171481_(-1.0F, 3.0F, -2.4F, 2, 0, 4),
                PartPose.m_171423_(1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightFoot",
                CubeListBuilder.m_171558_()
                        .m_171514_(11, 0)
                        .m_171481_(-1.0F, 3.0F, -2.4F, 2, 0, 4),
                PartPose.m_171423_(-1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
        // The wings mirror each other: x pivot ±2.5 and yaw ±0.122173.
        partdefinition.m_171599_("rightWing",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 12)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 1, 8, 4),
                PartPose.m_171423_(-2.5F, 15.0F, -2.0F, 0.5235988F, 0.122173F, 0.0F));
        partdefinition.m_171599_("leftWing",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 0)
                        .m_171481_(0.0F, 0.0F, -1.0F, 1, 8, 4),
                PartPose.m_171423_(2.5F, 15.0F, -2.0F, 0.5235988F, -0.122173F, 0.0F));
        partdefinition.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-2.5F, 0.0F, -1.0F, 5, 4, 5),
                PartPose.m_171423_(0.0F, 14.0F, -3.0F, 0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 13)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1, 3, 1),
                PartPose.m_171423_(1.2F, 20.8F, 0.4F, 0.0F, 0.0F, 0.0F));
        PartDefinition head = partdefinition.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 18)
                        .m_171481_(-2.0F, -4.0F, -2.0F, 4, 4, 4),
                PartPose.m_171423_(0.0F, 15.0F, -1.7F, 0.0872665F, 0.0F, 0.0F));
        // quiff has zero width, making a flat vertical plane. quiff and crest share a pivot near
        // the top of the head box.
        head.m_171599_("quiff", CubeListBuilder.m_171558_()
                        .m_171514_(12, 14)
                        .m_171481_(0.0F, -4.5F, 0.0F, 0, 4, 4),
                PartPose.m_171423_(0.0F, -3.8F, -2.0F, -0.26F, 0.0F, 0.0F));
        head.m_171599_("crest", CubeListBuilder.m_171558_()
                        .m_171514_(0, 26)
                        .m_171481_(-1.5F, 0.0F, 0.0F, 3, 2, 4),
                PartPose.m_171423_(0.0F, -3.8F, -2.0F, 1.1F, 0.0F, 0.0F));
        // This texture size must match the bound texture, or the offsets above map to the wrong
        // pixels.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    protected Iterable<ModelPart> m_5607_() {
        // The beaks are listed with head because they are separate roots that do not render
        // through head.
        return ImmutableList.of(lowerBeak, upperBeak, head);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        // Every remaining root part is listed. Leaving one out would stop it from drawing.
        return ImmutableList.of(belly, tail, tail2, rightLeg, leftFoot, rightFoot, rightWing, leftWing, body, leftLeg);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: netHeadYaw 45 gives 0.7854. The beaks copy this value so they turn
        // with the head around the shared pivot.
        this.head.f_104204_ = netHeadYaw / 57.295776F;
        this.upperBeak.f_104204_ = this.head.f_104204_;
        this.lowerBeak.f_104204_ = this.head.f_104204_;
        // Legs and feet on each side get the same pitch. The left side is offset by π, so at
        // limbSwing 0 and limbSwingAmount 0.5 the right side is 0.7 and the left is -0.7.
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing) * 1.4F * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing + (float) Math.PI) * 1.4F * limbSwingAmount;
        // The tail pitch is reapplied on every update with the same value used in createBodyLayer.
        this.tail.f_104203_ = 1.289716F;
        this.tail2.f_104203_ = 1.289716F;
        // The wings roll in opposite directions by ageInTicks taken directly as radians.
        this.leftWing.f_104205_ = -ageInTicks;
        this.rightWing.f_104205_ = ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The pose is pushed so the scaling stays local, then popped at the end.
        stack.m_85836_();
        if (this.f_102610_) {
            // When f_102610_ is set, the model draws at half scale, shifted 1.5 in scaled space.
            stack.m_85841_(0.5F, 0.5F, 0.5F);
            stack.m_85837_(0.0, 1.5, 0.0);
            this.m_5607_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
        } else {
            // Otherwise it draws at 0.95 scale.
            stack.m_85841_(0.95F, 0.95F, 0.95F);
            stack.m_85837_(0.0, 0.09, 0.0); // apply offset to compensate for smaller model size
            this.m_5607_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((modelPart) ->
                    modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
        }
        stack.m_85849_();
    }
}
