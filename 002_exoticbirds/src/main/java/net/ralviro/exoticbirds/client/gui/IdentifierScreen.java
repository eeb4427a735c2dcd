/*
 * Screen for the identifier menu that centres its background and, while the menu reports isLit,
 * overlays three progress bars cut from the same texture.
 */
package net.ralviro.exoticbirds.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.ralviro.exoticbirds.container.IdentifierMenu;

public class IdentifierScreen extends AbstractContainerScreen<IdentifierMenu> {

    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("exoticbirds", "textures/gui/container/egg_identifier.png");

    public IdentifierScreen(IdentifierMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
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
            // Each bar keeps its bottom edge fixed and grows upward: with l = 10 the burn bar is
            // drawn at y + 45 from texture row 68 and is 10 high, so its bottom stays at y + 55
            // and row 78.
            int l = this.f_97732_.getBurnProgress();
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 7, y + 55 - l, 176, 78 - l, 23, l);

            // The scan bar is one row taller than its value, with its bottom at y + 71 and texture
            // row 55, so a value of 0 still shows a single row.
            l = this.f_97732_.getScanProgress();
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 7, y + 70 - l, 176, 54 - l, 23, l + 1);

            // The lit indicator works the same way in an 8-wide column taken from texture column
            // 199, with its bottom at y + 70.
            int z = this.f_97732_.getLitProgress();
            graphics.m_280218_(BACKGROUND_TEXTURE, x + 55, y + 69 - z, 199, 53 - z, 8, z + 1);
        }
    }
}
