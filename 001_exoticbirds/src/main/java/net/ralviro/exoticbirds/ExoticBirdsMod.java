package net.ralviro.exoticbirds;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.ralviro.exoticbirds.config.ConfigHolder;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsContainers;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsFeatures;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.init.ExoticBirdsRecipes;
import net.ralviro.exoticbirds.init.ExoticBirdsSounds;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;

/**
 * Mod entry point; the annotation value must equal MOD_ID, which also serves as the namespace for
 * the tab and capability names below.
 */
@Mod(ExoticBirdsMod.MOD_ID)
public class ExoticBirdsMod {
    public final static String MOD_ID = "exoticbirds";

    /**
     * The tabs are built when the class loads, but NEST.get() runs only when the icon is
     * requested, by which time the block registry is filled.
     */
    public static final ItemGroup TAB_EB_ALL = new ItemGroup("tab_" + MOD_ID + "_all") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ExoticBirdsBlocks.NEST.get());
        }
    };

    public static final ItemGroup TAB_EB_SPAWN_EGGS = new ItemGroup("tab_" + MOD_ID + "_spawn_eggs") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ExoticBirdsItems.MYSTERY_EGG.get());
        }
    };

    public ExoticBirdsMod() {
        final ModLoadingContext modLoadingContext = ModLoadingContext.get();
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Client and server specs are registered separately; ModEventSubscriber tells them apart
        // by spec identity when they load.
        modLoadingContext.registerConfig(ModConfig.Type.CLIENT, ConfigHolder.CLIENT_SPEC);
        modLoadingContext.registerConfig(ModConfig.Type.SERVER, ConfigHolder.SERVER_SPEC);

        // Each deferred register adds its entries when the matching registry event fires on the
        // mod bus, not here.
        ExoticBirdsBlocks.BLOCKS.register(modEventBus);
        ExoticBirdsItems.ITEMS.register(modEventBus);
        ExoticBirdsContainers.CONTAINER_TYPES.register(modEventBus);
        ExoticBirdsSounds.SOUND_EVENTS.register(modEventBus);
        ExoticBirdsEntities.ENTITY_TYPES.register(modEventBus);
        ExoticBirdsTileEntities.TILE_ENTITY_TYPES.register(modEventBus);
        ExoticBirdsFeatures.FEATURES.register(modEventBus);
        ExoticBirdsRecipes.RECIPES.register(modEventBus);

        ExoticBirdsPacketHandler.registerPackets();
    }
}
