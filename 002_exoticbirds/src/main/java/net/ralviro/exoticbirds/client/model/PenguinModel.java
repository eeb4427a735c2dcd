/*
 * Builds and poses a sixteen-part penguin model for PenguinEntity on the client. createBodyLayer
 * adds every part with its cube list and PartPose under a string name. The constructor reads each
 * part back by that same name into a final field. m_6973_ then moves the breast, lower body and
 * wings depending on f_102610_, swings the legs and feet from limbSwing, and makes the beak parts
 * follow the head. m_7695_ draws the m_5607_ list and then the m_5608_ list, with an extra scale
 * and offset when f_102610_ is set.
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
import net.ralviro.exoticbirds.entity.PenguinEntity;

@OnlyIn(Dist.CLIENT)
public class PenguinModel<T extends PenguinEntity> extends AgeableListModel<T> {
    /**
     * Static key naming this model's layer with namespace exoticbirds, path penguin and layer name
     * main.
     */
    public static final ModelLayerLocation PENGUIN_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "penguin"), "main");
    /**
     * Each field holds one of the sixteen parts named in createBodyLayer. They are assigned once
     * in the constructor, so m_6973_ changes their state in place, and whatever it writes stays on
     * the part until it is written again.
     */
    private final ModelPart lowerBody;
    private final ModelPart breast;
    private final ModelPart neckpiece;
    private final ModelPart neck;
    private final ModelPart lowerBeak;
    private final ModelPart beakTip;
    private final ModelPart head;
    private final ModelPart rightThigh;
    private final ModelPart leftThigh;
    private final ModelPart leftLeg;
    private final ModelPart leftFoot;
    private final ModelPart rightLeg;
    private final ModelPart rightFoot;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart upperBeak;

    /**
     * Every string here must equal a name given to m_171599_ in createBodyLayer, so renaming a
     * part means changing both places.
     */
    public PenguinModel(ModelPart part) {
        this.lowerBody = part.m_171324_("lowerBody");
        this.breast = part.m_171324_("breast");
        this.neckpiece = part.m_171324_("neckpiece");
        this.neck = part.m_171324_("neck");
        this.lowerBeak = part.m_171324_("lowerBeak");
        this.beakTip = part.m_171324_("beakTip");
        this.head = part.m_171324_("head");
        this.rightThigh = part.m_171324_("rightThigh");
        this.leftThigh = part.m_171324_("leftThigh");
        this.leftLeg = part.m_171324_("leftLeg");
        this.leftFoot = part.m_171324_("leftFoot");
        this.rightLeg = part.m_171324_("rightLeg");
        this.rightFoot = part.m_171324_("rightFoot");
        this.rightWing = part.m_171324_("rightWing");
        this.leftWing = part.m_171324_("leftWing");
        this.upperBeak = part.m_171324_("upperBeak");
    }

    /**
     * All sixteen parts are added directly to the root PartDefinition, so none of them carries
     * another part's pose. The four head and beak parts share the pivot 0, 9, -2 and differ only
     * in their cubes and first rotation value, which m_6973_ later recomputes for the beak parts
     * from the head.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-3.5F, 0.0F, -3.2F, 7.0F, 6.0F, 6.0F), PartPose.m_171423_(0.0F, 16.0F, 0.0F, 0.0174533F, 0.0F, 0.0F));
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 0.0F, -3.5F, 8.0F, 8.0F, 7.0F), PartPose.m_171423_(0.0F, 9.0F, 0.0F, -0.0349066F, 0.0F, 0.0F));
        partdefinition.m_171599_("neckpiece", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171481_(-3.5F, -0.8F, -3.1F, 7.0F, 2.0F, 6.0F), PartPose.m_171423_(0.0F, 9.00F, 0.0F, 0.0698132F, 0.0F, 0.0F));
        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171481_(-2.0F, -3.4F, -4.3F, 4.0F, 2.0F, 3.0F), PartPose.m_171423_(0.0F, 11.70F, 0.3F, -0.785398163397448f, 0.0F, 0.0F));
        partdefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_().m_171514_(0, 53).m_171481_(-1.0F, -1.5F, -4.6F, 2.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 9.00F, -2.0F, -0.0918105F, 0.0F, 0.0F));
        partdefinition.m_171599_("beakTip", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171481_(-1.0F, 2.6F, -4.6F, 2.0F, 1.0F, 1.0F), PartPose.m_171423_(0.0F, 9.00F, -2.0F, -0.8901179F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(-2.5F, -3.2F, -2.3F, 5.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, 9.0F, -2.0F, -0.0219973F, 0.0F, 0.0F));
        // Paired parts mirror each other. Thighs, legs and feet use x of 1.8 and -1.8, and the
        // feet take opposite fifth PartPose values of 0.0523599. The wings below use x of 3.7 and
        // -3.7 with opposite last values of 0.0349066.
        partdefinition.m_171599_("rightThigh", CubeListBuilder.m_171558_().m_171514_(42, 12).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F), PartPose.m_171423_(-1.8F, 21.6F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftThigh", CubeListBuilder.m_171558_().m_171514_(30, 12).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F), PartPose.m_171423_(1.8F, 21.6F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(30, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(1.8F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftFoot", CubeListBuilder.m_171558_().m_171514_(30, 20).m_171481_(-1.8F, 2.0F, -3.0F, 3.0F, 0.0F, 4.0F), PartPose.m_171423_(1.8F, 22.0F, 0.0F, 0.0F, -0.0523599F, 0.0F));
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(38, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(-1.8F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("rightFoot", CubeListBuilder.m_171558_().m_171514_(30, 24).m_171481_(-1.2F, 2.0F, -3.0F, 3.0F, 0.0F, 4.0F), PartPose.m_171423_(-1.8F, 22.0F, 0.0F, 0.0F, 0.0523599F, 0.0F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-1.0F, -1.0F, -2.0F, 1.0F, 8.0F, 4.0F), PartPose.m_171423_(-3.7F, 12.0F, 0.5F, -0.122173F, 0.0F, -0.0349066F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171481_(0.0F, -1.0F, -2.0F, 1.0F, 8.0F, 4.0F), PartPose.m_171423_(3.7F, 12.0F, 0.5F, -0.122173F, 0.0F, 0.0349066F));
        partdefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171481_(-1.5F, -2.5F, -4.9F, 3.0F, 1.0F, 4.0F), PartPose.m_171423_(0.000F, 9.00F, -2.0F, 0.1047198F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Head parts, rendered first.
     */
    protected Iterable<ModelPart> m_5607_() {
        // These six parts and the ten in m_5608_ list every field exactly once. A part added to
        // the model but left out of both lists would be built and posed, but never drawn by
        // m_7695_.
        return ImmutableList.of(this.neckpiece, this.neck, this.lowerBeak, this.beakTip, this.head, this.upperBeak);
    }

    /**
     * Body parts, rendered after the head parts.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.lowerBody, this.breast, this.rightThigh, this.leftThigh, this.leftLeg, this.leftFoot, this.rightLeg, this.rightFoot, this.rightWing, this.leftWing);
    }

    /**
     * Sets the positions and rotation angles of the model parts.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // With f_102610_ set, the breast's second coordinate goes from 9 to 14 and the lower
        // body's from 16 to 8.5. The wings move in from 3.7 to 3.4 in x, and a larger constant is
        // added to the wing value.
        if (this.f_102610_) {
            this.breast.m_104227_(0.0F, 14.0F, 0.0F);
            this.lowerBody.m_104227_(0.0F, 8.50F, 0.0F);
            this.leftWing.m_104227_(3.4F, 12.0F, 0.5F);
            this.rightWing.m_104227_(-3.4F, 12.0F, 0.5F);
            // The right wing always gets the negation of the left, so the two stay mirrored; for
            // example, ageInTicks of 20 gives 20.0549066 and -20.0549066.
            this.leftWing.f_104205_ = ageInTicks + 0.0549066F;
            this.rightWing.f_104205_ = -this.leftWing.f_104205_;
        } else {
            // This branch writes back the same coordinates these parts have in their
            // createBodyLayer PartPose. Without it, values set in the branch above would stay on
            // the parts for later calls where f_102610_ is clear.
            this.breast.m_104227_(0.0F, 9.00F, 0.0F);
            this.lowerBody.m_104227_(0.0F, 16.00F, 0.0F);
            this.leftWing.m_104227_(3.7F, 12.0F, 0.5F);
            this.rightWing.m_104227_(-3.7F, 12.0F, 0.5F);
            // At ageInTicks 0 the left wing gets 0.0349066 and the right wing -0.0349066, which
            // match the last rotation values in the two wings' PartPose.
            this.leftWing.f_104205_ = ageInTicks + 0.0349066F;
            this.rightWing.f_104205_ = -this.leftWing.f_104205_;
        }

        // Each leg and its foot receive the same value, so a foot moves with its leg. The left
        // side uses the same expression with π added to the argument. Because everything is scaled
        // by 1.4 times limbSwingAmount, all four parts are 0 whenever limbSwingAmount is 0,
        // whatever limbSwing is.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.rightFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFoot.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

        // Beak parts follow the head pitch, keeping their rest offsets relative to the head
        this.upperBeak.f_104203_ = this.head.f_104203_ + 0.0219973F + 0.1047198F;
        // Worked case: when the head's f_104203_ holds its rest value of -0.0219973, the lower
        // beak gets -0.0918105, the upper beak 0.1047198 and the tip -0.8901179, each exactly its
        // own PartPose value.
        this.lowerBeak.f_104203_ = this.head.f_104203_ + 0.0219973F - 0.0918105F;
        this.beakTip.f_104203_ = this.head.f_104203_ + 0.0219973F - 0.8901179F;
    }

    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            // The drawing in this branch sits between m_85836_ and m_85849_, after m_85841_ with
            // 0.5 on each axis and m_252880_ with 1.5 on the second. This keeps those changes to
            // the stack limited to this draw.
            stack.m_85836_();
            stack.m_85841_(0.5F, 0.5F, 0.5F);
            stack.m_252880_(0.0F, 1.5F, 0.0F);
            this.m_5607_().forEach((model) -> {
                model.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((model) -> {
                model.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            // Here the stack is used unchanged, but the order stays the same: all m_5607_ parts
            // first, then all m_5608_ parts.
            this.m_5607_().forEach((model) -> {
                model.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((model) -> {
                model.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
        }
    }
}
