/*
 * Renders boobies with BoobyModel and a shadowSize of 0.4, adding an extra rotation that is driven
 * by the entity's f_267362_ values.
 */
package net.ralviro.exoticbirds.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralviro.exoticbirds.client.model.BoobyModel;
import net.ralviro.exoticbirds.entity.BoobyEntity;

public class BoobyRenderer extends BirdRenderer<BoobyEntity, BoobyModel<BoobyEntity>> {
    public BoobyRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new BoobyModel<>(renderManagerIn.m_174023_(BoobyModel.BOOBY_LAYER)), 0.4F);
    }

    @Override
    protected void m_7523_(BoobyEntity entity, PoseStack stack, float ageInTicks, float rotationYaw,
                           float partialTicks) {
        super.m_7523_(entity, stack, ageInTicks, rotationYaw, partialTicks);
        // The rotation is added after the inherited one, and only when m_267731_() is at least
        // 0.01. For example, a value of 1.5 gives f1 = 7.5 and f2 = 0, so no tilt; values of 0 and
        // 3 give tilts of 3 and -3. This holds for inputs of -6 or above.
        if (!((double) entity.f_267362_.m_267731_() < 0.01D)) {
            float f1 = entity.f_267362_.m_267590_(partialTicks) + 6.0F;
            float f2 = (Math.abs(f1 % 6.0F - 3.0F) - 1.5F) / 1.5F;
            stack.m_252781_(Axis.f_252403_.m_252977_(3.0F * f2));
        }
    }
}
