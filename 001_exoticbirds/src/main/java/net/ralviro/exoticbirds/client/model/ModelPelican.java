/*
 * Builds a pelican model from sixteen box parts, then poses and draws them for an EntityPelican
 * each frame. The constructor fixes each part's box, texture offset, pivot and rest tilt.
 * func_225597_a_ rewrites pivots and rotations on those same ModelRenderer fields. It picks one
 * pose when the entity is neither func_70090_H nor func_70906_o, and the constructor's rest pose
 * otherwise. func_225598_a_ draws whatever was last written, under a scale and offset chosen by
 * field_217114_e. Head yaw and pitch drive the neck and both beaks, and limb swing rocks the legs,
 * feet and leg ring in opposite phase.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.entity.EntityPelican;

public class ModelPelican<T extends EntityPelican> extends EntityModel<T> {
    /**
     * Parts are changed in place by func_225597_a_ and read by func_225598_a_, so each pivot and
     * angle keeps its last value until it is written again.
     */
    ModelRenderer Body;
    ModelRenderer Breast;
    ModelRenderer LowerTail;
    ModelRenderer UpperTail;
    ModelRenderer Neck;
    ModelRenderer Head;
    ModelRenderer LowerBeak;
    ModelRenderer UpperBeak;
    ModelRenderer BackBody;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;
    ModelRenderer LeftFoot;
    ModelRenderer LeftLeg;
    ModelRenderer RightLeg;
    ModelRenderer RightFoot;
    ModelRenderer LeftLegRing;

    public ModelPelican() {
        // These two values are assigned before any ModelRenderer(this, ...) is created from this
        // model, so every part below is built after they hold 64 and 32.
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        // LeftLegRing shares LeftLeg's pivot (1.5, 20, 0). Because func_225597_a_ gives both the
        // same x rotation, the ring stays on the leg as it swings.
        this.LeftLegRing = new ModelRenderer(this, 49, 9);
        this.LeftLegRing.func_228300_a_(-1.05F, 1.0F, -1.0F, 2.0F, 2.0F, 2.0F);
        this.LeftLegRing.func_78793_a(1.5F, 20.0F, 0.0F);
        this.Body = new ModelRenderer(this, 0, 0);
        this.Body.func_228300_a_(-3.0F, -3.5F, 0.0F, 6.0F, 6.0F, 5.0F);
        this.Body.func_78793_a(0.0F, 18.0F, -4.0F);
        this.setRotation(this.Body, 0.0F, 0.0F, 0.0F);
        // Body, Breast and BackBody share pivot (0, 18, -4), so their different x tilts all turn
        // about one point.
        this.Breast = new ModelRenderer(this, 0, 24);
        this.Breast.func_228300_a_(-2.0F, -3.0F, -2.0F, 4.0F, 4.0F, 4.0F);
        this.Breast.func_78793_a(0.0F, 18.0F, -4.0F);
        this.setRotation(this.Breast, -0.3141593F, 0.0F, 0.0F);
        this.LowerTail = new ModelRenderer(this, 0, 18);
        this.LowerTail.func_228300_a_(-2.0F, -0.2F, -1.0F, 4.0F, 2.0F, 4.0F);
        this.LowerTail.func_78793_a(0.0F, 18.0F, 4.0F);
        this.setRotation(this.LowerTail, -0.0872665F, 0.0F, 0.0F);
        this.UpperTail = new ModelRenderer(this, 0, 11);
        this.UpperTail.func_228300_a_(-1.5F, -1.1F, -2.0F, 3.0F, 1.0F, 6.0F);
        this.UpperTail.func_78793_a(0.0F, 18.0F, 4.0F);
        this.setRotation(this.UpperTail, -0.2230717F, 0.0F, 0.0F);
        // Neck, Head and UpperBeak share pivot (0, 16, -4), and LowerBeak sits 0.1 below it. The
        // Neck and beak x tilts set here are the same constants func_225597_a_ adds to head pitch.
        this.Neck = new ModelRenderer(this, 40, 0);
        this.Neck.func_228300_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F);
        this.Neck.func_78793_a(0.0F, 16.0F, -4.0F);
        this.setRotation(this.Neck, -0.2974289F, 0.0F, 0.0F);
        this.Head = new ModelRenderer(this, 22, 9);
        this.Head.func_228300_a_(-1.5F, -8.0F, -0.25F, 3.0F, 3.0F, 4.0F);
        this.Head.func_78793_a(0.0F, 16.0F, -4.0F);
        this.setRotation(this.Head, 0.122173F, 0.0F, 0.0F);
        this.LowerBeak = new ModelRenderer(this, 36, 9);
        this.LowerBeak.func_228300_a_(-0.5F, -5.2F, -6.5F, 1.0F, 2.0F, 7.0F);
        this.LowerBeak.func_78793_a(0.0F, 16.1F, -4.0F);
        this.setRotation(this.LowerBeak, -0.17453294F, 0.0F, 0.0F);
        this.UpperBeak = new ModelRenderer(this, 48, 0);
        this.UpperBeak.func_228300_a_(-1.0F, -7.0F, -5.5F, 2.0F, 2.0F, 6.0F);
        this.UpperBeak.func_78793_a(0.0F, 16.0F, -4.0F);
        this.setRotation(this.UpperBeak, 0.1396263F, 0.0F, 0.0F);
        this.BackBody = new ModelRenderer(this, 22, 0);
        this.BackBody.func_228300_a_(-2.5F, -3.5F, 4.5F, 5.0F, 5.0F, 4.0F);
        this.BackBody.func_78793_a(0.0F, 18.0F, -4.0F);
        this.setRotation(this.BackBody, -0.1396263F, 0.0F, 0.0F);
        // The wings mirror each other: same box, pivots at x -3.5 and 3.5, and y and z angles of
        // opposite sign.
        this.RightWing = new ModelRenderer(this, 20, 16);
        this.RightWing.func_228300_a_(-0.5F, -1.0F, 0.0F, 1.0F, 6.0F, 10.0F);
        this.RightWing.func_78793_a(-3.5F, 16.0F, -4.0F);
        this.setRotation(this.RightWing, 0.1396263F, 0.1047198F, 0.0872665F);
        this.LeftWing = new ModelRenderer(this, 42, 16);
        this.LeftWing.func_228300_a_(-0.5F, -1.0F, 0.0F, 1.0F, 6.0F, 10.0F);
        this.LeftWing.func_78793_a(3.5F, 16.0F, -4.0F);
        this.setRotation(this.LeftWing, 0.1396263F, -0.1047198F, -0.0872665F);
        // Each foot uses its leg's pivot, so equal x rotations keep them joined. The foot box has
        // zero height and lies at y 4, the lower end of the leg box (y 0 to 4).
        this.LeftFoot = new ModelRenderer(this, 35, 22);
        this.LeftFoot.func_228300_a_(-1.5F, 4.0F, -3.5F, 3.0F, 0.0F, 4.0F);
        this.LeftFoot.func_78793_a(1.5F, 20.0F, 0.0F);
        this.setRotation(this.LeftFoot, 0.0F, 0.0F, 0.0F);
        this.LeftLeg = new ModelRenderer(this, 33, 20);
        this.LeftLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F);
        this.LeftLeg.func_78793_a(1.5F, 20.0F, 0.0F);
        this.setRotation(this.LeftLeg, -0.0523599F, 0.0F, 0.0F);
        this.RightLeg = new ModelRenderer(this, 47, 20);
        this.RightLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F);
        this.RightLeg.func_78793_a(-1.5F, 20.0F, 0.0F);
        this.setRotation(this.RightLeg, -0.0523599F, 0.0F, 0.0F);
        this.RightFoot = new ModelRenderer(this, 35, 18);
        this.RightFoot.func_228300_a_(-1.5F, 4.0F, -3.5F, 3.0F, 0.0F, 4.0F);
        this.RightFoot.func_78793_a(-1.5F, 20.0F, 0.0F);
        this.setRotation(this.RightFoot, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Each branch brackets its transform with func_227860_a_ and func_227865_b_, so the scale and
     * shift do not carry over to later drawing on the same MatrixStack.
     */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (!this.field_217114_e) {
            matrixStack.func_227860_a_();
            float modifier = 1.1F;
            matrixStack.func_227862_a_(modifier, modifier, modifier);
            // The offset is applied after the scale, so it is scaled too: -0.18 at 1.1 moves about
            // -0.198. The long literal is the float -0.18 widened to double.
            matrixStack.func_227861_a_(0.0D, -0.18000000715255737D, 0.0D);

            // Together the two lists hold each of the sixteen parts once, the same set the child
            // branch draws.
            ImmutableList.of(this.Body, this.Breast, this.LowerTail, this.UpperTail, this.Neck, this.Head).forEach((modelRenderer) -> {
                modelRenderer.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            ImmutableList.of(this.UpperBeak, this.BackBody, this.RightWing, this.LeftWing, this.LeftFoot, this.LeftLeg, this.RightLeg, this.RightFoot, this.LowerBeak, this.LeftLegRing).forEach((modelRenderer) -> {
                modelRenderer.func_228309_a_(matrixStack, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });

            matrixStack.func_227865_b_();
        } else {
            matrixStack.func_227860_a_();
            float modifier = 0.7F;
            matrixStack.func_227862_a_(modifier, modifier, modifier);
            // Applied after the 0.7 scale, this 0.6 offset amounts to 0.42 in the outer frame.
            matrixStack.func_227861_a_(0.0D, 0.6000000238418579D, 0.0D);

            ImmutableList.of(this.Body, this.Breast, this.LowerTail, this.UpperTail, this.Neck, this.Head, this.LowerBeak, this.UpperBeak, this.BackBody, this.RightWing, this.LeftWing, this.LeftFoot, this.LeftLeg, this.RightLeg, this.RightFoot, this.LeftLegRing).forEach((modelRenderer) -> {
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

    /**
     * Sets the model's part positions and rotation angles.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // When neither check holds, the body, tails and back tip forward (Body x -0.698) and the
        // front pivots move (Body from y 18, z -4 to y 16, z -3). Otherwise every value returns to
        // the constructor's. Both branches write the same eleven pivots and seven x angles, since
        // these fields keep their last value across frames.
        if (!entityIn.func_70090_H() && !entityIn.func_70906_o()) {
            this.Body.func_78793_a(0.0F, 16.0F, -3.0F);
            this.Breast.func_78793_a(0.0F, 17.0F, -3.0F);
            this.LowerTail.func_78793_a(0.0F, 20.5F, 3.5F);
            this.UpperTail.func_78793_a(0.0F, 21.5F, 4.0F);
            this.Neck.func_78793_a(0.0F, 15.0F, -3.0F);
            this.Head.func_78793_a(0.0F, 15.0F, -3.0F);
            this.LowerBeak.func_78793_a(0.0F, 15.1F, -3.0F);
            this.UpperBeak.func_78793_a(0.0F, 15.0F, -3.0F);
            this.BackBody.func_78793_a(0.0F, 16.0F, -3.0F);
            this.RightWing.func_78793_a(-3.5F, 14.0F, -2.0F);
            this.LeftWing.func_78793_a(3.5F, 14.0F, -2.0F);
            this.Body.field_78795_f = -0.6981317F;
            this.Breast.field_78795_f = -0.3141593F;
            this.LowerTail.field_78795_f = -0.8203047F;
            this.UpperTail.field_78795_f = -0.7330383F;
            this.BackBody.field_78795_f = -0.837758F;
            this.RightWing.field_78795_f = -0.5585054F;
            this.LeftWing.field_78795_f = -0.5585054F;
        } else {
            this.Body.func_78793_a(0.0F, 18.0F, -4.0F);
            this.Breast.func_78793_a(0.0F, 18.0F, -4.0F);
            this.LowerTail.func_78793_a(0.0F, 18.0F, 4.0F);
            this.UpperTail.func_78793_a(0.0F, 18.0F, 4.0F);
            this.Neck.func_78793_a(0.0F, 16.0F, -4.0F);
            this.Head.func_78793_a(0.0F, 16.0F, -4.0F);
            this.LowerBeak.func_78793_a(0.0F, 16.1F, -4.0F);
            this.UpperBeak.func_78793_a(0.0F, 16.0F, -4.0F);
            this.BackBody.func_78793_a(0.0F, 18.0F, -4.0F);
            this.RightWing.func_78793_a(-3.5F, 16.0F, -4.0F);
            this.LeftWing.func_78793_a(3.5F, 16.0F, -4.0F);
            this.Body.field_78795_f = 0.0F;
            this.Breast.field_78795_f = -0.3141593F;
            this.LowerTail.field_78795_f = -0.0872665F;
            this.UpperTail.field_78795_f = -0.2230717F;
            this.BackBody.field_78795_f = -0.1396263F;
            this.RightWing.field_78795_f = 0.1396263F;
            this.LeftWing.field_78795_f = 0.1396263F;
        }
        // Dividing by 57.295776 turns degrees into radians. For example, headPitch 30 gives about
        // 0.5236, so Head x = -0.5236 + 0.112173 ≈ -0.411.
        this.Head.field_78795_f = -(headPitch / 57.295776F) + 0.112173F;
        this.Head.field_78796_g = netHeadYaw / 57.295776F;

        // Neck and both beaks copy the head's yaw and use the same pitch term plus their own rest
        // tilt, so they turn with the head. With headPitch 30, Neck x ≈ -0.5236 - 0.2974 = -0.821.
        this.LowerBeak.field_78796_g = this.Head.field_78796_g;
        this.LowerBeak.field_78795_f = -(headPitch / 57.295776F) - 0.17453294F;
        this.UpperBeak.field_78796_g = this.Head.field_78796_g;
        this.UpperBeak.field_78795_f = -(headPitch / 57.295776F) + 0.1396263F;
        this.Neck.field_78796_g = this.Head.field_78796_g;
        this.Neck.field_78795_f = -(headPitch / 57.295776F) - 0.2974289F;
        // Wing z angles take ageInTicks as is, with the left sign flipped so the two stay
        // mirrored.
        this.RightWing.field_78808_h = ageInTicks;
        this.LeftWing.field_78808_h = -ageInTicks;
        // Swing is cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount, and the left side adds π,
        // which flips the sign. At limbSwing 0 and limbSwingAmount 1, the right parts get 1.4 and
        // the left parts -1.4. A limbSwingAmount of 0 holds them all at 0.
        this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.LeftLegRing.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        // Y angles of legs, feet and ring are reset to 0 on every call.
        this.RightFoot.field_78796_g = 0.0F;
        this.RightLeg.field_78796_g = 0.0F;
        this.LeftFoot.field_78796_g = 0.0F;
        this.LeftLeg.field_78796_g = 0.0F;
        this.LeftLegRing.field_78796_g = 0.0F;
    }
}
