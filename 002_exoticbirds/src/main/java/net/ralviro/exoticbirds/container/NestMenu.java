/*
 * Lays out the nest screen: three slots from the nest's item handler, then the player's main rows
 * and hotbar. The buffer constructor looks up the NestBlockEntity and passes it to the main
 * constructor. The main constructor also calls m_5856_ on the nest with the opening player, and
 * m_6877_ later calls m_5785_ with the player, so each menu makes one call of each. Shift-click
 * transfer uses the nest's reported size of 3 to split nest slots from player slots.
 */
package net.ralviro.exoticbirds.container;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;
import net.ralviro.exoticbirds.blockentity.NestBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;

public class NestMenu extends AbstractContainerMenu {

    public final NestBlockEntity nest;

    public NestMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory, getNest(inventory, extraData));
    }

    public NestMenu(int windowId, Inventory inventory, NestBlockEntity nestEntity) {
        super(ExoticBirdsMenus.NEST.get(), windowId);

        this.nest = nestEntity;
        // 3 matches the three handler slots added below.
        m_38869_(nest, 3);
        // Pairs with the nest.m_5785_ call in m_6877_.
        this.nest.m_5856_(inventory.f_35978_);

        //Items
        this.m_38897_(new SlotItemHandler(nest.inventory, 0, 47, 26));
        this.m_38897_(new SlotItemHandler(nest.inventory, 1, 80, 35));
        this.m_38897_(new SlotItemHandler(nest.inventory, 2, 113, 26));

        //Inventory
        int playerInventoryStartX = 8;
        // Starts at 105, so the hotbar lands at 105 + 54 + 4 = 163. Menu indices 3 to 29 are the
        // main rows and 30 to 38 the hotbar.
        int playerInventoryStartY = 105;
        int slotBuffer = 18;

        int index = 9;
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.m_38897_(new Slot(inventory, index++, playerInventoryStartX + column * slotBuffer, playerInventoryStartY + row * slotBuffer));
            }
        }

        int playerHotbarY = playerInventoryStartY + slotBuffer * 3 + 4;
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inventory, column, playerInventoryStartX + column * slotBuffer, playerHotbarY));
        }
    }

    private static NestBlockEntity getNest(Inventory inventory, FriendlyByteBuf extraData) {
        BlockEntity tileAtPos = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (tileAtPos instanceof NestBlockEntity) {
            return (NestBlockEntity) tileAtPos;
        }
        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

    @Override
    public boolean m_6875_(Player player) {
        return nest.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack copyStack = slot.m_7993_();
            stack = copyStack.m_41777_();
            // Indices 0 to 2 are nest slots and go to player slots 3 and up; player stacks are
            // offered to slots 0 to 2.
            if (index < this.nest.m_6643_()) {
                if (!this.m_38903_(copyStack, this.nest.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyStack, 0, this.nest.m_6643_(), false)) {
                return ItemStack.f_41583_;
            }

            if (copyStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return stack;
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        // Runs after the superclass handling, with the same player whose inventory was given to
        // the constructor.
        nest.m_5785_(playerIn);
    }
}
