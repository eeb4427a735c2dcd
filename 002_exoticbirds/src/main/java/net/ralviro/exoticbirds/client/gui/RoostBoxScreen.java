/*
 * Client screen for the roost box menu. It draws the roost box background centred on the screen
 * and adds a withdraw button, which sends a PacketWithdrawPigeon carrying the box's m_58899_ value
 * to the server. On each frame the button is enabled only while the box's birdcage logic returns
 * non-null cage data. init must therefore create the button before the first m_88315_ call.
 */
package net.ralviro.exoticbirds.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.ralviro.exoticbirds.container.RoostBoxMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketWithdrawPigeon;

public class RoostBoxScreen extends AbstractContainerScreen<RoostBoxMenu> {

    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("exoticbirds", "textures/gui/container/roost_box.png");

    /**
     * Kept so that m_88315_ can switch its active flag on every frame. It stays null until init
     * runs.
     */
    private Button withdrawButton;

    public RoostBoxScreen(RoostBoxMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    /**
     * Adds the withdraw button, which asks the server to let the pigeon out at the player.
     */
    @Override
    protected void init() {
        super.init();
        // The lambda reads f_97732_.roostBox at each press, not when the button is built.
        this.withdrawButton = this.addRenderableWidget(Button.builder(Component.m_237115_("gui.exoticbirds.roost_box.withdraw"),
                        button -> ExoticBirdsPacketHandler.INSTANCE.sendToServer(new PacketWithdrawPigeon(this.f_97732_.roostBox.m_58899_())))
                .m_252987_(this.leftPos + 58, this.topPos + 50, 60, 20).build());
    }

    /**
     * active is updated before any drawing, so the button shows the current cage state in the same
     * frame.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The button only works while a pigeon sits in the box.
        this.withdrawButton.active = this.f_97732_.roostBox.getBirdcageLogic().getCageData() != null;
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // This uses the same centring as x. For example, f_96544_ 240 and f_97727_ 166 give y =
        // (240 - 166) / 2 = 37.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(BACKGROUND_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
