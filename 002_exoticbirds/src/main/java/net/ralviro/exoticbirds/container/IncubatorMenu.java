/*
 * Lays out the incubator screen: one single handler slot, a 2×7 egg grid from the same handler,
 * then the player's main rows and hotbar. The buffer constructor looks up the IncubatorBlockEntity
 * and pairs it with a fresh two-value data holder. The getters scale index 0 and index 1 of that
 * data by fixed constants. Shift-click transfer splits the menu at the incubator's reported size,
 * with incubator slots first.
 */
package net.ralviro.exoticbirds.container;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;
import net.ralviro.exoticbirds.blockentity.IncubatorBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;

public class IncubatorMenu extends AbstractContainerMenu {

    public final IncubatorBlockEntity incubator;
    /**
     * Holds two ints: index 0 is used by isLit and getLitProgress, and index 1 by getBurnProgress.
     */
    private final ContainerData incubatorData;

    public IncubatorMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory, getIncubator(inventory, extraData), new SimpleContainerData(2));
    }

    public IncubatorMenu(int windowId, Inventory inventory, IncubatorBlockEntity incubatorEntity, ContainerData dataIn) {
        super(ExoticBirdsMenus.EGG_INCUBATOR.get(), windowId);

        // 15 = the 1 single slot + the 14 egg slots registered below.
        m_38869_(incubatorEntity, 15);
        m_38886_(dataIn, 2);
        this.incubator = incubatorEntity;
        this.incubatorData = dataIn;
        this.m_38884_(dataIn);

        // Handler slot 0 sits alone at (80, 59), below the egg rows at y 17 and 35.
        this.m_38897_(new SlotItemHandler(incubatorEntity.inventory, 0, 80, 59));
        //Eggs
        for (int row = 0; row < 2; ++row) {
            for (int column = 0; column < 7; ++column) {
                // The handler index 1 + row * 7 + column covers 1 to 14. For example, row 1,
                // column 6 gives 14 at x = 26 + 108 = 134, y = 35.
                this.m_38897_(new SlotItemHandler(incubatorEntity.inventory, 1 + row * 7 + column, 26 + column * 18, 17 + row * 18));
            }
        }

        //Inventory
        int playerInventoryStartX = 8;
        // Starts at 88, so the hotbar lands at 88 + 54 + 4 = 146. Menu indices 15 to 41 are the
        // main rows and 42 to 50 the hotbar.
        int playerInventoryStartY = 88;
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

    private static IncubatorBlockEntity getIncubator(Inventory inventory, FriendlyByteBuf extraData) {
        BlockEntity tileAtPos = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (tileAtPos instanceof IncubatorBlockEntity) {
            return (IncubatorBlockEntity) tileAtPos;
        }
        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

    @Override
    public boolean m_6875_(Player player) {
        return incubator.m_6542_(player);
    }

    public int getBurnProgress() {
        int i = this.incubatorData.m_6413_(1);
        int j = 500;
        // For example, 250 * 59 / 500 = 29, and 500 gives 59.
        return i != 0 ? i * 59 / j : 0;
    }

    public int getLitProgress() {
        // The divisor is the constant 500, so no zero guard is needed. For example, 250 gives 250
        // * 12 / 500 = 6.
        return incubatorData.m_6413_(0) * 12 / 500;
    }

    public boolean isLit() {
        return incubatorData.m_6413_(0) > 0;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack copyStack = slot.m_7993_();
            stack = copyStack.m_41777_();
            // Indices 0 to 14 are incubator slots and go to the player slots; player stacks are
            // offered to slots 0 to 14.
            if (index < this.incubator.m_6643_()) {
                if (!this.m_38903_(copyStack, this.incubator.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyStack, 0, this.incubator.m_6643_(), false)) {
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
}
