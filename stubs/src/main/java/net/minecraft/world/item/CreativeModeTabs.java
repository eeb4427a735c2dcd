// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only ten content tabs have keys here; the real class also defines keys for tabs such as the
 * hotbar, search, inventory and operator-only tabs.
 */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256725_ = key("colored_blocks"); // COLORED_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("natural_blocks"); // NATURAL_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks"); // FUNCTIONAL_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_257028_ = key("redstone_blocks"); // REDSTONE_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities"); // TOOLS_AND_UTILITIES
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("food_and_drinks"); // FOOD_AND_DRINKS
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients"); // INGREDIENTS
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs"); // SPAWN_EGGS

    public static List<ResourceKey<CreativeModeTab>> vanillaTabs() {
        return List.of(BUILDING_BLOCKS, f_256725_, f_256776_, f_256791_, f_257028_, f_256869_, COMBAT, f_256839_, f_256968_, f_256731_);
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
    }
}
