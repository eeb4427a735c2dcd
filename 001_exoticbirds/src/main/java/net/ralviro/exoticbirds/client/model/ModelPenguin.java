/*
 * Builds a penguin model from sixteen box parts, poses them from an EntityPenguin and draws them.
 * func_212843_a_ sets the head's x angle from entityIn.penguinPitch, and func_225597_a_ derives
 * all three beak angles from that stored value. The beaks therefore follow the current head only
 * when func_212843_a_ ran first. func_225597_a_ also places body and wings, rolls the wings by
 * ageInTicks with separate values when field_217114_e is set, and swings legs and feet in opposite
 * phase. func_225598_a_ draws all parts unscaled, or fourteen of them at half size when
 * field_217114_e is set.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.entity.EntityPenguin;

public class ModelPenguin<T extends EntityPenguin> extends EntityModel<T> {
    /**
     * Fields are changed in place by func_212843_a_ and func_225597_a_ and read by func_225598_a_,
     * so each keeps its last value between frames.
     */
    ModelRenderer LowerBody;
    ModelRenderer Breast;
    ModelRenderer Neckpiece;
    ModelRenderer Neck;
    ModelRenderer LowerBeak;
    ModelRenderer BeakTip;
    ModelRenderer Head;
    ModelRenderer RightThigh;
    ModelRenderer LeftThigh;
    ModelRenderer LeftLeg;
    ModelRenderer LeftFoot;
    ModelRenderer RightLeg;
    ModelRenderer RightFoot;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;
    ModelRenderer UpperBeak;

    public ModelPenguin() {
        // Both are assigned before any ModelRenderer(this, ...) is created from this model.
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.LowerBody = new ModelRenderer(this, 0, 15);
        this.LowerBody.func_228300_a_(-3.5F, 0.0F, -3.2F, 7.0F, 6.0F, 6.0F);
        this.LowerBody.func_78793_a(0.0F, 16.0F, 0.0F);
        this.setRotation(this.LowerBody, 0.0174533F, 0.0F, 0.0F);
        this.Breast = new ModelRenderer(this, 0, 0);
        this.Breast.func_228300_a_(-4.0F, 0.0F, -3.5F, 8.0F, 8.0F, 7.0F);
        this.Breast.func_78793_a(0.0F, 9.0F, 0.0F);
        this.setRotation(this.Breast, -0.0349066F, 0.0F, 0.0F);
        this.Neckpiece = new ModelRenderer(this, 0, 27);
        this.Neckpiece.func_228300_a_(-3.5F, -0.8F, -3.1F, 7.0F, 2.0F, 6.0F);
        this.Neckpiece.func_78793_a(0.0F, 9.0F, 0.0F);
        this.setRotation(this.Neckpiece, 0.0698132F, 0.0F, 0.0F);
        this.Neck = new ModelRenderer(this, 0, 43);
        this.Neck.func_228300_a_(-2.0F, -3.4F, -4.3F, 4.0F, 2.0F, 3.0F);
        this.Neck.func_78793_a(0.0F, 11.7F, 0.3F);
        this.setRotation(this.Neck, -0.7853982F, 0.0F, 0.0F);
        // LowerBeak, BeakTip, Head and UpperBeak share pivot (0, 9, -2), so the beak angles
        // derived from Head's turn all four about one point.
        this.LowerBeak = new ModelRenderer(this, 0, 53);
        this.LowerBeak.func_228300_a_(-1.0F, -1.5F, -4.6F, 2.0F, 1.0F, 4.0F);
        this.LowerBeak.func_78793_a(0.0F, 9.0F, -2.0F);
        this.setRotation(this.LowerBeak, -0.0918105F, 0.0F, 0.0F);
        this.BeakTip = new ModelRenderer(this, 0, 58);
        this.BeakTip.func_228300_a_(-1.0F, 2.6F, -4.6F, 2.0F, 1.0F, 1.0F);
        this.BeakTip.func_78793_a(0.0F, 9.0F, -2.0F);
        this.setRotation(this.BeakTip, -0.8901179F, 0.0F, 0.0F);
        this.Head = new ModelRenderer(this, 0, 35);
        this.Head.func_228300_a_(-2.5F, -3.2F, -2.3F, 5.0F, 4.0F, 4.0F);
        this.Head.func_78793_a(0.0F, 9.0F, -2.0F);
        this.setRotation(this.Head, -0.0219973F, 0.0F, 0.0F);
        // The thighs get no rotation in func_225597_a_, so they stay fixed while the legs below
        // them swing.
        this.RightThigh = new ModelRenderer(this, 42, 12);
        this.RightThigh.func_228300_a_(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F);
        this.RightThigh.func_78793_a(-1.8F, 21.6F, 0.0F);
        this.setRotation(this.RightThigh, 0.0F, 0.0F, 0.0F);
        this.LeftThigh = new ModelRenderer(this, 30, 12);
        this.LeftThigh.func_228300_a_(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F);
        this.LeftThigh.func_78793_a(1.8F, 21.6F, 0.0F);
        this.setRotation(this.LeftThigh, 0.0F, 0.0F, 0.0F);
        // Each leg and its foot share a pivot (±1.8, 22, 0), so equal x rotations keep them
        // joined. The feet are zero-height boxes at the leg's lower end (y 2) with small y angles
        // of opposite sign.
        this.LeftLeg = new ModelRenderer(this, 30, 16);
        this.LeftLeg.func_228300_a_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F);
        this.LeftLeg.func_78793_a(1.8F, 22.0F, 0.0F);
        this.setRotation(this.LeftLeg, 0.0F, 0.0F, 0.0F);
        this.LeftFoot = new ModelRenderer(this, 30, 20);
        this.LeftFoot.func_228300_a_(-1.8F, 2.0F, -3.0F, 3.0F, 0.0F, 4.0F);
        this.LeftFoot.func_78793_a(1.8F, 22.0F, 0.0F);
        this.setRotation(this.LeftFoot, 0.0F, -0.0523599F, 0.0F);
        this.RightLeg = new ModelRenderer(this, 38, 16);
        this.RightLeg.func_228300_a_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F);
        this.RightLeg.func_78793_a(-1.8F, 22.0F, 0.0F);
        this.setRotation(this.RightLeg, 0.0F, 0.0F, 0.0F);
        this.RightFoot = new ModelRenderer(this, 30, 24);
        this.RightFoot.func_228300_a_(-1.2F, 2.0F, -3.0F, 3.0F, 0.0F, 4.0F);
        this.RightFoot.func_78793_a(-1.8F, 22.0F, 0.0F);
        this.setRotation(this.RightFoot, 0.0F, 0.0523599F, 0.0F);
        // The right wing's box spans x -1 to 0 and the left's 0 to 1, so each extends outward from
        // its pivot at x ∓3.7.
        this.RightWing = new ModelRenderer(this, 40, 0);
        this.RightWing.func_228300_a_(-1.0F, -1.0F, -2.0F, 1.0F, 8.0F, 4.0F);
        this.RightWing.func_78793_a(-3.7F, 12.0F, 0.5F);
        this.setRotation(this.RightWing, -0.122173F, 0.0F, -0.0349066F);
        this.LeftWing = new ModelRenderer(this, 30, 0);
        this.LeftWing.func_228300_a_(0.0F, -1.0F, -2.0F, 1.0F, 8.0F, 4.0F);
        this.LeftWing.func_78793_a(3.7F, 12.0F, 0.5F);
        this.setRotation(this.LeftWing, -0.122173F, 0.0F, 0.0349066F);
        this.UpperBeak = new ModelRenderer(this, 0, 48);
        this.UpperBeak.func_228300_a_(-1.5F, -2.5F, -4.9F, 3.0F, 1.0F, 4.0F);
        this.UpperBeak.func_78793_a(0.0F, 9.0F, -2.0F);
        this.setRotation(this.UpperBeak, 0.1047198F, 0.0F, 0.0F);
    }

    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (!this.field_217114_e) {
            // The two offsets sum to zero, so the adult draws all sixteen parts with no scale or
            // net shift.
            matrixStack.func_227861_a_(0.0D, 1.0D, 0.0D);
            matrixStack.func_227861_a_(0.0D, -1.0D, 0.0D);
            ImmutableList.of(LowerBody, Breast, Neckpiece, Neck, LowerBeak, BeakTip, Head, RightThigh, LeftThigh, LeftLeg, LeftFoot, RightLeg, RightFoot, RightWing, LeftWing, UpperBeak).forEach((modelRenderer) -> {
                modelRenderer.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
        } else {
            matrixStack.func_227860_a_();
            float modifier = 0.5F;
            matrixStack.func_227862_a_(modifier, modifier, modifier);
            // These offsets follow the 0.5 scale, so 1.5 + 1 - 1 moves the child 0.75 in the outer
            // frame. func_227865_b_ later undoes both the scale and the offsets.
            matrixStack.func_227861_a_(0.0D, 1.5D, 0.0D);
            matrixStack.func_227861_a_(0.0D, 1.0D, 0.0D);
            matrixStack.func_227861_a_(0.0D, -1.0D, 0.0D);

            // Neckpiece and BeakTip are not in this list, so a child is drawn without them.
            ImmutableList.of(LowerBody, Breast, Neck, LowerBeak, Head, RightThigh, LeftThigh, LeftLeg, LeftFoot, RightLeg, RightFoot, RightWing, LeftWing, UpperBeak).forEach((modelRenderer) -> {
                modelRenderer.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });

            matrixStack.func_227865_b_();
        }
    }

    /**
     * Sets the rotation of a model part.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_212843_a_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
        // penguinPitch is treated as degrees, converted to radians and offset by the head's rest
        // tilt. For example, 10 gives 0.1745 - 0.0220 = 0.1525.
        this.Head.field_78795_f = (float) Math.toRadians(entityIn.penguinPitch) - 0.0219973F;
    }

    /**
     * Sets the model's part positions and rotation angles.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Positions are written in both branches because they persist between calls. The adult
        // branch restores the constructor's values. The child branch moves Breast to y 14 and
        // LowerBody to y 8.5, and pulls the wings in to x ±3.4.
        if (!this.field_217114_e) {
            this.Breast.func_78793_a(0.0F, 9.0F, 0.0F);
            this.LowerBody.func_78793_a(0.0F, 16.0F, 0.0F);
            this.LeftWing.func_78793_a(3.7F, 12.0F, 0.5F);
            this.RightWing.func_78793_a(-3.7F, 12.0F, 0.5F);
            // The left wing rolls by ageInTicks plus a rest angle, and the right takes the exact
            // negation, so they stay mirrored. At ageInTicks 0 the adult gets ±0.0349066, the
            // constructor's values.
            this.LeftWing.field_78808_h = ageInTicks + 0.0349066F;
            this.RightWing.field_78808_h = -this.LeftWing.field_78808_h;
        } else {
            this.Breast.func_78793_a(0.0F, 14.0F, 0.0F);
            this.LowerBody.func_78793_a(0.0F, 8.5F, 0.0F);
            this.LeftWing.func_78793_a(3.4F, 12.0F, 0.5F);
            this.RightWing.func_78793_a(-3.4F, 12.0F, 0.5F);
            this.LeftWing.field_78808_h = ageInTicks + 0.0549066F;
            this.RightWing.field_78808_h = -this.LeftWing.field_78808_h;
        }
        // Right leg and foot get cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount, and the left
        // pair adds π for the opposite sign. For example, limbSwing 0 with amount 0.5 gives 0.7 on
        // the right and -0.7 on the left.
        this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;

        // Adding 0.0219973 cancels the rest offset func_212843_a_ put on Head, leaving the bare
        // pitch, to which each beak part adds its own tilt. With penguinPitch 10, UpperBeak ≈
        // 0.1745 + 0.1047 = 0.2792 and BeakTip ≈ 0.1745 - 0.8901 = -0.7156.
        this.UpperBeak.field_78795_f = this.Head.field_78795_f + 0.0219973F + 0.1047198F;
        this.LowerBeak.field_78795_f = this.Head.field_78795_f + 0.0219973F - 0.0918105F;
        this.BeakTip.field_78795_f = this.Head.field_78795_f + 0.0219973F - 0.8901179F;
    }
}
