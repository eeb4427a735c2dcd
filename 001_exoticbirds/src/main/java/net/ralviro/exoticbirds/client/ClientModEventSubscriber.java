/*
 * Client-only setup for the mod's birds and blocks, driven by mod-bus events. During client setup
 * it binds a renderer to every bird entity type and to the egg entity, and queues screen factories
 * for four container types to run on the main thread. It also binds the birdcage tile entity
 * renderer and gives the cage, egg machine and nest blocks one shared render layer. A separate
 * item-colour event gives each of the eight cage items a tint handler, which colours a cage that
 * holds a bird from that bird's spawn egg.
 */
package net.ralviro.exoticbirds.client;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralviro.exoticbirds.client.gui.ScreenIdentifier;
import net.ralviro.exoticbirds.client.gui.ScreenIncubator;
import net.ralviro.exoticbirds.client.gui.ScreenNest;
import net.ralviro.exoticbirds.client.gui.ScreenPelican;
import net.ralviro.exoticbirds.client.renderer.RendererBirdEgg;
import net.ralviro.exoticbirds.client.renderer.RendererBluejay;
import net.ralviro.exoticbirds.client.renderer.RendererBooby;
import net.ralviro.exoticbirds.client.renderer.RendererBudgerigar;
import net.ralviro.exoticbirds.client.renderer.RendererCardinal;
import net.ralviro.exoticbirds.client.renderer.RendererCassowary;
import net.ralviro.exoticbirds.client.renderer.RendererCockatoo;
import net.ralviro.exoticbirds.client.renderer.RendererCrane;
import net.ralviro.exoticbirds.client.renderer.RendererDuck;
import net.ralviro.exoticbirds.client.renderer.RendererFlamingo;
import net.ralviro.exoticbirds.client.renderer.RendererGouldianFinch;
import net.ralviro.exoticbirds.client.renderer.RendererGull;
import net.ralviro.exoticbirds.client.renderer.RendererHeron;
import net.ralviro.exoticbirds.client.renderer.RendererHummingbird;
import net.ralviro.exoticbirds.client.renderer.RendererKingfisher;
import net.ralviro.exoticbirds.client.renderer.RendererKiwi;
import net.ralviro.exoticbirds.client.renderer.RendererKookaburra;
import net.ralviro.exoticbirds.client.renderer.RendererLyrebird;
import net.ralviro.exoticbirds.client.renderer.RendererMacaw;
import net.ralviro.exoticbirds.client.renderer.RendererMagpie;
import net.ralviro.exoticbirds.client.renderer.RendererOstrich;
import net.ralviro.exoticbirds.client.renderer.RendererOwl;
import net.ralviro.exoticbirds.client.renderer.RendererPeafowl;
import net.ralviro.exoticbirds.client.renderer.RendererPelican;
import net.ralviro.exoticbirds.client.renderer.RendererPenguin;
import net.ralviro.exoticbirds.client.renderer.RendererPigeon;
import net.ralviro.exoticbirds.client.renderer.RendererRoadrunner;
import net.ralviro.exoticbirds.client.renderer.RendererRobin;
import net.ralviro.exoticbirds.client.renderer.RendererSwan;
import net.ralviro.exoticbirds.client.renderer.RendererToucan;
import net.ralviro.exoticbirds.client.renderer.RendererWoodpecker;
import net.ralviro.exoticbirds.client.renderer.tileentity.TileEntityBirdcageRenderer;
import net.ralviro.exoticbirds.container.ContainerIdentifier;
import net.ralviro.exoticbirds.container.ContainerIncubator;
import net.ralviro.exoticbirds.container.ContainerNest;
import net.ralviro.exoticbirds.container.ContainerPelican;
import net.ralviro.exoticbirds.entity.EntityBirdEgg;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsContainers;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;
import net.ralviro.exoticbirds.item.ItemBirdcage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "exoticbirds", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEventSubscriber {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Runs once during client setup, after the registries are filled, which the .get() calls on
     * the registry objects below depend on.
     */
    @SubscribeEvent
    public static void doClientStuff(final FMLClientSetupEvent event) {
        // Each line pairs one bird entity type with its renderer's constructor, which serves as
        // the factory that receives the renderer manager, so a new bird type needs its own line
        // here.
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.FLAMINGO.get(), RendererFlamingo::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.BOOBY.get(), RendererBooby::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.OWL.get(), RendererOwl::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.PEAFOWL.get(), RendererPeafowl::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.CARDINAL.get(), RendererCardinal::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.BLUEJAY.get(), RendererBluejay::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.ROBIN.get(), RendererRobin::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.CRANE.get(), RendererCrane::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.HERON.get(), RendererHeron::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.LYREBIRD.get(), RendererLyrebird::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.KIWI.get(), RendererKiwi::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.TOUCAN.get(), RendererToucan::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.DUCK.get(), RendererDuck::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.SWAN.get(), RendererSwan::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.PENGUIN.get(), RendererPenguin::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.PIGEON.get(), RendererPigeon::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.BUDGERIGAR.get(), RendererBudgerigar::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.GOULDIANFINCH.get(), RendererGouldianFinch::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.COCKATOO.get(), RendererCockatoo::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.PELICAN.get(), RendererPelican::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.ROADRUNNER.get(), RendererRoadrunner::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.CASSOWARY.get(), RendererCassowary::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.GULL.get(), RendererGull::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.OSTRICH.get(), RendererOstrich::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.KINGFISHER.get(), RendererKingfisher::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.KOOKABURRA.get(), RendererKookaburra::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.MAGPIE.get(), RendererMagpie::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.HUMMINGBIRD.get(), RendererHummingbird::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.WOODPECKER.get(), RendererWoodpecker::new);
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.MACAW.get(), RendererMacaw::new);

        // An anonymous factory is used because RendererBirdEgg takes a second argument besides the
        // manager, and that value is read from the Minecraft client each time createRenderFor is
        // called, not at registration.
        RenderingRegistry.registerEntityRenderingHandler(ExoticBirdsEntities.BIRD_EGG.get(), new IRenderFactory<EntityBirdEgg>() {
            @Override
            public EntityRenderer<? super EntityBirdEgg> createRenderFor(EntityRendererManager manager) {
                return new RendererBirdEgg(manager, Minecraft.func_71410_x().func_175599_af());
            }
        });
        // Screen factories go through DeferredWorkQueue.runLater, so they are bound later on the
        // main thread instead of inside this setup handler, which Forge may run in parallel with
        // other mods' handlers.
        DeferredWorkQueue.runLater(() -> {
            // Each factory casts the generic container to its own class, so a container type must
            // be paired with the screen written for that class, or opening it throws
            // ClassCastException.
            ScreenManager.func_216911_a(ExoticBirdsContainers.NEST.get(), (container, playerInventory, title) ->
                    new ScreenNest((ContainerNest) container, playerInventory, title));
            ScreenManager.func_216911_a(ExoticBirdsContainers.EGG_INCUBATOR.get(), (container, playerInventory, title) ->
                    new ScreenIncubator((ContainerIncubator) container, playerInventory, title));
            ScreenManager.func_216911_a(ExoticBirdsContainers.EGG_IDENTIFIER.get(), (container, playerInventory, title) ->
                    new ScreenIdentifier((ContainerIdentifier) container, playerInventory, title));
            ScreenManager.func_216911_a(ExoticBirdsContainers.PELICAN.get(), (container, playerInventory, title) ->
                    new ScreenPelican((ContainerPelican) container, playerInventory, title));
        });

        // TileEntityBirdcageRenderer's constructor becomes the renderer factory for the birdcage
        // tile entity type.
        ClientRegistry.bindTileEntityRenderer(ExoticBirdsTileEntities.BIRDCAGE.get(), TileEntityBirdcageRenderer::new);

        // All eight cage blocks, wooden and metal, share the render type from
        // RenderType.func_228643_e_, so a new cage block needs a matching line to be drawn the
        // same way.
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_ACACIA.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_DARK_OAK.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_BIRCH.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_SPRUCE.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_OAK.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_JUNGLE.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_GOLD.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.BIRDCAGE_IRON.get(), RenderType.func_228643_e_());

        // The two egg machine blocks use the same render type as the cages.
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.EGG_IDENTIFIER.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.EGG_INCUBATOR.get(), RenderType.func_228643_e_());

        // The nest joins them, so every block set in this method uses one render type.
        RenderTypeLookup.setRenderLayer(ExoticBirdsBlocks.NEST.get(), RenderType.func_228643_e_());
    }

    /**
     * Runs when item colours are gathered. Each of the eight cage blocks is passed through
     * Item.func_150898_a and gets its own handler instance, and because the handler has no fields,
     * the instances behave alike.
     */
    @SubscribeEvent
    public static void registerColourHandlers(final ColorHandlerEvent.Item event) {
        final ItemColors colors = event.getItemColors();
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_ACACIA.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_SPRUCE.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_JUNGLE.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_DARK_OAK.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_OAK.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_BIRCH.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_IRON.get()));
        colors.func_199877_a(new ItemColorHandlerBirdcage(), Item.func_150898_a(ExoticBirdsBlocks.BIRDCAGE_GOLD.get()));
    }

    /**
     * A stateless colour handler that reads the cage's stored NBT on every call to pick a colour
     * for each tint layer.
     */
    private static class ItemColorHandlerBirdcage implements IItemColor {
        // Tints the caged bird's layers with its spawn egg colours; white otherwise
        @Override
        public int getColor(ItemStack stack, int tintIndex) {
            // Layer 0 is never tinted, and the checks run left to right, so getCageData is only
            // reached once the stack passes func_190926_b, is an ItemBirdcage and containsData
            // returns true.
            if (tintIndex > 0 && !stack.func_190926_b() && stack.func_77973_b() instanceof ItemBirdcage && ItemBirdcage.containsData(stack)) {
                CompoundNBT compoundnbt = ItemBirdcage.getCageData(stack);
                // The fallback type EntityType.field_200784_X stays in place when the id is
                // absent, is not a string, or names no type that func_220327_a can find.
                EntityType<?> entitytype = EntityType.field_200784_X;
                // 8 is the NBT tag type for strings, so an id stored as any other tag type keeps
                // the fallback.
                if (compoundnbt.func_150297_b("id", 8)) {
                    Optional<EntityType<?>> entityOpt = EntityType.func_220327_a(compoundnbt.func_74779_i("id"));
                    if (entityOpt.isPresent())
                        entitytype = entityOpt.get();
                }
                // The tintIndex - 1 shift maps layer 1 to egg colour 0 and layer 2 to egg colour
                // 1, and a type with no spawn egg yields null and falls back to 16777215.
                SpawnEggItem eggItem = SpawnEggItem.func_200889_b(entitytype);
                return eggItem != null ? eggItem.func_195983_a(tintIndex - 1) : 16777215;
            } else {
                // 16777215 is 0xFFFFFF, which multiplies every colour channel by one and leaves
                // the texture as drawn.
                return 16777215;
            }
        }
    }
}
