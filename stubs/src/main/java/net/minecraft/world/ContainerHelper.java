// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> stacks, int slot, int amount) { // removeItem
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).m_41619_() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.f_41583_;
    }

    public static ItemStack m_18966_(List<ItemStack> stacks, int slot) { // takeItem
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks) {
        return saveAllItems(tag, stacks, true);
    }

    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, boolean alwaysPutTag) {
        ListTag list = new ListTag();
        for (int i = 0; i < stacks.size(); ++i) {
            ItemStack stack = stacks.get(i);
            if (!stack.m_41619_()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.putByte("Slot", (byte) i);
                stack.m_41739_(itemTag);
                list.add(itemTag);
            }
        }
        if (!list.isEmpty() || alwaysPutTag) {
            tag.m_128365_("Items", list);
        }
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> stacks) {
        ListTag list = tag.getList("Items", 10);
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag itemTag = list.m_128728_(i);
            int slot = itemTag.getByte("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, ItemStack.m_41712_(itemTag));
            }
        }
    }
}
