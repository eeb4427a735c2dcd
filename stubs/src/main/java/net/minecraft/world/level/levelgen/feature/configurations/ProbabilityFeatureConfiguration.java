// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class ProbabilityFeatureConfiguration implements FeatureConfiguration {
    public static final Codec<ProbabilityFeatureConfiguration> f_67858_ = json -> { // CODEC
        float probability = json.getAsJsonObject().get("probability").getAsFloat();
        // Minecraft's codec returns an error result here instead of throwing.
        if (probability < 0.0F || probability > 1.0F) {
            throw new IllegalArgumentException("Value " + probability + " outside of range [0.0:1.0]");
        }
        return new ProbabilityFeatureConfiguration(probability);
    };
    public final float probability;

    public ProbabilityFeatureConfiguration(float probability) {
        this.probability = probability;
    }
}
