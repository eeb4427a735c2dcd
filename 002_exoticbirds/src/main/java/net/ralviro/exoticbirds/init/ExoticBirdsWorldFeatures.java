/*
 * Registers the mod's world-generation features under the "exoticbirds" namespace. It holds one
 * nest feature, a ScatteredNestFeature configured through ProbabilityFeatureConfiguration.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.ProbabilityFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.worldgen.feature.ScatteredNestFeature;

public class ExoticBirdsWorldFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "exoticbirds");

    /**
     * The generic type binds this feature to ProbabilityFeatureConfiguration.
     * ProbabilityFeatureConfiguration.f_67858_ is handed to the ScatteredNestFeature constructor.
     */
    public static final RegistryObject<Feature<ProbabilityFeatureConfiguration>> NEST_FEATURE = FEATURES.register("nest", () -> new ScatteredNestFeature(ProbabilityFeatureConfiguration.f_67858_));
}
