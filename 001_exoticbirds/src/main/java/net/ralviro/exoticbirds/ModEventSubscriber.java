/*
 * Hooks mod-bus lifecycle events to set up the mod's content. On common setup it registers the
 * bird storage capability and adds the nest feature to jungle, savanna, forest and swamp biomes.
 * On item registration it makes a block item for every mod block, and on config loading it bakes
 * the client or server values. After entity types are registered, it binds each spawn egg to its
 * entity. The methods share no state and do not call one another: Forge calls each on its event,
 * so the event order decides their order.
 */
package net.ralviro.exoticbirds;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.ralviro.exoticbirds.block.BlockBirdcage;
import net.ralviro.exoticbirds.capabilities.BirdTracking;
import net.ralviro.exoticbirds.capabilities.BirdTrackingStorage;
import net.ralviro.exoticbirds.capabilities.IBirdStorage;
import net.ralviro.exoticbirds.config.ConfigHolder;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsFeatures;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSpawning;
import net.ralviro.exoticbirds.item.ItemBirdcage;
import net.ralviro.exoticbirds.item.ItemModSpawnEgg;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static methods marked SubscribeEvent are registered on the mod event bus for this mod id, so
 * each runs when Forge posts the matching event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = ExoticBirdsMod.MOD_ID)
public class ModEventSubscriber {
    private static final Logger LOGGER = LogManager.getLogger();

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The capability is registered during common setup, with BirdTrackingStorage as its
        // storage and BirdTracking::new as the factory for new instances.
        CapabilityManager.INSTANCE.register(IBirdStorage.class, new BirdTrackingStorage(), BirdTracking::new);
        // A set merges the four type lists, so a biome tagged with more than one type, say both
        // JUNGLE and FOREST, gets the nest feature once rather than twice.
        Set<Biome> biomeSet = new HashSet<>();
        biomeSet.addAll(BiomeDictionary.getBiomes(BiomeDictionary.Type.JUNGLE));
        biomeSet.addAll(BiomeDictionary.getBiomes(BiomeDictionary.Type.SAVANNA));
        biomeSet.addAll(BiomeDictionary.getBiomes(BiomeDictionary.Type.FOREST));
        biomeSet.addAll(BiomeDictionary.getBiomes(BiomeDictionary.Type.SWAMP));
        biomeSet.forEach(biome -> {
            // The nest feature is added to each collected biome in the vegetal decoration stage,
            // with a placement built from AtSurfaceWithExtraConfig(2, 0.1f, 1); NEST.get() works
            // here because registry events have already fired by common setup.
            biome.func_203611_a(GenerationStage.Decoration.VEGETAL_DECORATION, ExoticBirdsFeatures.NEST.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(Placement.field_215027_m.func_227446_a_(new AtSurfaceWithExtraConfig(2, 0.1f, 1))));
        });
    }

    /**
     * Builds and registers one block item for every block in ExoticBirdsBlocks.BLOCKS; with no
     * blocks, nothing is registered.
     */
    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();

        // Block registration fires before item registration, so get() can resolve every block
        // entry here.
        ExoticBirdsBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get).forEach(block -> {
            // A new Properties object is made for each block, so the extra call in the birdcage
            // branch cannot affect the items of other blocks.
            Item.Properties properties = (new Item.Properties()).func_200916_a(ExoticBirdsMod.TAB_EB_ALL);
            BlockItem blockItem;
            // Birdcage blocks get an ItemBirdcage, with func_200917_a(1) applied to their
            // properties; every other block gets a plain BlockItem.
            if (block instanceof BlockBirdcage) {
                blockItem = new ItemBirdcage(block, properties.func_200917_a(1));
            } else {
                blockItem = new BlockItem(block, properties);
            }
            // The item takes the block's registry name, so each block and its item share one id.
            blockItem.setRegistryName(block.getRegistryName());
            registry.register(blockItem);
        });
    }

    @SubscribeEvent
    public static void onModConfigEvent(final ModConfig.Loading configEvent) {
        final ModConfig config = configEvent.getConfig();

        // Bake the configs when they load
        if (config.getSpec() == ConfigHolder.CLIENT_SPEC) {
            ExoticBirdsConfig.bakeClient(config);
        }
        else if (config.getSpec() == ConfigHolder.SERVER_SPEC) {
            ExoticBirdsConfig.bakeServer(config);
            // Spawns are registered only when the server config loads, and only after bakeServer
            // has run.
            ExoticBirdsSpawning.registerSpawns();
        }
    }

    /**
     * LOWEST priority makes this run after the other handlers of entity type registration, so each
     * ExoticBirdsEntities get() below can resolve.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPostRegisterEntities(RegistryEvent.Register<EntityType<?>> event) {
        // Each of the thirty spawn egg items is paired by hand with its entity type through
        // initType, so a new bird needs its own line here.
        ExoticBirdsItems.FLAMINGO_EGG.get().initType(ExoticBirdsEntities.FLAMINGO.get());
        ExoticBirdsItems.BOOBY_EGG.get().initType(ExoticBirdsEntities.BOOBY.get());
        ExoticBirdsItems.OWL_EGG.get().initType(ExoticBirdsEntities.OWL.get());
        ExoticBirdsItems.PEAFOWL_EGG.get().initType(ExoticBirdsEntities.PEAFOWL.get());
        ExoticBirdsItems.BLUEJAY_EGG.get().initType(ExoticBirdsEntities.BLUEJAY.get());
        ExoticBirdsItems.CARDINAL_EGG.get().initType(ExoticBirdsEntities.CARDINAL.get());
        ExoticBirdsItems.ROBIN_EGG.get().initType(ExoticBirdsEntities.ROBIN.get());
        ExoticBirdsItems.CRANE_EGG.get().initType(ExoticBirdsEntities.CRANE.get());
        ExoticBirdsItems.HERON_EGG.get().initType(ExoticBirdsEntities.HERON.get());
        ExoticBirdsItems.LYREBIRD_EGG.get().initType(ExoticBirdsEntities.LYREBIRD.get());
        ExoticBirdsItems.KIWI_EGG.get().initType(ExoticBirdsEntities.KIWI.get());
        ExoticBirdsItems.TOUCAN_EGG.get().initType(ExoticBirdsEntities.TOUCAN.get());
        ExoticBirdsItems.BUDGERIGAR_EGG.get().initType(ExoticBirdsEntities.BUDGERIGAR.get());
        ExoticBirdsItems.CASSOWARY_EGG.get().initType(ExoticBirdsEntities.CASSOWARY.get());
        ExoticBirdsItems.COCKATOO_EGG.get().initType(ExoticBirdsEntities.COCKATOO.get());
        ExoticBirdsItems.DUCK_EGG.get().initType(ExoticBirdsEntities.DUCK.get());
        ExoticBirdsItems.GOULDIANFINCH_EGG.get().initType(ExoticBirdsEntities.GOULDIANFINCH.get());
        ExoticBirdsItems.GULL_EGG.get().initType(ExoticBirdsEntities.GULL.get());
        ExoticBirdsItems.HUMMINGBIRD_EGG.get().initType(ExoticBirdsEntities.HUMMINGBIRD.get());
        ExoticBirdsItems.KINGFISHER_EGG.get().initType(ExoticBirdsEntities.KINGFISHER.get());
        ExoticBirdsItems.KOOKABURRA_EGG.get().initType(ExoticBirdsEntities.KOOKABURRA.get());
        ExoticBirdsItems.MAGPIE_EGG.get().initType(ExoticBirdsEntities.MAGPIE.get());
        ExoticBirdsItems.OSTRICH_EGG.get().initType(ExoticBirdsEntities.OSTRICH.get());
        ExoticBirdsItems.PELICAN_EGG.get().initType(ExoticBirdsEntities.PELICAN.get());
        ExoticBirdsItems.PENGUIN_EGG.get().initType(ExoticBirdsEntities.PENGUIN.get());
        ExoticBirdsItems.MACAW_EGG.get().initType(ExoticBirdsEntities.MACAW.get());
        ExoticBirdsItems.PIGEON_EGG.get().initType(ExoticBirdsEntities.PIGEON.get());
        ExoticBirdsItems.ROADRUNNER_EGG.get().initType(ExoticBirdsEntities.ROADRUNNER.get());
        ExoticBirdsItems.SWAN_EGG.get().initType(ExoticBirdsEntities.SWAN.get());
        ExoticBirdsItems.WOODPECKER_EGG.get().initType(ExoticBirdsEntities.WOODPECKER.get());
        // Called once, after all thirty pairs have been set.
        ItemModSpawnEgg.initUnaddedEggs();
    }
}
