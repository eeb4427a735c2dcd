/*
 * A 7 by 9 client-side button drawn from the book background at texture x 49, or x 56 when
 * mirrored, moving down 9 rows on hover. It also replaces the press sound.
 */
package net.ralviro.exoticbirds.client.gui.buttons;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;

@OnlyIn(Dist.CLIENT)
public class SmallArrowButton extends Button {

    private final boolean isMirrored;

    public SmallArrowButton(int xIn, int yIn, boolean isMirrored, IPressable onPress) {
        super(xIn, yIn, 7, 9, "", onPress);
        this.isMirrored = isMirrored;
    }

    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ScreenBirdBook.BACKGROUND);
        int textureX = 49;
        int textureY = 166;
        if (this.isHovered()) {
            textureY += this.height;
        }
        // Mirrored frames sit one button width to the right, so both variants share the same hover
        // offset.
        if (isMirrored) {
            textureX += this.width;
        }
        this.blit(this.x, this.y, textureX, textureY, this.width, this.height);
    }

    /**
     * Overrides the default press sound by playing a fixed sound event at pitch 1.0 through the
     * given sound handler.
     */
    public void playDownSound(SoundHandler soundHandlerIn) {
        soundHandlerIn.func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_219617_ah, 1.0F));
    }
}
