package net.ralviro.exoticbirds.container;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;

/**
 * Menu of a roost box. It has no slots of its own, only the player's: 0-26 main inventory, 27-35
 * hotbar. RoostBoxScreen sends the box position in PacketWithdrawPigeon to let the pigeon out.
 */
public class RoostBoxMenu extends AbstractContainerMenu {

    /**
     * The block entity found at the position read when the menu was built.
     */
    public final RoostBoxBlockEntity roostBox;

    public RoostBoxMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory, getRoostBox(inventory, extraData));
    }

    public RoostBoxMenu(int windowId, Inventory inventory, RoostBoxBlockEntity roostBoxEntity) {
        super(ExoticBirdsMenus.ROOST_BOX.get(), windowId);
        this.roostBox = roostBoxEntity;

        //Inventory
        int playerInventoryStartX = 8;
        int playerInventoryStartY = 84;
        int slotBuffer = 18;

        // With no box slots, menu index 0 is player index 9, and the hotbar starts at menu index
        // 27.
        int index = 9;
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.m_38897_(new Slot(inventory, index++, playerInventoryStartX + column * slotBuffer, playerInventoryStartY + row * slotBuffer));
            }
        }

        // 84 + 54 + 4 = 142, a 4 pixel gap above the hotbar.
        int playerHotbarY = playerInventoryStartY + slotBuffer * 3 + 4;
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inventory, column, playerInventoryStartX + column * slotBuffer, playerHotbarY));
        }
    }

    private static RoostBoxBlockEntity getRoostBox(Inventory inventory, FriendlyByteBuf extraData) {
        // Reads the box position written when the menu was opened. Anything other than a roost box
        // there throws.
        BlockEntity tileAtPos = inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (tileAtPos instanceof RoostBoxBlockEntity) {
            return (RoostBoxBlockEntity) tileAtPos;
        }
        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

    /**
     * Valid while the box is still in its level and the player within 8 blocks of its centre.
     */
    @Override
    public boolean m_6875_(Player player) {
        // A box that has been removed, or has no level, makes the menu invalid at once.
        if (this.roostBox.isRemoved() || this.roostBox.m_58904_() == null) {
            return false;
        }
        // The +0.5 measures from the block centre, e.g. a box at (10, 64, -3) is measured from
        // (10.5, 64.5, -2.5). 64 is 8 squared, compared with <=.
        return player.m_20275_(this.roostBox.m_58899_().m_123341_() + 0.5D, this.roostBox.m_58899_().m_123342_() + 0.5D, this.roostBox.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }

    /**
     * The box has no slots to move items to, so shift-clicking moves nothing.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
