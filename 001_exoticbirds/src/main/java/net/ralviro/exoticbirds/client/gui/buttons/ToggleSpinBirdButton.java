/*
 * A 27 by 15 client-side button with a fixed translated label. It is drawn from the book
 * background at texture x 22, shifted down 15 rows when hovered, and its label is written at half
 * scale.
 */
package net.ralviro.exoticbirds.client.gui.buttons;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;

@OnlyIn(Dist.CLIENT)
public class ToggleSpinBirdButton extends Button {

    public ToggleSpinBirdButton(int xIn, int yIn, IPressable onPress) {
        // The label is translated once, when the button is built, so a language change needs a new
        // button.
        super(xIn, yIn, 27, 15, I18n.func_135052_a("book.exoticbirds.button.spin"), onPress);
    }

    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ScreenBirdBook.BACKGROUND);
        int textureX = 22;
        int textureY = 166;
        if (this.isHovered()) {
            textureY += this.height;
        }
        this.blit(this.x, this.y, textureX, textureY, this.width, this.height);
        int textColor = this.getFGColor();

        // Render text
        GlStateManager.func_227626_N_();
        GlStateManager.func_227672_b_(0.5F, 0.5F, 0.5F);
        // In half-scale space the button spans x*2 to x*2 + 54, so x*2 + width is its centre. The
        // text sits 15 - 4 = 11 units below the scaled top.
        drawCenteredString(Minecraft.func_71410_x().field_71466_p, this.getMessage(), this.x * 2 + this.width, this.y * 2 + (this.height - 4), textColor | MathHelper.func_76123_f(alpha * 255.0F) << 24);

        GlStateManager.func_227627_O_();
    }
}
