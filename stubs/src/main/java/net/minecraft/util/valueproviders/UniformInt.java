// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt of(int minInclusive, int maxInclusive) {
        if (maxInclusive < minInclusive) {
            throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + minInclusive + ", max_inclusive: " + maxInclusive);
        }
        return new UniformInt(minInclusive, maxInclusive);
    }

    public int m_214085_(RandomSource random) { // sample
        return random.nextIntBetweenInclusive(this.minInclusive, this.maxInclusive);
    }

    public int getMinValue() {
        return this.minInclusive;
    }

    public int getMaxValue() {
        return this.maxInclusive;
    }
}
