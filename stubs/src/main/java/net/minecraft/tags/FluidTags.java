// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    private static final ResourceKey<Registry<Fluid>> FLUID = ResourceKey.createRegistryKey(new ResourceLocation("fluid"));
    public static final TagKey<Fluid> WATER = TagKey.create(FLUID, new ResourceLocation("water"));
    public static final TagKey<Fluid> LAVA = TagKey.create(FLUID, new ResourceLocation("lava"));

    private FluidTags() {
    }
}
