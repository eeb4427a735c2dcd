/*
 * Builds the mod when Forge loads it. It registers one COMMON config spec and attaches each
 * deferred register to the mod event bus, so that register's entries are created during Forge's
 * registry events. It then registers the network packets.
 */
package net.ralviro.exoticbirds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsCreativeTabs;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsMenus;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.init.ExoticBirdsRecipes;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;
import net.ralviro.exoticbirds.init.ExoticBirdsWorldFeatures;

@Mod(ExoticBirdsMod.MOD_ID)
public class ExoticBirdsMod {
    /**
     * The mod id named in the Mod annotation and used by the event subscribers and resource
     * locations.
     */
    public final static String MOD_ID = "exoticbirds";

    public ExoticBirdsMod() {
        final ModLoadingContext modLoadingContext = ModLoadingContext.get();
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // One common spec holds every option; it is read through ExoticBirdsCommonConfig.
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, ExoticBirdsCommonConfig.SPEC);

        // Each register must be attached to the mod bus before the registry events fire; a
        // register left out here would never have its entries created.
        ExoticBirdsBlocks.BLOCKS.register(modEventBus);
        ExoticBirdsItems.ITEMS.register(modEventBus);
        ExoticBirdsMenus.MENU_TYPES.register(modEventBus);
        ExoticBirdsSoundEvents.SOUND_EVENTS.register(modEventBus);
        ExoticBirdsEntities.ENTITY_TYPES.register(modEventBus);
        ExoticBirdsBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ExoticBirdsWorldFeatures.FEATURES.register(modEventBus);
        ExoticBirdsRecipes.RECIPES.register(modEventBus);
        ExoticBirdsCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        // Packets are registered once, in the constructor, after every register is attached.
        ExoticBirdsPacketHandler.registerPackets();
    }
}
