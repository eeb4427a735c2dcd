// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable
    protected ResourceLocation lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setLootTable(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    protected boolean tryLoadLootTable(CompoundTag tag) {
        if (tag.contains("LootTable", 8)) {
            this.lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
            this.lootTableSeed = tag.getLong("LootTableSeed");
            return true;
        }
        return false;
    }

    protected boolean trySaveLootTable(CompoundTag tag) {
        if (this.lootTable == null) {
            return false;
        }
        tag.m_128359_("LootTable", this.lootTable.toString());
        if (this.lootTableSeed != 0L) {
            tag.putLong("LootTableSeed", this.lootTableSeed);
        }
        return true;
    }

    // Fills the container from its loot table once, the first time it is opened or read.
    public void unpackLootTable(@Nullable Player player) {
        if (this.lootTable != null && this.f_58857_ instanceof ServerLevel level && level.m_7654_() != null) {
            LootTable table = level.m_7654_().m_278653_().m_278676_(this.lootTable);
            this.lootTable = null;
            LootParams.Builder builder = new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            if (player != null) {
                builder.withOptionalParameter(LootContextParams.THIS_ENTITY, player);
            }
            NonNullList<ItemStack> items = this.m_7086_();
            int slot = 0;
            // Unlike the game's fill, the seed is not used and the player's luck is not applied.
            // Stacks go into the first empty slots in order, where the game splits them and
            // spreads them over random empty slots.
            for (ItemStack stack : table.m_287195_(builder.m_287235_(LootContextParamSets.f_81411_))) {
                while (slot < items.size() && !items.get(slot).m_41619_()) {
                    ++slot;
                }
                if (slot >= items.size()) {
                    break;
                }
                this.m_6836_(slot, stack);
            }
        }
    }

    protected abstract NonNullList<ItemStack> m_7086_(); // getItems

    protected abstract void m_6520_(NonNullList<ItemStack> items); // setItems

    @Override
    public boolean m_7983_() { // isEmpty
        this.unpackLootTable(null);
        return this.m_7086_().stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        this.unpackLootTable(null);
        return this.m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) { // removeItem
        this.unpackLootTable(null);
        ItemStack stack = ContainerHelper.m_18969_(this.m_7086_(), slot, amount);
        if (!stack.m_41619_()) {
            this.m_6596_();
        }
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) { // removeItemNoUpdate
        this.unpackLootTable(null);
        return ContainerHelper.m_18966_(this.m_7086_(), slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        this.unpackLootTable(null);
        this.m_7086_().set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        this.m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) { // stillValid
        if (this.f_58857_ == null || this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        }
        return player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    public void m_6211_() { // clearContent
        // Unlike the game, this does not unpack a pending loot table first, so the loot can still
        // be added on a later read.
        this.m_7086_().clear();
    }

    @Override
    public boolean canOpen(Player player) {
        return super.canOpen(player) && (this.lootTable == null || !player.isSpectator());
    }

    @Nullable
    @Override
    public net.minecraft.world.inventory.AbstractContainerMenu createMenu(int containerId, net.minecraft.world.entity.player.Inventory inventory, Player player) {
        if (this.canOpen(player)) {
            this.unpackLootTable(inventory.f_35978_);
            return this.m_6555_(containerId, inventory);
        }
        return null;
    }
}
