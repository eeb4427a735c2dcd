package net.ralviro.exoticbirds;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.EggEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.capabilities.IBirdStorage;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;
import net.ralviro.exoticbirds.entity.EntityOstrich;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketSyncCapabilities;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = ExoticBirdsMod.MOD_ID)
public class ForgeEventSubscriber {

    /**
     * LOWEST priority lets every other handler of this event run first.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onClientTick(TickEvent.PlayerTickEvent event) throws Exception {
        // PlayerTickEvent fires on both sides and in both phases; this limits the call to the
        // client, once per player per tick.
        if (event.side == LogicalSide.CLIENT && event.phase.equals(TickEvent.Phase.END)) {
            if (Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d()) {
                if (event.player.func_184187_bx() instanceof EntityOstrich) {
                    EntityOstrich entityOstrich = (EntityOstrich) event.player.func_184187_bx();
                    entityOstrich.func_110206_u(90);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEggImpact(ProjectileImpactEvent.Throwable event) {
        Entity entity = event.getThrowable();

        // Three checks apply: the projectile must be a vanilla egg, the check on its world must
        // pass, and the config flag must be on. Then a 1-in-3 roll decides the drop, which is 1 or
        // 2 eggshells (nextInt(2) + 1).
        if (entity instanceof EggEntity && !entity.field_70170_p.field_72995_K && ExoticBirdsConfig.createVanillaEggshell && entity.field_70170_p.field_73012_v.nextInt(3) == 0) {
            entity.func_199701_a_(new ItemStack(ExoticBirdsItems.EGGSHELL.get(), entity.field_70170_p.field_73012_v.nextInt(2) + 1));
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get the tracking capability. The handlers below call orElseThrow on it and
        // would throw for anything else.
        if (event.getObject() instanceof PlayerEntity) {
            event.addCapability(new ResourceLocation(ExoticBirdsMod.MOD_ID, "bird_tracking"), new BirdTrackingProvider());
        }
    }

    /**
     * Login, respawn and dimension change each send the player's whole storage to that player
     * alone.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        IBirdStorage birdStorage = event.getPlayer().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()), new PacketSyncCapabilities(birdStorage.getAll()));
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        IBirdStorage birdStorage = event.getPlayer().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()), new PacketSyncCapabilities(birdStorage.getAll()));
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        IBirdStorage birdStorage = event.getPlayer().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()), new PacketSyncCapabilities(birdStorage.getAll()));
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        PlayerEntity player = event.getPlayer();
        // Data is copied only when the clone follows a death. The null check covers the capability
        // field before onCommonSetup has registered it.
        if (event.isWasDeath() && player != null && BirdTrackingProvider.BIRD_TRACKING_CAPABILITY != null) {
            IBirdStorage newStorage = player.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
            IBirdStorage oldStorage = event.getOriginal().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
            // The new player's storage is overwritten with the old one's contents, not merged.
            newStorage.setAll(oldStorage.getAll());
        }
    }

    @SubscribeEvent
    public static void checkSpawns(LivingSpawnEvent.CheckSpawn event) {
        if (event.getEntity() instanceof EntityAbstractBird) {
            // With no registry name for the dimension, both lists are skipped and the spawn result
            // is left as is.
            ResourceLocation currentDimension = DimensionType.func_212678_a(event.getEntity().field_71093_bK);
            if (currentDimension != null) {
                // A match in either the global list or the bird's own list denies the spawn.
                // Entries are compared to the full "namespace:path" string. The loops do not stop
                // early, and repeated matches set the same result.
                for (String dimensionType : ExoticBirdsConfig.blacklistedSpawningDimensions) {
                    if (dimensionType.equals(currentDimension.toString())) {
                        event.setResult(Event.Result.DENY);
                    }
                }
                for (String dimensionType : ((EntityAbstractBird) event.getEntity()).getBlacklistedDimensions()) {
                    if (dimensionType.equals(currentDimension.toString())) {
                        event.setResult(Event.Result.DENY);
                    }
                }
            }
        }
    }
}
