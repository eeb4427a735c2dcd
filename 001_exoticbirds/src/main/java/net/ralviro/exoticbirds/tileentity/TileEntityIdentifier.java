/*
 * Runs a fuel-driven machine that turns mystery eggs into random bird eggs or eggshells, ticking
 * only where field_72995_K is unset. Slot 0 holds mystery eggs, slot 1 holds fuel, and slots 2 to
 * 16 hold one result each. When the previous fuel item is spent and a result slot is free, the
 * tick burns a new fuel item; while burning, it counts eggIncubateTime down from 200 and calls
 * smeltItem when the count reaches zero. When the burning state flips, the block's field_220091_b
 * property is rewritten to match. The inventory and timers are saved to NBT, the slots are exposed
 * per face through RangedWrapper views, and ContainerIdentifier provides the menu.
 */
package net.ralviro.exoticbirds.tileentity;

import java.util.List;
import java.util.Random;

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
import net.ralviro.exoticbirds.block.BlockIdentifier;
import net.ralviro.exoticbirds.container.ContainerIdentifier;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.item.ItemBirdEgg;

public class TileEntityIdentifier extends TileEntity implements ITickableTileEntity, INamedContainerProvider {

    /**
     * Slots 0 and 1 stack to 64 and the fifteen result slots to 1; isItemValid accepts only
     * mystery eggs in slot 0 and items with a burn time in slot 1, and refuses any insertion into
     * the result slots.
     */
    public ItemStackHandler inventory = new ItemStackHandler(17) {
        @Override
        public int getSlotLimit(int slot) {
            switch (slot) {
                case 0:
                case 1:
                    return 64;
                default:
                    return 1;
            }
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            switch (slot) {
                case 0:
                    return !stack.func_190926_b() && stack.func_77973_b() == ExoticBirdsItems.MYSTERY_EGG.get();
                case 1:
                    return TileEntityIdentifier.this.getBurnTime(stack) > 0;
                default:
                    return false;
            }
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Calls func_70296_d after every slot change so the inventory change is recorded.
            TileEntityIdentifier.this.func_70296_d();
        }
    };
    /**
     * RangedWrapper bounds include the start and exclude the end: up sees slot 0 only, down sees
     * result slots 2 to 16, and the sides see slots 0 and 1.
     */
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalUp = LazyOptional.of(() -> new RangedWrapper(this.inventory, 0, 1));
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalDown = LazyOptional.of(() -> new RangedWrapper(this.inventory, 2, 17));
    private final LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalSides = LazyOptional.of(() -> new RangedWrapper(this.inventory, 0, 2));

    /**
     * -1 means no count is running; 200 is set on the first fueled tick, and smelting happens when
     * the count reaches 0.
     */
    public int eggIncubateTime = -1;
    /**
     * fuelBurnTimeLeft counts the ticks left on the current fuel item, and maxFuelBurnTime keeps
     * its starting value; burnFuel sets both to -1 when it finds slot 1 empty.
     */
    public int fuelBurnTimeLeft = -1;
    public int maxFuelBurnTime = -1;
    /**
     * The last burning state pushed to the block state, so the block is updated only on a change.
     */
    private boolean lastBurning = false;

    public TileEntityIdentifier() {
        super(ExoticBirdsTileEntities.EGG_IDENTIFIER.get());
    }

    public boolean isBurning() {
        return this.fuelBurnTimeLeft > 0;
    }

    /**
     * Only two items burn, for 200 or 1800 ticks; anything else, empty stacks included, gives 0
     * and is refused by slot 1.
     */
    public int getBurnTime(ItemStack stack) {
        if (!stack.func_190926_b()) {
            Item item = stack.func_77973_b();
            if (item == Items.field_151137_ax) {
                return 200;
            } else {
                if (item == Items.field_221858_em) {
                    return 1800;
                }
            }
        }
        return 0;
    }

    @Override
    public void func_73660_a() {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            boolean hasFuel = false;

            // Fuel burns down every tick, whether or not an egg can be processed.
            if (this.isBurning()) {
                hasFuel = true;
                this.fuelBurnTimeLeft--;
            }

            if (this.canSmelt()) {
                // A new fuel item is taken only when the old one is spent and there is work to do.
                if (!hasFuel && this.burnFuel()) {
                    hasFuel = true;
                }
                if (hasFuel) {
                    // From -1, the first fueled tick sets 200 and 200 more fueled ticks reach 0,
                    // so one egg takes 201 ticks; a 200-tick fuel item also stays burning for 201
                    // ticks (set on one tick, then 200 decrements), so it covers exactly one egg.
                    if (this.eggIncubateTime == -1) {
                        this.eggIncubateTime = 200;
                    } else {
                        this.eggIncubateTime--;
                        if (this.eggIncubateTime == 0) {
                            this.smeltItem();
                            this.eggIncubateTime = -1;
                        }
                    }
                } else if (this.eggIncubateTime >= 0 && this.eggIncubateTime < 200) {
                    // Without fuel, a started count rises by 2 per tick, clamped to 0..200.
                    this.eggIncubateTime = MathHelper.func_76125_a(this.eggIncubateTime + 2, 0, 200);
                }
            } else {
                // With no mystery egg or no free result slot, the progress is thrown away.
                this.eggIncubateTime = -1;
            }

            // Runs once per flip, because lastBurning is updated alongside the block state; the
            // new state differs only in field_220091_b and is set with flag 2.
            if (this.lastBurning != hasFuel) {
                this.func_70296_d();
                BlockState newState = this.func_195044_w().func_206870_a(BlockIdentifier.field_220091_b, hasFuel);
                this.field_145850_b.func_180501_a(this.field_174879_c, newState, 2);
                this.lastBurning = hasFuel;
            }
        }
    }

    /**
     * True when slot 0 holds an item and at least one result slot is empty; smeltItem relies on
     * that empty slot.
     */
    private boolean canSmelt() {
        if (this.inventory.getStackInSlot(0).func_190926_b()) {
            return false;
        } else {
            for (int i = 2; i < 17; ++i) {
                if (this.inventory.getStackInSlot(i).func_190926_b()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void smeltItem() {
        // Works on a copy that is shrunk by one and written back, so setStackInSlot triggers
        // onContentsChanged.
        ItemStack identifyStack = this.inventory.getStackInSlot(0).func_77946_l();
        identifyStack.func_190918_g(1);
        this.inventory.setStackInSlot(0, identifyStack);
        ItemStack result;
        // One chance in three gives 1 to 3 eggshells; otherwise, one item is picked evenly from
        // getEggList.
        if (new Random().nextInt(3) == 0) {
            result = new ItemStack(ExoticBirdsItems.EGGSHELL.get(), new Random().nextInt(3) + 1);
        } else {
            List<Item> eggList = ExoticBirdsItems.getEggList();
            result = new ItemStack(eggList.get(new Random().nextInt(eggList.size())), 1);
            if (result.func_77973_b() instanceof ItemBirdEgg) {
                CompoundNBT compoundnbt = result.func_190925_c("eggValues");
                // For r in [0,1), ln(r + 1) × 4 lies in [0, 2.77) and truncates to 0, 1 or 2, so
                // SpawnChance is 50, 60 or 70; for example, r = 0.5 gives 1.62, which truncates to
                // 1, so 60.
                compoundnbt.func_74768_a("SpawnChance", 50 + (int) (Math.log(Math.random() + 1) * 4) * 10);
                ((ItemBirdEgg) result.func_77973_b()).setEggVariant(result, this.field_145850_b);
            }
        }
        // The result goes into the lowest-numbered empty result slot; canSmelt made sure one
        // exists.
        for (int i = 2; i < 17; ++i) {
            ItemStack eggStack = this.inventory.getStackInSlot(i);
            if (eggStack.func_190926_b()) {
                this.inventory.setStackInSlot(i, result);
                break;
            }
        }
    }

    /**
     * Takes one fuel item from slot 1 and starts its burn time, leaving the container item in its
     * place if it has one; with an empty slot, both timers reset to -1 and false is returned.
     */
    private boolean burnFuel() {
        ItemStack fuelStack = this.inventory.getStackInSlot(1).func_77946_l();
        if (!fuelStack.func_190926_b()) {
            this.fuelBurnTimeLeft = this.getBurnTime(fuelStack);
            this.maxFuelBurnTime = this.fuelBurnTimeLeft;
            if (fuelStack.hasContainerItem()) {
                this.inventory.setStackInSlot(1, fuelStack.getContainerItem());
            } else {
                fuelStack.func_190918_g(1);
                this.inventory.setStackInSlot(1, fuelStack);
            }
            return true;
        }
        this.fuelBurnTimeLeft = this.maxFuelBurnTime = -1;
        return false;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Seeds lastBurning from the loaded timer, so a machine that was already burning does not
        // resend its block state on its first tick.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            this.lastBurning = this.isBurning();
        }
    }

    /**
     * Reads the same four keys that func_189515_b writes.
     */
    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        this.inventory.deserializeNBT(compound.func_74775_l("inventory"));
        this.eggIncubateTime = compound.func_74762_e("incubateTime");
        this.fuelBurnTimeLeft = compound.func_74762_e("fuelBurnTimeLeft");
        this.maxFuelBurnTime = compound.func_74762_e("maxFuelBurnTime");
    }

    @Override
    @Nonnull
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        compound.func_218657_a("inventory", this.inventory.serializeNBT());
        compound.func_74768_a("incubateTime", this.eggIncubateTime);
        compound.func_74768_a("fuelBurnTimeLeft", this.fuelBurnTimeLeft);
        compound.func_74768_a("maxFuelBurnTime", this.maxFuelBurnTime);
        return compound;
    }

    @Nonnull
    @Override
    public CompoundNBT func_189517_E_() {
        // The update tag carries the full saved state, inventory and timers included.
        return this.func_189515_b(new CompoundNBT());
    }

    @Nonnull
    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent(ExoticBirdsBlocks.EGG_IDENTIFIER.get().func_149739_a());
    }

    @Nonnull
    @Override
    public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity player) {
        return new ContainerIdentifier(windowId, inventory, this);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // A null side or any other capability falls through to the superclass.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && side != null) {
            switch (side) {
                case DOWN:
                    return this.inventoryCapabilityExternalDown.cast();
                case UP:
                    return this.inventoryCapabilityExternalUp.cast();
                case EAST:
                case WEST:
                case SOUTH:
                case NORTH:
                    return this.inventoryCapabilityExternalSides.cast();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void func_145843_s() {
        // After the superclass call, the three face views are invalidated so anything holding them
        // sees that they are no longer valid.
        super.func_145843_s();
        this.inventoryCapabilityExternalUp.invalidate();
        this.inventoryCapabilityExternalDown.invalidate();
        this.inventoryCapabilityExternalSides.invalidate();
    }

}
