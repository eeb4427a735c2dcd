/*
 * Client screen for the pigeon menu. It draws the pigeon background texture centred on the screen
 * and adds a send button. Pressing the button reads the menu's mail slot and, if the slot holds a
 * letter, sends a PacketSendPigeonMail to the server through ExoticBirdsPacketHandler.INSTANCE.
 */
package net.ralviro.exoticbirds.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.ralviro.exoticbirds.container.PigeonMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketSendPigeonMail;

public class PigeonScreen extends AbstractContainerScreen<PigeonMenu> {

    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("exoticbirds", "textures/gui/container/pigeon.png");

    public PigeonScreen(PigeonMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    /**
     * Adds the send button to the right of the mail slot.
     */
    @Override
    protected void init() {
        // This must run first, because the button below is offset from leftPos and topPos, which
        // this call sets.
        super.init();
        // The button is 60 by 20 at (leftPos + 70, topPos + 33). With leftPos 112 and topPos 50 it
        // starts at (182, 83).
        this.addRenderableWidget(Button.builder(Component.m_237115_("gui.exoticbirds.pigeon.send"), button -> this.sendMail())
                .m_252987_(this.leftPos + 70, this.topPos + 33, 60, 20).build());
    }

    /**
     * Sends the letter in the mail slot to the server, which hands it to the pigeon. An empty slot
     * sends nothing.
     */
    private void sendMail() {
        ItemStack stack = this.f_97732_.getMailSlotItem();
        if (!stack.m_41619_()) {
            // The packet pairs the pigeon's m_19879_ value with m_41777_ of the slot stack.
            ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketSendPigeonMail(this.f_97732_.pigeon.m_19879_(), stack.m_41777_()));
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // m_280273_ comes before super.m_88315_ and m_280072_ comes after it, and later calls draw
        // over earlier ones.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // This centres the background. For example, f_96543_ 400 and f_97726_ 176 give x = (400 -
        // 176) / 2 = 112, and an odd difference rounds down.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(BACKGROUND_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
