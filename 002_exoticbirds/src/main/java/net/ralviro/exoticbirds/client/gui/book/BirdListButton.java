/*
 * A 60×15 list-entry button for the bird book. It remembers which entity type it stands for and
 * shows that type's name as its label. The screen sets the type with setEntityType, which also
 * swaps the label, and reads it back with getEntityType. Rendering draws a sprite from the book
 * texture, then the label at half size.
 */
package net.ralviro.exoticbirds.client.gui.book;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;

public class BirdListButton
        extends Button {
    /**
     * Null until setEntityType is given a type, and again after it is given null; the label then
     * falls back to the empty component.
     */
    @Nullable
    private EntityType<?> entityType;

    public BirdListButton(int xPos, int yPos, Button.OnPress onPress) {
        super(xPos, yPos, 60, 15, CommonComponents.f_237098_, onPress, f_252438_);
    }

    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float ticks) {
        int textureX = 85;
        int textureY = 166;

        // The highlighted look is the sprite row one button height lower: 166 + 15 = 181.
        if (this.m_274382_()) {
            textureY += this.f_93619_;
        }

        graphics.m_280218_(BirdBookScreen.BOOK_LOCATION, m_252754_(), m_252907_(), textureX, textureY, f_93618_, f_93619_);

        // Label is drawn at half scale, so coordinates are doubled
        Font font = Minecraft.m_91087_().f_91062_;
        int i = getFGColor();
        PoseStack modelViewStack = graphics.m_280168_();
        modelViewStack.m_85836_();
        modelViewStack.m_85841_(0.5F, 0.5F, 0.5F);
        // The doubled x plus the 60 width is the button centre in half-scale space. y*2 + (15 + 7)
        // / 2 = y*2 + 11 puts the text 5.5 pixels below the top on screen. Alpha is ceiled from
        // 0..1 to 0..255 and shifted into the colour's top byte.
        graphics.m_280653_(font, m_6035_(),
                m_252754_() * 2 + f_93618_,
                m_252907_() * 2 + (f_93619_ + 7) / 2,
                i | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
        modelViewStack.m_85849_();
    }

    public void setEntityType(EntityType<?> entityType) {
        this.entityType = entityType;
        if (entityType != null) {
            m_93666_(entityType.m_20676_());
        } else {
            m_93666_(CommonComponents.f_237098_);
        }
    }

    @Nullable
    public EntityType<?> getEntityType() {
        return entityType;
    }
}
