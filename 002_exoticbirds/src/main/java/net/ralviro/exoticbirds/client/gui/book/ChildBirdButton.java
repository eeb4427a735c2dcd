/*
 * A 19×19 icon-only button with an empty label; the press action is supplied by the caller. It
 * draws its sprite from the book texture at (64, 166), or one button height lower at (64, 185)
 * when highlighted.
 */
package net.ralviro.exoticbirds.client.gui.book;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;

public class ChildBirdButton
        extends Button {
    public ChildBirdButton(int xPos, int yPos, Button.OnPress onPress) {
        super(xPos, yPos, 19, 19, CommonComponents.f_237098_, onPress, f_252438_);
    }

    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float ticks) {
        int textureX = 64;
        int textureY = 166;
        if (this.m_198029_()) {
            textureY += this.f_93619_;
        }
        graphics.m_280218_(BirdBookScreen.BOOK_LOCATION, m_252754_(), m_252907_(), textureX, textureY, f_93618_, f_93619_);
    }
}
