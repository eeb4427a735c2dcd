/*
 * Client-side model for a heron-shaped HeronEntity. createBodyLayer builds a 64 by 64 mesh of
 * named boxes, and each leg is a chain of thigh, ankle, foot and talon. The constructor looks up
 * the top-level parts by the same names from a part built from that mesh. m_6973_ writes angle
 * fields on the wings and thighs, and those values stay on the parts until m_7695_ draws them.
 * m_7695_ draws the head-area list and then the body list, at one of two scales chosen by
 * f_102610_.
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
import net.ralviro.exoticbirds.entity.HeronEntity;

@OnlyIn(Dist.CLIENT)
public class HeronModel<T extends HeronEntity> extends AgeableListModel<T> {
    /**
     * Shared key built from the "exoticbirds" namespace, the "heron" path and the "main" layer
     * name; other code refers to this layer through this one constant.
     */
    public static final ModelLayerLocation HERON_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "heron"), "main");

    /**
     * Only root-level parts get a field; the ankle, foot and talon parts sit under the thighs and
     * are reached only through them.
     */
    private final ModelPart breast;
    private final ModelPart back;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart body;
    private final ModelPart headQuiff;
    private final ModelPart upperBeak;
    private final ModelPart lowerBeak;
    private final ModelPart tailLeft;
    private final ModelPart tailRight;
    private final ModelPart rightThigh;
    private final ModelPart leftThigh;
    private final ModelPart neck;
    private final ModelPart feathers;
    private final ModelPart head;

    /**
     * Each string must match a name that createBodyLayer gives to a root-level part, so renaming a
     * part there means renaming it here too.
     */
    public HeronModel(ModelPart part) {
        this.breast = part.m_171324_("breast");
        this.back = part.m_171324_("back");
        this.leftWing = part.m_171324_("leftWing");
        this.rightWing = part.m_171324_("rightWing");
        this.body = part.m_171324_("body");
        this.headQuiff = part.m_171324_("headQuiff");
        this.upperBeak = part.m_171324_("upperBeak");
        this.lowerBeak = part.m_171324_("lowerBeak");
        this.tailLeft = part.m_171324_("tailLeft");
        this.tailRight = part.m_171324_("tailRight");
        this.rightThigh = part.m_171324_("rightThigh");
        this.leftThigh = part.m_171324_("leftThigh");
        this.neck = part.m_171324_("neck");
        this.feathers = part.m_171324_("feathers");
        this.head = part.m_171324_("head");
    }

    /**
     * Every part except the leg chains is added to the root, and each call gives a texture offset,
     * a box (three origin values, then three sizes) and a six-value pose.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // breast, back, body and both tail pieces share the pose origin (0, 2, -2) and differ
        // mainly in the fourth pose value, e.g. 0.0698132 for breast against 0.7853982 for back.
        partdefinition.m_171599_(
                "breast", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(-3.0F, -2.5F, -2.6F, 6.0F, 5.0F, 5.0F), PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.0698132F, 0.0F, 0.0F));
        partdefinition.m_171599_(
                "back", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, 0.0F, -2.0F, 5.0F, 8.0F, 5.0F), PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.7853982F, 0.0F, 0.0F));
        // The wings mirror each other: origin x is +3 or -3, the sixth value is +0.0349066 or
        // -0.0349066, and the box starts at x 0 or -1 so each 1-wide wing extends outward from its
        // side.
        partdefinition.m_171599_(
                "leftWing", CubeListBuilder.m_171558_().m_171514_(31, 0).m_171481_(0.0F, -1.0F, -2.0F, 1.0F, 15.0F, 7.0F), PartPose.m_171423_(3.0F, 2.0F, -4.0F, 0.9075712F, 0.0F, 0.0349066F));
        partdefinition.m_171599_(
                "rightWing", CubeListBuilder.m_171558_().m_171514_(47, 0).m_171481_(-1.0F, -1.0F, -2.0F, 1.0F, 15.0F, 7.0F), PartPose.m_171423_(-3.0F, 2.0F, -4.0F, 0.9075712F, 0.0F, -0.0349066F));
        partdefinition.m_171599_(
                "body", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171481_(-2.0F, 0.3F, -3.1F, 4.0F, 14.0F, 3.0F), PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.837758F, 0.0F, 0.0F));
        // headQuiff, both beak halves and head all use origin (0, -4, -4), so they keep their
        // shape together; m_6973_ never changes them, so they always keep these layer values.
        partdefinition.m_171599_(
                "headQuiff", CubeListBuilder.m_171558_().m_171514_(11, 23).m_171481_(-1.5F, -3.5F, 1.5F, 3.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, -4.0F, -4.0F, -0.0439947F, 0.0F, 0.0F));
        partdefinition.m_171599_(
                "upperBeak", CubeListBuilder.m_171558_().m_171514_(16, 23).m_171481_(-0.5F, -2.5F, -7.5F, 1.0F, 1.0F, 8.0F), PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.2617994F, 0.0F, 0.0F));
        partdefinition.m_171599_(
                "lowerBeak", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171481_(-1.0F, -1.5F, -8.5F, 2.0F, 1.0F, 8.0F), PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.1396263F, 0.0F, 0.0F));
        // The tail halves mirror each other: box x runs from -0.5 to 2.5 against -2.5 to 0.5, and
        // the fifth and sixth pose values have opposite signs.
        partdefinition.m_171599_(
                "tailLeft", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171481_(-0.5F, 6.0F, 0.5F, 3.0F, 5.0F, 4.0F), PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.418879F, -0.0546288F, 0.0174533F));
        partdefinition.m_171599_(
                "tailRight", CubeListBuilder.m_171558_().m_171514_(14, 48).m_171481_(-2.5F, 6.0F, 0.5F, 3.0F, 5.0F, 4.0F), PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.418879F, 0.0546319F, -0.0174533F));

        // The thigh's definition is kept so the ankle can be added under it rather than at the
        // root, and the f_104203_ written on rightThigh in m_6973_ then also moves its ankle, foot
        // and talon.
        PartDefinition rightThighDefinition = partdefinition.m_171599_(
                "rightThigh", CubeListBuilder.m_171558_().m_171514_(33, 22).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 7.0F, 1.0F), PartPose.m_171423_(-1.0F, 7.0F, 0.6F, 0.1570796F, 0.0F, 0.0F));
        // The ankle's y offset of 7 equals the thigh box's height of 7, which places the ankle at
        // the thigh's lower end.
        PartDefinition rightAnkleDefinition = rightThighDefinition.m_171599_(
                "rightAnkle", CubeListBuilder.m_171558_().m_171514_(37, 22).m_171481_(-0.5F, -0.2F, -0.5F, 1.0F, 10.0F, 1.0F), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.2967059F, 0.0F, 0.0F));
        // The foot and talon are both added to the ankle at y 9, inside the ankle box, which runs
        // from -0.2 to 9.8.
        rightAnkleDefinition.m_171599_(
                "rightFoot", CubeListBuilder.m_171558_().m_171514_(51, 22).m_171481_(-1.0F, 0.0F, -3.0F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.1745329F, 0.0F, 0.0F));
        rightAnkleDefinition.m_171599_(
                "rightTalon", CubeListBuilder.m_171558_().m_171514_(51, 32).m_171481_(-0.5F, 0.0F, 0.5F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 9.0F, 0.5F, -0.0298132F, 0.0F, 0.0F));

        // The left leg repeats the right one with origin x +1 instead of -1 and its own texture
        // offsets.
        PartDefinition leftThighDefinition = partdefinition.m_171599_(
                "leftThigh", CubeListBuilder.m_171558_().m_171514_(42, 22).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 7.0F, 1.0F), PartPose.m_171423_(1.0F, 7.0F, 0.6F, 0.1570796F, 0.0F, 0.0F));
        PartDefinition leftAnkleDefinition = leftThighDefinition.m_171599_(
                "leftAnkle", CubeListBuilder.m_171558_().m_171514_(46, 22).m_171481_(-0.5F, -0.2F, -0.5F, 1.0F, 10.0F, 1.0F), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.2967059F, 0.0F, 0.0F));
        leftAnkleDefinition.m_171599_(
                "leftFoot", CubeListBuilder.m_171558_().m_171514_(51, 27).m_171481_(-1.0F, 0.0F, -3.0F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.1745329F, 0.0F, 0.0F));
        leftAnkleDefinition.m_171599_(
                "leftTalon", CubeListBuilder.m_171558_().m_171514_(57, 32).m_171481_(-0.5F, 0.0F, 0.5F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 9.0F, 0.5F, -0.0298132F, 0.0F, 0.0F));

        // neck and feathers have their own origins and are not animated.
        partdefinition.m_171599_(
                "neck", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-1.0F, -5.0F, -2.0F, 2.0F, 7.0F, 2.0F), PartPose.m_171423_(0.0F, 0.8F, -3.5F, -0.1858931F, 0.0F, 0.0F));
        partdefinition.m_171599_(
                "feathers", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171481_(-0.5F, 1.0F, -2.4F, 1.0F, 8.0F, 4.0F), PartPose.m_171423_(0.0F, 1.0F, -3.0F, -0.1115358F, 0.0F, 0.0F));
        partdefinition.m_171599_(
                "head", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(-1.5F, -3.0F, -2.5F, 3.0F, 3.0F, 5.0F), PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.0523599F, 0.0F, 0.0F));
        // Every texture offset above plus its box's unfolded size has to fit inside the 64 by 64
        // pair given here.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * The head-area group, returned as a new immutable list on each call.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.headQuiff, this.upperBeak, this.lowerBeak, this.neck, this.head);
    }

    /**
     * The remaining root parts: the two lists together name each of the 15 fields exactly once,
     * and m_7695_ draws only what these lists return.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.breast, this.back, this.leftWing, this.rightWing, this.body, this.tailLeft, this.tailRight, this.rightThigh, this.leftThigh, this.feathers);
    }

    /**
     * Sets only the wings' f_104205_ and the thighs' f_104203_; every other part keeps its layer
     * pose.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The left wing is the exact negation of the right. At ageInTicks 0 the result is
        // 0.0349066 for the right wing and -0.0349066 for the left, which has the same size as the
        // layer's wing tilt.
        this.rightWing.f_104205_ = ageInTicks + 0.0349066F;
        this.leftWing.f_104205_ = -ageInTicks - 0.0349066F;

        // 0.1570796 is the fourth pose value both thighs get in createBodyLayer, so with
        // limbSwingAmount 0 each thigh is back at that value.
        this.leftThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.1570796F;
        // Same expression as the left thigh but with the argument shifted by π, which puts the
        // right leg half a cycle out of step with the left.
        this.rightThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount + 0.1570796F;
    }

    /**
     * The two branches differ only in the factor passed to m_85841_ and the second value passed to
     * m_252880_: 0.4 and 2.05 when f_102610_ is true, 0.8 and 0.35 otherwise.
     */
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            // m_85836_ and m_85849_ must stay paired in each branch, and the scale and shift
            // between them apply to every part drawn in that branch.
            stack.m_85836_();
            float f = 0.4F;
            stack.m_85841_(f, f, f);
            stack.m_252880_(0.0F, 2.05F, 0.0F);
            // The head-area parts are drawn before the body parts, and each receives the light,
            // overlay and colour arguments unchanged.
            this.m_5607_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((part) -> {
                part.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            // The other branch uses twice the factor of the first, 0.8 against 0.4, with a smaller
            // shift.
            stack.m_85836_();
            float f = 0.8F;
            stack.m_85841_(f, f, f);
            stack.m_252880_(0.0F, 0.35F, 0.0F);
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
