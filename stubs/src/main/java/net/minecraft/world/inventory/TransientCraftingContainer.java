// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.inventory;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;
    @Nullable
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(@Nullable AbstractContainerMenu menu, int width, int height) {
        this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override
    public int m_6643_() { // getContainerSize
        return this.items.size();
    }

    @Override
    public boolean m_7983_() { // isEmpty
        return this.items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return slot >= this.m_6643_() ? ItemStack.f_41583_ : this.items.get(slot);
    }

    @Override
    public ItemStack m_8016_(int slot) { // removeItemNoUpdate
        return ContainerHelper.m_18966_(this.items, slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) { // removeItem
        return ContainerHelper.m_18969_(this.items, slot, amount);
    }

    /**
     * The real container calls its menu's slotsChanged after every set and after a remove that
     * took items; this stub never tells the menu, so the menu does not hear of slot changes from
     * here.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        this.items.set(slot, stack);
    }

    @Override
    public void m_6596_() { // setChanged
    }

    @Override
    public boolean m_6542_(Player player) { // stillValid
        return true;
    }

    @Override
    public void m_6211_() { // clearContent
        this.items.clear();
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public List<ItemStack> getItems() {
        return List.copyOf(this.items);
    }
}
