/*
 * A client-side 20-part bird model whose pieces are all positioned in the constructor, each with a
 * texture offset, a box, a pivot and a rest rotation. The render method draws every part inside a
 * scaled and shifted frame, using a smaller scale when field_217114_e is set, and gives the neck
 * its own extra squeeze. The pose method turns the head group with the look yaw and swings each
 * leg chain in opposite phase. It writes into the same rotation fields the constructor seeded. No
 * part is attached to another, so parts that must move together share a pivot point.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityBooby;

@OnlyIn(Dist.CLIENT)
public class ModelBooby<T extends EntityBooby> extends EntityModel<T> {
    /**
     * Each part is an independent top-level piece. The three beak parts share the head pivot, and
     * each leg's thigh, ankle and foot share a hip pivot, so copying one angle to all of them
     * rotates them as a unit.
     */
    private final ModelRenderer body;
    private final ModelRenderer breast;
    private final ModelRenderer head;
    private final ModelRenderer neck;
    private final ModelRenderer leftThigh;
    private final ModelRenderer rightThigh;
    private final ModelRenderer bottom;
    private final ModelRenderer tail;
    private final ModelRenderer tailArch;
    private final ModelRenderer beak;
    private final ModelRenderer lowerBeak;
    private final ModelRenderer leftAnkle;
    private final ModelRenderer leftFoot;
    private final ModelRenderer rightAnkle;
    private final ModelRenderer rightFoot;
    private final ModelRenderer upperBeak;
    private final ModelRenderer leftWingUpper;
    private final ModelRenderer leftWing;
    private final ModelRenderer rightWing;
    private final ModelRenderer rightWingUpper;

    public ModelBooby() {
        // Both texture dimensions are 64, and every texture offset below stays inside that square.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.body = new ModelRenderer(this, 0, 0);
        // Each part follows the same three steps: a box given as corner and size relative to the
        // pivot, the pivot itself, then the rest angles in radians. The body is pitched -0.3316
        // rad, about -19 degrees.
        this.body.func_228300_a_(-3.5F, 0.0F, 0.0F, 7.0F, 7.0F, 8.0F);
        this.body.func_78793_a(0.0F, 12.0F, -2.0F);
        setRotation(this.body, -0.3316126F, 0.0F, 0.0F);
        this.breast = new ModelRenderer(this, 0, 15);
        this.breast.func_228300_a_(-2.5F, -3.0F, -4.5F, 5.0F, 5.0F, 5.0F);
        this.breast.func_78793_a(0.0F, 14.9F, -1.0F);
        setRotation(this.breast, 0.418879F, 0.0F, 0.0F);
        this.head = new ModelRenderer(this, 0, 34);
        this.head.func_228300_a_(-2.0F, -7.8F, -3.6F, 4.0F, 4.0F, 5.0F);
        this.head.func_78793_a(0.0F, 13.0F, -3.0F);
        setRotation(this.head, 0.2139836F, 0.0F, 0.0F);
        this.neck = new ModelRenderer(this, 0, 25);
        this.neck.func_228300_a_(-2.0F, -5.0F, -3.0F, 4.0F, 5.0F, 4.0F);
        this.neck.func_78793_a(0.0F, 14.0F, -3.0F);
        setRotation(this.neck, 0.1396263F, 0.0F, 0.0F);
        this.leftThigh = new ModelRenderer(this, 30, 24);
        this.leftThigh.func_228300_a_(-1.1F, -1.2F, -1.0F, 2.0F, 2.0F, 2.0F);
        this.leftThigh.func_78793_a(2.4F, 21.0F, 0.0F);
        setRotation(this.leftThigh, -0.2094395F, 0.0F, 0.0F);
        this.rightThigh = new ModelRenderer(this, 38, 24);
        this.rightThigh.func_228300_a_(-0.9F, -1.2F, -1.0F, 2.0F, 2.0F, 2.0F);
        this.rightThigh.func_78793_a(-2.4F, 21.0F, 0.0F);
        setRotation(this.rightThigh, -0.2094395F, 0.0F, 0.0F);
        this.bottom = new ModelRenderer(this, 0, 43);
        this.bottom.func_228300_a_(-3.0F, 0.0F, 0.0F, 6.0F, 4.0F, 5.0F);
        this.bottom.func_78793_a(0.0F, 17.0F, 1.2F);
        setRotation(this.bottom, 0.5205006F, 0.0F, 0.0F);
        this.tail = new ModelRenderer(this, 0, 52);
        this.tail.func_228300_a_(-2.5F, -10.0F, 0.0F, 5.0F, 10.0F, 1.0F);
        this.tail.func_78793_a(0.0F, 17.0F, 5.0F);
        setRotation(this.tail, -0.8203047F, 0.0F, 0.0F);
        this.tailArch = new ModelRenderer(this, 16, 25);
        this.tailArch.func_228300_a_(-1.5F, 0.0F, 1.0F, 3.0F, 1.0F, 4.0F);
        this.tailArch.func_78793_a(0.0F, 16.0F, 4.0F);
        setRotation(this.tailArch, 0.4712389F, 0.0F, 0.0F);
        this.beak = new ModelRenderer(this, 25, 44);
        this.beak.func_228300_a_(-1.5F, 1.5F, -7.3F, 3.0F, 2.0F, 3.0F);
        // The beak pieces use the head's pivot (0, 13, -3) rather than their own, which lets them
        // yaw with the head.
        this.beak.func_78793_a(0.0F, 13.0F, -3.0F);
        setRotation(this.beak, -1.053084F, 0.0F, 0.0F);
        this.lowerBeak = new ModelRenderer(this, 25, 54);
        this.lowerBeak.func_228300_a_(-1.0F, -5.7F, -6.566667F, 2.0F, 1.0F, 4.0F);
        this.lowerBeak.func_78793_a(0.0F, 13.0F, -3.0F);
        setRotation(this.lowerBeak, 0.4841481F, 0.0F, 0.0F);
        this.leftAnkle = new ModelRenderer(this, 30, 28);
        this.leftAnkle.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F);
        this.leftAnkle.func_78793_a(2.4F, 21.0F, 0.0F);
        setRotation(this.leftAnkle, -0.1047198F, 0.0F, 0.0F);
        this.leftFoot = new ModelRenderer(this, 30, 32);
        // The feet have a zero-height box, a flat 4 by 5 plane, and are splayed by ±0.122 rad of
        // yaw rather than pitch.
        this.leftFoot.func_228300_a_(-2.0F, 3.0F, -3.5F, 4.0F, 0.0F, 5.0F);
        this.leftFoot.func_78793_a(2.4F, 21.0F, 0.0F);
        setRotation(this.leftFoot, 0.0F, 0.122173F, 0.0F);
        this.rightAnkle = new ModelRenderer(this, 36, 28);
        this.rightAnkle.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F);
        this.rightAnkle.func_78793_a(-2.4F, 21.0F, 0.0F);
        setRotation(this.rightAnkle, -0.1047198F, 0.0F, 0.0F);
        this.rightFoot = new ModelRenderer(this, 30, 37);
        this.rightFoot.func_228300_a_(-2.0F, 3.0F, -3.5F, 4.0F, 0.0F, 5.0F);
        this.rightFoot.func_78793_a(-2.4F, 21.0F, 0.0F);
        setRotation(this.rightFoot, 0.0F, -0.122173F, 0.0F);
        this.upperBeak = new ModelRenderer(this, 25, 49);
        this.upperBeak.func_228300_a_(-1.0F, -6.8F, -6.0F, 2.0F, 1.0F, 4.0F);
        this.upperBeak.func_78793_a(0.0F, 13.0F, -3.0F);
        setRotation(this.upperBeak, 0.6108652F, 0.0F, 0.0F);
        this.leftWingUpper = new ModelRenderer(this, 44, 0);
        this.leftWingUpper.func_228300_a_(-0.2F, 5.0F, -2.5F, 1.0F, 3.0F, 8.0F);
        // Both wing pieces on each side pivot at x ±3, beside the body pivot (0, 12, -2), so their
        // roll swings them out sideways from the body.
        this.leftWingUpper.func_78793_a(3.0F, 12.0F, -2.0F);
        setRotation(this.leftWingUpper, 0.9773844F, 0.0F, -0.0261799F);
        this.leftWing = new ModelRenderer(this, 30, 0);
        this.leftWing.func_228300_a_(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 6.0F);
        this.leftWing.func_78793_a(3.0F, 12.0F, -2.0F);
        setRotation(this.leftWing, -0.1396263F, 0.0F, -0.1349066F);
        this.rightWing = new ModelRenderer(this, 30, 12);
        this.rightWing.func_228300_a_(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 6.0F);
        this.rightWing.func_78793_a(-3.0F, 12.0F, -2.0F);
        setRotation(this.rightWing, -0.1396263F, 0.0F, 0.1349066F);
        this.rightWingUpper = new ModelRenderer(this, 44, 12);
        this.rightWingUpper.func_228300_a_(-0.8F, 5.0F, -2.5F, 1.0F, 3.0F, 8.0F);
        this.rightWingUpper.func_78793_a(-3.0F, 12.0F, -2.0F);
        setRotation(this.rightWingUpper, 0.9773844F, 0.0F, 0.0261799F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // When field_217114_e is set, the whole model is drawn at 0.4 scale; otherwise at 0.7. The
        // translate follows the scale, so the shift becomes 2.25 × 0.4 = 0.9 or 0.64 × 0.7 ≈ 0.45
        // in the unscaled frame.
        if (this.field_217114_e) {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.4F, 0.4F, 0.4F);
            matrixStack.func_227861_a_(0.0D, 2.25D, 0.0D);
            // A nested push keeps the neck's extra 0.9 by 1 by 0.9 scale and its small -0.02 z
            // shift from reaching the other parts. The matching pop comes right after the neck is
            // drawn.
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.9F, 1.0F, 0.9F);
            matrixStack.func_227861_a_(0.0D, 0.0D, -0.019999999552965164D);
            this.neck.func_228309_a_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            matrixStack.func_227865_b_();
            // The twelve named arguments plus the seven-element array give the 19 remaining parts,
            // all drawn with the outer transform.
            ImmutableList.of(this.body, this.breast, this.head, this.leftThigh, this.rightThigh, this.bottom, this.tail, this.tailArch, this.beak, this.lowerBeak, this.leftAnkle, this.leftFoot, new ModelRenderer[]{this.rightAnkle, this.rightFoot, this.upperBeak, this.leftWingUpper, this.leftWing, this.rightWing, this.rightWingUpper}).forEach((piece) -> {
                piece.func_228309_a_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            // Closes the outer push so that later rendering sees the caller's transform unchanged.
            matrixStack.func_227865_b_();
        } else {
            // Same sequence as the branch above, differing only in the outer scale and vertical
            // shift.
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.7F, 0.7F, 0.7F);
            matrixStack.func_227861_a_(0.0D, 0.6399999856948853D, 0.0D);
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.9F, 1.0F, 0.9F);
            matrixStack.func_227861_a_(0.0D, 0.0D, -0.019999999552965164D);
            this.neck.func_228309_a_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            matrixStack.func_227865_b_();
            ImmutableList.of(this.body, this.breast, this.head, this.leftThigh, this.rightThigh, this.bottom, this.tail, this.tailArch, this.beak, this.lowerBeak, this.leftAnkle, this.leftFoot, new ModelRenderer[]{this.rightAnkle, this.rightFoot, this.upperBeak, this.leftWingUpper, this.leftWing, this.rightWing, this.rightWingUpper}).forEach((piece) -> {
                piece.func_228309_a_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Writes the three rotation fields in x, y, z order; all angles passed here are radians.
     */
    private void setRotation(ModelRenderer model, float xRot, float yRot, float zRot) {
        model.field_78795_f = xRot;
        model.field_78796_g = yRot;
        model.field_78808_h = zRot;
    }

    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing by 57.295776, the degrees in a radian, converts the look yaw. For example, a 45
        // degree yaw gives 0.785 rad for the head and beak and 0.524 rad, two thirds of that, for
        // the neck.
        this.head.field_78796_g = netHeadYaw / 57.295776F;
        this.lowerBeak.field_78796_g = this.head.field_78796_g;
        this.upperBeak.field_78796_g = this.head.field_78796_g;
        this.beak.field_78796_g = this.head.field_78796_g;
        this.neck.field_78796_g = this.head.field_78796_g / 1.5F;

        // Each leg piece's pitch is cos(limbSwing) × 1.4 × limbSwingAmount plus its rest pitch
        // from the constructor, so an amount of 0 restores the rest pose. At limbSwing 0 and
        // amount 1, the right thigh reads 1.4 - 0.209 = 1.191.
        this.rightThigh.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount - 0.2094395F;
        this.rightAnkle.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount - 0.1047198F;
        this.rightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.4F * limbSwingAmount;
        // Adding π puts the left leg in opposite phase: the same inputs give the left thigh -1.4 -
        // 0.209 = -1.609.
        this.leftThigh.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + 3.1415927F) * 1.4F * limbSwingAmount - 0.2094395F;
        this.leftAnkle.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + 3.1415927F) * 1.4F * limbSwingAmount - 0.1047198F;
        this.leftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F + 3.1415927F) * 1.4F * limbSwingAmount;

        // Wing roll is ageInTicks plus the constructor rest roll, with the sign flipped on the
        // left side so the wings stay mirror images. At ageInTicks 0, each equals its rest value.
        this.rightWingUpper.field_78808_h = ageInTicks + 0.0261799F;
        this.leftWingUpper.field_78808_h = -(ageInTicks + 0.0261799F);
        this.rightWing.field_78808_h = ageInTicks + 0.1349066F;
        this.leftWing.field_78808_h = -(ageInTicks + 0.1349066F);
    }
}
