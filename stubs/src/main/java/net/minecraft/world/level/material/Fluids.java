// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(Set.of(), 0);
    public static final Fluid WATER = new Fluid(Set.of(FluidTags.WATER), 8);
}
