// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        this.size = size;
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    public SimpleContainer(ItemStack... stacks) {
        this.size = stacks.length;
        this.items = NonNullList.m_122780_(stacks.length, ItemStack.f_41583_);
        for (int i = 0; i < stacks.length; ++i) {
            this.items.set(i, stacks[i]);
        }
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) { // removeItem
        ItemStack stack = ContainerHelper.m_18969_(this.items, slot, amount);
        if (!stack.m_41619_()) {
            this.m_6596_();
        }
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) { // removeItemNoUpdate
        ItemStack stack = this.items.get(slot);
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        this.items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        this.items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        this.m_6596_();
    }

    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < this.size && !rest.m_41619_(); ++i) {
            ItemStack slotStack = this.m_8020_(i);
            if (ItemStack.m_150942_(slotStack, rest)) {
                int move = Math.min(rest.m_41613_(), Math.min(this.m_6893_(), slotStack.getMaxStackSize()) - slotStack.m_41613_());
                if (move > 0) {
                    slotStack.grow(move);
                    rest.m_41774_(move);
                    this.m_6596_();
                }
            }
        }
        for (int i = 0; i < this.size && !rest.m_41619_(); ++i) {
            if (this.m_8020_(i).m_41619_()) {
                this.m_6836_(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public boolean canAddItem(ItemStack stack) {
        for (ItemStack slotStack : this.items) {
            if (slotStack.m_41619_() || ItemStack.m_150942_(slotStack, stack) && slotStack.m_41613_() < slotStack.getMaxStackSize()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int m_6643_() { // getContainerSize
        return this.size;
    }

    @Override
    public boolean m_7983_() { // isEmpty
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is empty here, so nothing is told of changes; the game's SimpleContainer calls each
     * listener registered through addListener, which this stub does not have.
     */
    @Override
    public void m_6596_() { // setChanged
    }

    @Override
    public boolean m_6542_(Player player) { // stillValid
        return true;
    }

    @Override
    public void m_6211_() { // clearContent
        this.items.clear();
        this.m_6596_();
    }

    public void fromTag(ListTag list) {
        this.m_6211_();
        for (int i = 0; i < list.size(); ++i) {
            ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
            if (!stack.m_41619_()) {
                this.addItem(stack);
            }
        }
    }

    public ListTag createTag() {
        ListTag list = new ListTag();
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_()) {
                list.add(stack.m_41739_(new net.minecraft.nbt.CompoundTag()));
            }
        }
        return list;
    }

    /**
     * This lists every slot, empty stacks included, while the game's toString leaves the empty
     * stacks out.
     */
    @Override
    public String toString() {
        return this.items.toString();
    }
}
