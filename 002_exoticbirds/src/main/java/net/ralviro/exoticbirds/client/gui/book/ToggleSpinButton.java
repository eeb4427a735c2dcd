/*
 * A 27×15 button drawn over a sprite from the book texture. Built with isSpinning true, its label
 * is the translation key book.exoticbirds.button.pause, otherwise book.exoticbirds.button.spin.
 * The label is fixed at construction, and nothing here changes it when the spin state changes. The
 * press action comes from the caller.
 */
package net.ralviro.exoticbirds.client.gui.book;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;

public class ToggleSpinButton
        extends Button {
    public ToggleSpinButton(int xPos, int yPos, boolean isSpinning, Button.OnPress onPress) {
        super(xPos, yPos, 27, 15, Component.m_237115_("book.exoticbirds.button." + (isSpinning ? "pause" : "spin")), onPress, f_252438_);
    }

    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float ticks) {
        int textureX = 22;
        int textureY = 166;

        if (this.m_198029_()) {
            textureY += this.f_93619_;
        }

        graphics.m_280218_(BirdBookScreen.BOOK_LOCATION, m_252754_(), m_252907_(), textureX, textureY, f_93618_, f_93619_);

        Font font = Minecraft.m_91087_().f_91062_;
        int i = getFGColor();
        PoseStack modelViewStack = graphics.m_280168_();
        modelViewStack.m_85836_();
        modelViewStack.m_85841_(0.5F, 0.5F, 0.5F);
        // x*2 + 27 is the button centre in half-scale space. y*2 + 11 places the text 5.5 pixels
        // below the top on screen, with alpha ceiled into the colour's top byte.
        graphics.m_280653_(font, m_6035_(), m_252754_() * 2 + f_93618_ , m_252907_() * 2 + (f_93619_ - 4), i | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
        modelViewStack.m_85849_();
    }
}
