/*
 * Builds and animates a thirteen-part toucan model out of ModelRenderer boxes. The constructor
 * gives each piece its box, its func_78793_a point and its starting angles. func_225597_a_ then
 * overwrites the head, beak, wing and leg angles from the entity's state. func_225598_a_ draws
 * every piece, with a separate matrix path when field_217114_e is set. The angle fields stay on
 * the pieces between calls, so any angle func_225597_a_ does not write keeps its last value.
 */
package net.ralviro.exoticbirds.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.ralviro.exoticbirds.entity.EntityToucan;

public class ModelToucan<T extends EntityToucan> extends EntityModel<T> {
    ModelRenderer Head;
    ModelRenderer LowerBeak;
    ModelRenderer UpperBeak;
    ModelRenderer LowerBody;
    ModelRenderer LowerTail;
    ModelRenderer Body;
    ModelRenderer RightLeg;
    ModelRenderer LeftLeg;
    ModelRenderer Tail;
    ModelRenderer RightWing;
    ModelRenderer LeftWing;
    ModelRenderer RightFoot;
    ModelRenderer LeftFoot;

    public ModelToucan() {
        super();
        this.field_78090_t = 32;
        this.field_78089_u = 32;
        // Head, LowerBeak and UpperBeak all get the same func_78793_a point (0, 20.4, 0). This
        // lets func_225597_a_ copy the head's angles onto both beak halves and keep the three
        // joined as the head turns.
        this.Head = new ModelRenderer(this, 0, 17);
        this.Head.func_228300_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F);
        this.Head.func_78793_a(0.0F, 20.4F, 0.0F);
        this.setRotation(this.Head, 0.1115358F, 0.0F, 0.0F);
        this.LowerBeak = new ModelRenderer(this, 16, 23);
        this.LowerBeak.func_228300_a_(-1.0F, -3.6F, -5.5F, 2.0F, 1.0F, 5.0F);
        this.LowerBeak.func_78793_a(0.0F, 20.4F, 0.0F);
        this.setRotation(this.LowerBeak, 0.0174533F, 0.0F, 0.0F);
        this.UpperBeak = new ModelRenderer(this, 16, 16);
        this.UpperBeak.func_228300_a_(-1.0F, -5.3F, -5.8F, 2.0F, 2.0F, 5.0F);
        this.UpperBeak.func_78793_a(0.0F, 20.4F, 0.0F);
        this.setRotation(this.UpperBeak, 0.0698132F, 0.0F, 0.0F);
        this.LowerBody = new ModelRenderer(this, 0, 9);
        this.LowerBody.func_228300_a_(-1.5F, 1.0F, -0.8F, 3.0F, 3.0F, 5.0F);
        this.LowerBody.func_78793_a(0.0F, 18.6F, 0.0F);
        this.setRotation(this.LowerBody, -0.0986266F, 0.0F, 0.0F);
        this.LowerTail = new ModelRenderer(this, 0, 25);
        this.LowerTail.func_228300_a_(-1.5F, -0.5F, 0.0F, 3.0F, 1.0F, 4.0F);
        this.LowerTail.func_78793_a(0.0F, 21.3F, 3.0F);
        this.setRotation(this.LowerTail, -0.2974289F, 0.0F, 0.0F);
        this.Body = new ModelRenderer(this, 0, 0);
        this.Body.func_228300_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 6.0F);
        this.Body.func_78793_a(0.0F, 18.8F, 0.0F);
        this.setRotation(this.Body, 0.0872665F, 0.0F, 0.0F);
        this.RightLeg = new ModelRenderer(this, 0, 0);
        this.RightLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F);
        this.RightLeg.func_78793_a(-0.8F, 22.0F, 1.2F);
        this.setRotation(this.RightLeg, 0.0F, 0.0F, 0.0F);
        this.LeftLeg = new ModelRenderer(this, 0, 3);
        this.LeftLeg.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F);
        this.LeftLeg.func_78793_a(0.8F, 22.0F, 1.2F);
        this.setRotation(this.LeftLeg, 0.0F, 0.0F, 0.0F);
        this.Tail = new ModelRenderer(this, 16, 9);
        this.Tail.func_228300_a_(-1.0F, -1.0F, 0.0F, 2.0F, 1.0F, 6.0F);
        this.Tail.func_78793_a(0.0F, 20.6F, 3.0F);
        this.setRotation(this.Tail, -0.5205006F, 0.0F, 0.0F);
        // RightWing and LeftWing take the same func_228300_a_ arguments but mirror each other.
        // Their first func_78793_a coordinate is -2 and 2, and their third starting angle is
        // +0.2268928 and -0.2268928; only that third angle is replaced later.
        this.RightWing = new ModelRenderer(this, 20, -2);
        this.RightWing.func_228300_a_(0.0F, 0.0F, -2.0F, 0.0F, 4.0F, 6.0F);
        this.RightWing.func_78793_a(-2.0F, 18.8F, 1.0F);
        this.setRotation(this.RightWing, 0.0872665F, 0.0349066F, 0.2268928F);
        this.LeftWing = new ModelRenderer(this, 20, -6);
        this.LeftWing.func_228300_a_(0.0F, 0.0F, -2.0F, 0.0F, 4.0F, 6.0F);
        this.LeftWing.func_78793_a(2.0F, 18.8F, 1.0F);
        this.setRotation(this.LeftWing, 0.0872665F, 0.0349066F, -0.2268928F);
        // Each foot shares its leg's func_78793_a point, (-0.8, 22, 1.2) on the right and (0.8,
        // 22, 1.2) on the left, so giving leg and foot the same angle swings them as one limb.
        this.RightFoot = new ModelRenderer(this, 8, 21);
        this.RightFoot.func_228300_a_(-1.0F, 2.0F, -2.3F, 2.0F, 0.0F, 4.0F);
        this.RightFoot.func_78793_a(-0.8F, 22.0F, 1.2F);
        this.setRotation(this.RightFoot, 0.0F, 0.0F, 0.0F);
        this.LeftFoot = new ModelRenderer(this, 8, 17);
        this.LeftFoot.func_228300_a_(-1.0F, 2.0F, -2.3F, 2.0F, 0.0F, 4.0F);
        this.LeftFoot.func_78793_a(0.8F, 22.0F, 1.2F);
        this.setRotation(this.LeftFoot, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Draws all thirteen pieces in a fixed order, passing the caller's light, overlay and colour
     * values to each. When field_217114_e is false, the stack is used exactly as received. When it
     * is true, the same drawing is bracketed by func_227860_a_ before and func_227865_b_ after,
     * with func_227862_a_ given 0.55 on all three axes and func_227861_a_ given 1.2 on the second.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertexBuilder,
                               int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (!this.field_217114_e) {
            ImmutableList.of(this.Head, this.LowerBeak, this.UpperBeak, this.LowerBody, this.LowerTail, this.Body, this.RightLeg,
                            this.LeftLeg, this.Tail, this.RightWing, this.LeftWing, this.RightFoot, this.LeftFoot)
                    .forEach((piece) -> piece.func_228309_a_(matrixStack, vertexBuilder, packedLightIn,
                            packedOverlayIn, red, green, blue, alpha));

        } else {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(0.55F, 0.55F, 0.55F);
            matrixStack.func_227861_a_(0.0D, 1.2F,  0.0D);

            ImmutableList.of(this.Head, this.LowerBeak, this.UpperBeak, this.LowerBody, this.LowerTail, this.Body, this.RightLeg,
                            this.LeftLeg, this.Tail, this.RightWing, this.LeftWing, this.RightFoot, this.LeftFoot)
                    .forEach((piece) -> piece.func_228309_a_(matrixStack, vertexBuilder, packedLightIn,
                            packedOverlayIn, red, green, blue, alpha));

            matrixStack.func_227865_b_();
        }
    }

    /**
     * Writes all three angle fields of a piece in one call; only the constructor uses it, while
     * func_225597_a_ writes the fields directly.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Dividing by 57.295776 turns degrees into radians, so a headPitch of 30 gives a head first
     * angle of about -0.524. The beak halves then copy both head angles, which replaces their
     * separate starting tilts from the constructor.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
                               float netHeadYaw, float headPitch) {
        this.Head.field_78795_f = -(headPitch / 57.295776F);
        this.Head.field_78796_g = netHeadYaw / 57.295776F;
        this.LowerBeak.field_78795_f = this.Head.field_78795_f;
        this.LowerBeak.field_78796_g = this.Head.field_78796_g;
        this.UpperBeak.field_78795_f = this.Head.field_78795_f;
        this.UpperBeak.field_78796_g = this.Head.field_78796_g;
        // The wings take ageInTicks and its negation as their third angle, mirrored left and
        // right. This replaces the ±0.2268928 from the constructor, while their first two angles
        // keep the constructor values.
        RightWing.field_78808_h = ageInTicks;
        LeftWing.field_78808_h = -ageInTicks;

        // legs swing harder in water and are left as they are while flying
        if (entityIn.func_70090_H()) {
            // The right side uses the plain argument and the left side adds π. This branch applies
            // a further factor of 5, so with limbSwingAmount 0.5 the multiplier after
            // MathHelper.func_76134_b is 3.5 here, against 0.7 on land.
            this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 5.0F;
            this.RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 5.0F;
            this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 5.0F;
            this.LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 5.0F;
        } else if (!entityIn.isFlying()) {
            // The water test runs first, so a flying bird that is in water still gets the stronger
            // swing. Each leg and its foot get the same value here too.
            this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.RightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.LeftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        }
    }
}
