// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level); // matches

    ItemStack m_5874_(C container, RegistryAccess access); // assemble

    boolean m_8004_(int width, int height); // canCraftInDimensions

    ItemStack getResultItem(RegistryAccess access);

    default NonNullList<ItemStack> getRemainingItems(C container) {
        NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < list.size(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (stack.hasCraftingRemainingItem()) {
                list.set(i, stack.getCraftingRemainingItem());
            }
        }
        return list;
    }

    default boolean isSpecial() {
        return false;
    }

    ResourceLocation getId();

    RecipeSerializer<?> m_7707_(); // getSerializer

    RecipeType<?> getType();
}
