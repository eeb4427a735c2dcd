// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create(); // slots
    private final NonNullList<ItemStack> lastSlots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;
    @Nullable
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (this.menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return this.menuType;
    }

    protected static void m_38869_(Container container, int minSize) { // checkContainerSize
        int size = container.m_6643_();
        if (size < minSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + minSize);
        }
    }

    protected static void m_38886_(ContainerData data, int minSize) { // checkContainerDataCount
        int size = data.m_6499_();
        if (size < minSize) {
            throw new IllegalArgumentException("Container data count " + size + " is smaller than expected " + minSize);
        }
    }

    protected Slot m_38897_(Slot slot) { // addSlot
        slot.index = this.f_38839_.size();
        this.f_38839_.add(slot);
        this.lastSlots.add(ItemStack.f_41583_);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        this.dataSlots.add(dataSlot);
        return dataSlot;
    }

    protected void m_38884_(ContainerData data) { // addDataSlots
        for (int i = 0; i < data.m_6499_(); ++i) {
            this.addDataSlot(DataSlot.forContainer(data, i));
        }
    }

    public Slot getSlot(int index) {
        return this.f_38839_.get(index);
    }

    public NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> items = NonNullList.create();
        for (Slot slot : this.f_38839_) {
            items.add(slot.m_7993_());
        }
        return items;
    }

    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    // Sends every slot and data value that changed since the last call to the synchronizer.
    public void broadcastChanges() {
        // Only slot stacks and data slots reach the synchronizer here, whereas the game's
        // broadcastChanges also syncs the carried stack and tells slot listeners of changes.
        for (int i = 0; i < this.f_38839_.size(); ++i) {
            ItemStack stack = this.f_38839_.get(i).m_7993_();
            if (!ItemStack.matches(this.lastSlots.get(i), stack)) {
                ItemStack copy = stack.m_41777_();
                this.lastSlots.set(i, copy);
                if (this.synchronizer != null) {
                    this.synchronizer.sendSlotChange(this, i, copy);
                }
            }
        }
        for (int i = 0; i < this.dataSlots.size(); ++i) {
            DataSlot dataSlot = this.dataSlots.get(i);
            if (dataSlot.checkAndClearUpdateFlag() && this.synchronizer != null) {
                this.synchronizer.sendDataChange(this, i, dataSlot.get());
            }
        }
    }

    public void setData(int id, int value) {
        this.dataSlots.get(id).set(value);
    }

    public void setItem(int slotId, ItemStack stack) {
        this.getSlot(slotId).m_5852_(stack);
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack

    public abstract boolean m_6875_(Player player); // stillValid

    /**
     * The game returns the carried stack only on the server, dropping what does not fit and all of
     * it for a dead or disconnected player; this stub calls add on either side and drops nothing.
     */
    public void m_6877_(Player player) { // removed
        if (!this.carried.m_41619_()) {
            player.getInventory().add(this.carried);
            this.carried = ItemStack.f_41583_;
        }
    }

    public void slotsChanged(Container container) {
        this.broadcastChanges();
    }

    /**
     * Only QUICK_MOVE and PICKUP on a slot index of zero or more do anything in this stub; the
     * game also handles SWAP, CLONE, THROW, QUICK_CRAFT and PICKUP_ALL, and drops the carried
     * stack on a click outside the window.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            if (slotId < 0) {
                return;
            }
            Slot slot = this.f_38839_.get(slotId);
            if (!slot.mayPickup(player)) {
                return;
            }
            ItemStack moved = this.m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.isSameItem(slot.m_7993_(), moved)) {
                moved = this.m_7648_(player, slotId);
            }
        } else if (clickType == ClickType.PICKUP && slotId >= 0) {
            Slot slot = this.f_38839_.get(slotId);
            ItemStack slotStack = slot.m_7993_();
            ItemStack carried = this.getCarried();
            if (slotStack.m_41619_()) {
                if (!carried.m_41619_()) {
                    int amount = button == 0 ? carried.m_41613_() : 1;
                    this.setCarried(slot.safeInsert(carried, amount));
                }
            } else if (slot.mayPickup(player)) {
                if (carried.m_41619_()) {
                    int amount = button == 0 ? slotStack.m_41613_() : (slotStack.m_41613_() + 1) / 2;
                    this.setCarried(slot.safeTake(amount, Integer.MAX_VALUE, player));
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(slotStack, carried)) {
                        int amount = button == 0 ? carried.m_41613_() : 1;
                        this.setCarried(slot.safeInsert(carried, amount));
                    } else if (carried.m_41613_() <= slot.getMaxStackSize(carried)) {
                        this.setCarried(slotStack);
                        slot.m_5852_(carried);
                    }
                } else if (ItemStack.m_150942_(slotStack, carried)) {
                    ItemStack taken = slot.safeTake(slotStack.m_41613_(), carried.getMaxStackSize() - carried.m_41613_(), player);
                    carried.grow(taken.m_41613_());
                }
            }
            slot.m_6654_();
        }
    }

    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) { // moveItemStackTo
        boolean moved = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.isStackable()) {
            while (!stack.m_41619_() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = this.f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int total = target.m_41613_() + stack.m_41613_();
                    int max = slot.getMaxStackSize(stack);
                    if (total <= max) {
                        stack.m_41764_(0);
                        target.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (target.m_41613_() < max) {
                        stack.m_41774_(max - target.m_41613_());
                        target.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = this.f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() && slot.m_5857_(stack)) {
                    if (stack.m_41613_() > slot.getMaxStackSize(stack)) {
                        slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                    } else {
                        slot.m_5852_(stack.split(stack.m_41613_()));
                    }
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }

    // Hands a menu's own container back to the server player (what does not fit, or all of it
    // for a dead player, is dropped); the client's copy of the menu keeps its items.
    protected void clearContainer(Player player, Container container) {
        // Unlike the game, a dead player on the client keeps these items here, and a disconnected
        // server player is not handled like a dead one.
        if (!(player instanceof ServerPlayer)) {
            return;
        }
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8016_(i);
            if (player.m_6084_()) {
                player.getInventory().add(stack);
            }
            if (!stack.m_41619_()) {
                player.drop(stack, false);
            }
        }
    }
}
