/*
 * Runs a fuel-powered block that turns mystery eggs into eggs rolled from a loot table over time.
 * A 17-slot item handler holds the input egg in slot 0, fuel in slot 1 and single-item outputs in
 * slots 2 to 16. The container methods, the sided slot arrays and the capability wrappers all read
 * and write that one handler. Each server tick, serverTick counts down the burn time, lights fresh
 * fuel when there is input and a free output slot, and advances progress toward totalHeatTime,
 * when burn rolls the loot table and stores the result. The three counters reach the menu through
 * dataAccess and are saved as NBT.
 */
package net.ralviro.exoticbirds.blockentity;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.ralviro.exoticbirds.block.IdentifierBlock;
import net.ralviro.exoticbirds.container.IdentifierMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.item.BirdEggItem;

import org.jetbrains.annotations.Nullable;

public class IdentifierBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    /**
     * Slots 2 to 16 (range end 17 is exclusive) are the output slots offered to the bottom face,
     * matching the range of the downward capability wrapper.
     */
    private static final int[] SLOTS_FOR_DOWN = IntStream.range(2, 17).toArray();
    private static final int[] SLOTS_FOR_OTHER = new int[]{0, 1};
    /**
     * Ticks of lit progress needed per egg; serverTick compares cookingProgress to it for equality
     * after each increment, so one egg takes 500 lit ticks.
     */
    public static final int totalHeatTime = 500;
    private final ResourceLocation eggLootTable = new ResourceLocation(
            "exoticbirds", "gameplay/egg_analysis");

    private int litTime;
    private int litDuration;
    private int cookingProgress;
    /**
     * Counters shared with IdentifierMenu: index 0 is litTime, 1 is litDuration and 2 is
     * cookingProgress. Reading any other index gives 0, and writing one is ignored; the count of 3
     * must match the cases.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        public int m_6413_(int index) {
            switch(index) {
                case 0:
                    return IdentifierBlockEntity.this.litTime;
                case 1:
                    return IdentifierBlockEntity.this.litDuration;
                case 2:
                    return IdentifierBlockEntity.this.cookingProgress;
                default:
                    return 0;
            }
        }

        public void m_8050_(int index, int value) {
            switch(index) {
                case 0:
                    IdentifierBlockEntity.this.litTime = value;
                    break;
                case 1:
                    IdentifierBlockEntity.this.litDuration = value;
                    break;
                case 2:
                    IdentifierBlockEntity.this.cookingProgress = value;
            }

        }

        public int m_6499_() {
            return 3;
        }
    };

    /**
     * Single storage for all 17 slots. Slots 0 and 1 hold up to 64 items and the outputs hold one
     * each. isItemValid refuses every output slot, so outputs are filled through setStackInSlot in
     * burn.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(17) {
        public int getSlotLimit(int slot) {
            return (slot == 0 || slot == 1) ? 64 : 1;
        }

        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return switch (slot) {
                // The handler also rejects empty stacks for the egg slot, a check that m_7013_
                // does not make.
                case 0 -> !stack.m_41619_() && stack.m_41720_() == ExoticBirdsItems.MYSTERY_EGG.get();
                case 1 -> IdentifierBlockEntity.this.isFuel(stack);
                default -> false;
            };
        }

        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Forwards every handler change to this block entity's m_6596_, so edits made through
            // capabilities are handled like vanilla container edits.
            IdentifierBlockEntity.this.m_6596_();
        }
    };

    private boolean isFuel(ItemStack stack) {
        return IdentifierBlockEntity.getBurnTime(stack) > 0;
    }

    private LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalDown;
    private LazyOptional<IItemHandlerModifiable> inventoryCapabilityExternalOther;

    /**
     * Returns 0 for an empty stack or any item missing from getFuel; isFuel and the tick loop
     * treat 0 as "not fuel".
     */
    public static int getBurnTime(ItemStack stack) {
        if (!stack.m_41619_()) {
            Item item = stack.m_41720_();
            Map<Item, Integer> fuelMap = getFuel();
            if (fuelMap.containsKey(item)) {
                return fuelMap.get(item);
            }
        }
        return 0;
    }

    /**
     * Only two items burn here, with 200 and 1800 ticks. The map is built fresh on each call.
     */
    public static Map<Item, Integer> getFuel() {
        Map<Item, Integer> map = Maps.newLinkedHashMap();
        map.put(Items.f_42451_, 200);
        map.put(Blocks.f_50330_.m_5456_(), 1800);
        return map;
    }

    public IdentifierBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.EGG_IDENTIFIER.get(), pos, state);
        // Capabilities have to exist before getCapability can be asked for them, so they are built
        // during construction.
        createCaps();
    }

    /**
     * The bottom face reaches only the output slots; every other face reaches only the egg and
     * fuel slots.
     */
    public int[] m_7071_(Direction facing) {
        return facing == Direction.DOWN ? SLOTS_FOR_DOWN : SLOTS_FOR_OTHER;
    }

    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction facing) {
        return this.m_7013_(slot, stack);
    }

    public boolean m_7013_(int slot, ItemStack stack) {
        if (slot == 0) {
            return stack.m_41720_() == ExoticBirdsItems.MYSTERY_EGG.get();
        } else if (slot == 1) {
            return this.isFuel(stack);
        } else {
            return false;
        }
    }

    /**
     * Extraction is allowed for any slot, but m_7071_ limits which slots each face can reach.
     */
    public boolean m_7157_(int slot, ItemStack stack, Direction facing) {
        return true;
    }

    protected Component m_6820_() {
        return Component.m_237115_(ExoticBirdsBlocks.EGG_IDENTIFIER.get().m_7705_());
    }

    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new IdentifierMenu(containerId, inventory, this, dataAccess);
    }

    @Override
    public int m_6643_() {
        return 17;
    }

    @Override
    public boolean m_7983_() {
        // Any single non-empty slot makes the container non-empty.
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_())
                return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return inventory.getStackInSlot(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Works on the list built by getItems rather than on the handler itself.
        return ContainerHelper.m_18969_(this.getItems(), slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack itemstack = inventory.getStackInSlot(slot);
        inventory.setStackInSlot(slot, ItemStack.f_41583_);
        return itemstack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        ItemStack itemstack = this.m_8020_(slot);
        // sameItem is false whenever the new stack is empty, so clearing slot 0 counts as a change
        // of item.
        boolean sameItem = !stack.m_41619_() && ItemStack.m_150942_(stack, itemstack);
        inventory.setStackInSlot(slot, stack);
        // The stack is stored first and its count is clamped afterward, so the handler holds the
        // clamped stack object.
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        // Putting a different egg in slot 0 drops progress, so the time spent on the old item does
        // not carry over.
        if (slot == 0 && !sameItem) {
            this.cookingProgress = 0;
            this.m_6596_();
        }
    }

    /**
     * Copies the handler's current stacks into a new list sized by m_6643_, slot for slot.
     */
    protected NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> stackList = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inventory.getSlots(); i++) {
            stackList.set(i, inventory.getStackInSlot(i));
        }
        return stackList;
    }

    @Override
    public boolean m_6542_(Player player) {
        // The player can use the block only while this entity is still the one at its position,
        // and only within 64.0 of the block's center as measured by m_20275_.
        if (this.f_58857_ != null && this.f_58857_.m_7702_(this.f_58858_) == this) {
            return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
        } else {
            return false;
        }
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    private boolean isLit() {
        return this.litTime > 0;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, IdentifierBlockEntity entity) {
        // The lit state is recorded before the countdown so that a change can be detected and
        // pushed to the block state at the end of the tick.
        boolean wasLit = entity.isLit();
        boolean changed = false;
        if (entity.isLit()) {
            --entity.litTime;
        }

        ItemStack itemstack = entity.inventory.getStackInSlot(1);
        boolean fuelIsEmpty = itemstack.m_41619_();
        boolean inputIsEmpty = entity.inventory.getStackInSlot(0).m_41619_();
        // Work happens while lit, or when both fuel and an egg are present; otherwise progress
        // only decays.
        if (entity.isLit() || !fuelIsEmpty && !inputIsEmpty) {
            if (!entity.isLit() && entity.canBurn()) {
                // Fuel is lit only when the old burn has run out and canBurn finds an egg and a
                // free output slot. litDuration keeps the full burn time so the menu can scale the
                // remaining time.
                entity.litTime = getBurnTime(itemstack);
                entity.litDuration = entity.litTime;
                if (entity.isLit()) {
                    changed = true;
                    // A fuel with a crafting remainder replaces the whole fuel slot with that
                    // remainder; otherwise one item is used up, and an emptied slot is set to the
                    // stack's remainder.
                    if (itemstack.hasCraftingRemainingItem()) {
                        entity.inventory.setStackInSlot(1, itemstack.getCraftingRemainingItem());
                    }
                    else if (!itemstack.m_41619_()) {
                        itemstack.m_41774_(1);
                        if (itemstack.m_41619_()) {
                            entity.inventory.setStackInSlot(1, itemstack.getCraftingRemainingItem());
                        }
                    }
                }
            }

            if (entity.isLit() && entity.canBurn()) {
                ++entity.cookingProgress;
                // Example: progress at 499 becomes 500, resets to 0 and produces one egg in the
                // same tick.
                if (entity.cookingProgress == totalHeatTime) {
                    entity.cookingProgress = 0;
                    entity.burn();
                }
            }
            else {
                // Lit but unable to work, for example with all 15 outputs full, progress restarts
                // from 0.
                entity.cookingProgress = 0;
            }
        }
        else if (!entity.isLit() && entity.cookingProgress > 0) {
            // Unlit with nothing to burn, progress falls by 2 per tick and is clamped at 0: 5 goes
            // to 3, then 1, then 0 rather than -1.
            entity.cookingProgress = Mth.m_14045_(entity.cookingProgress - 2, 0, totalHeatTime);
        }

        if (wasLit != entity.isLit()) {
            changed = true;
            // Only a change of lit state rewrites the block state; flag 3 notifies neighbours and
            // sends the update to clients.
            state = state.m_61124_(IdentifierBlock.LIT, entity.isLit());
            level.m_7731_(pos, state, 3);
        }

        if (changed) {
            m_155232_(level, pos, state);
        }

    }

    /**
     * True only when slot 0 holds something and at least one output slot from 2 to 16 is empty.
     */
    private boolean canBurn() {
        if (!inventory.getStackInSlot(0).m_41619_()) {
            for (int i = 2; i < this.m_6643_(); i++) {
                if (inventory.getStackInSlot(i).m_41619_()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The check is repeated here because burn writes to the first free output slot found.
     */
    private void burn() {
        if (canBurn()) {
            ItemStack itemstack = inventory.getStackInSlot(0);
            ItemStack eggStack = getAnalysisOutput();
            if (eggStack.m_41720_() instanceof BirdEggItem) {
                CompoundTag tag = eggStack.m_41698_("EggValues");
                // Math.log(random + 1) lies in [0, ln 2), so times 4 it stays below about 2.77;
                // the int cast yields 0, 1 or 2, giving a SpawnChance of 50, 60 or 70.
                tag.m_128405_("SpawnChance", 50 + (int)(Math.log(Math.random() + 1) * 4) * 10);
                ((BirdEggItem) eggStack.m_41720_()).setEggVariant(eggStack, this.f_58857_);
            }
            for (int i = 2; i < 17; i++) {
                if (inventory.getStackInSlot(i).m_41619_()) {
                    inventory.setStackInSlot(i, eggStack);
                    break;
                }
            }
            // The input egg is consumed even when the loot roll produced an empty stack.
            itemstack.m_41774_(1);
        }
    }

    private ItemStack getAnalysisOutput() {
        // A level with a server is needed to look up the loot table, which also makes the
        // ServerLevel cast below valid.
        if (this.f_58857_ != null && this.f_58857_.m_7654_() != null) {
            LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(eggLootTable);
            LootParams lootparams = (new LootParams.Builder((ServerLevel)this.f_58857_))
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_))
                    .m_287235_(LootContextParamSets.f_81411_);
            List<ItemStack> list = loottable.m_287195_(lootparams);
            // Only the first non-empty drop is used; if none drops, an empty stack is returned.
            for(ItemStack itemstack : list) {
                if (!itemstack.m_41619_()) {
                    return itemstack;
                }
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("inventory"));
        this.litTime = tag.m_128451_("BurnTime");
        this.cookingProgress = tag.m_128451_("CookTime");
        // litDuration is not saved. After a load it comes from the fuel now in slot 1, and it is 0
        // if that slot is empty.
        this.litDuration = IdentifierBlockEntity.getBurnTime(this.m_8020_(1));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // These keys must match the ones read in m_142466_.
        tag.m_128405_("BurnTime", this.litTime);
        tag.m_128405_("CookTime", this.cookingProgress);
        tag.m_128365_("inventory", inventory.serializeNBT());
    }

    private void createCaps() {
        // The wrappers' upper bounds are exclusive: the down wrapper covers slots 2 to 16 and the
        // other wrapper covers slots 0 and 1, matching the sided slot arrays.
        inventoryCapabilityExternalDown = LazyOptional.of(() -> new RangedWrapper(inventory, 2, 17));
        inventoryCapabilityExternalOther = LazyOptional.of(() -> new RangedWrapper(inventory, 0, 2));
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // A null side, meaning an unsided query, falls through to the superclass and gets neither
        // wrapper.
        if (cap == ForgeCapabilities.ITEM_HANDLER && side != null) {
            return switch (side) {
                case DOWN -> inventoryCapabilityExternalDown.cast();
                case UP, NORTH, SOUTH, WEST, EAST -> inventoryCapabilityExternalOther.cast();
            };
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        inventoryCapabilityExternalDown.invalidate();
        inventoryCapabilityExternalOther.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // New wrappers are needed because the ones invalidated in invalidateCaps cannot be reused.
        this.createCaps();
    }
}
