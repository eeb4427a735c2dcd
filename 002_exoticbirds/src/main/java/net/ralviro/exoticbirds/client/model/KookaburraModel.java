/*
 * Builds, poses and draws a fourteen-part bird model for a KookaburraEntity on the client.
 * createBodyLayer builds the mesh under fixed part names, and the constructor binds one field to
 * each of those names. m_6973_ rewrites leg, foot and wing angles from the walking and age inputs,
 * and m_7695_ draws both part lists. When f_102610_ is set, m_7695_ wraps the drawing in a 0.6
 * factor and a (0, 1, 0) offset. The same fourteen names must appear in the constructor and in
 * createBodyLayer, and each part must sit in one of the two lists to be drawn.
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
import net.ralviro.exoticbirds.entity.KookaburraEntity;

@OnlyIn(Dist.CLIENT)
public class KookaburraModel<T extends KookaburraEntity> extends AgeableListModel<T> {
    /**
     * Key built from the exoticbirds namespace, the path kookaburra and the layer name main.
     */
    public static final ModelLayerLocation KOOKABURRA_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "kookaburra"), "main");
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
     * The only part field left public, so code outside the model can reach the head directly.
     */
    public final ModelPart head;
    private final ModelPart leftLeg;
    private final ModelPart leftFoot;
    private final ModelPart tail;
    private final ModelPart belly;

    /**
     * Each string passed here matches one that createBodyLayer defines, so renaming or adding a
     * part means changing both places together.
     */
    public KookaburraModel(ModelPart part) {
        this.body = part.m_171324_("body");
        this.upperBeak = part.m_171324_("upperBeak");
        this.quiff = part.m_171324_("quiff");
        this.rightWing = part.m_171324_("rightWing");
        this.leftWing = part.m_171324_("leftWing");
        this.neck = part.m_171324_("neck");
        this.lowerBeak = part.m_171324_("lowerBeak");
        this.rightLeg = part.m_171324_("rightLeg");
        this.rightFoot = part.m_171324_("rightFoot");
        this.head = part.m_171324_("head");
        this.leftLeg = part.m_171324_("leftLeg");
        this.leftFoot = part.m_171324_("leftFoot");
        this.tail = part.m_171324_("tail");
        this.belly = part.m_171324_("belly");
    }

    /**
     * Every part is added to the same root definition, so the mesh is flat and no part inherits
     * another's rotation. Each part is one cube with a pivot and a rest rotation in radians; for
     * example, body's -0.6108652 tilts it by about -35 degrees.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, 0.0F, 1.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 16.7F, -1.8F, -0.6108652F, 0.0F, 0.0F));
        // upperBeak, quiff, lowerBeak and head all share the pivot (0, 17.7, -1.0), so one
        // rotation applied to all four would turn them as a single unit.
        partdefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-1.0F, -1.3F, -5.8F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 17.7F, -1.0F, 0.2094395F, 0.0F, 0.0F));
        partdefinition.m_171599_("quiff", CubeListBuilder.m_171558_().m_171514_(10, 20).m_171481_(-1.0F, -3.0F, -3.5F, 2.0F, 3.0F, 3.0F), PartPose.m_171423_(0.0F, 17.7F, -1.0F, -0.4529594F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(16, 10).m_171481_(-1.0F, -1.0F, -1.0F, 1.0F, 4.0F, 6.0F), PartPose.m_171423_(-1.5F, 18.7F, -1.0F, -0.4014257F, -0.1745329F, 0.0174533F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(0.0F, -1.0F, -1.0F, 1.0F, 4.0F, 6.0F), PartPose.m_171423_(1.5F, 18.7F, -1.0F, -0.4014257F, 0.1745329F, -0.0174533F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(14, 10).m_171481_(-1.0F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, 17.6F, -2.8F, -0.122173F, 0.0F, 0.0F));
        partdefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(12, 27).m_171481_(-1.01F, -0.6F, -5.6F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 17.7F, -1.0F, 0.1570796F, 0.0F, 0.0F));
        // Each foot shares its leg's pivot at y 22, so a leg and its foot swing about the same
        // point.
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(16, 3).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171423_(-1.0F, 22.0F, 0.0F, -0.1487144F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(22, 3).m_171481_(-1.0F, 2.0F, -1.5F, 2.0F, 0.0F, 3.0F), PartPose.m_171423_(-1.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-1.5F, -2.0F, -3.0F, 3.0F, 3.0F, 4.0F), PartPose.m_171423_(0.0F, 17.7F, -1.0F, 0.1047198F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171423_(1.0F, 22.0F, 0.0F, -0.1487144F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171481_(-1.0F, 2.0F, -1.5F, 2.0F, 0.0F, 3.0F), PartPose.m_171423_(1.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-1.5F, -1.0F, -0.7F, 3.0F, 7.0F, 2.0F), PartPose.m_171423_(0.0F, 20.7F, 1.0F, 0.7094918F, 0.0F, 0.0F));
        partdefinition.m_171599_("belly", CubeListBuilder.m_171558_().m_171514_(20, 20).m_171481_(-1.5F, -1.0F, -0.7F, 3.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, 22.2F, 1.0F, 1.341528F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * The five head-end parts; together with m_5608_ this covers all fourteen fields exactly once,
     * and m_7695_ draws this list first.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(
                this.upperBeak,
                this.quiff,
                this.neck,
                this.lowerBeak,
                this.head);
    }

    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(
                this.body,
                this.rightWing,
                this.leftWing,
                this.rightLeg,
                this.rightFoot,
                this.leftLeg,
                this.leftFoot,
                this.tail,
                this.belly);
    }

    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Both legs follow cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount. The right leg then
        // subtracts 0.1487144, its rest pitch from createBodyLayer, so with limbSwingAmount 0 it
        // stays at that rest angle. With limbSwing 0 and limbSwingAmount 1 it becomes 1.4 - 0.1487
        // = 1.2513.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.1487144F;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.1487144F;
        // Adding PI to the cosine argument flips its sign, so the left pair swings opposite the
        // right; for the same inputs the left leg gets cos(PI) * 1.4 = -1.4.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        // The wings get equal and opposite values, each growing with ageInTicks plus 0.3, so they
        // mirror each other across the centre line.
        this.rightWing.f_104205_ = ageInTicks + 0.3F;
        this.leftWing.f_104205_ = -(ageInTicks + 0.3F);
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Both branches draw the same two lists in the same order. The set branch only adds
        // m_85841_ with 0.6 on all three axes and m_252880_ with (0, 1, 0), and places these
        // between the m_85836_ and m_85849_ calls on stack.
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.6F, 0.6F, 0.6F);
            stack.m_252880_(0.0F, 1.0F, 0.0F);
            this.m_5607_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            stack.m_85849_();
        } else {
            this.m_5607_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
            this.m_5608_().forEach((part) -> part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha));
        }
    }
}
