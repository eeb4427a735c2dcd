/*
 * An 11 by 17 client-side button with no label. It draws one of two frames from the book
 * background: texture x 0, or x 11 when mirrored. Either frame shifts down 17 rows when hovered.
 */
package net.ralviro.exoticbirds.client.gui.buttons;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;

@OnlyIn(Dist.CLIENT)
public class RotateBirdButton extends Button {

    private final boolean isMirrored;

    public RotateBirdButton(int xIn, int yIn, boolean isMirrored, IPressable onPress) {
        super(xIn, yIn, 11, 17, "", onPress);
        this.isMirrored = isMirrored;
    }

    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ScreenBirdBook.BACKGROUND);
        int textureX = 0;
        int textureY = 166;
        if (this.isHovered()) {
            textureY += this.height;
        }
        // isMirrored is fixed at construction, so a given button always uses the same column.
        if (isMirrored) {
            textureX += this.width;
        }
        this.blit(this.x, this.y, textureX, textureY, this.width, this.height);
    }
}
