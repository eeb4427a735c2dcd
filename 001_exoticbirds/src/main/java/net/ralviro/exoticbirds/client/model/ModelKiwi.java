/*
 * Builds a bird from ten separately pivoted boxes, turns the head group toward the look angles,
 * and swings each leg as one unit. The constructor sets resting angles, and func_225597_a_
 * rebuilds the moving angles from those same values each frame. func_225598_a_ draws the set at
 * one of two sizes, chosen by field_217114_e.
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
import net.ralviro.exoticbirds.entity.EntityKiwi;

@OnlyIn(Dist.CLIENT)
public class ModelKiwi<T extends EntityKiwi> extends EntityModel<T> {
    /**
     * Package-private parts with no parent links; each turns only about its own pivot.
     */
    ModelRenderer Body;
    ModelRenderer Tash;
    ModelRenderer Head;
    ModelRenderer RightAnkle;
    ModelRenderer RightThigh;
    ModelRenderer LeftThigh;
    ModelRenderer RightFoot;
    ModelRenderer LeftAnkle;
    ModelRenderer LeftFoot;
    ModelRenderer Beak;

    public ModelKiwi() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        Body = new ModelRenderer(this, 0, 0);
        Body.func_228300_a_(-2.5F, -2.5F, 0F, 5, 5, 6);
        Body.func_78793_a(0F, 18.6F, -2F);
        setRotation(Body, 0.1745329F, 0F, 0F);

        // Tash, Head and Beak share the pivot (0, 16.6, -1), so the identical yaw and pitch added
        // in func_225597_a_ move them as one piece, while each keeps its own tilt of 35, 18 or 25
        // degrees.
        Tash = new ModelRenderer(this, 0, 0);
        Tash.func_228300_a_(-1F, -2.2F, -2.7F, 2, 1, 0);
        Tash.func_78793_a(0F, 16.6F, -1F);
        setRotation(Tash, 0.6108652F, 0F, 0F);

        Head = new ModelRenderer(this, 0, 11);
        Head.func_228300_a_(-1.5F, -2.5F, -3F, 3, 3, 4);
        Head.func_78793_a(0F, 16.6F, -1F);
        setRotation(Head, 0.3141593F, 0F, 0F);

        // Each side's thigh, ankle and foot share one pivot (x -2 or 2, y 18, z 2) and the same
        // swing term, so they move as one rigid leg; the ankle box spans y 3 to 6 and the foot
        // sits at y 6, continuing from the 3-high thigh.
        RightAnkle = new ModelRenderer(this, 26, 0);
        RightAnkle.func_228300_a_(-0.5F, 3F, -0.2F, 1, 3, 1);
        RightAnkle.func_78793_a(-2F, 18F, 2F);
        setRotation(RightAnkle, -0.0698132F, 0F, 0F);

        RightThigh = new ModelRenderer(this, 10, 24);
        RightThigh.func_228300_a_(-1F, 0F, -1.2F, 2, 3, 3);
        RightThigh.func_78793_a(-2F, 18F, 2F);
        setRotation(RightThigh, -0.122173F, 0F, 0F);

        LeftThigh = new ModelRenderer(this, 0, 24);
        LeftThigh.func_228300_a_(-1F, 0F, -1.2F, 2, 3, 3);
        LeftThigh.func_78793_a(2F, 18F, 2F);
        setRotation(LeftThigh, -0.122173F, 0F, 0F);

        RightFoot = new ModelRenderer(this, 22, 4);
        RightFoot.func_228300_a_(-1F, 6F, -1.2F, 2, 0, 2);
        RightFoot.func_78793_a(-2F, 18F, 2F);
        setRotation(RightFoot, -0.0698132F, 0F, 0F);

        LeftAnkle = new ModelRenderer(this, 22, 0);
        LeftAnkle.func_228300_a_(-0.5F, 3F, -0.2F, 1, 3, 1);
        LeftAnkle.func_78793_a(2F, 18F, 2F);
        setRotation(LeftAnkle, -0.0698132F, 0F, 0F);

        LeftFoot = new ModelRenderer(this, 22, 6);
        LeftFoot.func_228300_a_(-1F, 6F, -1.2F, 2, 0, 2);
        LeftFoot.func_78793_a(2F, 18F, 2F);
        setRotation(LeftFoot, -0.0698132F, 0F, 0F);

        Beak = new ModelRenderer(this, 0, 18);
        Beak.func_228300_a_(-0.5F, -1F, -7.6F, 1, 1, 5);
        Beak.func_78793_a(0F, 16.6F, -1F);
        setRotation(Beak, 0.4363323F, 0F, 0F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Both branches draw the same ten parts in the same order between a func_227860_a_ and
        // func_227865_b_ pair. They differ only in the numbers passed: 1.2 on all axes with offset
        // -0.25 when field_217114_e is false, and 0.7 with offset 0.6 when it is true.
        if (!this.field_217114_e) {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(1.2F, 1.2F, 1.2F);
            matrixStack.func_227861_a_(0.0D, -0.25D, 0.0D);
            ImmutableList.of(Body, Tash, Head, RightAnkle, RightThigh, LeftThigh, RightFoot, LeftAnkle, LeftFoot, Beak)
                    .forEach((part) -> part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
            matrixStack.func_227865_b_();
        } else {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.7F, 0.7F, 0.7F);
            matrixStack.func_227861_a_(0.0D, 0.6F, 0.0D);
            ImmutableList.of(Body, Tash, Head, RightAnkle, RightThigh, LeftThigh, RightFoot, LeftAnkle, LeftFoot, Beak)
                    .forEach((part) -> part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
            matrixStack.func_227865_b_();
        }
    }

    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Degrees are divided by 57.2957795 (180/π) to give radians, and then each part's resting x
     * angle is added back; for headPitch 30 and netHeadYaw 90 the head gets x = -0.5236 + 0.3142 =
     * -0.2094 and y = 1.5708.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        //Head and beak rotation
        Head.field_78795_f = -(headPitch / 57.2957795F) + 0.3141593F;
        Head.field_78796_g = netHeadYaw / 57.2957795F;
        Beak.field_78795_f = -(headPitch / 57.2957795F) + 0.4363323F;
        Beak.field_78796_g = netHeadYaw / 57.2957795F;
        Tash.field_78795_f = -(headPitch / 57.2957795F) + 0.6108652F;
        Tash.field_78796_g = netHeadYaw / 57.2957795F;

        //Vertical movement
        this.RightAnkle.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * (1.0F) * limbSwingAmount) - 0.0698132F;
        // Each leg box takes the func_76134_b term of limbSwing times 0.6662, scaled by
        // limbSwingAmount, minus its own resting angle, so at limbSwingAmount 0 the whole leg
        // returns to its constructor pose.
        this.RightThigh.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * (1.0F) * limbSwingAmount) - 0.122173F;
        this.RightFoot.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * (1.0F) * limbSwingAmount) - 0.0698132F;
        // Adding π puts the left leg half a cycle against the right, so the legs alternate.
        this.LeftAnkle.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * (1.0F) * limbSwingAmount) - 0.0698132F;
        this.LeftThigh.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * (1.0F) * limbSwingAmount) - 0.122173F;
        this.LeftFoot.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * (1.0F) * limbSwingAmount) - 0.0698132F;
    }
}
