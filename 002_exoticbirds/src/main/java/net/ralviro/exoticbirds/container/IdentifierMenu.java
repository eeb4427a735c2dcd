/*
 * Lays out the egg identifier screen and converts its three synced ints into bounded integers for
 * the screen. Two single slots and fifteen egg slots come from the block entity's item handler,
 * followed by the player's main rows and hotbar. The buffer constructor looks up the block entity
 * and pairs it with a fresh three-value data holder. Shift-click transfer uses the block entity's
 * reported size as the boundary between its slots and the player's.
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
import net.ralviro.exoticbirds.blockentity.IdentifierBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;

public class IdentifierMenu extends AbstractContainerMenu {

    public final IdentifierBlockEntity identifier;
    /**
     * Holds three ints. Index 0 decides isLit and is scaled against index 1 in getLitProgress;
     * index 2 drives getBurnProgress and getScanProgress.
     */
    private final ContainerData identifierData;

    public IdentifierMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        // On this path a new three-value holder is used, instead of one supplied by the block
        // entity.
        this(windowId, inventory, getIdentifier(inventory, extraData), new SimpleContainerData(3));
    }

    public IdentifierMenu(int windowId, Inventory inventory, IdentifierBlockEntity identifierEntity, ContainerData dataIn) {
        super(ExoticBirdsMenus.EGG_IDENTIFIER.get(), windowId);

        // 17 = the 2 single slots + the 15 egg slots registered below.
        m_38869_(identifierEntity, 17);
        m_38886_(dataIn, 3);
        this.identifier = identifierEntity;
        this.identifierData = dataIn;
        this.m_38884_(dataIn);

        // Handler slots 0 and 1 become menu indices 0 and 1, stacked at (35, 17) and (35, 53).
        this.m_38897_(new SlotItemHandler(identifierEntity.inventory, 0, 35, 17));
        this.m_38897_(new SlotItemHandler(identifierEntity.inventory, 1, 35, 53));
        //Eggs
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 5; ++column) {
                // The handler index 2 + row * 5 + column covers 2 to 16. For example, row 2,
                // column 4 gives 16 at x = 71 + 72 = 143, y = 17 + 36 = 53.
                this.m_38897_(new SlotItemHandler(identifierEntity.inventory, 2 + row * 5 + column, 71 + column * 18, 17 + row * 18));
            }
        }

        //Inventory
        int playerInventoryStartX = 8;
        int playerInventoryStartY = 84;
        int slotBuffer = 18;

        // Player slots become menu indices 17 to 43 for the main rows and 44 to 52 for the hotbar.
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

    private static IdentifierBlockEntity getIdentifier(Inventory inventory, FriendlyByteBuf extraData) {
        BlockEntity tileAtPos = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (tileAtPos instanceof IdentifierBlockEntity) {
            return (IdentifierBlockEntity) tileAtPos;
        }
        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

    @Override
    public boolean m_6875_(Player player) {
        return identifier.m_6542_(player);
    }

    public int getBurnProgress() {
        int i = this.identifierData.m_6413_(2);
        int j = 500;
        // For example, 250 * 23 / 500 = 11, and 500 gives 23.
        return i != 0 ? i * 23 / j : 0;
    }

    public int getScanProgress() {
        int i = this.identifierData.m_6413_(2);
        int j = 500;
        // Scales by 432 / 500 and then wraps modulo 54, so the result cycles eight times as the
        // value rises from 0 to 500. For example, 100 gives 86 % 54 = 32, and 250 gives 216 % 54 =
        // 0.
        return i != 0 ? i * 54 * 8 / j % 54 : 0;
    }

    public int getLitProgress() {

        int fuelBurnTime = identifierData.m_6413_(1);
        // Substituting 200 avoids dividing by zero when index 1 holds 0. For example, index 0 =
        // 100 with a divisor of 200 gives 100 * 53 / 200 = 26.
        if (fuelBurnTime == 0) {
            fuelBurnTime = 200;
        }
        return identifierData.m_6413_(0) * 53 / fuelBurnTime;
    }

    public boolean isLit() {
        return identifierData.m_6413_(0) > 0;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack copyStack = slot.m_7993_();
            stack = copyStack.m_41777_();
            // With 17 identifier slots, indices 0 to 16 are offered to menu slots 17 and up;
            // player stacks are offered to slots 0 to 16.
            if (index < this.identifier.m_6643_()) {
                if (!this.m_38903_(copyStack, this.identifier.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyStack, 0, this.identifier.m_6643_(), false)) {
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
