/*
 * Keeps up to three single items in a nest and holds the BlockNest.EGGS block property equal to
 * the number of occupied slots. Every inventory change marks the tile entity and calls updateEggs.
 * updateEggs counts the slots for which func_190926_b is false and writes that count into the
 * block state. Only the bottom face exposes the inventory to item-handler capability lookups, and
 * the inventory is stored under the "inventory" key.
 */
package net.ralviro.exoticbirds.tileentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.ralviro.exoticbirds.block.BlockNest;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.container.ContainerNest;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.item.ItemBirdEgg;

public class TileEntityNest extends TileEntity implements INamedContainerProvider {
    
    /**
     * Three slots, one item each. An item is accepted when ExoticBirdsConfig.allowAnythingInNests
     * is set, or when it is MYSTERY_EGG, Items.field_151110_aK, EGGSHELL or any ItemBirdEgg.
     * Stacks for which func_190926_b holds are always refused.
     */
    public ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
        
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (!stack.func_190926_b()) {
                Item item = stack.func_77973_b();
                return ExoticBirdsConfig.allowAnythingInNests || item == ExoticBirdsItems.MYSTERY_EGG.get() || item == Items.field_151110_aK || item == ExoticBirdsItems.EGGSHELL.get() || item instanceof ItemBirdEgg;
            }
            return false;
        }
        
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            TileEntityNest.this.func_70296_d();
            // updateEggs runs after func_70296_d on each slot change, so the block's egg count
            // follows inserts, extractions and setStackInSlot writes.
            TileEntityNest.this.updateEggs();
        }
    };
    /**
     * Covers slots 0 to 2 because the end index 3 is exclusive; it is returned only for the DOWN
     * face.
     */
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalDown = LazyOptional.of(() -> new RangedWrapper(inventory, 0, 3));
    
    public TileEntityNest() {
        super(ExoticBirdsTileEntities.NEST.get());
    }
    
    /**
     * Does nothing when field_145850_b is null, when its field_72995_K flag is set, or when the
     * block at this position is not a BlockNest, so EGGS is never written to another block.
     */
    public void updateEggs() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }
    
        BlockState blockState = this.field_145850_b.func_180495_p(this.func_174877_v());
        if (!(blockState.func_177230_c() instanceof BlockNest)) {
            return;
        }
    
        int eggCount = 0;
        // Any occupied slot counts, egg or not. For example, egg, empty, eggshell gives 2, so EGGS
        // ranges from 0 to 3.
        for (int j = 0; j < this.inventory.getSlots(); j++) {
            ItemStack stackInSlot = this.inventory.getStackInSlot(j);
            if (!stackInSlot.func_190926_b()) {
                eggCount++;
            }
        }
    
        // The new state is built from func_195044_w() with the count and written back with flag 2.
        BlockState newState = this.func_195044_w().func_206870_a(BlockNest.EGGS, eggCount);
        this.field_145850_b.func_180501_a(this.field_174879_c, newState, 2);
    
    }
    
    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        // Only the inventory is restored here; the nest keeps no other saved state.
        this.inventory.deserializeNBT(compound.func_74775_l("inventory"));
    }
    
    @Nonnull
    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        compound.func_218657_a("inventory", this.inventory.serializeNBT());
        return compound;
    }
    
    @Nonnull
    @Override
    public CompoundNBT func_189517_E_() {
        // Returns the inventory in a fresh compound via func_189515_b.
        return this.func_189515_b(new CompoundNBT());
    }
    
    @Nonnull
    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent(ExoticBirdsBlocks.NEST.get().func_149739_a());
    }
    
    @Nonnull
    @Override
    public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity player) {
        return new ContainerNest(windowId, inventory, this);
    }
    
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            if (side != null) {
                // Only DOWN is matched; every other side and a null side reach super.
                switch (side){
                    case DOWN:
                        return this.inventoryCapabilityExternalDown.cast();
                }
            }
        }
        return super.getCapability(cap, side);
    }
    
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Invalidated after super so cached handles to the bottom view stop resolving to this
        // inventory.
        this.inventoryCapabilityExternalDown.invalidate();
    }
    
}
