// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * Posted on the mod bus for each creative mode tab, vanilla or a mod's, after the tab's own
 * entries: what is accepted here is added to the tab, in order (an equal stack only once).
 */
public final class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final CreativeModeTab.ItemDisplayParameters parameters;
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters) {
        this.tab = tab;
        this.tabKey = tabKey;
        this.parameters = parameters;
    }

    public CreativeModeTab getTab() {
        return this.tab;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return this.tabKey;
    }

    public CreativeModeTab.ItemDisplayParameters getParameters() {
        return this.parameters;
    }

    public boolean hasPermissions() {
        return this.parameters.hasPermissions();
    }

    /** The entries added through this event, in order. */
    public List<ItemStack> getEntries() {
        return Collections.unmodifiableList(this.entries);
    }

    @Override
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        // This stub drops search-only stacks; Forge keeps every stack with its visibility, so
        // these still reach the search tab.
        if (visibility == CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) {
            return;
        }
        for (ItemStack entry : this.entries) {
            if (ItemStack.m_150942_(entry, stack)) {
                return;
            }
        }
        this.entries.add(stack);
    }
}
