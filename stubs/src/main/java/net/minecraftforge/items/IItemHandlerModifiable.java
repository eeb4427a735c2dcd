// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    /** Puts the stack into the slot as it is, with no checks. */
    void setStackInSlot(int slot, ItemStack stack);
}
