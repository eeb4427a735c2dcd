/*
 * Builds a client-only model of eight box parts for a hummingbird entity and draws it with
 * flapping wings. The constructor fixes each part's shape and starting rotation. The render method
 * first calls the pose method, which overwrites both wings' z rotation from the entity's age. It
 * then draws every part inside one pushed matrix scaled to 0.3.
 */
package net.ralviro.exoticbirds.client.model;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityHummingbird;

@OnlyIn(Dist.CLIENT)
public class ModelHummingbird<T extends EntityHummingbird> extends EntityModel<T> {
    RendererModel Breast;
    RendererModel Head;
    RendererModel Neck;
    RendererModel Beak;
    RendererModel Body;
    RendererModel Tail;
    RendererModel LeftWing;
    RendererModel RightWing;

    public ModelHummingbird() {
        field_78090_t = 64;
        field_78089_u = 32;

        Breast = new RendererModel(this, 0, 8);
        Breast.func_78789_a(-2F, 0F, -2F, 4, 5, 3);
        Breast.func_78793_a(0F, 0F, 0F);

        // Every part gets a y rotation of pi, a half turn, so the whole bird faces the same
        // reversed way.
        setRotation(Breast, -0.6283185F, 3.1415927F, 0F);

        Head = new RendererModel(this, 0, 16);
        Head.func_78789_a(-2F, -4F, -2F, 4, 4, 4);
        Head.func_78793_a(0F, 0.3F, 0F);

        setRotation(Head, -0.1745329F, 3.1415927F, 0F);

        Neck = new RendererModel(this, 0, 24);
        Neck.func_78789_a(-1.5F, -2F, 1F, 3, 2, 2);
        Neck.func_78793_a(0F, 0.3F, 0F);

        setRotation(Neck, 0.0743572F, 3.1415927F, 0F);

        Beak = new RendererModel(this, 18, 0);
        Beak.func_78789_a(-0.5F, -2.9F, 2F, 1, 1, 6);
        Beak.func_78793_a(0F, 0.3F, 0F);

        setRotation(Beak, -0.1858931F, 3.1415927F, 0F);

        Body = new RendererModel(this, 0, 0);
        Body.func_78789_a(-2F, 1F, -8F, 4, 3, 5);
        Body.func_78793_a(0F, 0F, 0F);

        setRotation(Body, 0.2230717F, 3.1415927F, 0F);

        Tail = new RendererModel(this, 28, 0);
        Tail.func_78789_a(-1.5F, 0F, 0F, 3, 2, 13);
        Tail.func_78793_a(0F, 0F, 0F);

        setRotation(Tail, -2.565324F, 3.1415927F, 0F);

        LeftWing = new RendererModel(this, 18, 2);
        LeftWing.func_78789_a(0F, 0F, -2F, 0, 11, 5);
        LeftWing.func_78793_a(1F, 0F, 3F);

        // The wings start mirrored at plus and minus pi/4 on z, but the pose method replaces both
        // z values on each call.
        setRotation(LeftWing, -0.4014257F, 3.1415927F, 0.7853982F);

        RightWing = new RendererModel(this, 18, 13);
        RightWing.func_78789_a(0F, 0F, -2F, 0, 11, 5);
        RightWing.func_78793_a(-1F, 0F, 3F);

        setRotation(RightWing, -0.4014257F, 3.1415927F, -0.7853982F);
    }

    @Override
    public void func_78088_a(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Posing runs before any part is drawn, so the wings render at this frame's angle.
        this.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The push and the pop after the last part keep the scale and shift from reaching anything
        // drawn later.
        GlStateManager.pushMatrix();
        GlStateManager.scalef(0.3F, 0.3F, 0.3F);
        // This shift comes after the scale, so its 4 units are scaled too and move the bird 1.2
        // units in the outer space.
        GlStateManager.translatef(0F, 4F, 0F);
        Breast.func_78785_a(scale);
        Head.func_78785_a(scale);
        Neck.func_78785_a(scale);
        Beak.func_78785_a(scale);
        Body.func_78785_a(scale);
        Tail.func_78785_a(scale);
        LeftWing.func_78785_a(scale);
        RightWing.func_78785_a(scale);
        GlStateManager.popMatrix();
    }

    /**
     * Only the constructor calls this; it writes the three rotation fields in x, y, z order.
     */
    private void setRotation(RendererModel model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_212844_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The helper's result is multiplied by pi times 0.1 and raised by 2, so a result of 1
        // gives about 2.314 and -1 gives about 1.686.
        this.RightWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 6) * (float) Math.PI * 0.1F + 2F;
        // Negating the right wing's angle keeps the left wing its mirror image each frame.
        this.LeftWing.field_78808_h = -this.RightWing.field_78808_h;
    }
}
