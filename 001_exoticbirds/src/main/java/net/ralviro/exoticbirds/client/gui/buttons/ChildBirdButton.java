/*
 * A 19 by 19 client-side button with no label. It only draws its frame from the book's background
 * texture at texture x 64, using the next 19 rows down while hovered.
 */
package net.ralviro.exoticbirds.client.gui.buttons;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;

@OnlyIn(Dist.CLIENT)
public class ChildBirdButton extends Button {

    public ChildBirdButton(int xIn, int yIn, IPressable onPress) {
        super(xIn, yIn, 19, 19, "", onPress);
    }

    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ScreenBirdBook.BACKGROUND);
        int textureX = 64;
        int textureY = 166;
        // The hovered and plain frames are stacked vertically, so the offset equals the button
        // height.
        if (this.isHovered()) {
            textureY += this.height;
        }
        this.blit(this.x, this.y, textureX, textureY, this.width, this.height);
    }
}
