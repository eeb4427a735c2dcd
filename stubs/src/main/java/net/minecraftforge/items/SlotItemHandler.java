// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot that shows one slot of an item handler. */
public class SlotItemHandler extends Slot {
    private static final Container emptyInventory = new SimpleContainer(0);
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(emptyInventory, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public boolean m_5857_(ItemStack stack) { // mayPlace
        if (stack.m_41619_()) {
            return false;
        }
        return this.itemHandler.isItemValid(this.index, stack);
    }

    @Override
    public ItemStack m_7993_() { // getItem
        return this.getItemHandler().getStackInSlot(this.index);
    }

    @Override
    public void m_5852_(ItemStack stack) { // set
        ((IItemHandlerModifiable) this.getItemHandler()).setStackInSlot(this.index, stack);
        this.m_6654_();
    }

    @Override
    public int getMaxStackSize() {
        return this.itemHandler.getSlotLimit(this.index);
    }

    /** How many of that item the slot takes when it is empty, asked of the handler by a simulated insert. */
    @Override
    public int getMaxStackSize(ItemStack stack) {
        ItemStack maxAdd = stack.m_41777_();
        int maxInput = stack.getMaxStackSize();
        maxAdd.m_41764_(maxInput);
        IItemHandler handler = this.getItemHandler();
        ItemStack currentStack = handler.getStackInSlot(this.index);
        if (handler instanceof IItemHandlerModifiable handlerModifiable) {
            handlerModifiable.setStackInSlot(this.index, ItemStack.f_41583_);
            ItemStack remainder = handlerModifiable.insertItem(this.index, maxAdd, true);
            handlerModifiable.setStackInSlot(this.index, currentStack);
            return maxInput - remainder.m_41613_();
        }
        ItemStack remainder = handler.insertItem(this.index, maxAdd, true);
        return currentStack.m_41613_() + maxInput - remainder.m_41613_();
    }

    @Override
    public boolean mayPickup(Player playerIn) {
        return !this.getItemHandler().extractItem(this.index, 1, true).m_41619_();
    }

    @Override
    public ItemStack remove(int amount) {
        return this.getItemHandler().extractItem(this.index, amount, false);
    }

    public IItemHandler getItemHandler() {
        return this.itemHandler;
    }
}
