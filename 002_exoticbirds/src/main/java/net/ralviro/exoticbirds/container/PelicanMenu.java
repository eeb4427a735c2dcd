/*
 * Gives a player a menu over a pelican's pouch next to their own inventory. The buffer constructor
 * reads an entity id, finds the pelican in the player's level and passes it to the main
 * constructor. The main constructor adds pouch slots first, then the main inventory, then the
 * hotbar. That order fixes the index ranges that the shift-click transfer splits on: an index
 * below the pouch size moves items out to the player's slots, and any other index moves them into
 * the pouch.
 */
package net.ralviro.exoticbirds.container;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.ralviro.exoticbirds.entity.PelicanEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;

/**
 * Menu of a pelican's pouch. Slot order: 0-4 pouch, 5-31 player main inventory, 32-40 hotbar. The
 * pouch slots sit in the 90x18 strip that PelicanScreen draws at (73, 17).
 */
public class PelicanMenu extends AbstractContainerMenu {

    public final PelicanEntity pelican;
    private final Container pouch;

    /**
     * Builds the menu from the pelican's entity id, the int PelicanEntity writes when opening it.
     */
    public PelicanMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory, getPelican(inventory, extraData));
    }

    public PelicanMenu(int windowId, Inventory inventory, PelicanEntity pelicanEntity) {
        super(ExoticBirdsMenus.PELICAN.get(), windowId);
        this.pelican = pelicanEntity;
        this.pouch = pelicanEntity.getPouch();
        m_38869_(this.pouch, PelicanEntity.POUCH_SIZE);

        //Pouch
        for (int column = 0; column < PelicanEntity.POUCH_SIZE; ++column) {
            // Slot index equals column, and x steps by 18 pixels, so column 4 sits at x = 74 + 72
            // = 146.
            this.m_38897_(new Slot(this.pouch, column, 74 + column * 18, 18));
        }

        //Inventory
        int playerInventoryStartX = 8;
        int playerInventoryStartY = 84;
        int slotBuffer = 18;

        // Player inventory indexes 0-8 are the hotbar, so the three rows take indexes 9-35.
        int index = 9;
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.m_38897_(new Slot(inventory, index++, playerInventoryStartX + column * slotBuffer, playerInventoryStartY + row * slotBuffer));
            }
        }

        // 84 + 54 + 4 = 142: the third row ends at 138, leaving a 4-pixel gap above the hotbar.
        int playerHotbarY = playerInventoryStartY + slotBuffer * 3 + 4;
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inventory, column, playerInventoryStartX + column * slotBuffer, playerHotbarY));
        }
    }

    private static PelicanEntity getPelican(Inventory inventory, FriendlyByteBuf extraData) {
        Entity entity = inventory.f_35978_.m_9236_().m_6815_(extraData.readInt());
        if (entity instanceof PelicanEntity) {
            return (PelicanEntity) entity;
        }
        // Also reached when no entity has the id, since null fails the instanceof check.
        throw new IllegalStateException("Entity is not correct! " + entity);
    }

    /**
     * Valid while the pelican lives and stays within 8 blocks of the player.
     */
    @Override
    public boolean m_6875_(Player player) {
        return this.pelican.m_6084_() && this.pouch.m_6542_(player) && this.pelican.distanceToSqr(player) < 64.0D;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack copyStack = slot.m_7993_();
            stack = copyStack.m_41777_();
            if (index < this.pouch.m_6643_()) {
                // With the last argument true the player's slots are filled from the end, so the
                // hotbar is tried first.
                if (!this.m_38903_(copyStack, this.pouch.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyStack, 0, this.pouch.m_6643_(), false)) {
                return ItemStack.f_41583_;
            }

            // An emptied stack clears the slot; a partly moved one only marks the slot changed.
            if (copyStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        // The result is the stack as it was before the move, or empty when the slot was empty or
        // nothing could move.
        return stack;
    }
}
