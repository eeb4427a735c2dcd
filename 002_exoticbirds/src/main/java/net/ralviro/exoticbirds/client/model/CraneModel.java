/*
 * Defines a client-only crane mesh and how it is posed and drawn. createBodyLayer builds twenty
 * named parts on the root, plus ankles, feet and talons nested under each thigh. The constructor
 * reads those root parts back by the same string names, so a name changed in one place must also
 * change in the other. m_5607_ and m_5608_ split the twenty root parts into two lists. m_6973_
 * turns the wings and thighs each frame, and m_7695_ draws both lists under a scale and offset
 * chosen by f_102610_.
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
import net.ralviro.exoticbirds.entity.CraneEntity;

@OnlyIn(Dist.CLIENT)
public class CraneModel<T extends CraneEntity> extends AgeableListModel<T> {
    /**
     * Layer key with namespace exoticbirds, path crane and layer name main. Because it is a
     * constant, any code that registers or looks up the crane mesh can share this one value.
     */
    public static final ModelLayerLocation CRANE_LAYER = new ModelLayerLocation(new ResourceLocation("exoticbirds", "crane"), "main");
    private final ModelPart breast;
    private final ModelPart back;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart body;
    private final ModelPart upperBeak;
    private final ModelPart lowerBeak;
    private final ModelPart tailLeft;
    private final ModelPart tailRight;
    private final ModelPart rightThigh;
    private final ModelPart leftThigh;
    private final ModelPart neck;
    private final ModelPart feathers;
    private final ModelPart head;
    private final ModelPart tonsils;
    private final ModelPart headQuill1;
    private final ModelPart headQuill2;
    private final ModelPart headQuill3;
    private final ModelPart headQuill5;
    private final ModelPart headQuill4;

    /**
     * Fetches each root part by the string it was given in createBodyLayer. The ankle, foot and
     * talon parts are not fetched, because they hang under the thighs and move with them.
     */
    public CraneModel(ModelPart root) {
        this.breast = root.m_171324_("breast");
        this.back = root.m_171324_("back");
        this.leftWing = root.m_171324_("leftWing");
        this.rightWing = root.m_171324_("rightWing");
        this.body = root.m_171324_("body");
        this.upperBeak = root.m_171324_("upperBeak");
        this.lowerBeak = root.m_171324_("lowerBeak");
        this.tailLeft = root.m_171324_("tailLeft");
        this.tailRight = root.m_171324_("tailRight");
        this.rightThigh = root.m_171324_("rightThigh");
        this.leftThigh = root.m_171324_("leftThigh");
        this.neck = root.m_171324_("neck");
        this.feathers = root.m_171324_("feathers");
        this.head = root.m_171324_("head");
        this.tonsils = root.m_171324_("tonsils");
        this.headQuill1 = root.m_171324_("headQuill1");
        this.headQuill2 = root.m_171324_("headQuill2");
        this.headQuill3 = root.m_171324_("headQuill3");
        this.headQuill5 = root.m_171324_("headQuill5");
        this.headQuill4 = root.m_171324_("headQuill4");
    }

    /**
     * Builds the mesh. Each part gets a texture offset, a cube given as an origin and then a size,
     * and a pose whose last three values are angles in radians. For example, 0.7853982 on back is
     * π/4.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // breast, back, body and both tail pieces share the pivot 0, 2, -2, so their cubes are
        // placed relative to one common point. Changing the pivot of one of them alone would shift
        // that piece away from the rest.
        partdefinition.m_171599_("breast", CubeListBuilder.m_171558_()
                        .m_171514_(0, 13)
                        .m_171481_(-3.0F, -2.5F, -2.6F, 6.0F, 5.0F, 5.0F),
                PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.0698132F, 0.0F, 0.0F));
        partdefinition.m_171599_("back", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-2.5F, 0.0F, -2.0F, 5.0F, 8.0F, 5.0F),
                PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.7853982F, 0.0F, 0.0F));
        partdefinition.m_171599_("leftWing", CubeListBuilder.m_171558_()
                        .m_171514_(31, 0)
                        .m_171481_(0.0F, -1.0F, -2.0F, 1.0F, 15.0F, 7.0F),
                PartPose.m_171423_(3.0F, 2.0F, -4.0F, 0.9075712F, 0.0F, 0.0349066F));
        partdefinition.m_171599_("rightWing", CubeListBuilder.m_171558_()
                        .m_171514_(47, 0)
                        .m_171481_(-1.0F, -1.0F, -2.0F, 1.0F, 15.0F, 7.0F),
                PartPose.m_171423_(-3.0F, 2.0F, -4.0F, 0.9075712F, 0.0F, -0.0349066F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 31)
                        .m_171481_(-2.0F, 0.3F, -3.1F, 4.0F, 14.0F, 3.0F),
                PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.837758F, 0.0F, 0.0F));
        // Both beak halves use the head's pivot 0, -4, -4, so their cube origins are measured from
        // the same point as the head cube.
        partdefinition.m_171599_("upperBeak", CubeListBuilder.m_171558_()
                        .m_171514_(16, 23)
                        .m_171481_(-0.5F, -2.5F, -5.5F, 1.0F, 1.0F, 6.0F),
                PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.298978F, 0.0F, 0.0F));
        partdefinition.m_171599_("lowerBeak", CubeListBuilder.m_171558_()
                        .m_171514_(16, 32)
                        .m_171481_(-1.0F, -1.5F, -6.5F, 2.0F, 1.0F, 6.0F),
                PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.1396263F, 0.0F, 0.0F));
        // tailLeft spans x from -0.5 to 2.5 and tailRight from -2.5 to 0.5, so the two are mirror
        // images across the centre line. Their last angle also flips sign.
        partdefinition.m_171599_("tailLeft", CubeListBuilder.m_171558_()
                        .m_171514_(0, 48)
                        .m_171481_(-0.5F, 6.0F, 0.5F, 3.0F, 5.0F, 4.0F),
                PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.418879F, -0.0546288F, 0.0174533F));
        partdefinition.m_171599_("tailRight", CubeListBuilder.m_171558_()
                        .m_171514_(14, 48)
                        .m_171481_(-2.5F, 6.0F, 0.5F, 3.0F, 5.0F, 4.0F),
                PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.418879F, 0.0546319F, -0.0174533F));

        // Each leg is a chain: the ankle is added under the thigh, and the foot and talon under
        // the ankle. An angle set on leftThigh in m_6973_ therefore carries the whole lower leg.
        // The ankle pivot of 7 equals the thigh's length of 7, which puts it at the thigh's lower
        // end. The foot pivot of 9 lies near the ankle cube's end at 9.8.
        PartDefinition leftThigh = partdefinition.m_171599_("leftThigh", CubeListBuilder.m_171558_()
                        .m_171514_(42, 22)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 7.0F, 1.0F),
                PartPose.m_171423_(1.0F, 7.0F, 0.6F, 0.1570796F, 0.0F, 0.0F));
        PartDefinition leftAnkle = leftThigh.m_171599_("leftAnkle", CubeListBuilder.m_171558_()
                        .m_171514_(46, 22)
                        .m_171481_(-0.5F, -0.2F, -0.5F, 1.0F, 10.0F, 1.0F),
                PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.2967059F, 0.0F, 0.0F));
        leftAnkle.m_171599_("leftFoot", CubeListBuilder.m_171558_()
                        .m_171514_(51, 27)
                        .m_171481_(-1.0F, 0.0F, -3.0F, 2.0F, 1.0F, 4.0F),
                PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.1745329F, 0.0F, 0.0F));
        leftAnkle.m_171599_("leftTalon", CubeListBuilder.m_171558_()
                        .m_171514_(57, 32)
                        .m_171481_(-0.5F, 0.0F, 0.5F, 1.0F, 1.0F, 2.0F),
                PartPose.m_171423_(0.0F, 9.0F, 0.5F, -0.0298132F, 0.0F, 0.0F));

        // Mirror of the left leg chain at x -1, with its own texture offsets. Any geometry change
        // made to the left chain needs the same change here to keep the legs matched.
        PartDefinition rightThigh = partdefinition.m_171599_("rightThigh", CubeListBuilder.m_171558_()
                        .m_171514_(33, 22)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 7.0F, 1.0F),
                PartPose.m_171423_(-1.0F, 7.0F, 0.6F, 0.1570796F, 0.0F, 0.0F));
        PartDefinition rightAnkle = rightThigh.m_171599_("rightAnkle", CubeListBuilder.m_171558_()
                        .m_171514_(37, 22)
                        .m_171481_(-0.5F, -0.2F, -0.5F, 1.0F, 10.0F, 1.0F),
                PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.2967059F, 0.0F, 0.0F));
        rightAnkle.m_171599_("rightFoot", CubeListBuilder.m_171558_()
                        .m_171514_(51, 22)
                        .m_171481_(-1.0F, 0.0F, -3.0F, 2.0F, 1.0F, 4.0F),
                PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.1745329F, 0.0F, 0.0F));
        rightAnkle.m_171599_("rightTalon", CubeListBuilder.m_171558_()
                        .m_171514_(51, 32)
                        .m_171481_(-0.5F, 0.0F, 0.5F, 1.0F, 1.0F, 2.0F),
                PartPose.m_171423_(0.0F, 9.0F, 0.5F, -0.0298132F, 0.0F, 0.0F));

        partdefinition.m_171599_("neck", CubeListBuilder.m_171558_()
                        .m_171514_(20, 0)
                        .m_171481_(-1.0F, -5.0F, -2.0F, 2.0F, 7.0F, 2.0F),
                PartPose.m_171423_(0.0F, 0.8F, -3.5F, -0.1858931F, 0.0F, 0.0F));
        partdefinition.m_171599_("feathers", CubeListBuilder.m_171558_()
                        .m_171514_(40, 32)
                        .m_171481_(-0.5F, 1.0F, -2.4F, 1.0F, 8.0F, 4.0F),
                PartPose.m_171423_(0.0F, 1.0F, -3.0F, -0.1115358F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0, 23)
                        .m_171481_(-1.5F, -3.0F, -2.5F, 3.0F, 3.0F, 5.0F),
                PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.0523599F, 0.0F, 0.0F));
        partdefinition.m_171599_("tonsils", CubeListBuilder.m_171558_()
                        .m_171514_(20, 9)
                        .m_171481_(-0.5F, -5.5F, -2.5F, 1.0F, 3.0F, 2.0F),
                PartPose.m_171423_(0.0F, 0.8F, -3.5F, -0.0371786F, 0.0F, 0.0F));
        // headQuill1 and headQuill3 sit at pivot z -5 instead of -4. Their last angle is plus or
        // minus 1.396263 (80 degrees), which fans them out to either side. The other three quills
        // stay on the head pivot.
        partdefinition.m_171599_("headQuill1", CubeListBuilder.m_171558_()
                        .m_171514_(28, 44)
                        .m_171481_(-0.5F, -1.5F, 2.5F, 3.0F, 1.0F, 5.0F),
                PartPose.m_171423_(0.0F, -4.0F, -5.0F, 0.2534342F, 0.0F, -1.396263F));
        partdefinition.m_171599_("headQuill2", CubeListBuilder.m_171558_()
                        .m_171514_(28, 50)
                        .m_171481_(-2.0F, -1.5F, 2.5F, 4.0F, 1.0F, 5.0F),
                PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.848292F, 0.0F, 0.0F));
        partdefinition.m_171599_("headQuill3", CubeListBuilder.m_171558_()
                        .m_171514_(28, 56)
                        .m_171481_(-2.5F, -1.5F, 2.5F, 3.0F, 1.0F, 5.0F),
                PartPose.m_171423_(0.0F, -4.0F, -5.0F, 0.2534342F, 0.0F, 1.396263F));
        partdefinition.m_171599_("headQuill5", CubeListBuilder.m_171558_()
                        .m_171514_(47, 50)
                        .m_171481_(-1.0F, -1.0F, 3.0F, 2.0F, 1.0F, 4.0F),
                PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.2534342F, 0.0F, 0.0F));
        partdefinition.m_171599_("headQuill4", CubeListBuilder.m_171558_()
                        .m_171514_(47, 44)
                        .m_171481_(-1.5F, -1.0F, 3.0F, 3.0F, 1.0F, 5.0F),
                PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.5880417F, 0.0F, 0.0F));

        // The 64 by 64 texture size must contain every texture offset used above.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Returns eight of the twenty root parts: the neck, head, tonsils and five quills. Together
     * with m_5608_, each root part appears in exactly one list. This matters because m_7695_ draws
     * only what these two lists return, so a part left out of both would never be drawn.
     */
    @Override
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.neck, this.head, this.tonsils, this.headQuill1, this.headQuill2, this.headQuill3, this.headQuill5, this.headQuill4);
    }

    /**
     * The other twelve root parts. Both beak halves are here even though they share the head
     * pivot. Listing each thigh also brings its nested lower leg along.
     */
    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.breast, this.back, this.leftWing, this.rightWing, this.body, this.upperBeak, this.lowerBeak, this.tailLeft, this.tailRight, this.rightThigh, this.leftThigh, this.feathers);
    }

    /**
     * Uses only ageInTicks and the two limb values. netHeadYaw and headPitch are ignored, and no
     * head part is set here.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The wings get angles of equal size and opposite sign, so they stay mirrored.
        this.rightWing.f_104205_ = ageInTicks + 0.0349066F; // wings
        this.leftWing.f_104205_ = -ageInTicks - 0.0349066F;
        // Thigh swing is scaled by 1.4 and by limbSwingAmount, then offset by 0.1570796, the
        // thighs' angle in createBodyLayer. With limbSwingAmount 0, both thighs sit at exactly
        // 0.1570796. The extra π in the right thigh's phase puts it half a turn out of phase with
        // the left.
        this.leftThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + 0.1570796F; // legs
        this.rightThigh.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount + 0.1570796F;
    }

    /**
     * Draws both part lists under one shared transform. When f_102610_ is true, the model is
     * scaled by 0.4 and moved 2.05 along y; otherwise it is scaled by 0.8 and moved 0.35. m_85836_
     * and m_85849_ bracket each branch as a pair on the same stack.
     */
    public void m_7695_(PoseStack stack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (this.f_102610_) {
            stack.m_85836_();
            stack.m_85841_(0.4F, 0.4F, 0.4F);
            stack.m_85837_(0.0D, 2.05D, 0.0D);
            // The head list is drawn first, then the body list. Both use the same transform, so
            // the order only changes the draw sequence.
            this.m_5607_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        } else {
            // The other branch also transforms the crane, shrinking it to 0.8 and lifting it 0.35
            // rather than drawing the mesh at its defined size.
            stack.m_85836_();
            stack.m_85841_(0.8F, 0.8F, 0.8F);
            stack.m_85837_(0.0D, 0.35D, 0.0D);
            this.m_5607_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            this.m_5608_().forEach((modelPart) -> {
                modelPart.m_104306_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            });
            stack.m_85849_();
        }
    }
}
