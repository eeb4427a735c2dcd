/*
 * Incubates bird eggs by burning one fuel item type from slot 0 and, each time a 500-step
 * countdown completes, raising SpawnChance in the egg data of every ItemBirdEgg in slots 1 to 14.
 * func_73660_a drives everything. It runs the fuel counter, asks canSmelt whether any egg can be
 * incubated, calls burnFuel to start new fuel and smeltItem to advance the eggs, and mirrors the
 * burning state onto a BlockIncubator property. Automation sees the inventory through three
 * RangedWrapper views chosen by side, and the bottom view only releases eggs whose SpawnChance has
 * reached 100. The inventory and both counters are saved and restored through the NBT overrides.
 */
package net.ralviro.exoticbirds.tileentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.ralviro.exoticbirds.block.BlockIncubator;
import net.ralviro.exoticbirds.container.ContainerIncubator;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.item.ItemBirdEgg;

public class TileEntityIncubator extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    
    /**
     * Slot 0 holds fuel stacking to 64, and slots 1 to 14 each hold a single egg. Insertion
     * through this handler is filtered by isItemValid, so fuel cannot land in an egg slot and an
     * egg cannot land in slot 0.
     */
    public ItemStackHandler inventory = new ItemStackHandler(15) {
        @Override
        public int getSlotLimit(int slot) {
            if (slot == 0) {
                return 64;
            }
            else {
                return 1;
            }
        }
        
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Slot 0 accepts only Items.field_151065_br; every other index accepts any
            // ItemBirdEgg; a stack for which func_190926_b holds is refused everywhere.
            switch (slot) {
                case 0:
                    return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151065_br;
                default:
                    return !stack.func_190926_b() && stack.func_77973_b() instanceof ItemBirdEgg;
            }
        }
        
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Calls func_70296_d on the outer tile entity for every slot change, including the
            // setStackInSlot writes made by smeltItem and burnFuel.
            TileEntityIncubator.this.func_70296_d();
        }
    };
    /**
     * The top and side views span slots 0 to 14 because the end index 15 is exclusive; inserts
     * through them still pass through isItemValid.
     */
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalUp = LazyOptional.of(() -> new RangedWrapper(inventory, 0, 15));
    /**
     * The bottom view starts at slot 1, so wrapper slot 0 maps to inventory slot 1 and the fuel
     * slot is never reachable from below.
     */
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalDown = LazyOptional.of(() -> new RangedWrapper(inventory, 1, 15){
        /**
         * Override to prevent extracting unhatched eggs
         */
        @Override
        @Nonnull
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // A simulated extraction comes first so the stack can be inspected without removing
            // it. Only an egg whose SpawnChance is 100 or more is then extracted for real, using
            // the caller's simulate flag. Eggs below 100, eggs with no SpawnChance and non-egg
            // stacks all yield an empty stack.
            ItemStack itemStack = super.extractItem(slot, amount, true);
            if (!itemStack.func_190926_b() && itemStack.func_77973_b() instanceof ItemBirdEgg) {
                CompoundNBT eggValues = itemStack.func_190925_c("eggValues");
                if (eggValues.func_74764_b("SpawnChance")) {
                    if (eggValues.func_74762_e("SpawnChance") < 100) {
                        return ItemStack.field_190927_a;
                    }
                    else {
                        return super.extractItem(slot, amount, simulate);
                    }
                }
            }
            return ItemStack.field_190927_a;
        }
    });
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalSides = LazyOptional.of(() -> new RangedWrapper(inventory, 0, 15));
    
    /**
     * -1 means no countdown is running; otherwise it is the number of steps left, counting down
     * from 500 until smeltItem fires.
     */
    public int eggIncubateTime = -1;
    /**
     * Steps of fuel left; isBurning treats both 0 and -1 as not burning.
     */
    public int fuelBurnTimeLeft = -1;
    /**
     * Burning state last written to the block, so the block state is rewritten only when that
     * state flips.
     */
    private boolean lastBurning = false;
    
    public TileEntityIncubator() {
        super(ExoticBirdsTileEntities.EGG_INCUBATOR.get());
    }
    
    public boolean isBurning() {
        return fuelBurnTimeLeft > 0;
    }
    
    @Override
    public void func_73660_a() {
        // All work is skipped when field_145850_b is null or its field_72995_K flag is set.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }
        
        boolean hasFuel = false;
        // Fuel runs down on every call while burning, even when no egg can be incubated.
        if (isBurning()) {
            hasFuel = true;
            fuelBurnTimeLeft--;
        }
        
        if (canSmelt()) {
            // New fuel is taken only when an egg needs it and the previous burn has ended.
            // burnFuel sets 500 without decrementing in this call, so one item covers 501 calls.
            if (!hasFuel && burnFuel())
                hasFuel = true;
            
            if (hasFuel) {
                // The first fueled call only starts the countdown at 500, so a full cycle is 501
                // fueled calls: 500, 499 … 0. At 0 smeltItem runs and the timer returns to -1.
                if (eggIncubateTime == -1) {
                    eggIncubateTime = 500;
                }
                else
                    eggIncubateTime--;
        
                if (eggIncubateTime == 0) {
                    smeltItem();
                    eggIncubateTime = -1;
                }
            }
            else if (eggIncubateTime != -1 && eggIncubateTime < 500)
                eggIncubateTime = MathHelper.func_76125_a(eggIncubateTime + 2, 0, 500);
        }
        else
            eggIncubateTime = -1;
        
        // Only when the fueled state differs from the last one written is the tile entity marked
        // and the BlockIncubator.field_220091_b property set to hasFuel, with flag 2.
        if (lastBurning != hasFuel) {
            func_70296_d();
            BlockState newState = this.func_195044_w().func_206870_a(BlockIncubator.field_220091_b, hasFuel);
            this.field_145850_b.func_180501_a(this.field_174879_c, newState, 2);
            lastBurning = hasFuel;
        }
    }
    
    /**
     * Counts slots 1 to 14 that hold an ItemBirdEgg which ItemBirdEgg.canIncubate accepts with the
     * value 100. The result is true when at least one slot qualifies.
     */
    private boolean canSmelt() {
        int filledSpaces = 0;
        for (int i = 1; i < 15; i++) {
            ItemStack currentEgg = this.inventory.getStackInSlot(i).func_77946_l();
            if (!currentEgg.func_190926_b() && currentEgg.func_77973_b() instanceof ItemBirdEgg && ItemBirdEgg.canIncubate(currentEgg, 100)) {
                filledSpaces++;
            }
        }
        return filledSpaces > 0;
    }
    
    /**
     * Advances every ItemBirdEgg in slots 1 to 14, not only those canSmelt counted. SpawnChance
     * rises by 10, capped at 100, or is set to 40 when the egg data lacks it. A fresh egg
     * therefore gets 40 after one cycle and reaches 100 after six more: 50, 60, 70, 80, 90, 100.
     */
    public void smeltItem() {
        for (int i = 1; i < 15; i++) {
            ItemStack eggStack = this.inventory.getStackInSlot(i);
            if (!eggStack.func_190926_b() && eggStack.func_77973_b() instanceof ItemBirdEgg) {
                CompoundNBT eggValues = eggStack.func_190925_c("eggValues");
                if (eggValues.func_74764_b("SpawnChance")) {
                    int spawnChance = eggValues.func_74762_e("SpawnChance");
                    eggValues.func_74768_a("SpawnChance", Math.min(spawnChance + 10, 100));
                }
                else {
                    eggValues.func_74768_a("SpawnChance", 40); //default
                }
                // Writing the stack back through setStackInSlot fires onContentsChanged for this
                // slot.
                this.inventory.setStackInSlot(i, eggStack);
            }
        }
    }
    
    /**
     * Starts a 500-step burn and returns true. When func_190926_b holds for the slot 0 stack, it
     * instead sets the counter to -1 and returns false. Slot 0 is updated from a modified copy via
     * setStackInSlot: it is either replaced by the copy's container item or shrunk by one with
     * func_190918_g.
     */
    private boolean burnFuel() {
        ItemStack fuelStack = this.inventory.getStackInSlot(0).func_77946_l();
        if (!fuelStack.func_190926_b()) {
            fuelBurnTimeLeft = 500;
            if (fuelStack.hasContainerItem()) {
                this.inventory.setStackInSlot(0, fuelStack.getContainerItem());
            }
            else {
                fuelStack.func_190918_g(1);
                this.inventory.setStackInSlot(0, fuelStack);
            }
            return true;
        }
        else {
            fuelBurnTimeLeft = -1;
            return false;
        }
    }
    
    @Override
    public void onLoad() {
        super.onLoad();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            // Seeds lastBurning from the saved fuel counter so the first call does not rewrite the
            // block state when burning is unchanged.
            lastBurning = isBurning();
        }
    }
    
    @Override
    public void func_145839_a(CompoundNBT compound) {
        // Reads the same keys that func_189515_b writes; the key strings in both methods must stay
        // identical.
        super.func_145839_a(compound);
        this.inventory.deserializeNBT(compound.func_74775_l("inventory"));
        this.eggIncubateTime = compound.func_74762_e("incubateTime");
        this.fuelBurnTimeLeft = compound.func_74762_e("fuelBurnTimeLeft");
    }
    
    @Nonnull
    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        compound.func_218657_a("inventory", this.inventory.serializeNBT());
        compound.func_74768_a("incubateTime", this.eggIncubateTime);
        compound.func_74768_a("fuelBurnTimeLeft", this.fuelBurnTimeLeft);
        return compound;
    }
    
    @Nonnull
    @Override
    public CompoundNBT func_189517_E_() {
        // Returns the data func_189515_b writes, inventory and both counters included, in a fresh
        // compound.
        return this.func_189515_b(new CompoundNBT());
    }
    
    @Nonnull
    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent(ExoticBirdsBlocks.EGG_INCUBATOR.get().func_149739_a());
    }
    
    @Nonnull
    @Override
    public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity player) {
        return new ContainerIncubator(windowId, inventory, this);
    }
    
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // A null side and any other capability fall through to super, so only the six directional
        // item views are served here.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            if (side != null) {
                switch (side) {
                    case DOWN:
                        return inventoryCapabilityExternalDown.cast();
                    case UP:
                        return inventoryCapabilityExternalUp.cast();
                    case NORTH:
                    case SOUTH:
                    case EAST:
                    case WEST:
                        return inventoryCapabilityExternalSides.cast();
                }
            }
        }
        return super.getCapability(cap, side);
    }
    
    @Override
    public void func_145843_s() {
        // All three views are invalidated after super, so handles held elsewhere stop resolving to
        // this inventory.
        super.func_145843_s();
        this.inventoryCapabilityExternalUp.invalidate();
        this.inventoryCapabilityExternalDown.invalidate();
        this.inventoryCapabilityExternalSides.invalidate();
    }
    
}
