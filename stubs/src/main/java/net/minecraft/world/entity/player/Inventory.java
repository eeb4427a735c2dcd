// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

/**
 * A player's items: 36 main slots (0-8 the hotbar, selected the one in hand), 4 armour slots and
 * the offhand. As a container the slots are numbered main 0-35, armour 36-39, offhand 40.
 */
public class Inventory implements Container, Nameable {
    public static final int SELECTION_SIZE = 9;
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(this.items, this.armor, this.offhand);
    public int selected;
    public final Player f_35978_; // player

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack getSelected() {
        return this.selected >= 0 && this.selected < SELECTION_SIZE ? this.items.get(this.selected) : ItemStack.f_41583_;
    }

    public int getFreeSlot() {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    /** A slot (hand, offhand, then main) holding the same item that still has room, or -1. */
    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (this.hasRemainingSpaceForItem(this.getSelected(), stack)) {
            return this.selected;
        }
        if (this.hasRemainingSpaceForItem(this.offhand.get(0), stack)) {
            return 40;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (this.hasRemainingSpaceForItem(this.items.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack existing, ItemStack stack) {
        return !existing.m_41619_() && ItemStack.m_150942_(existing, stack) && existing.isStackable()
                && existing.m_41613_() < existing.getMaxStackSize() && existing.m_41613_() < this.m_6893_();
    }

    /**
     * Moves as much of the stack as fits into the inventory (first onto stacks of the same item,
     * then into free slots); the stack keeps what did not fit. A creative player takes it all.
     */
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before;
        do {
            before = stack.m_41613_();
            stack.m_41764_(this.addResource(stack));
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        if (stack.m_41613_() == before && this.f_35978_.getAbilities().instabuild) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    private int addResource(ItemStack stack) {
        int slot = this.getSlotWithRemainingSpace(stack);
        if (slot == -1) {
            slot = this.getFreeSlot();
        }
        if (slot == -1) {
            return stack.m_41613_();
        }
        ItemStack existing = this.m_8020_(slot);
        if (existing.m_41619_()) {
            existing = stack.copyWithCount(0);
            this.m_6836_(slot, existing);
        }
        int count = stack.m_41613_();
        int moved = Math.min(count, Math.min(existing.getMaxStackSize(), this.m_6893_()) - existing.m_41613_());
        if (moved <= 0) {
            return count;
        }
        // The game also sets a pop time of 5 on the grown stack for the pickup animation; this
        // stub leaves it alone.
        existing.grow(moved);
        return count - moved;
    }

    public void dropAll() {
        for (NonNullList<ItemStack> list : this.compartments) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) {
                    this.f_35978_.drop(stack, true);
                    list.set(i, ItemStack.f_41583_);
                }
            }
        }
    }

    private NonNullList<ItemStack> listFor(int slot) {
        return slot < 36 ? this.items : slot < 40 ? this.armor : this.offhand;
    }

    private static int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int m_6643_() { // getContainerSize
        return this.items.size() + this.armor.size() + this.offhand.size();
    }

    @Override
    public boolean m_7983_() { // isEmpty
        for (NonNullList<ItemStack> list : this.compartments) {
            for (ItemStack stack : list) {
                if (!stack.m_41619_()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return slot >= 0 && slot < this.m_6643_() ? this.listFor(slot).get(indexIn(slot)) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) { // removeItem
        return slot >= 0 && slot < this.m_6643_() ? ContainerHelper.m_18969_(this.listFor(slot), indexIn(slot), amount) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) { // removeItemNoUpdate
        return slot >= 0 && slot < this.m_6643_() ? ContainerHelper.m_18966_(this.listFor(slot), indexIn(slot)) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        if (slot >= 0 && slot < this.m_6643_()) {
            this.listFor(slot).set(indexIn(slot), stack);
        }
    }

    /**
     * An empty body: the game's inventory counts each change here, and this stub keeps no count.
     */
    @Override
    public void m_6596_() { // setChanged
    }

    @Override
    public boolean m_6542_(Player player) { // stillValid
        return !this.f_35978_.m_213877_() && player.distanceToSqr(this.f_35978_) <= 64.0D;
    }

    @Override
    public void m_6211_() { // clearContent
        for (NonNullList<ItemStack> list : this.compartments) {
            list.clear();
        }
    }

    @Override
    public Component getName() {
        return Component.m_237115_("container.inventory");
    }

    /** Each non-empty slot as a tag with its "Slot" byte: main 0-35, armour 100-103, offhand 150. */
    public ListTag save(ListTag list) {
        for (int i = 0; i < this.m_6643_(); i++) {
            ItemStack stack = this.m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.putByte("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
                list.add(stack.m_41739_(tag));
            }
        }
        return list;
    }

    public void load(ListTag list) {
        this.m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            int slot = tag.getByte("Slot") & 255;
            ItemStack stack = ItemStack.m_41712_(tag);
            if (slot < 36) {
                this.items.set(slot, stack);
            } else if (slot >= 100 && slot < 104) {
                this.armor.set(slot - 100, stack);
            } else if (slot == 150) {
                this.offhand.set(0, stack);
            }
        }
    }
}
