// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> itemColors = new HashMap<>();

    public void register(ItemColor itemColor, ItemLike... items) {
        for (ItemLike item : items) {
            this.itemColors.put(item.m_5456_(), itemColor);
        }
    }

    /** The tint for one tint index of the stack's model, or -1 (white) when the item has no handler. */
    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor itemColor = this.itemColors.get(stack.m_41720_());
        return itemColor == null ? -1 : itemColor.getColor(stack, tintIndex);
    }
}
