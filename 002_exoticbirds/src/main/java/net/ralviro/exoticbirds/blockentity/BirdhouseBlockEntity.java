/*
 * Keeps the birdhouse items in a list of SIZE slots and hands that list to
 * RandomizableContainerBlockEntity through the two list accessors below. Loading and saving both
 * ask the loot-table helpers first. A birdhouse whose tag still names a loot table therefore saves
 * and loads that name instead of its items. Opening it builds a BirdhouseMenu over this block
 * entity.
 */
package net.ralviro.exoticbirds.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralviro.exoticbirds.container.BirdhouseMenu;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;

/**
 * The birdhouse inventory: 15 slots, shown by BirdhouseMenu as a 3 by 5 egg grid and saved under
 * "Items".
 */
public class BirdhouseBlockEntity extends RandomizableContainerBlockEntity {
    public static final int SIZE = 15;
    private NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);

    public BirdhouseBlockEntity(BlockPos pos, BlockState state) {
        super(ExoticBirdsBlockEntities.BIRDHOUSE.get(), pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list, so slots missing from the tag come back empty.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        // When the tag names a loot table, the fresh slots stay empty here and the table name is
        // kept instead.
        if (!this.tryLoadLootTable(tag)) {
            ContainerHelper.loadAllItems(tag, this.items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // A pending loot table is written in place of the items, so an unopened birdhouse keeps
        // its table.
        if (!this.trySaveLootTable(tag)) {
            ContainerHelper.saveAllItems(tag, this.items);
        }
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        // The given list is taken as it is, with no copy and no size check.
        this.items = stacks;
    }

    /**
     * Named after the block, so each colour keeps its own name.
     */
    @Override
    protected Component m_6820_() {
        return Component.m_237115_(this.m_58900_().m_60734_().m_7705_());
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new BirdhouseMenu(containerId, inventory, this);
    }

    @Override
    public int m_6643_() {
        // Also sizes the fresh list built on load.
        return SIZE;
    }
}
