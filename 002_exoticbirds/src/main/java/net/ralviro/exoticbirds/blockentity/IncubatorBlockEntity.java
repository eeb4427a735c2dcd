/*
 * Runs an egg incubator: slot 0 holds fuel and slots 1 to 14 hold bird eggs, all kept in one
 * 15-slot ItemStackHandler that both the vanilla container methods and the Forge item capabilities
 * read and write. On each server tick, serverTick burns one fuel item for 500 ticks of heat
 * whenever an egg can incubate. While lit it counts incubationProgress up, and on reaching 500 it
 * raises every egg's SpawnChance through incubateEggs. litTime and incubationProgress are shared
 * with the menu through dataAccess and saved to NBT. Item handlers on the bottom side may only
 * take eggs whose SpawnChance has reached 100, while the other sides see all 15 slots.
 */
package net.ralviro.exoticbirds.blockentity;

import java.util.stream.IntStream;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.ralviro.exoticbirds.block.IncubatorBlock;
import net.ralviro.exoticbirds.container.IncubatorMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.item.BirdEggItem;

import org.jetbrains.annotations.Nullable;

public class IncubatorBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    /**
     * Every side is offered all 15 slot indexes, fuel slot included; m_7155_ and m_7157_ then
     * decide per slot.
     */
    private static final int[] SLOTS = IntStream.range(0, 15).toArray();
    /**
     * Used both as the heat length of one fuel item and as the progress count at which one
     * incubation step completes.
     */
    public static final int totalHeatTime = 500;
    /**
     * Ticks of heat gathered toward the next step, from 0 to 500; it resets to 0 when a step
     * completes, when the fuel slot changes and when no egg can incubate.
     */
    private int incubationProgress;
    /**
     * Remaining heat ticks; any value above zero counts as lit.
     */
    private int litTime;
    // Index 0 is the remaining burn time, index 1 the incubation progress
    protected final ContainerData dataAccess = new ContainerData() {
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> IncubatorBlockEntity.this.litTime;
                case 1 -> IncubatorBlockEntity.this.incubationProgress;
                default -> 0;
            };
        }

        // Unknown indexes are ignored, so only the two fields can be set through this.
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> IncubatorBlockEntity.this.litTime = value;
                case 1 -> IncubatorBlockEntity.this.incubationProgress = value;
            }
        }

        // Must match the two indexes handled above, or the menu will not sync both values.
        public int m_6499_() {
            return 2;
        }
    };
    /**
     * The single store behind every slot: slot 0 holds up to 64 fuel items and slots 1 to 14 hold
     * one egg each.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(15) {
        @Override
        public int getSlotLimit(int slot) {
            if (slot == 0) {
                return 64;
            }
            return 1;
        }
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (slot == 0) {
                // Only Items.f_42593_ is accepted as fuel.
                return !stack.m_41619_() && stack.m_41720_() == Items.f_42593_;
            } else {
                // Any BirdEggItem may go into an egg slot; the one-per-slot cap comes from
                // getSlotLimit.
                return !stack.m_41619_() && stack.m_41720_() instanceof BirdEggItem;
            }
        }
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Marks the block entity changed, so edits made through the capabilities are saved
            // too.
            IncubatorBlockEntity.this.m_6596_();
        }
    };
    private LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalDown;
    private LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalOther;

    public IncubatorBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.EGG_INCUBATOR.get(),pos, state);
        // Capabilities are built here and again in reviveCaps, because an invalidated LazyOptional
        // cannot be reused.
        this.createCaps();
    }

    public int[] m_7071_(Direction facing) {
        return SLOTS;
    }

    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction facing) {
        // The side does not matter for insertion; the same rule as m_7013_ applies.
        return m_7013_(slot, stack);
    }

    public boolean m_7013_(int slot, ItemStack stack) {
        if (slot == 0) {
            return stack.m_41720_() == Items.f_42593_;
        } else {
            // Unlike the handler's isItemValid, an egg slot here must also be empty, which keeps
            // one egg per slot.
            return stack.m_41720_() instanceof BirdEggItem && m_8020_(slot).m_41619_();
        }
    }

    /**
     * Any slot may be taken from any side through this interface; the bottom-side restriction
     * applies only to the Forge capability.
     */
    public boolean m_7157_(int slot, ItemStack stack, Direction facing) {
        return true;
    }

    protected Component m_6820_() {
        return Component.m_237115_(ExoticBirdsBlocks.EGG_INCUBATOR.get().m_7705_());
    }

    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new IncubatorMenu(containerId, inventory, this, this.dataAccess);
    }

    public int m_6643_() {
        return 15;
    }

    public boolean m_7983_() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    public ItemStack m_8020_(int slot) {
        return inventory.getStackInSlot(slot);
    }

    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(this.getItems(), slot, amount);
    }

    /**
     * Returns the stack as it was and leaves the slot empty.
     */
    public ItemStack m_8016_(int slot) {
        ItemStack stack = inventory.getStackInSlot(slot);
        inventory.setStackInSlot(slot, ItemStack.f_41583_);
        return stack;
    }

    public void m_6836_(int slot, ItemStack stack) {
        ItemStack oldStack = this.m_8020_(slot);
        // Checked before the slot is overwritten, so it compares the new stack with what was there
        // before.
        boolean sameItem = !stack.m_41619_() && ItemStack.m_150942_(stack, oldStack);
        inventory.setStackInSlot(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        // A different item or an empty stack in the fuel slot restarts incubation; for example,
        // clearing the slot with progress at 300 sets progress to 0.
        if (slot == 0 && !sameItem) {
            this.incubationProgress = 0;
            this.m_6596_();
        }

    }

    /**
     * Copies the handler's stacks into a new 15-entry list for code that works on a NonNullList.
     */
    protected NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> stackList = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inventory.getSlots(); i++) {
            stackList.set(i, inventory.getStackInSlot(i));
        }
        return stackList;
    }

    public boolean m_6542_(Player player) {
        // Usable only while this is still the block entity at its position; the player is measured
        // from the block's centre (+0.5 on each axis) against 64.0.
        if (this.f_58857_ != null && this.f_58857_.m_7702_(this.f_58858_) == this) {
            return player.m_20275_((double) this.f_58858_.m_123341_() + 0.5D, (double) this.f_58858_.m_123342_() + 0.5D, (double) this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
        } else {
            return false;
        }
    }

    public void m_6211_() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    private boolean isLit() {
        return this.litTime > 0;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, IncubatorBlockEntity entity) {
        boolean stateChange = false;
        // Holds the lit state from before this tick's decrement; later steps compare against it to
        // detect a change.
        boolean isLit = entity.isLit();
        if (isLit) {
            --entity.litTime;

        }
        // Fuel is only burned while at least one egg passes BirdEggItem.canIncubate.
        if (entity.canIncubate()) {
            // Refuels only once the previous heat is gone: a litTime of 1 at tick start drops to
            // 0, then burnFuel sets it back to 500 in the same tick, so the heat has no gap.
            if (!entity.isLit() && entity.burnFuel()) {
                stateChange = true;
            }
            // Progress follows the state at tick start, so the tick that first lights a cold
            // incubator adds nothing.
            if (isLit) {
                ++entity.incubationProgress;
                // Progress rises by one per tick, so it reaches 500 exactly and one step needs 500
                // lit ticks.
                if (entity.incubationProgress == totalHeatTime) {
                    entity.incubationProgress = 0;
                    entity.incubateEggs();
                }
            } else if (entity.incubationProgress > 0) {
                entity.incubationProgress = Mth.m_14045_(entity.incubationProgress - 2, 0, totalHeatTime);
            }
        } else {
            // With no egg able to incubate, progress is dropped at once rather than cooled.
            entity.incubationProgress = 0;
        }
        // The block state's LIT value is rewritten only when the lit state flips, such as fuel
        // running out with nothing to replace it.
        if (isLit != entity.isLit()) {
            stateChange = true;
            state = state.m_61124_(IncubatorBlock.LIT, entity.isLit());
            level.m_7731_(pos, state, 3);
        }
        // Both refuelling and a flip in lit state mark the block entity changed, so the new values
        // are saved.
        if (stateChange) {
            m_155232_(level, pos, state);
        }
    }

    private boolean canIncubate() {
        int filledSpaces = 0;
        // Slot 0 holds fuel and is skipped; only slots 1 to 14 are counted.
        for (int i = 1; i < 15; i++) {
            ItemStack currentEgg = inventory.getStackInSlot(i).m_41777_();
            if (!currentEgg.m_41619_() && currentEgg.m_41720_() instanceof BirdEggItem && BirdEggItem.canIncubate(currentEgg, 100)) {
                filledSpaces += 1;
            }
        }
        return filledSpaces > 0;
    }

    /**
     * Each BirdEggItem in slots 1 to 14 gets SpawnChance 40 the first time, then +10 per step
     * capped at 100: 40, 50, … reaches 100 after seven completed steps.
     */
    public void incubateEggs() {
        for (int i = 1; i < 15; i ++) {
            ItemStack eggStack = inventory.getStackInSlot(i);
            if (!eggStack.m_41619_() && eggStack.m_41720_() instanceof BirdEggItem) {
                CompoundTag compoundnbt = eggStack.m_41698_("EggValues");
                if (compoundnbt.m_128441_("SpawnChance")) {
                    int spawnChance = compoundnbt.m_128451_("SpawnChance");
                    compoundnbt.m_128405_("SpawnChance", Math.min(spawnChance + 10, 100));
                } else {
                    compoundnbt.m_128405_("SpawnChance", 40);
                }
                // Writing the stack back through setStackInSlot fires onContentsChanged, which
                // marks the block entity changed.
                inventory.setStackInSlot(i, eggStack);
            }
        }
    }

    private boolean burnFuel() {
        // Works on a copy and writes the result back, so the handler records the change through
        // setStackInSlot.
        ItemStack fuelStack = inventory.getStackInSlot(0).m_41777_();
        if (!fuelStack.m_41619_()) {
            // Any non-empty fuel stack gives the full 500 ticks.
            this.litTime = totalHeatTime;
            // A fuel item with a crafting remainder is replaced by that remainder instead of the
            // stack shrinking by one.
            if (fuelStack.hasCraftingRemainingItem()) {
                this.inventory.setStackInSlot(0, fuelStack.getCraftingRemainingItem());
            } else {
                fuelStack.m_41774_(1);
                inventory.setStackInSlot(0, fuelStack);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the same three keys that m_183515_ writes.
     */
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.inventory.deserializeNBT(tag.m_128469_("inventory"));
        this.litTime = tag.m_128451_("LitTime");
        this.incubationProgress = tag.m_128451_("IncubateTime");
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("LitTime", this.litTime);
        tag.m_128405_("IncubateTime", this.incubationProgress);
        tag.m_128365_("inventory", inventory.serializeNBT());
    }

    /**
     * Compares the total item count with a maximum of 78 (64 fuel plus 14 single eggs), scaled to
     * 15; for example, 32 fuel and 7 eggs give 39 / 78 × 15 = 7.5 before Mth.m_14143_.
     */
    public int getRedstoneSignal() {
        int currSize = 0;
        for (int i = 0; i < inventory.getSlots(); i++) {
            currSize += inventory.getStackInSlot(i).m_41613_();
        }
        return Mth.m_14143_((currSize/78.0F) * 15.0F);
    }

    private void createCaps() {
        // The bottom side sees only slots 1 to 14, renumbered 0 to 13, so fuel cannot be pulled
        // from below.
        this.inventoryCapabilityExternalDown = LazyOptional.of(() -> new RangedWrapper(inventory, 1, 15) {
            // Only fully incubated eggs can be pulled out from below
            @Override
            @Nonnull
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                // A simulated extraction inspects the egg first; the real extraction happens only
                // if it passes.
                ItemStack itemStack = super.extractItem(slot, amount, true);
                if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof BirdEggItem) {
                    CompoundTag compoundnbt = itemStack.m_41698_("EggValues");
                    if (compoundnbt.m_128441_("SpawnChance")) {
                        if (compoundnbt.m_128451_("SpawnChance") >= 100) {
                            // Passes the caller's simulate flag through, so simulated checks from
                            // outside also report only finished eggs.
                            return super.extractItem(slot, amount, simulate);
                        }
                    }
                }
                return ItemStack.f_41583_;
            }
        });
        // Every other side sees all 15 slots; inserting still goes through isItemValid.
        this.inventoryCapabilityExternalOther = LazyOptional.of(() -> new RangedWrapper(inventory, 0, 15));
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side gets no item handler from here and falls through to super.
            if (side != null) {
                return switch (side) {
                    case DOWN -> this.inventoryCapabilityExternalDown.cast();
                    case UP, NORTH, SOUTH, EAST, WEST -> this.inventoryCapabilityExternalOther.cast();
                };
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.inventoryCapabilityExternalDown.invalidate();
        this.inventoryCapabilityExternalOther.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // Replaces the LazyOptionals that invalidateCaps invalidated.
        this.createCaps();
    }
}
