// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * A screen over a menu: a centred background image, the menu's slots with their items, the
 * title and inventory labels, and the tooltip of the slot under the mouse.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176; // imageWidth
    protected int f_97727_ = 166; // imageHeight
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int f_97731_; // inventoryLabelY
    protected final T f_97732_; // menu
    protected final Component playerInventoryTitle;
    protected int leftPos;
    protected int topPos;
    @Nullable
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventoryTitle = playerInventory.m_5446_();
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void init() {
        this.leftPos = (this.f_96543_ - this.f_97726_) / 2;
        this.topPos = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        this.m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(this.leftPos, this.topPos, 0.0F);
        this.hoveredSlot = null;
        for (Slot slot : this.f_97732_.f_38839_) {
            if (slot.isActive()) {
                // Only the item is drawn, without Minecraft's stack count and durability bar, and
                // the item held on the cursor is not drawn.
                graphics.renderItem(slot.m_7993_(), slot.x, slot.y);
                if (this.isHovering(slot, mouseX, mouseY)) {
                    this.hoveredSlot = slot;
                    graphics.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, -2130706433);
                }
            }
        }
        this.renderLabels(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 4210752, false);
        graphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.f_97731_, 4210752, false);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { // renderTooltip
        // Minecraft also skips this tooltip while an item is held on the cursor; this stub does
        // not check.
        if (this.hoveredSlot != null && this.hoveredSlot.m_6657_()) {
            graphics.renderTooltip(this.font, this.hoveredSlot.m_7993_(), mouseX, mouseY);
        }
    }

    /** The 16x16 slot plus a one pixel rim, in screen coordinates. */
    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - this.leftPos;
        double y = mouseY - this.topPos;
        return x >= slot.x - 1 && x < slot.x + 16 + 1 && y >= slot.y - 1 && y < slot.y + 16 + 1;
    }

    /** Escape and the inventory key (E) both close the menu. */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Minecraft matches the player's bound inventory key rather than a fixed E, and also
        // handles the hotbar number keys and dropping the hovered item.
        if (keyCode == 256 || keyCode == 69) {
            this.onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        this.minecraft.f_91074_.m_6915_();
        super.onClose();
    }

    @Override
    public void removed() {
        if (this.minecraft.f_91074_ != null) {
            this.f_97732_.m_6877_(this.minecraft.f_91074_);
        }
    }

    @Override
    public T getMenu() {
        return this.f_97732_;
    }
}
