// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid fluid;
    private final int amount;

    FluidState(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getType() {
        return this.fluid;
    }

    public boolean isEmpty() {
        return this.fluid == Fluids.EMPTY;
    }

    public boolean isSource() {
        // Amount 8 alone makes a source here, but in the game flowing fluid is never one.
        return this.amount == 8;
    }

    public int getAmount() {
        return this.amount;
    }

    public float getOwnHeight() {
        return this.amount / 9.0F;
    }

    public boolean is(TagKey<Fluid> tag) {
        return this.fluid.is(tag);
    }

    public boolean is(Fluid fluid) {
        return this.fluid == fluid;
    }
}
