/*
 * A 53×12 button that stands for one variant in the book's variant list. It holds a
 * CachedEntry.VariantEntry whose translated name becomes both its label and its tooltip. Until a
 * variant is set, or after null is set, both read "???". Rendering draws a sprite from the book
 * texture and a shortened, centred label at half scale.
 */
package net.ralviro.exoticbirds.client.gui.book;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;

public class BirdVariantButton
        extends Button {
    @Nullable
    private CachedEntry.VariantEntry variantEntry;

    public BirdVariantButton(int xPos, int yPos, Button.OnPress onPress) {
        super(new Builder(Component.m_237113_("???"), onPress)
                .m_252987_(xPos, yPos, 53, 12)
                .m_257505_(Tooltip.m_257550_(Component.m_237113_("???"))));
    }

    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float ticks) {
        int textureX = 145;
        int textureY = 166;

        // The highlighted look takes the sprite one button height lower, at (145, 178).
        if (this.m_274382_()) {
            textureY += this.f_93619_;
        }

        graphics.m_280218_(BirdBookScreen.BOOK_LOCATION, m_252754_(), m_252907_(), textureX, textureY, f_93618_, f_93619_);

        // Shorten long variant names so they fit the button
        String displayString = m_6035_().getString();
        // Names over 16 characters keep their first 14 and gain "...", so a 20-character name is
        // drawn as 17 characters. A name of exactly 16 stays whole.
        if (displayString.length() > 16) {
            displayString = displayString.substring(0, 14) + "...";
        }
        Font font = Minecraft.m_91087_().f_91062_;
        int i = getFGColor();
        PoseStack modelViewStack = graphics.m_280168_();
        modelViewStack.m_85836_();
        modelViewStack.m_85841_(0.5F, 0.5F, 0.5F);
        // (53 + 53) / 2 is 53, so the doubled x plus the full width reaches the centre in
        // half-scale space. y*2 + 9 lands 4.5 pixels below the top on screen.
        graphics.m_280137_(font, displayString,
                m_252754_() * 2 + (f_93618_ + 53) / 2,
                m_252907_() * 2 + (f_93619_ + 6) / 2,
                i | Mth.m_14167_(f_93625_ * 255.0F) << 24);
        modelViewStack.m_85849_();
    }

    /**
     * The label and the tooltip are replaced together, so the two always show the same text.
     */
    public void setVariant(CachedEntry.VariantEntry variant) {
        variantEntry = variant;
        if (variant != null) {
            m_93666_(variant.getTranslatedName());
            m_257544_(Tooltip.m_257550_(variant.getTranslatedName()));
        } else {
            m_93666_(Component.m_237113_("???"));
            m_257544_(Tooltip.m_257550_(Component.m_237113_("???")));
        }
    }

    @Nullable
    public CachedEntry.VariantEntry getVariantEntry() {
        return variantEntry;
    }

}
