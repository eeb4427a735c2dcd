/*
 * Screen for the incubator menu with a taller panel. While isLit holds, it draws two mirrored
 * pairs of progress bars over its background.
 */
package net.ralviro.exoticbirds.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.ralviro.exoticbirds.container.IncubatorMenu;

public class IncubatorScreen extends AbstractContainerScreen<IncubatorMenu> {

    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("exoticbirds", "textures/gui/container/egg_incubator.png");

    public IncubatorScreen(IncubatorMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        // f_97727_ becomes 170 and f_97731_ is kept 94 above it, at 76; both are set here because
        // m_7286_ centres the panel on f_97727_.
        this.f_97727_ = 170;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(BACKGROUND_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        if (this.f_97732_.isLit()) {
            // Two identical 62-wide strips, at x + 16 and x + 98, grow upward from a bottom edge
            // at y + 67, each showing l + 1 texture rows that end at row 11.
            int l = this.f_97732_.getLitProgress();
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 16, y + 66 - l, 176, 10 - l, 62, l + 1);
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 98, y + 66 - l, 176, 10 - l, 62, l + 1);

            int z =  this.f_97732_.getBurnProgress();
            // The burn bars grow apart from the gap between x + 76 and x + 100: with z = 8 the
            // left one spans x + 68 to x + 76 and the right one spans x + 100 to x + 108, both
            // taken from the same 6-high texture strip.
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 76 - z, y + 68, 176, 12, z, 6);
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 100, y + 68, 176, 12, z, 6);
        }
    }
}
