// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** A widget that acts when clicked, or on Enter or Space while focused. */
public abstract class AbstractButton extends AbstractWidget {
    private static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation("minecraft", "textures/gui/widgets.png");

    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    /** The stock button: its sprite row (inactive, normal, hovered) and the centred label. */
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // renderWidget
        int row = !this.active ? 0 : this.m_198029_() ? 2 : 1;
        // This is one plain blit, while the game nine-slices the sprite so its edges show at any
        // width.
        graphics.m_280218_(WIDGETS_LOCATION, this.m_252754_(), this.m_252907_(), 0, 46 + row * 20, this.f_93618_, this.f_93619_);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2,
                this.m_252907_() + (this.f_93619_ - 8) / 2, this.getFGColor() | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        this.onPress();
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (this.active && this.visible && (keyCode == 257 || keyCode == 32 || keyCode == 335)) {
            this.onPress();
            return true;
        }
        return false;
    }
}
