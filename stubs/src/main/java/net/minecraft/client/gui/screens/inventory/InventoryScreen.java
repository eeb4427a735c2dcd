// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Quaternionf;

public class InventoryScreen {

    /**
     * Draws the entity turned toward the mouse: mouseX and mouseY are the mouse offsets from the
     * entity's eyes. The entity's rotations are set for the draw and put back afterwards.
     */
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) { // renderEntityInInventoryFollowsMouse
        float yawFactor = (float) Math.atan(mouseX / 40.0F);
        float pitchFactor = (float) Math.atan(mouseY / 40.0F);
        Quaternionf pose = new Quaternionf().rotateZ((float) Math.PI);
        Quaternionf cameraOrientation = new Quaternionf().rotateX(pitchFactor * 20.0F * ((float) Math.PI / 180.0F));
        pose.mul(cameraOrientation);
        float bodyRot = entity.f_20883_;
        float yRot = entity.m_146908_();
        float xRot = entity.m_146909_();
        float headRotO = entity.f_20886_;
        float headRot = entity.f_20885_;
        entity.f_20883_ = 180.0F + yawFactor * 20.0F;
        entity.m_146922_(180.0F + yawFactor * 40.0F);
        entity.m_146926_(-pitchFactor * 20.0F);
        entity.f_20885_ = entity.m_146908_();
        entity.f_20886_ = entity.m_146908_();
        renderEntityInInventory(graphics, x, y, scale, pose, cameraOrientation, entity);
        entity.f_20883_ = bodyRot;
        entity.m_146922_(yRot);
        entity.m_146926_(xRot);
        entity.f_20886_ = headRotO;
        entity.f_20885_ = headRot;
    }

    /** Draws the entity at full brightness, feet at (x, y), scale pixels per block. */
    public static void renderEntityInInventory(GuiGraphics graphics, int x, int y, int scale, Quaternionf pose,
                                               @Nullable Quaternionf cameraOrientation, LivingEntity entity) {
        // cameraOrientation is ignored here; the real method hands it to the entity render
        // dispatcher as the camera turn and turns the shadow off.
        graphics.record("entity", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())), x, y, scale, scale, 0, 0, -1);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(x, y, 50.0D);
        graphics.m_280168_().m_85841_(scale, scale, -scale);
        graphics.m_280168_().m_252781_(pose);
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, graphics.m_280168_(), graphics.bufferSource(), 15728880);
        graphics.m_280168_().m_85849_();
    }
}
