/*
 * Wires the mod's birds into the game's startup events on the mod bus: capability registration,
 * attribute creation, common setup and creative-tab building. The common thread is the set of
 * entity types held in ExoticBirdsEntities. Each of the 39 types gets attributes, each egg item or
 * phoenix egg block is bound to its type, and the thirty non-phoenix birds also get a spawn
 * placement. Setup work is queued with enqueueWork, so the egg bindings, the two criteria triggers
 * and the spawn placements are written in one pass on the main thread. Tab building is a chain of
 * independent key checks, so one item can be offered to several tabs.
 */
package net.ralviro.exoticbirds;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.ralviro.exoticbirds.advancements.ExoticBirdsCriteriaTriggers;
import net.ralviro.exoticbirds.capabilities.BirdTracking;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;
import net.ralviro.exoticbirds.entity.AbstractFlyingBirdEntity;
import net.ralviro.exoticbirds.entity.AbstractSwimmingBirdEntity;
import net.ralviro.exoticbirds.entity.BluejayEntity;
import net.ralviro.exoticbirds.entity.BoobyEntity;
import net.ralviro.exoticbirds.entity.BudgerigarEntity;
import net.ralviro.exoticbirds.entity.CardinalEntity;
import net.ralviro.exoticbirds.entity.CassowaryEntity;
import net.ralviro.exoticbirds.entity.CockatooEntity;
import net.ralviro.exoticbirds.entity.CraneEntity;
import net.ralviro.exoticbirds.entity.DuckEntity;
import net.ralviro.exoticbirds.entity.FlamingoEntity;
import net.ralviro.exoticbirds.entity.GouldianFinchEntity;
import net.ralviro.exoticbirds.entity.GullEntity;
import net.ralviro.exoticbirds.entity.HeronEntity;
import net.ralviro.exoticbirds.entity.HummingbirdEntity;
import net.ralviro.exoticbirds.entity.KingfisherEntity;
import net.ralviro.exoticbirds.entity.KiwiEntity;
import net.ralviro.exoticbirds.entity.KookaburraEntity;
import net.ralviro.exoticbirds.entity.LyrebirdEntity;
import net.ralviro.exoticbirds.entity.MacawEntity;
import net.ralviro.exoticbirds.entity.MagpieEntity;
import net.ralviro.exoticbirds.entity.OstrichEntity;
import net.ralviro.exoticbirds.entity.OwlEntity;
import net.ralviro.exoticbirds.entity.PeafowlEntity;
import net.ralviro.exoticbirds.entity.PelicanEntity;
import net.ralviro.exoticbirds.entity.PenguinEntity;
import net.ralviro.exoticbirds.entity.PigeonEntity;
import net.ralviro.exoticbirds.entity.RoadrunnerEntity;
import net.ralviro.exoticbirds.entity.RobinEntity;
import net.ralviro.exoticbirds.entity.SwanEntity;
import net.ralviro.exoticbirds.entity.ToucanEntity;
import net.ralviro.exoticbirds.entity.WoodpeckerEntity;
import net.ralviro.exoticbirds.entity.phoenix.CloudPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.DesertPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.EnderPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.FirePhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.NetherPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.SkeletonPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.SnowyPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.TwilightPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.WaterPhoenixEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;

@Mod.EventBusSubscriber(modid = "exoticbirds", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventSubscriber {

    /**
     * Makes the BirdTracking type known to the capability system so it can later be attached to
     * objects and looked up. Only the class is passed here: the data it holds and where it is
     * attached are decided elsewhere.
     */
    @SubscribeEvent
    public static void onRegisterCaps(RegisterCapabilitiesEvent event) {
        event.register(BirdTracking.class);
    }

    /**
     * Stores one attribute set for each of the 39 entity types: thirty birds, then nine phoenixes.
     * The game expects an entry for every living entity type it creates, so a new bird needs a put
     * line here as well as its registration in ExoticBirdsEntities.
     */
    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Register entity attributes
        event.put(ExoticBirdsEntities.BLUEJAY.get(), BluejayEntity.createAttributes().m_22265_());
        // Each line pairs a registered type with createAttributes from the class of the same name.
        // A copied line that changes only one of the two names would give one bird another bird's
        // values without any error.
        event.put(ExoticBirdsEntities.BOOBY.get(), BoobyEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.BUDGERIGAR.get(), BudgerigarEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.CARDINAL.get(), CardinalEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.CASSOWARY.get(), CassowaryEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.COCKATOO.get(), CockatooEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.CRANE.get(), CraneEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.DUCK.get(), DuckEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.FLAMINGO.get(), FlamingoEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.GOULDIANFINCH.get(), GouldianFinchEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.GULL.get(), GullEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.HERON.get(), HeronEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.HUMMINGBIRD.get(), HummingbirdEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.KINGFISHER.get(), KingfisherEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.KIWI.get(), KiwiEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.KOOKABURRA.get(), KookaburraEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.LYREBIRD.get(), LyrebirdEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.MACAW.get(), MacawEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.MAGPIE.get(), MagpieEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.OSTRICH.get(), OstrichEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.OWL.get(), OwlEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.PEAFOWL.get(), PeafowlEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.PELICAN.get(), PelicanEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.PENGUIN.get(), PenguinEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.PIGEON.get(), PigeonEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.ROADRUNNER.get(), RoadrunnerEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.ROBIN.get(), RobinEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.SWAN.get(), SwanEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.TOUCAN.get(), ToucanEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.WOODPECKER.get(), WoodpeckerEntity.createAttributes().m_22265_());

        // The phoenix types follow the same pattern as the birds above. They are given attributes
        // here even though onCommonSetup sets no spawn placement for any of them.
        event.put(ExoticBirdsEntities.CLOUD_PHOENIX.get(), CloudPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.DESERT_PHOENIX.get(), DesertPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.ENDER_PHOENIX.get(), EnderPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.FIRE_PHOENIX.get(), FirePhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.NETHER_PHOENIX.get(), NetherPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.SKELETON_PHOENIX.get(), SkeletonPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.SNOWY_PHOENIX.get(), SnowyPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.TWILIGHT_PHOENIX.get(), TwilightPhoenixEntity.createAttributes().m_22265_());
        event.put(ExoticBirdsEntities.WATER_PHOENIX.get(), WaterPhoenixEntity.createAttributes().m_22265_());
    }

    /**
     * Common setup is posted after registration has run, so each .get() below reaches an object
     * that already exists. That includes the egg items and blocks and the entity types they are
     * tied to.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs this lambda later on the main thread instead of on the parallel loading
        // thread that delivers the event. The static tables written below are shared with vanilla
        // and other mods, so they are not changed concurrently. The call returns at once, so
        // nothing placed after it in this method can assume the work has finished.
        event.enqueueWork(() -> {
            // Init Bird Egg birdTypes
            ExoticBirdsItems.BLUEJAY_EGG.get().initType(ExoticBirdsEntities.BLUEJAY.get());
            // Each egg is tied to the entity type of the same name. The binding happens here,
            // after every registry is filled, rather than when the egg item is built, because both
            // sides are only reached through .get().
            ExoticBirdsItems.BOOBY_EGG.get().initType(ExoticBirdsEntities.BOOBY.get());
            ExoticBirdsItems.BUDGERIGAR_EGG.get().initType(ExoticBirdsEntities.BUDGERIGAR.get());
            ExoticBirdsItems.CARDINAL_EGG.get().initType(ExoticBirdsEntities.CARDINAL.get());
            ExoticBirdsItems.CASSOWARY_EGG.get().initType(ExoticBirdsEntities.CASSOWARY.get());
            ExoticBirdsItems.COCKATOO_EGG.get().initType(ExoticBirdsEntities.COCKATOO.get());
            ExoticBirdsItems.CRANE_EGG.get().initType(ExoticBirdsEntities.CRANE.get());
            ExoticBirdsItems.DUCK_EGG.get().initType(ExoticBirdsEntities.DUCK.get());
            ExoticBirdsItems.FLAMINGO_EGG.get().initType(ExoticBirdsEntities.FLAMINGO.get());
            ExoticBirdsItems.GOULDIANFINCH_EGG.get().initType(ExoticBirdsEntities.GOULDIANFINCH.get());
            ExoticBirdsItems.GULL_EGG.get().initType(ExoticBirdsEntities.GULL.get());
            ExoticBirdsItems.HERON_EGG.get().initType(ExoticBirdsEntities.HERON.get());
            ExoticBirdsItems.HUMMINGBIRD_EGG.get().initType(ExoticBirdsEntities.HUMMINGBIRD.get());
            ExoticBirdsItems.KINGFISHER_EGG.get().initType(ExoticBirdsEntities.KINGFISHER.get());
            ExoticBirdsItems.KIWI_EGG.get().initType(ExoticBirdsEntities.KIWI.get());
            ExoticBirdsItems.KOOKABURRA_EGG.get().initType(ExoticBirdsEntities.KOOKABURRA.get());
            ExoticBirdsItems.LYREBIRD_EGG.get().initType(ExoticBirdsEntities.LYREBIRD.get());
            ExoticBirdsItems.MACAW_EGG.get().initType(ExoticBirdsEntities.MACAW.get());
            ExoticBirdsItems.MAGPIE_EGG.get().initType(ExoticBirdsEntities.MAGPIE.get());
            ExoticBirdsItems.OSTRICH_EGG.get().initType(ExoticBirdsEntities.OSTRICH.get());
            ExoticBirdsItems.OWL_EGG.get().initType(ExoticBirdsEntities.OWL.get());
            ExoticBirdsItems.PEAFOWL_EGG.get().initType(ExoticBirdsEntities.PEAFOWL.get());
            ExoticBirdsItems.PELICAN_EGG.get().initType(ExoticBirdsEntities.PELICAN.get());
            ExoticBirdsItems.PENGUIN_EGG.get().initType(ExoticBirdsEntities.PENGUIN.get());
            ExoticBirdsItems.PIGEON_EGG.get().initType(ExoticBirdsEntities.PIGEON.get());
            ExoticBirdsItems.ROADRUNNER_EGG.get().initType(ExoticBirdsEntities.ROADRUNNER.get());
            ExoticBirdsItems.ROBIN_EGG.get().initType(ExoticBirdsEntities.ROBIN.get());
            ExoticBirdsItems.SWAN_EGG.get().initType(ExoticBirdsEntities.SWAN.get());
            ExoticBirdsItems.TOUCAN_EGG.get().initType(ExoticBirdsEntities.TOUCAN.get());
            ExoticBirdsItems.WOODPECKER_EGG.get().initType(ExoticBirdsEntities.WOODPECKER.get());
            // The phoenix eggs are taken from ExoticBirdsBlocks, not ExoticBirdsItems, yet each
            // one receives the same initType call with its phoenix type. These are the same nine
            // block objects later listed in the creative tabs.
            ExoticBirdsBlocks.CLOUD_PHOENIX_EGG.get().initType(ExoticBirdsEntities.CLOUD_PHOENIX.get());
            ExoticBirdsBlocks.DESERT_PHOENIX_EGG.get().initType(ExoticBirdsEntities.DESERT_PHOENIX.get());
            ExoticBirdsBlocks.ENDER_PHOENIX_EGG.get().initType(ExoticBirdsEntities.ENDER_PHOENIX.get());
            ExoticBirdsBlocks.FIRE_PHOENIX_EGG.get().initType(ExoticBirdsEntities.FIRE_PHOENIX.get());
            ExoticBirdsBlocks.NETHER_PHOENIX_EGG.get().initType(ExoticBirdsEntities.NETHER_PHOENIX.get());
            ExoticBirdsBlocks.SKELETON_PHOENIX_EGG.get().initType(ExoticBirdsEntities.SKELETON_PHOENIX.get());
            ExoticBirdsBlocks.SNOWY_PHOENIX_EGG.get().initType(ExoticBirdsEntities.SNOWY_PHOENIX.get());
            ExoticBirdsBlocks.TWILIGHT_PHOENIX_EGG.get().initType(ExoticBirdsEntities.TWILIGHT_PHOENIX.get());
            ExoticBirdsBlocks.WATER_PHOENIX_EGG.get().initType(ExoticBirdsEntities.WATER_PHOENIX.get());

            // Register Criteria Triggers
            CriteriaTriggers.m_10595_(ExoticBirdsCriteriaTriggers.LOG_BIRD);
            // Both custom triggers go through the same CriteriaTriggers call that vanilla uses for
            // its own triggers. Placing it inside the queued work keeps that shared table from
            // being written off the main thread.
            CriteriaTriggers.m_10595_(ExoticBirdsCriteriaTriggers.LOG_CAGED_BIRD);

            // Register Spawn Placements
            SpawnPlacements.m_21754_(ExoticBirdsEntities.BLUEJAY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            // Booby uses its own check on BoobyEntity and the no-leaves heightmap. The airborne
            // birds around it instead pair MOTION_BLOCKING with the shared flying-bird check.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.BOOBY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BoobyEntity::checkBoobySpawnRules);
            // MOTION_BLOCKING counts leaves as blocking, so the surface height for the sixteen
            // birds using it can land on top of a tree canopy. Those sixteen are bluejay,
            // budgerigar, cardinal, cockatoo, GOULDIANFINCH, gull, hummingbird, kingfisher,
            // kookaburra, macaw, magpie, owl, pigeon, robin, toucan and woodpecker, and all of
            // them also share checkFlyingBirdSpawnRules.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.BUDGERIGAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.CARDINAL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            // Cassowary, kiwi, lyrebird and peafowl use the static check m_218104_ on Animal
            // rather than one of the mod's bird checks. Their no-leaves heightmap puts their
            // height at the ground beneath any leaves.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.CASSOWARY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.COCKATOO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            // Crane, ostrich and roadrunner all use checkDesertBirdSpawnRules from
            // AbstractBirdEntity, each with ON_GROUND and the no-leaves heightmap.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.CRANE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkDesertBirdSpawnRules);
            // NO_RESTRICTIONS drops the ON_GROUND need for a solid block below the spawn position,
            // and only duck, pelican and swan use it. Duck and pelican pair it with the swamp
            // check, while flamingo and heron use that same check but keep ON_GROUND.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.DUCK.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkSwampBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.FLAMINGO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkSwampBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.GOULDIANFINCH.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.GULL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.HERON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkSwampBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.HUMMINGBIRD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.KINGFISHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.KIWI.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.KOOKABURRA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.LYREBIRD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.MACAW.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.MAGPIE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.OSTRICH.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkDesertBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.OWL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.PEAFOWL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
            // Pelican matches duck in all three arguments, so any change to how one of them spawns
            // has to be made to both lines.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.PELICAN.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkSwampBirdSpawnRules);
            // Penguin and booby are the two birds whose spawn checks live on their own entity
            // classes rather than on a shared base class.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.PENGUIN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PenguinEntity::checkPenguinSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.PIGEON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.ROADRUNNER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractBirdEntity::checkDesertBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.ROBIN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            // Swan is the only type here that uses the check on AbstractSwimmingBirdEntity. Its
            // NO_RESTRICTIONS placement means the spawn position need not sit on solid ground.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.SWAN.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbstractSwimmingBirdEntity::checkSwimmingBirdSpawnRules);
            SpawnPlacements.m_21754_(ExoticBirdsEntities.TOUCAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
            // The phoenix types are absent from this list, so this method sets no placement type,
            // heightmap or check for them.
            SpawnPlacements.m_21754_(ExoticBirdsEntities.WOODPECKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, AbstractFlyingBirdEntity::checkFlyingBirdSpawnRules);
        });

    }

    /**
     * Runs once for each creative tab as its contents are built. Each if compares the event's tab
     * key with one vanilla tab key, and on a match passes the listed entries to the event in the
     * order written. These are separate ifs rather than else-if, so entries listed under two keys
     * reach both tabs. Those entries are the thirteen birdcages, the sixteen birdhouses, NEST,
     * EGG_IDENTIFIER, EGG_INCUBATOR and AMBROSIA.
     */
    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // Spawn eggs
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            // All 39 spawn eggs are passed here: the thirty birds in the same alphabetical order
            // used for attributes and egg binding, then the nine phoenixes.
            event.m_246326_(ExoticBirdsItems.BLUEJAY_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.BOOBY_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.BUDGERIGAR_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.CARDINAL_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.CASSOWARY_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.COCKATOO_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.CRANE_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.DUCK_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.FLAMINGO_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.GOULDIANFINCH_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.GULL_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.HERON_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.HUMMINGBIRD_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.KINGFISHER_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.KIWI_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.KOOKABURRA_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.LYREBIRD_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.MACAW_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.MAGPIE_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.OSTRICH_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.OWL_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.PEAFOWL_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.PELICAN_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.PENGUIN_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.PIGEON_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.ROADRUNNER_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.ROBIN_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.SWAN_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.TOUCAN_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.WOODPECKER_SPAWN_EGG.get());
            // The phoenix spawn eggs come from ExoticBirdsItems, while the phoenix eggs that hatch
            // come from ExoticBirdsBlocks.
            event.m_246326_(ExoticBirdsItems.CLOUD_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.DESERT_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.ENDER_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.FIRE_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.NETHER_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.SKELETON_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.SNOWY_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.TWILIGHT_PHOENIX_SPAWN_EGG.get());
            event.m_246326_(ExoticBirdsItems.WATER_PHOENIX_SPAWN_EGG.get());
        }

        // Food
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            // AMBROSIA is passed here and again under the tools key further down, so it shows up
            // in two tabs.
            event.m_246326_(ExoticBirdsItems.RAW_BIRDMEAT.get());
            event.m_246326_(ExoticBirdsItems.COOKED_BIRDMEAT.get());
            event.m_246326_(ExoticBirdsItems.AMBROSIA.get());
        }

        // Redstone blocks
        if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            // Both egg machines are listed under this key and again in the next block with the
            // nest and cages.
            event.m_246326_(ExoticBirdsBlocks.EGG_IDENTIFIER.get());
            event.m_246326_(ExoticBirdsBlocks.EGG_INCUBATOR.get());
        }

        // Functional blocks
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            // This block has the most entries, 44 in all: the nest, the two egg machines, the
            // thirteen birdcages, the roost box, the sixteen birdhouses, the feeder, the
            // PHOENIX_EGG item and the nine phoenix egg blocks.
            event.m_246326_(ExoticBirdsBlocks.NEST.get());
            event.m_246326_(ExoticBirdsBlocks.EGG_IDENTIFIER.get());
            event.m_246326_(ExoticBirdsBlocks.EGG_INCUBATOR.get());
            // The birdcages are taken from ExoticBirdsItems, while the nest, machines, roost box,
            // birdhouses and feeder around them come from ExoticBirdsBlocks.
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_IRON.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_GOLD.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_OAK.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_SPRUCE.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_BIRCH.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_JUNGLE.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_ACACIA.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_DARK_OAK.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_MANGROVE.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_WARPED.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_CRIMSON.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_BAMBOO.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_CHERRY.get());
            event.m_246326_(ExoticBirdsBlocks.ROOST_BOX.get());
            event.m_246326_(ExoticBirdsBlocks.WHITE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.ORANGE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.MAGENTA_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.LIGHT_BLUE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.YELLOW_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.LIME_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.PINK_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.GRAY_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.LIGHT_GRAY_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.CYAN_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.PURPLE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.BLUE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.BROWN_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.GREEN_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.RED_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.BLACK_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.HUMMINGBIRD_FEEDER.get());
            // PHOENIX_EGG comes from ExoticBirdsItems and is placed just ahead of the nine phoenix
            // egg blocks. Those blocks are the same objects bound to phoenix types in
            // onCommonSetup.
            event.m_246326_(ExoticBirdsItems.PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.CLOUD_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.DESERT_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.ENDER_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.FIRE_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.NETHER_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.SKELETON_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.SNOWY_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.TWILIGHT_PHOENIX_EGG.get());
            event.m_246326_(ExoticBirdsBlocks.WATER_PHOENIX_EGG.get());
        }

        // Colored Blocks
        if (event.getTabKey() == CreativeModeTabs.f_256725_) {
            // The sixteen birdhouses repeat here in the same color order as in the block above, so
            // a new color has to be added to both lists.
            event.m_246326_(ExoticBirdsBlocks.WHITE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.ORANGE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.MAGENTA_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.LIGHT_BLUE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.YELLOW_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.LIME_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.PINK_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.GRAY_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.LIGHT_GRAY_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.CYAN_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.PURPLE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.BLUE_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.BROWN_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.GREEN_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.RED_BIRDHOUSE.get());
            event.m_246326_(ExoticBirdsBlocks.BLACK_BIRDHOUSE.get());
        }

        // Tools and Utilities
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            // The book, AMBROSIA, the backpack and EGGSHELL come first. They are followed by the
            // same thirteen birdcages, in the same order as under the functional key.
            event.m_246326_(ExoticBirdsItems.BIRD_BOOK.get());
            event.m_246326_(ExoticBirdsItems.AMBROSIA.get());
            event.m_246326_(ExoticBirdsItems.PIGEON_BACKPACK.get());
            event.m_246326_(ExoticBirdsItems.EGGSHELL.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_IRON.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_GOLD.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_OAK.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_SPRUCE.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_BIRCH.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_JUNGLE.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_ACACIA.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_DARK_OAK.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_MANGROVE.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_WARPED.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_CRIMSON.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_BAMBOO.get());
            event.m_246326_(ExoticBirdsItems.BIRDCAGE_CHERRY.get());
        }

        // Nature Blocks
        if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            // NEST is the only entry for this key, and it also appears in the block with the
            // birdhouses.
            event.m_246326_(ExoticBirdsBlocks.NEST.get());
        }

        // Bird eggs
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            // These are the thirty bird eggs from ExoticBirdsItems, the same items bound with
            // initType in onCommonSetup. The phoenix eggs are blocks, so they are listed under the
            // functional key instead.
            event.m_246326_(ExoticBirdsItems.BLUEJAY_EGG.get());
            event.m_246326_(ExoticBirdsItems.BOOBY_EGG.get());
            event.m_246326_(ExoticBirdsItems.BUDGERIGAR_EGG.get());
            event.m_246326_(ExoticBirdsItems.CARDINAL_EGG.get());
            event.m_246326_(ExoticBirdsItems.CASSOWARY_EGG.get());
            event.m_246326_(ExoticBirdsItems.COCKATOO_EGG.get());
            event.m_246326_(ExoticBirdsItems.CRANE_EGG.get());
            event.m_246326_(ExoticBirdsItems.DUCK_EGG.get());
            event.m_246326_(ExoticBirdsItems.FLAMINGO_EGG.get());
            event.m_246326_(ExoticBirdsItems.GOULDIANFINCH_EGG.get());
            event.m_246326_(ExoticBirdsItems.GULL_EGG.get());
            event.m_246326_(ExoticBirdsItems.HERON_EGG.get());
            event.m_246326_(ExoticBirdsItems.HUMMINGBIRD_EGG.get());
            event.m_246326_(ExoticBirdsItems.KINGFISHER_EGG.get());
            event.m_246326_(ExoticBirdsItems.KIWI_EGG.get());
            event.m_246326_(ExoticBirdsItems.KOOKABURRA_EGG.get());
            event.m_246326_(ExoticBirdsItems.LYREBIRD_EGG.get());
            event.m_246326_(ExoticBirdsItems.MACAW_EGG.get());
            event.m_246326_(ExoticBirdsItems.MAGPIE_EGG.get());
            event.m_246326_(ExoticBirdsItems.OSTRICH_EGG.get());
            event.m_246326_(ExoticBirdsItems.OWL_EGG.get());
            event.m_246326_(ExoticBirdsItems.PEAFOWL_EGG.get());
            event.m_246326_(ExoticBirdsItems.PELICAN_EGG.get());
            event.m_246326_(ExoticBirdsItems.PENGUIN_EGG.get());
            event.m_246326_(ExoticBirdsItems.PIGEON_EGG.get());
            event.m_246326_(ExoticBirdsItems.ROADRUNNER_EGG.get());
            event.m_246326_(ExoticBirdsItems.ROBIN_EGG.get());
            event.m_246326_(ExoticBirdsItems.SWAN_EGG.get());
            event.m_246326_(ExoticBirdsItems.TOUCAN_EGG.get());
            event.m_246326_(ExoticBirdsItems.WOODPECKER_EGG.get());
        }
    }
}
