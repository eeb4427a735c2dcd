// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.items;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Same item with the same tag, so one can be added onto the other. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        // Unlike Forge, which also requires the two stacks' capabilities to match, this stub
        // compares only item and tag.
        return !a.m_41619_() && ItemStack.m_150942_(a, b);
    }

    public static ItemStack copyStackWithSize(ItemStack itemStack, int size) {
        if (size == 0) {
            return ItemStack.f_41583_;
        }
        ItemStack copy = itemStack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }

    /** Comparator output 0-15 for how full the handler is (1 as soon as anything is in it). */
    public static int calcRedstoneFromInventory(@Nullable IItemHandler inv) {
        if (inv == null) {
            return 0;
        }
        int itemsFound = 0;
        float proportion = 0.0F;
        for (int j = 0; j < inv.getSlots(); ++j) {
            ItemStack itemstack = inv.getStackInSlot(j);
            if (!itemstack.m_41619_()) {
                proportion += (float) itemstack.m_41613_() / (float) Math.min(inv.getSlotLimit(j), itemstack.getMaxStackSize());
                ++itemsFound;
            }
        }
        proportion = proportion / (float) inv.getSlots();
        return (int) Math.floor(proportion * 14.0F) + (itemsFound > 0 ? 1 : 0);
    }
}
