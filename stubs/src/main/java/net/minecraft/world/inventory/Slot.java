// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public void onTake(Player player, ItemStack stack) {
        this.m_6654_();
    }

    public boolean m_5857_(ItemStack stack) { // mayPlace
        return true;
    }

    public ItemStack m_7993_() { // getItem
        return this.container.m_8020_(this.slot);
    }

    public boolean m_6657_() { // hasItem
        return !this.m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) { // set
        this.container.m_6836_(this.slot, stack);
        this.m_6654_();
    }

    public void initialize(ItemStack stack) {
        this.m_5852_(stack);
    }

    public void m_6654_() { // setChanged
        this.container.m_6596_();
    }

    public int getMaxStackSize() {
        return this.container.m_6893_();
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(this.getMaxStackSize(), stack.getMaxStackSize());
    }

    public ItemStack remove(int amount) {
        return this.container.m_7407_(this.slot, amount);
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public boolean isActive() {
        return true;
    }

    public int getContainerSlot() {
        return this.slot;
    }

    public int getSlotIndex() {
        return this.slot;
    }

    /**
     * The game also refuses a partial take when allowModification is false for the player; this
     * stub has no such check.
     */
    public Optional<ItemStack> tryRemove(int count, int maxRemove, Player player) {
        if (!this.mayPickup(player)) {
            return Optional.empty();
        }
        count = Math.min(count, maxRemove);
        ItemStack stack = this.remove(count);
        if (stack.m_41619_()) {
            return Optional.empty();
        }
        if (this.m_7993_().m_41619_()) {
            this.m_5852_(ItemStack.f_41583_);
        }
        return Optional.of(stack);
    }

    public ItemStack safeTake(int count, int maxRemove, Player player) {
        Optional<ItemStack> taken = this.tryRemove(count, maxRemove, player);
        taken.ifPresent(stack -> this.onTake(player, stack));
        return taken.orElse(ItemStack.f_41583_);
    }

    public ItemStack safeInsert(ItemStack stack) {
        return this.safeInsert(stack, stack.m_41613_());
    }

    public ItemStack safeInsert(ItemStack stack, int amount) {
        if (!stack.m_41619_() && this.m_5857_(stack)) {
            ItemStack current = this.m_7993_();
            int move = Math.min(Math.min(amount, stack.m_41613_()), this.getMaxStackSize(stack) - current.m_41613_());
            if (current.m_41619_()) {
                this.m_5852_(stack.split(move));
            } else if (ItemStack.m_150942_(current, stack)) {
                stack.m_41774_(move);
                current.grow(move);
                this.m_5852_(current);
            }
        }
        return stack;
    }
}
