// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.components;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int f_93618_; // width
    protected int f_93619_; // height
    private int x;
    private int y;
    private Component message;
    protected boolean isHovered;
    public boolean active = true;
    public boolean visible = true;
    protected float f_93625_ = 1.0F; // alpha
    private boolean focused;
    @Nullable
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** Draws the widget when visible; while the mouse is over it, its tooltip follows. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        if (this.visible) {
            this.isHovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
            this.m_87963_(graphics, mouseX, mouseY, partialTick);
            if (this.isHovered && this.tooltip != null) {
                graphics.renderTooltip(Minecraft.m_91087_().f_91062_, this.tooltip.message, mouseX, mouseY);
            }
        }
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick); // renderWidget

    public int m_252754_() { // getX
        return this.x;
    }

    public int m_252907_() { // getY
        return this.y;
    }

    public Component m_6035_() { // getMessage
        return this.message;
    }

    public void m_93666_(Component message) { // setMessage
        this.message = message;
    }

    public void m_257544_(@Nullable Tooltip tooltip) { // setTooltip
        this.tooltip = tooltip;
    }

    public boolean m_274382_() { // isHovered
        return this.isHovered;
    }

    public boolean m_198029_() { // isHoveredOrFocused
        return this.isHovered || this.focused;
    }

    /** White while active, grey while inactive. */
    public int getFGColor() {
        // Forge's widget first returns a colour set with setFGColor; this stub has no such
        // override and looks only at active.
        return this.active ? 16777215 : 10526880;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // No click sound is played before onClick here, while Minecraft's widget plays the button
        // click sound first.
        if (button == 0 && this.isMouseOver(mouseX, mouseY)) {
            this.onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return this.active && this.visible && mouseX >= this.x && mouseY >= this.y
                && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isFocused() {
        return this.focused;
    }
}
