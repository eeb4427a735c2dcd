// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private final FluidState defaultState;

    public Fluid(Set<TagKey<Fluid>> tags, int amount) {
        this.tags = tags;
        this.defaultState = new FluidState(this, amount);
    }

    public FluidState defaultFluidState() {
        return this.defaultState;
    }

    public boolean is(TagKey<Fluid> tag) {
        return this.tags.contains(tag);
    }
}
