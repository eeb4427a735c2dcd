/*
 * Builds the mod's server-side option tree with Forge's config builder and keeps one final handle
 * per option. The constructor moves the builder through nested sections. First comes a "general"
 * group with eggs, entity behaviour, spawning and nest options. Then a top-level "entity" group
 * holds one subsection per bird species, each with a spawn rate, group size bounds and biome and
 * dimension exclusion lists. Every push is paired with a pop, so the builder ends at the depth it
 * started. The fields are package-private handles; a setting is read through a handle's get()
 * rather than stored in this class.
 */
package net.ralviro.exoticbirds.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds no logic beyond the constructor. Every field is final and must be assigned exactly once
 * there, so adding an option means declaring a field here and defining it in the constructor, or
 * the class will not compile.
 */
public class ServerConfig {
    /**
     * Boolean switches from the general section. Each is created with define(path, boolean), so
     * the file value must be true or false. Both eggshell flags default to true; the other four
     * default to false.
     */
    final ForgeConfigSpec.BooleanValue createExoticEggshell, createVanillaEggshell, allowAnythingInNests, allowDespawning, allowEggs, allowNestEggRegen;
    /**
     * Range-checked integers. eggLayRate accepts 6000 up to Integer.MAX_VALUE with default 12000.
     * nestGenRate accepts 0 up to Integer.MAX_VALUE with default 8. Because the upper bound is
     * Integer.MAX_VALUE, any int from 6000 up fits eggLayRate and any non-negative int fits
     * nestGenRate.
     */
    final ForgeConfigSpec.IntValue eggLayRate, nestGenRate;
    /**
     * Behaviour toggles stored at general.entity. This path differs from the top-level entity
     * section that holds the spawn settings, even though both sections are named entity.
     */
    final ForgeConfigSpec.BooleanValue magpieScavenge, kingfisherScavenge, pelicanScavenge, ostrichRiding;
    /**
     * Global exclusion lists, two under general.spawning and two under general.nests. No element
     * validator is passed to define, so the entries are not checked against real biome or
     * dimension names when the file is read.
     */
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedSpawningBiomes, blacklistedSpawningDimensions, blacklistedNestGenBiomes, blacklistedNestGenDimensions;
    //Cassowary
    final ForgeConfigSpec.IntValue spawnRateCassowary;
    /**
     * Every species repeats this five-field pattern: a spawn rate bounded 0 to 100, a minimum and
     * a maximum group size each bounded 1 to 50, and two string lists. Adding a species means
     * declaring all five fields here and defining all five in a matching subsection of the
     * constructor.
     */
    final ForgeConfigSpec.IntValue spawnSizeMinCassowary;
    /**
     * The minimum and maximum sizes are two independent options, and each range is checked on its
     * own. A file can therefore hold, say, min 8 and max 3, and nothing in this class compares or
     * reorders the pair.
     */
    final ForgeConfigSpec.IntValue spawnSizeMaxCassowary;
    /**
     * Species-only biome exclusions, kept as a separate key from the global
     * blacklistedSpawningBiomes list, so editing one list in the file does not change the other.
     */
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesCassowary;
    /**
     * Species-only dimension exclusions. Like every list default in this class, it starts empty
     * and gets its own ArrayList instance in the constructor.
     */
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsCassowary;
    //Budgerigar
    final ForgeConfigSpec.IntValue spawnRateBudgerigar;
    final ForgeConfigSpec.IntValue spawnSizeMinBudgerigar;
    final ForgeConfigSpec.IntValue spawnSizeMaxBudgerigar;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesBudgerigar;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsBudgerigar;
    //Duck
    final ForgeConfigSpec.IntValue spawnRateDuck;
    final ForgeConfigSpec.IntValue spawnSizeMinDuck;
    final ForgeConfigSpec.IntValue spawnSizeMaxDuck;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesDuck;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsDuck;
    //Flamingo
    final ForgeConfigSpec.IntValue spawnRateFlamingo;
    final ForgeConfigSpec.IntValue spawnSizeMinFlamingo;
    final ForgeConfigSpec.IntValue spawnSizeMaxFlamingo;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesFlamingo;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsFlamingo;
    //Gouldian Finch
    final ForgeConfigSpec.IntValue spawnRateGouldianfinch;
    final ForgeConfigSpec.IntValue spawnSizeMinGouldianfinch;
    final ForgeConfigSpec.IntValue spawnSizeMaxGouldianfinch;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesGouldianfinch;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsGouldianfinch;
    //Hummingbird
    final ForgeConfigSpec.IntValue spawnRateHummingbird;
    final ForgeConfigSpec.IntValue spawnSizeMinHummingbird;
    final ForgeConfigSpec.IntValue spawnSizeMaxHummingbird;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesHummingbird;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsHummingbird;
    //Kingfisher
    final ForgeConfigSpec.IntValue spawnRateKingfisher;
    final ForgeConfigSpec.IntValue spawnSizeMinKingfisher;
    final ForgeConfigSpec.IntValue spawnSizeMaxKingfisher;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesKingfisher;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsKingfisher;
    //Kiwi
    final ForgeConfigSpec.IntValue spawnRateKiwi;
    final ForgeConfigSpec.IntValue spawnSizeMinKiwi;
    final ForgeConfigSpec.IntValue spawnSizeMaxKiwi;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesKiwi;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsKiwi;
    //Lyrebird
    final ForgeConfigSpec.IntValue spawnRateLyrebird;
    final ForgeConfigSpec.IntValue spawnSizeMinLyrebird;
    final ForgeConfigSpec.IntValue spawnSizeMaxLyrebird;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesLyrebird;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsLyrebird;
    //Magpie
    final ForgeConfigSpec.IntValue spawnRateMagpie;
    final ForgeConfigSpec.IntValue spawnSizeMinMagpie;
    final ForgeConfigSpec.IntValue spawnSizeMaxMagpie;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesMagpie;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsMagpie;
    //Ostrich
    final ForgeConfigSpec.IntValue spawnRateOstrich;
    final ForgeConfigSpec.IntValue spawnSizeMinOstrich;
    final ForgeConfigSpec.IntValue spawnSizeMaxOstrich;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesOstrich;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsOstrich;
    //Owl
    final ForgeConfigSpec.IntValue spawnRateOwl;
    final ForgeConfigSpec.IntValue spawnSizeMinOwl;
    final ForgeConfigSpec.IntValue spawnSizeMaxOwl;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesOwl;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsOwl;
    //Macaw
    final ForgeConfigSpec.IntValue spawnRateMacaw;
    final ForgeConfigSpec.IntValue spawnSizeMinMacaw;
    final ForgeConfigSpec.IntValue spawnSizeMaxMacaw;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesMacaw;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsMacaw;
    //Peafowl
    final ForgeConfigSpec.IntValue spawnRatePeafowl;
    final ForgeConfigSpec.IntValue spawnSizeMinPeafowl;
    final ForgeConfigSpec.IntValue spawnSizeMaxPeafowl;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesPeafowl;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsPeafowl;
    //Pelican
    final ForgeConfigSpec.IntValue spawnRatePelican;
    final ForgeConfigSpec.IntValue spawnSizeMinPelican;
    final ForgeConfigSpec.IntValue spawnSizeMaxPelican;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesPelican;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsPelican;
    //Penguin
    final ForgeConfigSpec.IntValue spawnRatePenguin;
    final ForgeConfigSpec.IntValue spawnSizeMinPenguin;
    final ForgeConfigSpec.IntValue spawnSizeMaxPenguin;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesPenguin;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsPenguin;
    //Pigeon
    final ForgeConfigSpec.IntValue spawnRatePigeon;
    final ForgeConfigSpec.IntValue spawnSizeMinPigeon;
    final ForgeConfigSpec.IntValue spawnSizeMaxPigeon;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesPigeon;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsPigeon;
    //Roadrunner
    final ForgeConfigSpec.IntValue spawnRateRoadrunner;
    final ForgeConfigSpec.IntValue spawnSizeMinRoadrunner;
    final ForgeConfigSpec.IntValue spawnSizeMaxRoadrunner;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesRoadrunner;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsRoadrunner;
    //Gull
    final ForgeConfigSpec.IntValue spawnRateGull;
    final ForgeConfigSpec.IntValue spawnSizeMinGull;
    final ForgeConfigSpec.IntValue spawnSizeMaxGull;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesGull;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsGull;
    //Swan
    final ForgeConfigSpec.IntValue spawnRateSwan;
    final ForgeConfigSpec.IntValue spawnSizeMinSwan;
    final ForgeConfigSpec.IntValue spawnSizeMaxSwan;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesSwan;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsSwan;
    //Toucan
    final ForgeConfigSpec.IntValue spawnRateToucan;
    final ForgeConfigSpec.IntValue spawnSizeMinToucan;
    final ForgeConfigSpec.IntValue spawnSizeMaxToucan;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesToucan;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsToucan;
    //Cockatoo
    final ForgeConfigSpec.IntValue spawnRateCockatoo;
    final ForgeConfigSpec.IntValue spawnSizeMinCockatoo;
    final ForgeConfigSpec.IntValue spawnSizeMaxCockatoo;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesCockatoo;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsCockatoo;
    //Woodpecker
    final ForgeConfigSpec.IntValue spawnRateWoodpecker;
    final ForgeConfigSpec.IntValue spawnSizeMinWoodpecker;
    final ForgeConfigSpec.IntValue spawnSizeMaxWoodpecker;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesWoodpecker;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsWoodpecker;
    //Heron
    final ForgeConfigSpec.IntValue spawnRateHeron;
    final ForgeConfigSpec.IntValue spawnSizeMinHeron;
    final ForgeConfigSpec.IntValue spawnSizeMaxHeron;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesHeron;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsHeron;
    //Booby
    final ForgeConfigSpec.IntValue spawnRateBooby;
    final ForgeConfigSpec.IntValue spawnSizeMinBooby;
    final ForgeConfigSpec.IntValue spawnSizeMaxBooby;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesBooby;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsBooby;
    //Cardinal
    final ForgeConfigSpec.IntValue spawnRateCardinal;
    final ForgeConfigSpec.IntValue spawnSizeMinCardinal;
    final ForgeConfigSpec.IntValue spawnSizeMaxCardinal;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesCardinal;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsCardinal;
    //Bluejay
    final ForgeConfigSpec.IntValue spawnRateBluejay;
    final ForgeConfigSpec.IntValue spawnSizeMinBluejay;
    final ForgeConfigSpec.IntValue spawnSizeMaxBluejay;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesBluejay;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsBluejay;
    //Robin
    final ForgeConfigSpec.IntValue spawnRateRobin;
    final ForgeConfigSpec.IntValue spawnSizeMinRobin;
    final ForgeConfigSpec.IntValue spawnSizeMaxRobin;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesRobin;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsRobin;
    //Crane
    final ForgeConfigSpec.IntValue spawnRateCrane;
    final ForgeConfigSpec.IntValue spawnSizeMinCrane;
    final ForgeConfigSpec.IntValue spawnSizeMaxCrane;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesCrane;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsCrane;
    //Kookaburra
    final ForgeConfigSpec.IntValue spawnRateKookaburra;
    final ForgeConfigSpec.IntValue spawnSizeMinKookaburra;
    final ForgeConfigSpec.IntValue spawnSizeMaxKookaburra;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedBiomesKookaburra;
    final ForgeConfigSpec.ConfigValue<List<String>> blacklistedDimensionsKookaburra;

    /**
     * Defines every option in one pass over the supplied builder. The builder keeps a path stack:
     * push adds a section name, pop removes the last one, and each define registers a key under
     * the current stack. The cassowary rate, for example, lands at
     * entity.cassowary.spawnRateCassowary. The order of push and pop calls therefore decides where
     * each key lives in the file. Moving a define across a pop moves it to another section and
     * changes the key users must edit.
     */
    ServerConfig(ForgeConfigSpec.Builder builder) {
        // Opens general. It stays open through the four braced subsections and is closed by the
        // single pop after the nests block. The braces only scope the source; the builder tracks
        // depth through push and pop alone.
        builder.push("general");
        {
            // eggs subsection; keys here resolve to general.eggs.<name>.
            builder.push("eggs");
            // Defining with a boolean default yields a BooleanValue. The comment text is attached
            // to the entry and written above the key in the generated file.
            this.createExoticEggshell = builder
                    .comment("Allow eggs from this mod to drop eggshell when broken")
                    .define("createExoticEggshell", true);

            this.createVanillaEggshell = builder
                    .comment("Allow chicken eggs to drop eggshell when broken")
                    .define("createVanillaEggshell", true);

            // Defaults to false, so a fresh config starts with egg laying off. eggLayRate below is
            // still written to the file either way.
            this.allowEggs = builder
                    .comment("Allow birds to lay eggs")
                    .define("allowEggs", false);

            // The default 24000 / 2 is evaluated at compile time to 12000 ticks, half of a
            // 24000-tick Minecraft day. At the standard 20 ticks per second that is 600 seconds,
            // or ten minutes. The floor of 6000 ticks is five minutes, and a file value of 5999
            // fails the range check.
            this.eggLayRate = builder
                    .comment("How many ticks it takes for a bird to lay an egg")
                    .defineInRange("eggLayRate", 24000 / 2, 6000, Integer.MAX_VALUE);
            // Closes eggs and returns to general, so the next push lands at general.entity.
            builder.pop();
        }

        {
            // Pushing a name that is pushed again later at the root is allowed because the full
            // paths differ: general.entity here versus entity for the species sections.
            builder.push("entity");
            // All four toggles in this subsection default to true, unlike the egg and nest
            // switches, which mostly default to false.
            this.magpieScavenge = builder
                    .comment("Allow magpies to scavenge for items")
                    .define("magpieScavenge", true);

            this.kingfisherScavenge = builder
                    .comment("Allow kingfishers and kookaburras to collect fish")
                    .define("kingfisherScavenge", true);

            this.pelicanScavenge = builder
                    .comment("Allow tamed pelicans to collect fish")
                    .define("pelicanScavenge", true);

            this.ostrichRiding = builder
                    .comment("Allow ostriches to be ridden")
                    .define("ostrichRiding", true);
            builder.pop();
        }

        {
            // general.spawning holds the cross-species limits. Its two lists default to empty, so
            // a fresh file excludes no biome or dimension for all birds.
            builder.push("spawning");
            this.blacklistedSpawningBiomes = builder
                    .comment("A list of biomes that no birds are able to spawn in")
                    .define("blacklistedSpawningBiomes", new ArrayList<String>());

            this.blacklistedSpawningDimensions = builder
                    .comment("A list of dimensions that no birds are able to spawn in")
                    .define("blacklistedSpawningDimensions", new ArrayList<String>());

            // Default false; its path is general.spawning.allowDespawning, next to the global
            // spawn lists rather than under general.entity.
            this.allowDespawning = builder
                    .comment("Allow non-tamed birds to naturally despawn")
                    .define("allowDespawning", false);
            builder.pop();
        }

        {
            // general.nests groups the two generation exclusion lists, the average nest count and
            // the two nest behaviour switches.
            builder.push("nests");
            this.blacklistedNestGenBiomes = builder
                    .comment("A list of biomes that nests are not able to generate in")
                    .define("blacklistedNestGenBiomes", new ArrayList<String>());

            this.blacklistedNestGenDimensions = builder
                    .comment("A list of dimensions that nests are not able to generate in")
                    .define("blacklistedNestGenDimensions", new ArrayList<String>());

            // Default 8. A negative value in the file fails the range check, while 0 is the lowest
            // value accepted.
            this.nestGenRate = builder
                    .comment("How many nests, on average, should appear when generated (0 = disabled)")
                    .defineInRange("nestGenRate", 8, 0, Integer.MAX_VALUE);

            // Both nest switches, this one and allowAnythingInNests, default to false, so egg
            // regeneration and unrestricted nest contents start off in a fresh file.
            this.allowNestEggRegen = builder
                    .comment("Allow eggs to regenerate in nests")
                    .define("allowNestEggRegen", false);

            this.allowAnythingInNests = builder
                    .comment("Allow anything to be placed inside bird nest blocks")
                    .define("allowAnythingInNests", false);
            // Closes nests back to general.
            builder.pop();
        }
        // Closes general, returning the builder to the depth it had on entry before the species
        // sections are opened at that same level.
        builder.pop();
        {
            // Top-level entity section. Every species below is pushed and popped inside it, giving
            // keys such as entity.duck.spawnRateDuck.
            builder.push("entity");
            {
                // First species subsection, resolving to entity.cassowary. Its default rate of 5
                // is the lowest default given to any species and is shared only with gouldianfinch
                // and ostrich. Its group sizes default to 2 and 5, as in every species block.
                builder.push("cassowary");
                // The range check is inclusive at both ends: 0 and 100 pass, while -1 and 101
                // fail.
                this.spawnRateCassowary = builder
                        .comment("Cassowary spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateCassowary", 5, 0, 100);
                // The group size floor of 1 means a file value of 0 fails the check for this key.
                this.spawnSizeMinCassowary = builder
                        .comment("Cassowary minimum group size")
                        .defineInRange("spawnSizeMinCassowary", 2, 1, 50);
                // With the minimum defaulting to 2 and this maximum to 5, a fresh file gives group
                // bounds of 2 to 5.
                this.spawnSizeMaxCassowary = builder
                        .comment("Cassowary maximum group size")
                        .defineInRange("spawnSizeMaxCassowary", 5, 1, 50);
                // The key carries the species suffix even inside the species section, so the full
                // path is entity.cassowary.blacklistedBiomesCassowary.
                this.blacklistedBiomesCassowary = builder
                        .comment("A list of biomes the cassowary cannot spawn in")
                        .define("blacklistedBiomesCassowary", new ArrayList<String>());
                this.blacklistedDimensionsCassowary = builder
                        .comment("A list of dimensions the cassowary cannot spawn in")
                        .define("blacklistedDimensionsCassowary", new ArrayList<String>());
                // Must pop before the next push. Otherwise budgerigar would nest as
                // entity.cassowary.budgerigar and every later species key would move one level
                // deeper.
                builder.pop();

                // budgerigar: default rate 10. Five species use 10: budgerigar, duck, kingfisher,
                // roadrunner and swan.
                builder.push("budgerigar");
                this.spawnRateBudgerigar = builder
                        .comment("Budgerigar spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateBudgerigar", 10, 0, 100);
                this.spawnSizeMinBudgerigar = builder
                        .comment("Budgerigar minimum group size")
                        .defineInRange("spawnSizeMinBudgerigar", 2, 1, 50);
                this.spawnSizeMaxBudgerigar = builder
                        .comment("Budgerigar maximum group size")
                        .defineInRange("spawnSizeMaxBudgerigar", 5, 1, 50);
                this.blacklistedBiomesBudgerigar = builder
                        .comment("A list of biomes the budgerigar cannot spawn in")
                        .define("blacklistedBiomesBudgerigar", new ArrayList<String>());
                this.blacklistedDimensionsBudgerigar = builder
                        .comment("A list of dimensions the budgerigar cannot spawn in")
                        .define("blacklistedDimensionsBudgerigar", new ArrayList<String>());
                builder.pop();

                // duck shares every bound and default with budgerigar. The two blocks differ only
                // in names and description text, so changing one block's numbers leaves the
                // other's keys untouched.
                builder.push("duck");
                this.spawnRateDuck = builder
                        .comment("Duck spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateDuck", 10, 0, 100);
                this.spawnSizeMinDuck = builder
                        .comment("Duck minimum group size")
                        .defineInRange("spawnSizeMinDuck", 2, 1, 50);
                this.spawnSizeMaxDuck = builder
                        .comment("Duck maximum group size")
                        .defineInRange("spawnSizeMaxDuck", 5, 1, 50);
                this.blacklistedBiomesDuck = builder
                        .comment("A list of biomes the duck cannot spawn in")
                        .define("blacklistedBiomesDuck", new ArrayList<String>());
                this.blacklistedDimensionsDuck = builder
                        .comment("A list of dimensions the duck cannot spawn in")
                        .define("blacklistedDimensionsDuck", new ArrayList<String>());
                builder.pop();

                // flamingo: default rate 8, a value also given to kiwi, lyrebird and cockatoo.
                builder.push("flamingo");
                this.spawnRateFlamingo = builder
                        .comment("Flamingo spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateFlamingo", 8, 0, 100);
                this.spawnSizeMinFlamingo = builder
                        .comment("Flamingo minimum group size")
                        .defineInRange("spawnSizeMinFlamingo", 2, 1, 50);
                this.spawnSizeMaxFlamingo = builder
                        .comment("Flamingo maximum group size")
                        .defineInRange("spawnSizeMaxFlamingo", 5, 1, 50);
                this.blacklistedBiomesFlamingo = builder
                        .comment("A list of biomes the flamingo cannot spawn in")
                        .define("blacklistedBiomesFlamingo", new ArrayList<String>());
                this.blacklistedDimensionsFlamingo = builder
                        .comment("A list of dimensions the flamingo cannot spawn in")
                        .define("blacklistedDimensionsFlamingo", new ArrayList<String>());
                builder.pop();

                // The section name and key suffix are written as gouldianfinch in one word, so the
                // file path is entity.gouldianfinch.spawnRateGouldianfinch. Default rate 5.
                builder.push("gouldianfinch");
                this.spawnRateGouldianfinch = builder
                        .comment("Gouldian finch spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateGouldianfinch", 5, 0, 100);
                this.spawnSizeMinGouldianfinch = builder
                        .comment("Gouldian finch minimum group size")
                        .defineInRange("spawnSizeMinGouldianfinch", 2, 1, 50);
                this.spawnSizeMaxGouldianfinch = builder
                        .comment("Gouldian finch maximum group size")
                        .defineInRange("spawnSizeMaxGouldianfinch", 5, 1, 50);
                this.blacklistedBiomesGouldianfinch = builder
                        .comment("A list of biomes the gouldianfinch cannot spawn in")
                        .define("blacklistedBiomesGouldianfinch", new ArrayList<String>());
                this.blacklistedDimensionsGouldianfinch = builder
                        .comment("A list of dimensions the gouldianfinch cannot spawn in")
                        .define("blacklistedDimensionsGouldianfinch", new ArrayList<String>());
                builder.pop();

                // hummingbird has the largest default rate in the class, 18; every other species
                // defaults to 12 or less.
                builder.push("hummingbird");
                this.spawnRateHummingbird = builder
                        .comment("Hummingbird spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateHummingbird", 18, 0, 100);
                this.spawnSizeMinHummingbird = builder
                        .comment("Hummingbird minimum group size")
                        .defineInRange("spawnSizeMinHummingbird", 2, 1, 50);
                this.spawnSizeMaxHummingbird = builder
                        .comment("Hummingbird maximum group size")
                        .defineInRange("spawnSizeMaxHummingbird", 5, 1, 50);
                this.blacklistedBiomesHummingbird = builder
                        .comment("A list of biomes the hummingbird cannot spawn in")
                        .define("blacklistedBiomesHummingbird", new ArrayList<String>());
                this.blacklistedDimensionsHummingbird = builder
                        .comment("A list of dimensions the hummingbird cannot spawn in")
                        .define("blacklistedDimensionsHummingbird", new ArrayList<String>());
                builder.pop();

                // kingfisher: default rate 10. Its spawn values are separate keys from
                // general.entity.kingfisherScavenge, which lives at a different path.
                builder.push("kingfisher");
                this.spawnRateKingfisher = builder
                        .comment("Kingfisher spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateKingfisher", 10, 0, 100);
                this.spawnSizeMinKingfisher = builder
                        .comment("Kingfisher minimum group size")
                        .defineInRange("spawnSizeMinKingfisher", 2, 1, 50);
                this.spawnSizeMaxKingfisher = builder
                        .comment("Kingfisher maximum group size")
                        .defineInRange("spawnSizeMaxKingfisher", 5, 1, 50);
                this.blacklistedBiomesKingfisher = builder
                        .comment("A list of biomes the kingfisher cannot spawn in")
                        .define("blacklistedBiomesKingfisher", new ArrayList<String>());
                this.blacklistedDimensionsKingfisher = builder
                        .comment("A list of dimensions the kingfisher cannot spawn in")
                        .define("blacklistedDimensionsKingfisher", new ArrayList<String>());
                builder.pop();

                // kiwi: default rate 8. The default group bounds of 2 and 5 lie well inside the
                // accepted 1 to 50 range; the maximum could be multiplied by ten before reaching
                // the upper limit of 50.
                builder.push("kiwi");
                this.spawnRateKiwi = builder
                        .comment("Kiwi spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateKiwi", 8, 0, 100);
                this.spawnSizeMinKiwi = builder
                        .comment("Kiwi minimum group size")
                        .defineInRange("spawnSizeMinKiwi", 2, 1, 50);
                this.spawnSizeMaxKiwi = builder
                        .comment("Kiwi maximum group size")
                        .defineInRange("spawnSizeMaxKiwi", 5, 1, 50);
                this.blacklistedBiomesKiwi = builder
                        .comment("A list of biomes the kiwi cannot spawn in")
                        .define("blacklistedBiomesKiwi", new ArrayList<String>());
                this.blacklistedDimensionsKiwi = builder
                        .comment("A list of dimensions the kiwi cannot spawn in")
                        .define("blacklistedDimensionsKiwi", new ArrayList<String>());
                builder.pop();

                // lyrebird: default rate 8. Its two exclusion lists are created as separate empty
                // ArrayList objects, so no default list instance is shared between keys.
                builder.push("lyrebird");
                this.spawnRateLyrebird = builder
                        .comment("Lyrebird spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateLyrebird", 8, 0, 100);
                this.spawnSizeMinLyrebird = builder
                        .comment("Lyrebird minimum group size")
                        .defineInRange("spawnSizeMinLyrebird", 2, 1, 50);
                this.spawnSizeMaxLyrebird = builder
                        .comment("Lyrebird maximum group size")
                        .defineInRange("spawnSizeMaxLyrebird", 5, 1, 50);
                this.blacklistedBiomesLyrebird = builder
                        .comment("A list of biomes the lyrebird cannot spawn in")
                        .define("blacklistedBiomesLyrebird", new ArrayList<String>());
                this.blacklistedDimensionsLyrebird = builder
                        .comment("A list of dimensions the lyrebird cannot spawn in")
                        .define("blacklistedDimensionsLyrebird", new ArrayList<String>());
                builder.pop();

                // magpie: default rate 12. Seven species use 12: magpie, pigeon, gull, woodpecker,
                // cardinal, bluejay and robin. Its scavenging switch is defined under
                // general.entity, not here.
                builder.push("magpie");
                this.spawnRateMagpie = builder
                        .comment("Magpie spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateMagpie", 12, 0, 100);
                this.spawnSizeMinMagpie = builder
                        .comment("Magpie minimum group size")
                        .defineInRange("spawnSizeMinMagpie", 2, 1, 50);
                this.spawnSizeMaxMagpie = builder
                        .comment("Magpie maximum group size")
                        .defineInRange("spawnSizeMaxMagpie", 5, 1, 50);
                this.blacklistedBiomesMagpie = builder
                        .comment("A list of biomes the magpie cannot spawn in")
                        .define("blacklistedBiomesMagpie", new ArrayList<String>());
                this.blacklistedDimensionsMagpie = builder
                        .comment("A list of dimensions the magpie cannot spawn in")
                        .define("blacklistedDimensionsMagpie", new ArrayList<String>());
                builder.pop();

                // ostrich: default rate 5. The riding toggle for this species is
                // general.entity.ostrichRiding, a separate key from these spawn settings.
                builder.push("ostrich");
                this.spawnRateOstrich = builder
                        .comment("Ostrich spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateOstrich", 5, 0, 100);
                this.spawnSizeMinOstrich = builder
                        .comment("Ostrich minimum group size")
                        .defineInRange("spawnSizeMinOstrich", 2, 1, 50);
                this.spawnSizeMaxOstrich = builder
                        .comment("Ostrich maximum group size")
                        .defineInRange("spawnSizeMaxOstrich", 5, 1, 50);
                this.blacklistedBiomesOstrich = builder
                        .comment("A list of biomes the ostrich cannot spawn in")
                        .define("blacklistedBiomesOstrich", new ArrayList<String>());
                this.blacklistedDimensionsOstrich = builder
                        .comment("A list of dimensions the ostrich cannot spawn in")
                        .define("blacklistedDimensionsOstrich", new ArrayList<String>());
                builder.pop();

                // owl opens the run of species defaulting to rate 6. Ten species use 6, the most
                // frequent default in this class.
                builder.push("owl");
                this.spawnRateOwl = builder
                        .comment("Owl spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateOwl", 6, 0, 100);
                this.spawnSizeMinOwl = builder
                        .comment("Owl minimum group size")
                        .defineInRange("spawnSizeMinOwl", 2, 1, 50);
                this.spawnSizeMaxOwl = builder
                        .comment("Owl maximum group size")
                        .defineInRange("spawnSizeMaxOwl", 5, 1, 50);
                this.blacklistedBiomesOwl = builder
                        .comment("A list of biomes the owl cannot spawn in")
                        .define("blacklistedBiomesOwl", new ArrayList<String>());
                this.blacklistedDimensionsOwl = builder
                        .comment("A list of dimensions the owl cannot spawn in")
                        .define("blacklistedDimensionsOwl", new ArrayList<String>());
                builder.pop();

                // Section and keys use the name macaw, giving paths such as
                // entity.macaw.spawnRateMacaw; those strings are what a user must match when
                // editing the file. Default rate 6.
                builder.push("macaw");
                this.spawnRateMacaw = builder
                        .comment("Parrot spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateMacaw", 6, 0, 100);
                this.spawnSizeMinMacaw = builder
                        .comment("Parrot minimum group size")
                        .defineInRange("spawnSizeMinMacaw", 2, 1, 50);
                this.spawnSizeMaxMacaw = builder
                        .comment("Parrot maximum group size")
                        .defineInRange("spawnSizeMaxMacaw", 5, 1, 50);
                this.blacklistedBiomesMacaw = builder
                        .comment("A list of biomes the macaw cannot spawn in")
                        .define("blacklistedBiomesMacaw", new ArrayList<String>());
                this.blacklistedDimensionsMacaw = builder
                        .comment("A list of dimensions the macaw cannot spawn in")
                        .define("blacklistedDimensionsMacaw", new ArrayList<String>());
                builder.pop();

                // peafowl: default rate 6 with the usual 2 to 5 group defaults. This block matches
                // owl and macaw in every bound and default.
                builder.push("peafowl");
                this.spawnRatePeafowl = builder
                        .comment("Peafowl spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRatePeafowl", 6, 0, 100);
                this.spawnSizeMinPeafowl = builder
                        .comment("Peafowl minimum group size")
                        .defineInRange("spawnSizeMinPeafowl", 2, 1, 50);
                this.spawnSizeMaxPeafowl = builder
                        .comment("Peafowl maximum group size")
                        .defineInRange("spawnSizeMaxPeafowl", 5, 1, 50);
                this.blacklistedBiomesPeafowl = builder
                        .comment("A list of biomes the peafowl cannot spawn in")
                        .define("blacklistedBiomesPeafowl", new ArrayList<String>());
                this.blacklistedDimensionsPeafowl = builder
                        .comment("A list of dimensions the peafowl cannot spawn in")
                        .define("blacklistedDimensionsPeafowl", new ArrayList<String>());
                builder.pop();

                // pelican: default rate 6. The pelicanScavenge toggle is a general.entity key and
                // is not part of this subsection.
                builder.push("pelican");
                this.spawnRatePelican = builder
                        .comment("Pelican spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRatePelican", 6, 0, 100);
                this.spawnSizeMinPelican = builder
                        .comment("Pelican minimum group size")
                        .defineInRange("spawnSizeMinPelican", 2, 1, 50);
                this.spawnSizeMaxPelican = builder
                        .comment("Pelican maximum group size")
                        .defineInRange("spawnSizeMaxPelican", 5, 1, 50);
                this.blacklistedBiomesPelican = builder
                        .comment("A list of biomes the pelican cannot spawn in")
                        .define("blacklistedBiomesPelican", new ArrayList<String>());
                this.blacklistedDimensionsPelican = builder
                        .comment("A list of dimensions the pelican cannot spawn in")
                        .define("blacklistedDimensionsPelican", new ArrayList<String>());
                builder.pop();

                // penguin: default rate 6. Both ends of the rate range, 0 and 100, pass the check
                // for this key.
                builder.push("penguin");
                this.spawnRatePenguin = builder
                        .comment("Penguin spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRatePenguin", 6, 0, 100);
                this.spawnSizeMinPenguin = builder
                        .comment("Penguin minimum group size")
                        .defineInRange("spawnSizeMinPenguin", 2, 1, 50);
                this.spawnSizeMaxPenguin = builder
                        .comment("Penguin maximum group size")
                        .defineInRange("spawnSizeMaxPenguin", 5, 1, 50);
                this.blacklistedBiomesPenguin = builder
                        .comment("A list of biomes the penguin cannot spawn in")
                        .define("blacklistedBiomesPenguin", new ArrayList<String>());
                this.blacklistedDimensionsPenguin = builder
                        .comment("A list of dimensions the penguin cannot spawn in")
                        .define("blacklistedDimensionsPenguin", new ArrayList<String>());
                builder.pop();

                // pigeon: default rate 12, the same as magpie, with group defaults of 2 and 5.
                builder.push("pigeon");
                this.spawnRatePigeon = builder
                        .comment("Pigeon spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRatePigeon", 12, 0, 100);
                this.spawnSizeMinPigeon = builder
                        .comment("Pigeon minimum group size")
                        .defineInRange("spawnSizeMinPigeon", 2, 1, 50);
                this.spawnSizeMaxPigeon = builder
                        .comment("Pigeon maximum group size")
                        .defineInRange("spawnSizeMaxPigeon", 5, 1, 50);
                this.blacklistedBiomesPigeon = builder
                        .comment("A list of biomes the pigeon cannot spawn in")
                        .define("blacklistedBiomesPigeon", new ArrayList<String>());
                this.blacklistedDimensionsPigeon = builder
                        .comment("A list of dimensions the pigeon cannot spawn in")
                        .define("blacklistedDimensionsPigeon", new ArrayList<String>());
                builder.pop();

                // roadrunner: default rate 10. Its group maximum can be set as high as 50 before
                // the range check rejects it; 51 fails.
                builder.push("roadrunner");
                this.spawnRateRoadrunner = builder
                        .comment("Roadrunner spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateRoadrunner", 10, 0, 100);
                this.spawnSizeMinRoadrunner = builder
                        .comment("Roadrunner minimum group size")
                        .defineInRange("spawnSizeMinRoadrunner", 2, 1, 50);
                this.spawnSizeMaxRoadrunner = builder
                        .comment("Roadrunner maximum group size")
                        .defineInRange("spawnSizeMaxRoadrunner", 5, 1, 50);
                this.blacklistedBiomesRoadrunner = builder
                        .comment("A list of biomes the roadrunner cannot spawn in")
                        .define("blacklistedBiomesRoadrunner", new ArrayList<String>());
                this.blacklistedDimensionsRoadrunner = builder
                        .comment("A list of dimensions the roadrunner cannot spawn in")
                        .define("blacklistedDimensionsRoadrunner", new ArrayList<String>());
                builder.pop();

                // Section name gull, default rate 12. Keys use Gull as the suffix, giving
                // entity.gull.spawnSizeMaxGull for the upper group bound.
                builder.push("gull");
                this.spawnRateGull = builder
                        .comment("Seagull spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateGull", 12, 0, 100);
                this.spawnSizeMinGull = builder
                        .comment("Seagull minimum group size")
                        .defineInRange("spawnSizeMinGull", 2, 1, 50);
                this.spawnSizeMaxGull = builder
                        .comment("Seagull maximum group size")
                        .defineInRange("spawnSizeMaxGull", 5, 1, 50);
                this.blacklistedBiomesGull = builder
                        .comment("A list of biomes the gull cannot spawn in")
                        .define("blacklistedBiomesGull", new ArrayList<String>());
                this.blacklistedDimensionsGull = builder
                        .comment("A list of dimensions the gull cannot spawn in")
                        .define("blacklistedDimensionsGull", new ArrayList<String>());
                builder.pop();

                // swan: default rate 10. It is one of six distinct default rates used across the
                // species: 5, 6, 8, 10, 12 and 18.
                builder.push("swan");
                this.spawnRateSwan = builder
                        .comment("Swan spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateSwan", 10, 0, 100);
                this.spawnSizeMinSwan = builder
                        .comment("Swan minimum group size")
                        .defineInRange("spawnSizeMinSwan", 2, 1, 50);
                this.spawnSizeMaxSwan = builder
                        .comment("Swan maximum group size")
                        .defineInRange("spawnSizeMaxSwan", 5, 1, 50);
                this.blacklistedBiomesSwan = builder
                        .comment("A list of biomes the swan cannot spawn in")
                        .define("blacklistedBiomesSwan", new ArrayList<String>());
                this.blacklistedDimensionsSwan = builder
                        .comment("A list of dimensions the swan cannot spawn in")
                        .define("blacklistedDimensionsSwan", new ArrayList<String>());
                builder.pop();

                // toucan: default rate 6. Its minimum group size is bounded below by 1, so a file
                // value of 0 for spawnSizeMinToucan fails the check.
                builder.push("toucan");
                this.spawnRateToucan = builder
                        .comment("Toucan spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateToucan", 6, 0, 100);
                this.spawnSizeMinToucan = builder
                        .comment("Toucan minimum group size")
                        .defineInRange("spawnSizeMinToucan", 2, 1, 50);
                this.spawnSizeMaxToucan = builder
                        .comment("Toucan maximum group size")
                        .defineInRange("spawnSizeMaxToucan", 5, 1, 50);
                this.blacklistedBiomesToucan = builder
                        .comment("A list of biomes the toucan cannot spawn in")
                        .define("blacklistedBiomesToucan", new ArrayList<String>());
                this.blacklistedDimensionsToucan = builder
                        .comment("A list of dimensions the toucan cannot spawn in")
                        .define("blacklistedDimensionsToucan", new ArrayList<String>());
                builder.pop();

                // Section and keys use the name cockatoo, giving paths such as
                // entity.cockatoo.spawnRateCockatoo. Default rate 8.
                builder.push("cockatoo");
                this.spawnRateCockatoo = builder
                        .comment("Vulture spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateCockatoo", 8, 0, 100);
                this.spawnSizeMinCockatoo = builder
                        .comment("Vulture minimum group size")
                        .defineInRange("spawnSizeMinCockatoo", 2, 1, 50);
                this.spawnSizeMaxCockatoo = builder
                        .comment("Vulture maximum group size")
                        .defineInRange("spawnSizeMaxCockatoo", 5, 1, 50);
                this.blacklistedBiomesCockatoo = builder
                        .comment("A list of biomes the cockatoo cannot spawn in")
                        .define("blacklistedBiomesCockatoo", new ArrayList<String>());
                this.blacklistedDimensionsCockatoo = builder
                        .comment("A list of dimensions the cockatoo cannot spawn in")
                        .define("blacklistedDimensionsCockatoo", new ArrayList<String>());
                builder.pop();

                // woodpecker: default rate 12, with group defaults of 2 and 5 and empty exclusion
                // lists.
                builder.push("woodpecker");
                this.spawnRateWoodpecker = builder
                        .comment("Woodpecker spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateWoodpecker", 12, 0, 100);
                this.spawnSizeMinWoodpecker = builder
                        .comment("Woodpecker minimum group size")
                        .defineInRange("spawnSizeMinWoodpecker", 2, 1, 50);
                this.spawnSizeMaxWoodpecker = builder
                        .comment("Woodpecker maximum group size")
                        .defineInRange("spawnSizeMaxWoodpecker", 5, 1, 50);
                this.blacklistedBiomesWoodpecker = builder
                        .comment("A list of biomes the woodpecker cannot spawn in")
                        .define("blacklistedBiomesWoodpecker", new ArrayList<String>());
                this.blacklistedDimensionsWoodpecker = builder
                        .comment("A list of dimensions the woodpecker cannot spawn in")
                        .define("blacklistedDimensionsWoodpecker", new ArrayList<String>());
                builder.pop();

                // heron: default rate 6. Its lists start empty, so a fresh file excludes it from
                // no biome or dimension at the species level.
                builder.push("heron");
                this.spawnRateHeron = builder
                        .comment("Heron spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateHeron", 6, 0, 100);
                this.spawnSizeMinHeron = builder
                        .comment("Heron minimum group size")
                        .defineInRange("spawnSizeMinHeron", 2, 1, 50);
                this.spawnSizeMaxHeron = builder
                        .comment("Heron maximum group size")
                        .defineInRange("spawnSizeMaxHeron", 5, 1, 50);
                this.blacklistedBiomesHeron = builder
                        .comment("A list of biomes the heron cannot spawn in")
                        .define("blacklistedBiomesHeron", new ArrayList<String>());
                this.blacklistedDimensionsHeron = builder
                        .comment("A list of dimensions the heron cannot spawn in")
                        .define("blacklistedDimensionsHeron", new ArrayList<String>());
                builder.pop();

                // booby: default rate 6, with paths of the form entity.booby.<key>Booby.
                builder.push("booby");
                this.spawnRateBooby = builder
                        .comment("Blue-footed booby spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateBooby", 6, 0, 100);
                this.spawnSizeMinBooby = builder
                        .comment("Booby minimum group size")
                        .defineInRange("spawnSizeMinBooby", 2, 1, 50);
                this.spawnSizeMaxBooby = builder
                        .comment("Booby maximum group size")
                        .defineInRange("spawnSizeMaxBooby", 5, 1, 50);
                this.blacklistedBiomesBooby = builder
                        .comment("A list of biomes the booby cannot spawn in")
                        .define("blacklistedBiomesBooby", new ArrayList<String>());
                this.blacklistedDimensionsBooby = builder
                        .comment("A list of dimensions the booby cannot spawn in")
                        .define("blacklistedDimensionsBooby", new ArrayList<String>());
                builder.pop();

                // cardinal: default rate 12. Like every species block, it is opened and closed
                // before the next one, so its keys never overlap another species' paths.
                builder.push("cardinal");
                this.spawnRateCardinal = builder
                        .comment("Cardinal spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateCardinal", 12, 0, 100);
                this.spawnSizeMinCardinal = builder
                        .comment("Cardinal minimum group size")
                        .defineInRange("spawnSizeMinCardinal", 2, 1, 50);
                this.spawnSizeMaxCardinal = builder
                        .comment("Cardinal maximum group size")
                        .defineInRange("spawnSizeMaxCardinal", 5, 1, 50);
                this.blacklistedBiomesCardinal = builder
                        .comment("A list of biomes the cardinal cannot spawn in")
                        .define("blacklistedBiomesCardinal", new ArrayList<String>());
                this.blacklistedDimensionsCardinal = builder
                        .comment("A list of dimensions the cardinal cannot spawn in")
                        .define("blacklistedDimensionsCardinal", new ArrayList<String>());
                builder.pop();

                // bluejay is written as one word in both the section name and the key suffix, as
                // in entity.bluejay.spawnRateBluejay. Default rate 12.
                builder.push("bluejay");
                this.spawnRateBluejay = builder
                        .comment("Blue jay spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateBluejay", 12, 0, 100);
                this.spawnSizeMinBluejay = builder
                        .comment("Bluejay minimum group size")
                        .defineInRange("spawnSizeMinBluejay", 2, 1, 50);
                this.spawnSizeMaxBluejay = builder
                        .comment("Bluejay maximum group size")
                        .defineInRange("spawnSizeMaxBluejay", 5, 1, 50);
                this.blacklistedBiomesBluejay = builder
                        .comment("A list of biomes the bluejay cannot spawn in")
                        .define("blacklistedBiomesBluejay", new ArrayList<String>());
                this.blacklistedDimensionsBluejay = builder
                        .comment("A list of dimensions the bluejay cannot spawn in")
                        .define("blacklistedDimensionsBluejay", new ArrayList<String>());
                builder.pop();

                // robin: default rate 12, the last of the seven species given that value.
                builder.push("robin");
                this.spawnRateRobin = builder
                        .comment("Robin spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateRobin", 12, 0, 100);
                this.spawnSizeMinRobin = builder
                        .comment("Robin minimum group size")
                        .defineInRange("spawnSizeMinRobin", 2, 1, 50);
                this.spawnSizeMaxRobin = builder
                        .comment("Robin maximum group size")
                        .defineInRange("spawnSizeMaxRobin", 5, 1, 50);
                this.blacklistedBiomesRobin = builder
                        .comment("A list of biomes the robin cannot spawn in")
                        .define("blacklistedBiomesRobin", new ArrayList<String>());
                this.blacklistedDimensionsRobin = builder
                        .comment("A list of dimensions the robin cannot spawn in")
                        .define("blacklistedDimensionsRobin", new ArrayList<String>());
                builder.pop();

                // crane: default rate 6, with the same 0 to 100 rate range and 1 to 50 size ranges
                // as every other species.
                builder.push("crane");
                this.spawnRateCrane = builder
                        .comment("Crane spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateCrane", 6, 0, 100);
                this.spawnSizeMinCrane = builder
                        .comment("Crane minimum group size")
                        .defineInRange("spawnSizeMinCrane", 2, 1, 50);
                this.spawnSizeMaxCrane = builder
                        .comment("Crane maximum group size")
                        .defineInRange("spawnSizeMaxCrane", 5, 1, 50);
                this.blacklistedBiomesCrane = builder
                        .comment("A list of biomes the crane cannot spawn in")
                        .define("blacklistedBiomesCrane", new ArrayList<String>());
                this.blacklistedDimensionsCrane = builder
                        .comment("A list of dimensions the crane cannot spawn in")
                        .define("blacklistedDimensionsCrane", new ArrayList<String>());
                builder.pop();

                // Last species subsection, default rate 6. Kookaburras are also mentioned in the
                // description of general.entity.kingfisherScavenge, but that toggle is defined
                // there and nothing in this block refers to it.
                builder.push("kookaburra");
                this.spawnRateKookaburra = builder
                        .comment("Kookaburra spawn rate (0 = disabled; 1 = common; 100 = rare)")
                        .defineInRange("spawnRateKookaburra", 6, 0, 100);
                this.spawnSizeMinKookaburra = builder
                        .comment("Kookaburra minimum group size")
                        .defineInRange("spawnSizeMinKookaburra", 2, 1, 50);
                this.spawnSizeMaxKookaburra = builder
                        .comment("Kookaburra maximum group size")
                        .defineInRange("spawnSizeMaxKookaburra", 5, 1, 50);
                this.blacklistedBiomesKookaburra = builder
                        .comment("A list of biomes the kookaburra cannot spawn in")
                        .define("blacklistedBiomesKookaburra", new ArrayList<String>());
                this.blacklistedDimensionsKookaburra = builder
                        .comment("A list of dimensions the kookaburra cannot spawn in")
                        .define("blacklistedDimensionsKookaburra", new ArrayList<String>());
                // Closes kookaburra and returns to the top-level entity section.
                builder.pop();
            }
            // Closes entity. With this pop, all 36 pushes in the constructor are matched: general,
            // entity, the four general subsections and the thirty species subsections. The builder
            // is back at the depth the caller handed it over.
            builder.pop();
        }
    }

}
