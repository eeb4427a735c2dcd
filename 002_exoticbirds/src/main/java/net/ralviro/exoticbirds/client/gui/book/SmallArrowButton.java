/*
 * A 7×9 next/previous arrow; the press action is supplied by the caller. Its label and tooltip
 * come from the game's custom-world next and previous translation keys, chosen by the mirrored
 * flag.
 */
package net.ralviro.exoticbirds.client.gui.book;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;

public class SmallArrowButton
        extends Button {
    final protected boolean isMirrored;

    public SmallArrowButton(int xPos, int yPos, boolean mirrored, Button.OnPress onPress) {
        // The label and the tooltip use the same key, so they always agree.
        super(new Button.Builder(mirrored ?
                Component.m_237115_("createWorld.customize.custom.next") : Component.m_237115_("createWorld.customize.custom.prev"), onPress)
                .m_252987_(xPos, yPos, 7, 9)
                .m_257505_(Tooltip.m_257550_(mirrored ?
                        Component.m_237115_("createWorld.customize.custom.next") : Component.m_237115_("createWorld.customize.custom.prev"))));
        this.isMirrored = mirrored;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float ticks) {
        int textureX = 49;
        int textureY = 166;

        if (this.m_198029_()) {
            textureY += this.f_93619_;
        }

        // A mirrored arrow takes the sprite to the right of the plain one: x 49 + 7 = 56. When
        // highlighted, y becomes 166 + 9 = 175.
        if (isMirrored) {
            textureX += f_93618_;
        }

        graphics.m_280218_(BirdBookScreen.BOOK_LOCATION, m_252754_(), m_252907_(), textureX, textureY, f_93618_, f_93619_);
    }
}
