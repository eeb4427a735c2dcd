// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    // Forge
    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return this.displayName;
    }

    public ItemStack getIconItem() {
        return this.iconGenerator.get();
    }

    /**
     * Unlike the real tab, which sorts each stack into its own list, the search list or both by
     * its TabVisibility, this stub adds every stack to one list and ignores the visibility.
     */
    public void buildContents(ItemDisplayParameters parameters) {
        this.displayItems.clear();
        this.displayItemsGenerator.accept(parameters, (stack, visibility) -> this.displayItems.add(stack));
    }

    public Collection<ItemStack> getDisplayItems() {
        return this.displayItems;
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) {
            this.accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        default void m_246326_(ItemLike item) { // accept
            this.accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        public Builder m_257941_(Component displayName) { // title
            this.displayName = displayName;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> iconGenerator) { // icon
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItemsGenerator) { // displayItems
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab m_257652_() { // build
            return new CreativeModeTab(this.displayName, this.iconGenerator, this.displayItemsGenerator);
        }
    }
}
