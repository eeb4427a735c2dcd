package net.ralviro.exoticbirds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.ralviro.exoticbirds.capabilities.BirdTracking;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketSyncCapabilities;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = ExoticBirdsMod.MOD_ID)
public class ForgeEventSubscriber {

    @SubscribeEvent
    public static void onEggImpact(ProjectileImpactEvent event) {
        Entity entity = event.getProjectile();

        // Three checks apply: the projectile must be a vanilla egg, the check on its level must
        // pass, and the config flag must be on. Then a 1-in-3 roll decides the drop, which is 1 or
        // 2 eggshells (m_188503_(2) + 1).
        if (entity instanceof ThrownEgg && !entity.m_9236_().f_46443_ && ExoticBirdsCommonConfig.allowCreateVanillaEggshell.get() && entity.m_9236_().f_46441_.m_188503_(3) == 0) {
            entity.spawnAtLocation(new ItemStack(ExoticBirdsItems.EGGSHELL.get(), entity.m_9236_().f_46441_.m_188503_(2) + 1));
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get the tracking capability. The handlers below call orElseThrow on it and
        // would throw for anything else.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(ExoticBirdsMod.MOD_ID, "bird_tracking"), new BirdTrackingProvider());
        }
    }

    /**
     * Login, respawn and dimension change each send the player's whole storage to that player
     * alone.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        BirdTracking birdStorage = event.getEntity().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new PacketSyncCapabilities(birdStorage.getAll()));
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        BirdTracking birdStorage = event.getEntity().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new PacketSyncCapabilities(birdStorage.getAll()));
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        BirdTracking birdStorage = event.getEntity().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new PacketSyncCapabilities(birdStorage.getAll()));
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player player = event.getEntity();
        // Data is copied on every clone, after a death or not. The null check covers the capability
        // field before it is available.
        if (player != null && BirdTrackingProvider.BIRD_TRACKING_CAPABILITY != null) {
            // The original player's capabilities were invalidated when it was removed: they are
            // revived to read its storage, and invalidated again afterwards.
            event.getOriginal().reviveCaps();
            BirdTracking newStorage = player.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
            BirdTracking oldStorage = event.getOriginal().getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY, null).orElseThrow(NullPointerException::new);
            // The new player's storage is overwritten with the old one's contents, not merged.
            newStorage.copyFrom(oldStorage);
            event.getOriginal().invalidateCaps();
        }
    }

    @SubscribeEvent
    public static void checkSpawns(MobSpawnEvent.PositionCheck event) {
        if (event.getEntity() instanceof AbstractBirdEntity) {
            // With no name for the dimension, the list is skipped and the spawn result is left as
            // is.
            ResourceLocation currentDimension = event.getEntity().m_9236_().m_46472_().m_135782_();
            if (currentDimension != null) {
                // A match in the list denies the spawn. Entries are compared to the full
                // "namespace:path" string. The loop does not stop early, and repeated matches set
                // the same result.
                for (String dimensionType : ExoticBirdsCommonConfig.blacklistedSpawningDimensions.get()) {
                    if (dimensionType.equals(currentDimension.toString())) {
                        event.setResult(Event.Result.DENY);
                    }
                }
            }
        }
    }
}
