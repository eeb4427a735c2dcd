/*
 * Lays out the birdhouse screen: fifteen egg slots backed by the birdhouse container, then 27
 * main-inventory slots and 9 hotbar slots from the player's inventory. The buffer constructor
 * looks up the BirdhouseBlockEntity and hands it to the main constructor, which registers the
 * slots in that fixed order. Shift-click transfer depends on that order: menu indices below the
 * container's size are birdhouse slots, and every later index is a player slot. EggSlot limits
 * what may be placed in the egg grid.
 */
package net.ralviro.exoticbirds.container;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.ralviro.exoticbirds.blockentity.BirdhouseBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;
import net.ralviro.exoticbirds.item.BirdEggItem;

public class BirdhouseMenu extends AbstractContainerMenu {

    /**
     * Used to answer m_6875_, and its size marks the boundary between birdhouse slots and player
     * slots in m_7648_.
     */
    public final Container birdhouse;

    public BirdhouseMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        // getBirdhouse throws before this delegation if the looked-up block entity is not a
        // birdhouse.
        this(windowId, inventory, getBirdhouse(inventory, extraData));
    }

    public BirdhouseMenu(int windowId, Inventory inventory, Container container) {
        super(ExoticBirdsMenus.BIRDHOUSE.get(), windowId);

        // The size matches the 3×5 egg grid added below.
        m_38869_(container, BirdhouseBlockEntity.SIZE);
        birdhouse = container;

        //Eggs
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 5; ++column) {
                // The container index row * 5 + column runs from 0 to 14. For example, row 1,
                // column 2 gives index 7 at x = 44 + 36 = 80, y = 17 + 18 = 35.
                this.m_38897_(new EggSlot(container, row * 5 + column, 44 + column * 18, 17 + row * 18));
            }
        }

        //Inventory
        int playerInventoryStartX = 8;
        int playerInventoryStartY = 84;
        int slotBuffer = 18;

        // The main rows use player slots 9 to 35 and the hotbar uses 0 to 8. Because the hotbar is
        // added last, menu indices 15 to 41 are main rows and 42 to 50 are the hotbar.
        int index = 9;
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.m_38897_(new Slot(inventory, index++, playerInventoryStartX + column * slotBuffer, playerInventoryStartY + row * slotBuffer));
            }
        }

        // 84 + 3 * 18 + 4 = 142, which leaves a 4-pixel gap between the main rows and the hotbar.
        int playerHotbarY = playerInventoryStartY + slotBuffer * 3 + 4;
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inventory, column, playerInventoryStartX + column * slotBuffer, playerHotbarY));
        }
    }

    private static BirdhouseBlockEntity getBirdhouse(Inventory inventory, FriendlyByteBuf extraData) {
        BlockEntity tileAtPos = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        // instanceof is also false for null, so finding no block entity at all throws the same
        // exception.
        if (tileAtPos instanceof BirdhouseBlockEntity) {
            return (BirdhouseBlockEntity) tileAtPos;
        }
        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

    @Override
    public boolean m_6875_(Player player) {
        return birdhouse.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack copyStack = slot.m_7993_();
            // stack keeps an untouched copy of the clicked stack, which is returned once the move
            // succeeds. copyStack is the live stack and is reduced by the move.
            stack = copyStack.m_41777_();
            // A stack in a birdhouse slot is offered to the player slots, from the container size
            // up to the slot count. A stack from the player is offered to slots 0 up to the
            // container size. If either call reports failure, empty is returned.
            if (index < this.birdhouse.m_6643_()) {
                if (!this.m_38903_(copyStack, this.birdhouse.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyStack, 0, this.birdhouse.m_6643_(), false)) {
                return ItemStack.f_41583_;
            }

            // copyStack now holds whatever could not be moved. If nothing is left the slot is
            // cleared; otherwise the remainder stays and m_6654_ is called on the slot.
            if (copyStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return stack;
    }

    static class EggSlot extends Slot {
        public EggSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return mayPlaceItem(stack);
        }

        /**
         * Static, so it can check a stack without a slot. It accepts the mystery egg,
         * Items.f_42521_ or any BirdEggItem, and never accepts an empty stack.
         */
        public static boolean mayPlaceItem(ItemStack stack) {
            if (!stack.m_41619_()) {
                Item item = stack.m_41720_();
                return item == ExoticBirdsItems.MYSTERY_EGG.get() || item == Items.f_42521_ || item instanceof BirdEggItem;
            }
            return false;
        }
    }
}
