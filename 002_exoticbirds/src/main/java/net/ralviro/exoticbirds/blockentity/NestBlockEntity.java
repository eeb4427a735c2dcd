/*
 * Stores up to three nest items (mystery eggs, eggshells, bird eggs and Items.f_42521_), one per
 * slot, in an ItemStackHandler. The vanilla container methods reach that handler through a list
 * view over its slots. Every change to the handler marks the block entity changed and sends a
 * block update, and serverTick copies the number of occupied slots into the block state's EGGS
 * property. The inventory is saved under "inventory", and the bottom side exposes all three slots
 * as a Forge item handler.
 */
package net.ralviro.exoticbirds.blockentity;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.ralviro.exoticbirds.block.NestBlock;
import net.ralviro.exoticbirds.container.NestMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.item.BirdEggItem;

public class NestBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Each slot takes one item, and onContentsChanged passes every change on to markUpdated.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (!stack.m_41619_()) {
                Item item = stack.m_41720_();
                // Accepts the same items as m_7013_; the two checks must be kept in step.
                return item == ExoticBirdsItems.MYSTERY_EGG.get() || item == Items.f_42521_ || item == ExoticBirdsItems.EGGSHELL.get() || item instanceof BirdEggItem;
            }
            return false;
        }
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            NestBlockEntity.this.markUpdated();
        }
    };

    public NestBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.NEST.get(), pos, state);
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("inventory", inventory.serializeNBT());
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.inventory.deserializeNBT(tag.m_128469_("inventory"));
    }

    private void markUpdated() {
        this.m_6596_();
        if (this.m_58904_() != null) {
            // Passes the current state as both values with flag 3; the block state itself is not
            // changed here.
            this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // Keeps the block state's egg count in line with the inventory
    public static void serverTick(Level level, BlockPos pos, BlockState state, NestBlockEntity entity) {
        // Counts occupied slots, so an eggshell or any other accepted item raises the count just
        // like an egg; the range is 0 to 3.
        int currentEggCount = entity.getEggs();
        // Writes only when the value differs, so an unchanged count causes no block update on each
        // tick.
        if (state.m_61143_(NestBlock.EGGS) != currentEggCount) {
            state = state.m_61124_(NestBlock.EGGS, currentEggCount);
            level.m_7731_(pos, state, 3);
        }
    }

    /**
     * Puts the given stack into the first empty slot and returns false when all three are full.
     */
    public boolean insertItem(ItemStack stack) {
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                inventory.setStackInSlot(i, stack);
                return true;
            }
        }
        return false;
    }

    private int getEggs() {
        int eggCount = 0;
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                eggCount += 1;
            }
        }
        return eggCount;
    }

    protected Component m_6820_() {
        return Component.m_237115_(ExoticBirdsBlocks.NEST.get().m_7705_());
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        // This is a view over the 3 handler slots; reads and writes go straight to the handler.
        return new NonNullList<ItemStack>(new ArrayList<>(), ItemStack.f_41583_) {
            @Override
            public ItemStack get(int i) {
                return inventory.getStackInSlot(i);
            }
            @Override
            public ItemStack set(int i, ItemStack stack) {
                ItemStack previous = inventory.getStackInSlot(i);
                inventory.setStackInSlot(i, stack);
                return previous;
            }
            @Override
            public int size() {
                // The empty ArrayList given to super holds nothing; get, set and size all go to
                // the handler.
                return inventory.getSlots();
            }
        };
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        // Copies at most three stacks: extra entries are ignored, and a shorter list leaves the
        // remaining slots unchanged.
        for (int i = 0; i < stacks.size(); i++) {
            if (i < inventory.getSlots()) {
                inventory.setStackInSlot(i, stacks.get(i));
            }
        }
    }

    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new NestMenu(containerId, inventory, this);
    }

    @Override
    public int m_6643_() {
        return 3;
    }

    @Override
    public boolean m_7013_(int i, ItemStack stack) {
        Item item = stack.m_41720_();
        return item == ExoticBirdsItems.MYSTERY_EGG.get() || item == Items.f_42521_ || item == ExoticBirdsItems.EGGSHELL.get() || item instanceof BirdEggItem;
    }

    /**
     * Built once with the block entity; it gives bottom-side callers slots 0 to 2.
     */
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalDown = LazyOptional.of(() -> new RangedWrapper(inventory,0,3));

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Only the bottom side gets this handler; other sides and a null side fall through to
        // super.
        if (cap == ForgeCapabilities.ITEM_HANDLER && side == Direction.DOWN)
            return this.inventoryCapabilityExternalDown.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.inventoryCapabilityExternalDown.invalidate();
    }
}
