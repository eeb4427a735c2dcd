// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Items only: unlike Minecraft, this stub has no tag entries.
 */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new ItemStack[0]);
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) { // of
        return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient of(ItemStack... stacks) {
        ItemStack[] items = Arrays.stream(stacks).filter(s -> !s.m_41619_()).toArray(ItemStack[]::new);
        return items.length == 0 ? EMPTY : new Ingredient(items);
    }

    public ItemStack[] m_43908_() { // getItems
        return this.items;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (this.items.length == 0) {
            return stack.m_41619_();
        }
        for (ItemStack item : this.items) {
            if (item.m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return this.items.length == 0;
    }
}
