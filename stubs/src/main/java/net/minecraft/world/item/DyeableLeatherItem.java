// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem {
    int DEFAULT_LEATHER_COLOR = 10511680;

    default boolean hasCustomColor(ItemStack stack) {
        CompoundTag display = stack.getTagElement("display");
        return display != null && display.contains("color", 99);
    }

    default int m_41121_(ItemStack stack) { // getColor
        CompoundTag display = stack.getTagElement("display");
        return display != null && display.contains("color", 99) ? display.m_128451_("color") : DEFAULT_LEATHER_COLOR;
    }

    default void clearColor(ItemStack stack) {
        CompoundTag display = stack.getTagElement("display");
        if (display != null && display.m_128441_("color")) {
            display.remove("color");
        }
    }

    default void setColor(ItemStack stack, int color) {
        stack.m_41698_("display").m_128405_("color", color);
    }
}
