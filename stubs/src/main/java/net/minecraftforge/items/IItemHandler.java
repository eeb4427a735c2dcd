// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Slots of items that other code may insert into and extract from. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit (EMPTY when all of it went in); simulate only works it out. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Returns what was (or, simulating, would be) taken out, at most amount items. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
