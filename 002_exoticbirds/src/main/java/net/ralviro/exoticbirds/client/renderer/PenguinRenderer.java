/*
 * Renders penguins with a PenguinModel and replaces the parent's m_7523_, so the body turns by yaw
 * and also tilts and shifts by the entity's own pitch fields.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;
import net.ralviro.exoticbirds.client.model.PenguinModel;
import net.ralviro.exoticbirds.entity.PenguinEntity;

public class PenguinRenderer extends BirdRenderer<PenguinEntity, PenguinModel<PenguinEntity>> {
    public PenguinRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new PenguinModel<>(renderManagerIn.m_174023_(PenguinModel.PENGUIN_LAYER)), 0.3F);
    }

    /**
     * super.m_7523_ is not called, so only the steps below shape the pose.
     */
    @Override
    protected void m_7523_(PenguinEntity entity, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // tilt is derived from partialTicks and both stored pitch fields, and drives the second
        // rotation.
        final var tilt = Mth.m_14179_(partialTicks, entity.prevPenguinPitch, entity.penguinPitch);

        // This +0.5 and the -0.5 at the end bracket both rotations, so they pivot about a point
        // 0.5 above the base.
        matrixStackIn.m_85837_(0, 0.5, 0);
        matrixStackIn.m_252781_(Axis.f_252436_.m_252977_(180 - rotationYaw));
        matrixStackIn.m_252781_(Axis.f_252529_.m_252977_(tilt));
        // The forward shift uses penguinPitch directly: 90 gives 0.5, 45 gives 0.25, 0 gives none.
        matrixStackIn.m_85837_(0, 0, (entity.penguinPitch / 90.0) * 0.5);
        matrixStackIn.m_85837_(0, -0.5, 0);
    }
}
