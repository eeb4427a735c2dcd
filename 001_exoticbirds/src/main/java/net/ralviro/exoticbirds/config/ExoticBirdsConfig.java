/*
 * Holds the mod's server settings as plain static fields so other code can read them directly, and
 * fills them in bakeServer by copying each value out of ConfigHolder.SERVER with get(). The global
 * block covers eggs, nests, despawning, scavenging, riding and four shared blacklists. Each
 * species block then repeats the same five settings: a spawn rate, a minimum and a maximum group
 * size, and a biome and a dimension blacklist. Until bakeServer runs, every field keeps its Java
 * default, so booleans read false, ints read 0 and lists read null, while bakeClient copies
 * nothing at all.
 */
package net.ralviro.exoticbirds.config;

import java.util.List;

import net.minecraftforge.fml.config.ModConfig;

/**
 * Every member is static, so the class serves as one process-wide settings table rather than an
 * object to create. The fields are public and not final, so any code may overwrite one, and the
 * next bakeServer call replaces that value with the one from ConfigHolder.SERVER.
 */
public class ExoticBirdsConfig {

    //
    // Global Variables
    //
    public static boolean createExoticEggshell;
    public static boolean createVanillaEggshell;
    public static boolean allowAnythingInNests;
    public static boolean allowDespawning;
    public static boolean allowEggs;
    public static boolean allowNestEggRegen;
    /**
     * Plain ints with no bounds applied in this class: they read 0 before the first bake and
     * afterwards hold exactly what ConfigHolder.SERVER returned.
     */
    public static int eggLayRate;
    public static int nestGenRate;
    /**
     * Switches tied to single species sit in the global block rather than in the species blocks
     * below, so they are loaded with the other global settings and not beside their species' spawn
     * values.
     */
    public static boolean magpieScavenge;
    public static boolean kingfisherScavenge;
    public static boolean pelicanScavenge;
    public static boolean ostrichRiding;
    /**
     * The first two lists are named for spawning and the last two for nest generation. They are
     * separate fields from each species' own biome and dimension lists, and nothing in this class
     * merges them, so code wanting both global and per-species exclusions has to read both fields.
     */
    public static List<String> blacklistedSpawningBiomes;
    public static List<String> blacklistedSpawningDimensions;
    public static List<String> blacklistedNestGenBiomes;
    public static List<String> blacklistedNestGenDimensions;

    //
    // Entity Spawn Variables
    //
    public static int spawnRateCassowary;
    /**
     * Minimum and maximum group sizes are copied unchanged and never compared here, so whether min
     * stays at or below max depends only on the values ConfigHolder.SERVER hands back.
     */
    public static int spawnSizeMinCassowary;
    public static int spawnSizeMaxCassowary;
    /**
     * Per-species lists hold String entries that this class neither parses nor checks; before the
     * first bake they are null rather than empty, so code that reads them early has to allow for
     * null.
     */
    public static List<String> blacklistedBiomesCassowary;
    public static List<String> blacklistedDimensionsCassowary;

    public static int spawnRateBudgerigar;
    public static int spawnSizeMinBudgerigar;
    public static int spawnSizeMaxBudgerigar;
    public static List<String> blacklistedBiomesBudgerigar;
    public static List<String> blacklistedDimensionsBudgerigar;

    public static int spawnRateDuck;
    public static int spawnSizeMinDuck;
    public static int spawnSizeMaxDuck;
    public static List<String> blacklistedBiomesDuck;
    public static List<String> blacklistedDimensionsDuck;

    public static int spawnRateFlamingo;
    public static int spawnSizeMinFlamingo;
    public static int spawnSizeMaxFlamingo;
    public static List<String> blacklistedBiomesFlamingo;
    public static List<String> blacklistedDimensionsFlamingo;

    public static int spawnRateGouldianfinch;
    public static int spawnSizeMinGouldianfinch;
    public static int spawnSizeMaxGouldianfinch;
    public static List<String> blacklistedBiomesGouldianfinch;
    public static List<String> blacklistedDimensionsGouldianfinch;

    public static int spawnRateHummingbird;
    public static int spawnSizeMinHummingbird;
    public static int spawnSizeMaxHummingbird;
    public static List<String> blacklistedBiomesHummingbird;
    public static List<String> blacklistedDimensionsHummingbird;

    /**
     * Kingfisher spawn values; the separate kingfisherScavenge switch is declared with the global
     * settings above.
     */
    public static int spawnRateKingfisher;
    public static int spawnSizeMinKingfisher;
    public static int spawnSizeMaxKingfisher;
    public static List<String> blacklistedBiomesKingfisher;
    public static List<String> blacklistedDimensionsKingfisher;

    public static int spawnRateKiwi;
    public static int spawnSizeMinKiwi;
    public static int spawnSizeMaxKiwi;
    public static List<String> blacklistedBiomesKiwi;
    public static List<String> blacklistedDimensionsKiwi;

    public static int spawnRateLyrebird;
    public static int spawnSizeMinLyrebird;
    public static int spawnSizeMaxLyrebird;
    public static List<String> blacklistedBiomesLyrebird;
    public static List<String> blacklistedDimensionsLyrebird;

    /**
     * Magpie spawn values; magpieScavenge is kept with the global settings, not in this block.
     */
    public static int spawnRateMagpie;
    public static int spawnSizeMinMagpie;
    public static int spawnSizeMaxMagpie;
    public static List<String> blacklistedBiomesMagpie;
    public static List<String> blacklistedDimensionsMagpie;

    /**
     * Ostrich spawn values; the ostrichRiding switch lives in the global block, not here.
     */
    public static int spawnRateOstrich;
    public static int spawnSizeMinOstrich;
    public static int spawnSizeMaxOstrich;
    public static List<String> blacklistedBiomesOstrich;
    public static List<String> blacklistedDimensionsOstrich;

    public static int spawnRateOwl;
    public static int spawnSizeMinOwl;
    public static int spawnSizeMaxOwl;
    public static List<String> blacklistedBiomesOwl;
    public static List<String> blacklistedDimensionsOwl;

    public static int spawnRateMacaw;
    public static int spawnSizeMinMacaw;
    public static int spawnSizeMaxMacaw;
    public static List<String> blacklistedBiomesMacaw;
    public static List<String> blacklistedDimensionsMacaw;

    public static int spawnRatePeafowl;
    public static int spawnSizeMinPeafowl;
    public static int spawnSizeMaxPeafowl;
    public static List<String> blacklistedBiomesPeafowl;
    public static List<String> blacklistedDimensionsPeafowl;

    /**
     * Pelican spawn values; pelicanScavenge is declared and loaded with the global settings
     * instead of in this block.
     */
    public static int spawnRatePelican;
    public static int spawnSizeMinPelican;
    public static int spawnSizeMaxPelican;
    public static List<String> blacklistedBiomesPelican;
    public static List<String> blacklistedDimensionsPelican;

    public static int spawnRatePenguin;
    public static int spawnSizeMinPenguin;
    public static int spawnSizeMaxPenguin;
    public static List<String> blacklistedBiomesPenguin;
    public static List<String> blacklistedDimensionsPenguin;

    public static int spawnRatePigeon;
    public static int spawnSizeMinPigeon;
    public static int spawnSizeMaxPigeon;
    public static List<String> blacklistedBiomesPigeon;
    public static List<String> blacklistedDimensionsPigeon;

    public static int spawnRateRoadrunner;
    public static int spawnSizeMinRoadrunner;
    public static int spawnSizeMaxRoadrunner;
    public static List<String> blacklistedBiomesRoadrunner;
    public static List<String> blacklistedDimensionsRoadrunner;

    public static int spawnRateGull;
    public static int spawnSizeMinGull;
    public static int spawnSizeMaxGull;
    public static List<String> blacklistedBiomesGull;
    public static List<String> blacklistedDimensionsGull;

    public static int spawnRateSwan;
    public static int spawnSizeMinSwan;
    public static int spawnSizeMaxSwan;
    public static List<String> blacklistedBiomesSwan;
    public static List<String> blacklistedDimensionsSwan;

    public static int spawnRateToucan;
    public static int spawnSizeMinToucan;
    public static int spawnSizeMaxToucan;
    public static List<String> blacklistedBiomesToucan;
    public static List<String> blacklistedDimensionsToucan;

    public static int spawnRateCockatoo;
    public static int spawnSizeMinCockatoo;
    public static int spawnSizeMaxCockatoo;
    public static List<String> blacklistedBiomesCockatoo;
    public static List<String> blacklistedDimensionsCockatoo;

    public static int spawnRateWoodpecker;
    public static int spawnSizeMinWoodpecker;
    public static int spawnSizeMaxWoodpecker;
    public static List<String> blacklistedBiomesWoodpecker;
    public static List<String> blacklistedDimensionsWoodpecker;

    public static int spawnRateHeron;
    public static int spawnSizeMinHeron;
    public static int spawnSizeMaxHeron;
    public static List<String> blacklistedBiomesHeron;
    public static List<String> blacklistedDimensionsHeron;

    public static int spawnRateBooby;
    public static int spawnSizeMinBooby;
    public static int spawnSizeMaxBooby;
    public static List<String> blacklistedBiomesBooby;
    public static List<String> blacklistedDimensionsBooby;

    public static int spawnRateCardinal;
    public static int spawnSizeMinCardinal;
    public static int spawnSizeMaxCardinal;
    public static List<String> blacklistedBiomesCardinal;
    public static List<String> blacklistedDimensionsCardinal;

    public static int spawnRateBluejay;
    public static int spawnSizeMinBluejay;
    public static int spawnSizeMaxBluejay;
    public static List<String> blacklistedBiomesBluejay;
    public static List<String> blacklistedDimensionsBluejay;

    public static int spawnRateRobin;
    public static int spawnSizeMinRobin;
    public static int spawnSizeMaxRobin;
    public static List<String> blacklistedBiomesRobin;
    public static List<String> blacklistedDimensionsRobin;

    public static int spawnRateCrane;
    public static int spawnSizeMinCrane;
    public static int spawnSizeMaxCrane;
    public static List<String> blacklistedBiomesCrane;
    public static List<String> blacklistedDimensionsCrane;

    /**
     * Last species block. bakeServer fills the species in the same order as these declarations,
     * ending with this one, so the two sequences can be compared side by side.
     */
    public static int spawnRateKookaburra;
    public static int spawnSizeMinKookaburra;
    public static int spawnSizeMaxKookaburra;
    public static List<String> blacklistedBiomesKookaburra;
    public static List<String> blacklistedDimensionsKookaburra;

    /**
     * Client-side counterpart of bakeServer. Its body is empty, so calling it changes no field,
     * and no value in this class comes from client config.
     */
    public static void bakeClient(final ModConfig config) {

    }

    /**
     * Copies each server setting from ConfigHolder.SERVER into the static fields above, one get()
     * per field, so readers see new values only after this has run. If any get() throws, the
     * fields assigned before it already hold new values while the later ones keep their previous
     * values, leaving the table half updated.
     */
    public static void bakeServer(final ModConfig config) {
        // Booleans and ints are stored by value, so later changes inside ConfigHolder.SERVER do
        // not reach these fields until bakeServer is called again.
        createExoticEggshell = ConfigHolder.SERVER.createExoticEggshell.get();
        createVanillaEggshell = ConfigHolder.SERVER.createVanillaEggshell.get();
        allowAnythingInNests = ConfigHolder.SERVER.allowAnythingInNests.get();
        allowDespawning = ConfigHolder.SERVER.allowDespawning.get();
        allowEggs = ConfigHolder.SERVER.allowEggs.get();
        // eggLayRate and nestGenRate are read before allowNestEggRegen, unlike their declaration
        // order; each line stands alone, so this ordering has no effect on the result.
        eggLayRate = ConfigHolder.SERVER.eggLayRate.get();
        nestGenRate = ConfigHolder.SERVER.nestGenRate.get();
        allowNestEggRegen = ConfigHolder.SERVER.allowNestEggRegen.get();
        magpieScavenge = ConfigHolder.SERVER.magpieScavenge.get();
        kingfisherScavenge = ConfigHolder.SERVER.kingfisherScavenge.get();
        pelicanScavenge = ConfigHolder.SERVER.pelicanScavenge.get();
        ostrichRiding = ConfigHolder.SERVER.ostrichRiding.get();
        // Lists are stored as whatever reference get() returns. Each bake replaces the reference
        // rather than editing the previous list, so code that saved an earlier reference keeps
        // pointing at that earlier object.
        blacklistedSpawningBiomes = ConfigHolder.SERVER.blacklistedSpawningBiomes.get();
        blacklistedSpawningDimensions = ConfigHolder.SERVER.blacklistedSpawningDimensions.get();
        blacklistedNestGenBiomes = ConfigHolder.SERVER.blacklistedNestGenBiomes.get();
        blacklistedNestGenDimensions = ConfigHolder.SERVER.blacklistedNestGenDimensions.get();

        // From here each species is loaded as a block of five reads in the same order as its field
        // declarations, which lets a new block be checked line by line against its neighbours.
        spawnRateCassowary = ConfigHolder.SERVER.spawnRateCassowary.get();
        // Example: if ConfigHolder.SERVER reports a minimum of 1 and a maximum of 3 for this
        // species, these two fields become 1 and 3 exactly. No clamping or swapping is applied, so
        // a reported 4 and 2 would be stored as 4 and 2.
        spawnSizeMinCassowary = ConfigHolder.SERVER.spawnSizeMinCassowary.get();
        spawnSizeMaxCassowary = ConfigHolder.SERVER.spawnSizeMaxCassowary.get();
        // Per-species lists are stored beside the global blacklists loaded above and are not
        // combined with them.
        blacklistedBiomesCassowary = ConfigHolder.SERVER.blacklistedBiomesCassowary.get();
        blacklistedDimensionsCassowary = ConfigHolder.SERVER.blacklistedDimensionsCassowary.get();

        spawnRateBudgerigar = ConfigHolder.SERVER.spawnRateBudgerigar.get();
        spawnSizeMinBudgerigar = ConfigHolder.SERVER.spawnSizeMinBudgerigar.get();
        spawnSizeMaxBudgerigar = ConfigHolder.SERVER.spawnSizeMaxBudgerigar.get();
        blacklistedBiomesBudgerigar = ConfigHolder.SERVER.blacklistedBiomesBudgerigar.get();
        blacklistedDimensionsBudgerigar = ConfigHolder.SERVER.blacklistedDimensionsBudgerigar.get();

        spawnRateDuck = ConfigHolder.SERVER.spawnRateDuck.get();
        spawnSizeMinDuck = ConfigHolder.SERVER.spawnSizeMinDuck.get();
        spawnSizeMaxDuck = ConfigHolder.SERVER.spawnSizeMaxDuck.get();
        blacklistedBiomesDuck = ConfigHolder.SERVER.blacklistedBiomesDuck.get();
        blacklistedDimensionsDuck = ConfigHolder.SERVER.blacklistedDimensionsDuck.get();

        spawnRateFlamingo = ConfigHolder.SERVER.spawnRateFlamingo.get();
        spawnSizeMinFlamingo = ConfigHolder.SERVER.spawnSizeMinFlamingo.get();
        spawnSizeMaxFlamingo = ConfigHolder.SERVER.spawnSizeMaxFlamingo.get();
        blacklistedBiomesFlamingo = ConfigHolder.SERVER.blacklistedBiomesFlamingo.get();
        blacklistedDimensionsFlamingo = ConfigHolder.SERVER.blacklistedDimensionsFlamingo.get();

        spawnRateGouldianfinch = ConfigHolder.SERVER.spawnRateGouldianfinch.get();
        spawnSizeMinGouldianfinch = ConfigHolder.SERVER.spawnSizeMinGouldianfinch.get();
        spawnSizeMaxGouldianfinch = ConfigHolder.SERVER.spawnSizeMaxGouldianfinch.get();
        blacklistedBiomesGouldianfinch = ConfigHolder.SERVER.blacklistedBiomesGouldianfinch.get();
        blacklistedDimensionsGouldianfinch = ConfigHolder.SERVER.blacklistedDimensionsGouldianfinch.get();

        spawnRateHummingbird = ConfigHolder.SERVER.spawnRateHummingbird.get();
        spawnSizeMinHummingbird = ConfigHolder.SERVER.spawnSizeMinHummingbird.get();
        spawnSizeMaxHummingbird = ConfigHolder.SERVER.spawnSizeMaxHummingbird.get();
        blacklistedBiomesHummingbird = ConfigHolder.SERVER.blacklistedBiomesHummingbird.get();
        blacklistedDimensionsHummingbird = ConfigHolder.SERVER.blacklistedDimensionsHummingbird.get();

        // Kingfisher values land here, while kingfisherScavenge was already set among the global
        // reads earlier in this method.
        spawnRateKingfisher = ConfigHolder.SERVER.spawnRateKingfisher.get();
        spawnSizeMinKingfisher = ConfigHolder.SERVER.spawnSizeMinKingfisher.get();
        spawnSizeMaxKingfisher = ConfigHolder.SERVER.spawnSizeMaxKingfisher.get();
        blacklistedBiomesKingfisher = ConfigHolder.SERVER.blacklistedBiomesKingfisher.get();
        blacklistedDimensionsKingfisher = ConfigHolder.SERVER.blacklistedDimensionsKingfisher.get();

        spawnRateKiwi = ConfigHolder.SERVER.spawnRateKiwi.get();
        spawnSizeMinKiwi = ConfigHolder.SERVER.spawnSizeMinKiwi.get();
        spawnSizeMaxKiwi = ConfigHolder.SERVER.spawnSizeMaxKiwi.get();
        blacklistedBiomesKiwi = ConfigHolder.SERVER.blacklistedBiomesKiwi.get();
        blacklistedDimensionsKiwi = ConfigHolder.SERVER.blacklistedDimensionsKiwi.get();

        spawnRateLyrebird = ConfigHolder.SERVER.spawnRateLyrebird.get();
        spawnSizeMinLyrebird = ConfigHolder.SERVER.spawnSizeMinLyrebird.get();
        spawnSizeMaxLyrebird = ConfigHolder.SERVER.spawnSizeMaxLyrebird.get();
        blacklistedBiomesLyrebird = ConfigHolder.SERVER.blacklistedBiomesLyrebird.get();
        blacklistedDimensionsLyrebird = ConfigHolder.SERVER.blacklistedDimensionsLyrebird.get();

        // Magpie values; magpieScavenge was set earlier in this method together with the other
        // global switches.
        spawnRateMagpie = ConfigHolder.SERVER.spawnRateMagpie.get();
        spawnSizeMinMagpie = ConfigHolder.SERVER.spawnSizeMinMagpie.get();
        spawnSizeMaxMagpie = ConfigHolder.SERVER.spawnSizeMaxMagpie.get();
        blacklistedBiomesMagpie = ConfigHolder.SERVER.blacklistedBiomesMagpie.get();
        blacklistedDimensionsMagpie = ConfigHolder.SERVER.blacklistedDimensionsMagpie.get();

        spawnRateOstrich = ConfigHolder.SERVER.spawnRateOstrich.get();
        spawnSizeMinOstrich = ConfigHolder.SERVER.spawnSizeMinOstrich.get();
        spawnSizeMaxOstrich = ConfigHolder.SERVER.spawnSizeMaxOstrich.get();
        blacklistedBiomesOstrich = ConfigHolder.SERVER.blacklistedBiomesOstrich.get();
        blacklistedDimensionsOstrich = ConfigHolder.SERVER.blacklistedDimensionsOstrich.get();

        spawnRateOwl = ConfigHolder.SERVER.spawnRateOwl.get();
        spawnSizeMinOwl = ConfigHolder.SERVER.spawnSizeMinOwl.get();
        spawnSizeMaxOwl = ConfigHolder.SERVER.spawnSizeMaxOwl.get();
        blacklistedBiomesOwl = ConfigHolder.SERVER.blacklistedBiomesOwl.get();
        blacklistedDimensionsOwl = ConfigHolder.SERVER.blacklistedDimensionsOwl.get();

        spawnRateMacaw = ConfigHolder.SERVER.spawnRateMacaw.get();
        spawnSizeMinMacaw = ConfigHolder.SERVER.spawnSizeMinMacaw.get();
        spawnSizeMaxMacaw = ConfigHolder.SERVER.spawnSizeMaxMacaw.get();
        blacklistedBiomesMacaw = ConfigHolder.SERVER.blacklistedBiomesMacaw.get();
        blacklistedDimensionsMacaw = ConfigHolder.SERVER.blacklistedDimensionsMacaw.get();

        spawnRatePeafowl = ConfigHolder.SERVER.spawnRatePeafowl.get();
        spawnSizeMinPeafowl = ConfigHolder.SERVER.spawnSizeMinPeafowl.get();
        spawnSizeMaxPeafowl = ConfigHolder.SERVER.spawnSizeMaxPeafowl.get();
        blacklistedBiomesPeafowl = ConfigHolder.SERVER.blacklistedBiomesPeafowl.get();
        blacklistedDimensionsPeafowl = ConfigHolder.SERVER.blacklistedDimensionsPeafowl.get();

        // Pelican values; pelicanScavenge was loaded with the global switches near the top of this
        // method.
        spawnRatePelican = ConfigHolder.SERVER.spawnRatePelican.get();
        spawnSizeMinPelican = ConfigHolder.SERVER.spawnSizeMinPelican.get();
        spawnSizeMaxPelican = ConfigHolder.SERVER.spawnSizeMaxPelican.get();
        blacklistedBiomesPelican = ConfigHolder.SERVER.blacklistedBiomesPelican.get();
        blacklistedDimensionsPelican = ConfigHolder.SERVER.blacklistedDimensionsPelican.get();

        spawnRatePenguin = ConfigHolder.SERVER.spawnRatePenguin.get();
        spawnSizeMinPenguin = ConfigHolder.SERVER.spawnSizeMinPenguin.get();
        spawnSizeMaxPenguin = ConfigHolder.SERVER.spawnSizeMaxPenguin.get();
        blacklistedBiomesPenguin = ConfigHolder.SERVER.blacklistedBiomesPenguin.get();
        blacklistedDimensionsPenguin = ConfigHolder.SERVER.blacklistedDimensionsPenguin.get();

        spawnRatePigeon = ConfigHolder.SERVER.spawnRatePigeon.get();
        spawnSizeMinPigeon = ConfigHolder.SERVER.spawnSizeMinPigeon.get();
        spawnSizeMaxPigeon = ConfigHolder.SERVER.spawnSizeMaxPigeon.get();
        blacklistedBiomesPigeon = ConfigHolder.SERVER.blacklistedBiomesPigeon.get();
        blacklistedDimensionsPigeon = ConfigHolder.SERVER.blacklistedDimensionsPigeon.get();

        spawnRateRoadrunner = ConfigHolder.SERVER.spawnRateRoadrunner.get();
        spawnSizeMinRoadrunner = ConfigHolder.SERVER.spawnSizeMinRoadrunner.get();
        spawnSizeMaxRoadrunner = ConfigHolder.SERVER.spawnSizeMaxRoadrunner.get();
        blacklistedBiomesRoadrunner = ConfigHolder.SERVER.blacklistedBiomesRoadrunner.get();
        blacklistedDimensionsRoadrunner = ConfigHolder.SERVER.blacklistedDimensionsRoadrunner.get();

        spawnRateGull = ConfigHolder.SERVER.spawnRateGull.get();
        spawnSizeMinGull = ConfigHolder.SERVER.spawnSizeMinGull.get();
        spawnSizeMaxGull = ConfigHolder.SERVER.spawnSizeMaxGull.get();
        blacklistedBiomesGull = ConfigHolder.SERVER.blacklistedBiomesGull.get();
        blacklistedDimensionsGull = ConfigHolder.SERVER.blacklistedDimensionsGull.get();

        spawnRateSwan = ConfigHolder.SERVER.spawnRateSwan.get();
        spawnSizeMinSwan = ConfigHolder.SERVER.spawnSizeMinSwan.get();
        spawnSizeMaxSwan = ConfigHolder.SERVER.spawnSizeMaxSwan.get();
        blacklistedBiomesSwan = ConfigHolder.SERVER.blacklistedBiomesSwan.get();
        blacklistedDimensionsSwan = ConfigHolder.SERVER.blacklistedDimensionsSwan.get();

        spawnRateToucan = ConfigHolder.SERVER.spawnRateToucan.get();
        spawnSizeMinToucan = ConfigHolder.SERVER.spawnSizeMinToucan.get();
        spawnSizeMaxToucan = ConfigHolder.SERVER.spawnSizeMaxToucan.get();
        blacklistedBiomesToucan = ConfigHolder.SERVER.blacklistedBiomesToucan.get();
        blacklistedDimensionsToucan = ConfigHolder.SERVER.blacklistedDimensionsToucan.get();

        spawnRateCockatoo = ConfigHolder.SERVER.spawnRateCockatoo.get();
        spawnSizeMinCockatoo = ConfigHolder.SERVER.spawnSizeMinCockatoo.get();
        spawnSizeMaxCockatoo = ConfigHolder.SERVER.spawnSizeMaxCockatoo.get();
        blacklistedBiomesCockatoo = ConfigHolder.SERVER.blacklistedBiomesCockatoo.get();
        blacklistedDimensionsCockatoo = ConfigHolder.SERVER.blacklistedDimensionsCockatoo.get();

        spawnRateWoodpecker = ConfigHolder.SERVER.spawnRateWoodpecker.get();
        spawnSizeMinWoodpecker = ConfigHolder.SERVER.spawnSizeMinWoodpecker.get();
        spawnSizeMaxWoodpecker = ConfigHolder.SERVER.spawnSizeMaxWoodpecker.get();
        blacklistedBiomesWoodpecker = ConfigHolder.SERVER.blacklistedBiomesWoodpecker.get();
        blacklistedDimensionsWoodpecker = ConfigHolder.SERVER.blacklistedDimensionsWoodpecker.get();

        spawnRateHeron = ConfigHolder.SERVER.spawnRateHeron.get();
        spawnSizeMinHeron = ConfigHolder.SERVER.spawnSizeMinHeron.get();
        spawnSizeMaxHeron = ConfigHolder.SERVER.spawnSizeMaxHeron.get();
        blacklistedBiomesHeron = ConfigHolder.SERVER.blacklistedBiomesHeron.get();
        blacklistedDimensionsHeron = ConfigHolder.SERVER.blacklistedDimensionsHeron.get();

        spawnRateBooby = ConfigHolder.SERVER.spawnRateBooby.get();
        spawnSizeMinBooby = ConfigHolder.SERVER.spawnSizeMinBooby.get();
        spawnSizeMaxBooby = ConfigHolder.SERVER.spawnSizeMaxBooby.get();
        blacklistedBiomesBooby = ConfigHolder.SERVER.blacklistedBiomesBooby.get();
        blacklistedDimensionsBooby = ConfigHolder.SERVER.blacklistedDimensionsBooby.get();

        spawnRateCardinal = ConfigHolder.SERVER.spawnRateCardinal.get();
        spawnSizeMinCardinal = ConfigHolder.SERVER.spawnSizeMinCardinal.get();
        spawnSizeMaxCardinal = ConfigHolder.SERVER.spawnSizeMaxCardinal.get();
        blacklistedBiomesCardinal = ConfigHolder.SERVER.blacklistedBiomesCardinal.get();
        blacklistedDimensionsCardinal = ConfigHolder.SERVER.blacklistedDimensionsCardinal.get();

        spawnRateBluejay = ConfigHolder.SERVER.spawnRateBluejay.get();
        spawnSizeMinBluejay = ConfigHolder.SERVER.spawnSizeMinBluejay.get();
        spawnSizeMaxBluejay = ConfigHolder.SERVER.spawnSizeMaxBluejay.get();
        blacklistedBiomesBluejay = ConfigHolder.SERVER.blacklistedBiomesBluejay.get();
        blacklistedDimensionsBluejay = ConfigHolder.SERVER.blacklistedDimensionsBluejay.get();

        spawnRateRobin = ConfigHolder.SERVER.spawnRateRobin.get();
        spawnSizeMinRobin = ConfigHolder.SERVER.spawnSizeMinRobin.get();
        spawnSizeMaxRobin = ConfigHolder.SERVER.spawnSizeMaxRobin.get();
        blacklistedBiomesRobin = ConfigHolder.SERVER.blacklistedBiomesRobin.get();
        blacklistedDimensionsRobin = ConfigHolder.SERVER.blacklistedDimensionsRobin.get();

        spawnRateCrane = ConfigHolder.SERVER.spawnRateCrane.get();
        spawnSizeMinCrane = ConfigHolder.SERVER.spawnSizeMinCrane.get();
        spawnSizeMaxCrane = ConfigHolder.SERVER.spawnSizeMaxCrane.get();
        blacklistedBiomesCrane = ConfigHolder.SERVER.blacklistedBiomesCrane.get();
        blacklistedDimensionsCrane = ConfigHolder.SERVER.blacklistedDimensionsCrane.get();

        // Final block. A new species' five reads belong at the position matching its field block,
        // so the declarations and these assignments stay aligned.
        spawnRateKookaburra = ConfigHolder.SERVER.spawnRateKookaburra.get();
        spawnSizeMinKookaburra = ConfigHolder.SERVER.spawnSizeMinKookaburra.get();
        spawnSizeMaxKookaburra = ConfigHolder.SERVER.spawnSizeMaxKookaburra.get();
        blacklistedBiomesKookaburra = ConfigHolder.SERVER.blacklistedBiomesKookaburra.get();
        // Last assignment. Once the method returns, each field declared above holds a value from
        // the current server config, provided no earlier get() call threw.
        blacklistedDimensionsKookaburra = ConfigHolder.SERVER.blacklistedDimensionsKookaburra.get();
    }
}
