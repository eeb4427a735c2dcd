// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field; typed characters go to the end of the text, backspace takes the last one. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int frame;
    private boolean bordered = true;
    private boolean canLoseFocus = true;
    private int textColor = 14737632;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void tick() {
        ++this.frame;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String text) {
        // No filter or change listener runs here and there is no cursor to move, unlike
        // Minecraft's setValue.
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
        this.setValue(this.value);
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** A field that cannot lose focus ignores being unfocused. */
    @Override
    public void setFocused(boolean focused) {
        if (this.canLoseFocus || focused) {
            super.setFocused(focused);
        }
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!this.visible || !this.isFocused() || codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') {
            return false;
        }
        if (this.value.length() < this.maxLength) {
            this.value = this.value + codePoint;
        }
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!this.visible || !this.isFocused()) {
            return false;
        }
        // Backspace
        if (keyCode == 259) {
            if (!this.value.isEmpty()) {
                this.value = this.value.substring(0, this.value.length() - 1);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // renderWidget
        int textX = this.m_252754_();
        int textY = this.m_252907_();
        if (this.bordered) {
            // The border stays grey even when focused; Minecraft's turns white.
            graphics.fill(this.m_252754_() - 1, this.m_252907_() - 1, this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_ + 1, -6250336);
            graphics.fill(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, -16777216);
            textX += 4;
            textY += (this.f_93619_ - 8) / 2;
        }
        // The cursor blinks: shown for six ticks, hidden for six.
        boolean cursor = this.isFocused() && this.frame / 6 % 2 == 0;
        graphics.drawString(this.font, this.value + (cursor ? "_" : ""), textX, textY, this.textColor, true);
    }
}
