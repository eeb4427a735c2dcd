/*
 * A 11×17 arrow that turns the book's bird preview by writing BirdBookScreen's shared static
 * rotation fields. The mirrored flag picks both the turn direction and the sprite.
 */
package net.ralviro.exoticbirds.client.gui.book;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.util.Mth;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;

public class RotateBirdButton
        extends Button {
    final protected boolean isMirrored;

    public RotateBirdButton(int xPos, int yPos, boolean mirrored) {
        super(xPos, yPos, 11, 17, CommonComponents.f_237098_, button -> {
            // Under auto-rotation the angle is left alone, and a press only sets the spin
            // direction. Otherwise the mirrored arrow adds 45 degrees and the other subtracts 45,
            // and the sum is passed through Mth.m_14098_.
            if (!BirdBookScreen.autoRotate) {
                BirdBookScreen.rotateAngle = Mth.m_14098_(BirdBookScreen.rotateAngle + (mirrored ? 45 : -45));
            }
            BirdBookScreen.rotateClockwise = mirrored;
        }, f_252438_);
        this.isMirrored = mirrored;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float ticks) {
        int textureX = 0;
        int textureY = 166;

        if (this.m_198029_()) {
            textureY += this.f_93619_;
        }

        // The mirrored sprite sits one button width to the right, at x 11.
        if (isMirrored) {
            textureX += f_93618_;
        }

        graphics.m_280218_(BirdBookScreen.BOOK_LOCATION, m_252754_(), m_252907_(), textureX, textureY, f_93618_, f_93619_);
    }
}
