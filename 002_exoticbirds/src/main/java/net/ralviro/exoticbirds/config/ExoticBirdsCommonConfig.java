/*
 * Declares the mod's common settings as a single Forge config spec, built once in the static
 * initializer. Every value sits under a "general" section, with sub-sections for eggs, entities,
 * spawning, cages, nests and the bird book. Other code reads the typed handle fields to switch
 * features on or off, or to read the egg-lay tick count and the dimension list. SPEC is built only
 * after every handle has been defined, so each handle belongs to that one spec.
 */
package net.ralviro.exoticbirds.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ExoticBirdsCommonConfig {

    /**
     * The builder keeps a stack of open sections: each push opens a nested section and the
     * matching pop closes it. A value's path is the chain of sections open when it is defined, for
     * example general.eggs.eggLayRate.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned as the last step of the static block. A new value must be defined before the build
     * call, or it will not be part of this spec.
     */
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue allowCreateExoticEggshell;
    public static final ForgeConfigSpec.BooleanValue allowCreateVanillaEggshell;
    public static final ForgeConfigSpec.BooleanValue allowLayEggs;
    public static final ForgeConfigSpec.BooleanValue allowPhoenixEggHatching;
    /**
     * A tick count with a lower bound of 6000 and Integer.MAX_VALUE as its upper bound. The
     * default of 12000 is twice the minimum.
     */
    public static final ForgeConfigSpec.IntValue baseEggLayRate;
    public static final ForgeConfigSpec.BooleanValue allowMagpieScavenge;
    public static final ForgeConfigSpec.BooleanValue allowKingfisherScavenge;
    public static final ForgeConfigSpec.BooleanValue allowPelicanScavenge;
    public static final ForgeConfigSpec.BooleanValue allowOstrichRiding;
    public static final ForgeConfigSpec.BooleanValue allowPhoenixRiding;
    public static final ForgeConfigSpec.BooleanValue allowPigeonMail;
    public static final ForgeConfigSpec.BooleanValue allowBirdDespawning;
    public static final ForgeConfigSpec.BooleanValue allowAnythingInCages;
    public static final ForgeConfigSpec.BooleanValue allowNestEggRegen;
    /**
     * A list of strings whose default is empty, so no dimension is excluded until the config file
     * lists some.
     */
    public static final ForgeConfigSpec.ConfigValue<List<String>> blacklistedSpawningDimensions;
    public static final ForgeConfigSpec.BooleanValue allowBookExperience;

    static {
        // Each push in this block is closed by a pop before the build. An unmatched push or pop
        // would move every later value into the wrong section.
        BUILDER.push("general");
        {
            BUILDER.push("eggs");
            {
                // The stored key ("createExoticEggshells") differs from the field name. The key is
                // what appears in the config file, so renaming it changes which entry gets read.
                allowCreateExoticEggshell = BUILDER.comment("Allow eggs from this mod to drop eggshell when broken. Default = true")
                                .define("createExoticEggshells", true);
                allowCreateVanillaEggshell = BUILDER.comment("Allow chicken eggs to drop eggshell when broken. Default = true")
                                .define("createChickenEggshells", true);
                allowLayEggs = BUILDER.comment("Allow exotic birds to lay eggs as items. Default = true")
                                .define("allowEggLaying", true);
                allowPhoenixEggHatching = BUILDER.comment("Allow phoenix eggs to hatch phoenixes. If disabled, they hatch chickens. Default = true")
                                .define("allowPhoenixHatching", true);
                // Values below 6000 fall outside the accepted range given to defineInRange.
                baseEggLayRate = BUILDER.comment("How many ticks it takes for a bird to lay an egg. Default = 12000")
                                .defineInRange("eggLayRate", 12000, 6000, Integer.MAX_VALUE);
            }
            BUILDER.pop();
            BUILDER.push("entity");
            {
                allowMagpieScavenge = BUILDER.comment("Allow magpies to scavenge for items. Default = true")
                                .define("allowMagpieScavenging", true);
                allowKingfisherScavenge = BUILDER.comment("Allow kingfishers to collect fish. Default = true")
                                .define("allowKingfisherScavenging", true);
                allowPelicanScavenge = BUILDER.comment("Allow tamed pelicans to collect fish. Default = true")
                                .define("allowPelicanScavenging", true);
                allowOstrichRiding = BUILDER.comment("Allow ostriches to be ridden. Default = true")
                                .define("allowOstrichRiding", true);
                allowPhoenixRiding = BUILDER.comment("Allow phoenixes to be ridden. Default = true")
                                .define("allowPhoenixRiding", true);
                allowPigeonMail = BUILDER.comment("Allow pigeon mail. Default = true")
                                .define("allowPigeonMail", true);
            }
            BUILDER.pop();
            BUILDER.push("spawning");
            {
                // The default is a fresh empty ArrayList rather than a shared constant.
                blacklistedSpawningDimensions = BUILDER.comment("A list of dimensions that no birds are able to spawn in.")
                                .define("blacklistedSpawningDimensions", new ArrayList<>());
                // The key "allowDespawning" differs from the field name allowBirdDespawning. Like
                // the cage switch, this one defaults to false.
                allowBirdDespawning = BUILDER.comment("Allow non-tamed/non-named birds to naturally despawn. Default = false")
                                .define("allowDespawning", false);
            }
            BUILDER.pop();
            BUILDER.push("cages");
            {
                allowAnythingInCages = BUILDER.comment("Allow other non-hostile mobs to be caught by birdcages. Default = false")
                                .define("allowAnythingInCages", false);
            }
            BUILDER.pop();
            BUILDER.push("nests");
            {
                allowNestEggRegen = BUILDER.comment("Allow eggs to regenerate in nests. Default = true")
                                .define("allowNestEggRegen", true);
            }
            BUILDER.pop();
            BUILDER.push("birdbook");
            {
                allowBookExperience = BUILDER.comment("Allow experience to be obtained by logging birds. Default = true")
                                .define("allowBookExperience", true);
            }
            BUILDER.pop();
        }
        BUILDER.pop();
        // Runs after the final pop, so the builder is back at the top level when the layout is
        // fixed.
        SPEC = BUILDER.build();
    }
}
