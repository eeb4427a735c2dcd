/*
 * Screen for a pelican's menu that shows the pelican itself beside its background. The title comes
 * from the pelican's m_5446_ rather than the titleIn argument. m_88315_ stores the mouse position
 * in xMouse and yMouse before the inherited rendering, so m_7286_ uses the current frame's
 * position when it draws the entity with InventoryScreen.m_274545_.
 */
package net.ralviro.exoticbirds.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.ralviro.exoticbirds.container.PelicanMenu;
import net.ralviro.exoticbirds.entity.PelicanEntity;

public class PelicanScreen extends AbstractContainerScreen<PelicanMenu> {
    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("exoticbirds", "textures/gui/container/pelican.png");
    private final PelicanEntity pelican;
    private float xMouse;
    private float yMouse;

    public PelicanScreen(PelicanMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, screenContainer.pelican.m_5446_());
        this.pelican = screenContainer.pelican;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        this.xMouse = (float)mouseX;
        this.yMouse = (float)mouseY;
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(BACKGROUND_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        // A second 90 by 18 strip is copied from texture row f_97727_, just below the main panel's
        // area, onto x + 73, y + 17.
        graphics.m_280218_(BACKGROUND_TEXTURE, x + 73, y + 17, 0, this.f_97727_, 90, 18);

        // The entity's anchor is 54 below the panel top when m_21825_ is true and 64 otherwise.
        int l = this.pelican.m_21825_() ? 54 : 64;
        // Passes the fixed 32 and the mouse position relative to a point at x + 51, y + 25 to
        // m_274545_.
        InventoryScreen.m_274545_(graphics, x + 40, y + l, 32, x + 51 - this.xMouse, y + 25 - this.yMouse, this.pelican);
    }
}
