package net.ralviro.exoticbirds.container;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.ralviro.exoticbirds.entity.PigeonEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;

/**
 * Mail menu of a pigeon. Slot order: 0 mail, 1-27 player main inventory, 28-36 hotbar. The mail
 * slot belongs to the menu alone: PigeonScreen's PacketSendPigeonMail has the server send the
 * stack its own slot holds and clear it once the pigeon has taken it, and what is left in it goes
 * back to the player when the menu closes.
 */
public class PigeonMenu extends AbstractContainerMenu {

    public final PigeonEntity pigeon;
    private final SimpleContainer mail = new SimpleContainer(1);

    /**
     * Builds the menu from the pigeon's entity id, the int PigeonEntity writes when opening it.
     */
    public PigeonMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory, getPigeon(inventory, extraData));
    }

    public PigeonMenu(int windowId, Inventory inventory, PigeonEntity pigeonEntity) {
        super(ExoticBirdsMenus.PIGEON.get(), windowId);
        this.pigeon = pigeonEntity;

        //Mail
        this.m_38897_(new Slot(this.mail, 0, 44, 35));

        //Inventory
        int playerInventoryStartX = 8;
        int playerInventoryStartY = 84;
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

    private static PigeonEntity getPigeon(Inventory inventory, FriendlyByteBuf extraData) {
        Entity entity = inventory.f_35978_.m_9236_().m_6815_(extraData.readInt());
        if (entity instanceof PigeonEntity) {
            return (PigeonEntity) entity;
        }
        throw new IllegalStateException("Entity is not correct! " + entity);
    }

    public ItemStack getMailSlotItem() {
        return this.mail.m_8020_(0);
    }

    /**
     * Empties the mail slot after the pigeon took the letter, so nothing goes back to the player.
     */
    public void clearMailSlotItem() {
        this.mail.m_6836_(0, ItemStack.f_41583_);
    }

    /**
     * Valid while the pigeon lives and stays within 8 blocks of the player.
     */
    @Override
    public boolean m_6875_(Player player) {
        return this.pigeon.m_6084_() && this.pigeon.distanceToSqr(player) < 64.0D;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack copyStack = slot.m_7993_();
            stack = copyStack.m_41777_();
            if (index < this.mail.m_6643_()) {
                if (!this.m_38903_(copyStack, this.mail.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyStack, 0, this.mail.m_6643_(), false)) {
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

    /**
     * A letter that was not sent goes back to the player.
     */
    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        this.clearContainer(playerIn, this.mail);
    }
}
