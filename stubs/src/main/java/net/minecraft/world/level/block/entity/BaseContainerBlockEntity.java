// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
    @Nullable
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) { // load
        super.m_142466_(tag);
        // The name is read and written here as plain text, while the game stores it as a JSON text
        // component.
        if (tag.contains("CustomName", 8)) {
            this.name = Component.m_237113_(tag.m_128461_("CustomName"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) { // saveAdditional
        super.m_183515_(tag);
        if (this.name != null) {
            tag.m_128359_("CustomName", this.name.getString());
        }
    }

    public void setCustomName(Component name) {
        this.name = name;
    }

    @Override
    public Component getName() {
        return this.name != null ? this.name : this.m_6820_();
    }

    @Override
    public Component m_5446_() { // getDisplayName
        return this.getName();
    }

    @Nullable
    @Override
    public Component getCustomName() {
        return this.name;
    }

    protected abstract Component m_6820_(); // getDefaultName

    public boolean canOpen(Player player) {
        // The game checks the container's lock key here, not spectator mode.
        return !player.isSpectator();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return this.canOpen(player) ? this.m_6555_(containerId, inventory) : null;
    }

    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory); // createMenu
}
