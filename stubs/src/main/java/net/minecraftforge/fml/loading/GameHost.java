// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): the host's part, which loads the mod as Forge does and runs a game.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

/**
 * Loads the mod found on the classpath as Forge does, once per JVM, then plays a single-player
 * game: the server levels and players, and the client that shows them.
 */
public final class GameHost {
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SUBSCRIBER_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
    private static final BlockPos SPAWN = new BlockPos(0, Level.GROUND_Y + 1, 0);

    @Nullable
    private static GameHost instance;
    @Nullable
    private static Throwable failure;
    private static boolean loading;

    /** Forge's own handlers of mod-bus events (it is the first mod). */
    private final EventBus forgeModBus = new EventBus("forge");
    private final List<ModLoadingContext> mods = new ArrayList<>();
    private final MinecraftServer server = new MinecraftServer();
    private boolean serverConfigsLoaded;

    private GameHost() {
    }

    /** The first call loads the mod; later calls return the same host. */
    public static synchronized GameHost start() {
        if (failure != null) {
            throw new IllegalStateException("Loading the mod failed earlier", failure);
        }
        if (instance == null) {
            if (loading) {
                throw new IllegalStateException("GameHost.start() called while the mod is loading");
            }
            loading = true;
            try {
                GameHost host = new GameHost();
                host.load();
                instance = host;
            } catch (RuntimeException | Error e) {
                failure = e;
                throw e;
            } finally {
                loading = false;
            }
        }
        return instance;
    }

    // ---- loading

    private void load() {
        bootstrap();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader() != null
                ? Thread.currentThread().getContextClassLoader() : GameHost.class.getClassLoader();
        List<ModFile> modFiles = findMods(classLoader);
        if (modFiles.isEmpty()) {
            throw new IllegalStateException("No mod found: there is no " + MODS_TOML + " on the classpath");
        }

        this.forgeModBus.register(ForgeSpawnEggItem.CommonHandler.class);
        this.forgeModBus.register(ForgeSpawnEggItem.ColorRegisterHandler.class);

        for (ModFile modFile : modFiles) {
            List<Class<?>> annotated = modFile.annotatedClasses(classLoader);
            for (String modId : modFile.modIds) {
                this.constructMod(modId, annotated);
            }
        }

        this.loadConfigs(ModConfig.Type.COMMON);
        this.loadConfigs(ModConfig.Type.CLIENT);

        // Registry events: blocks first, then items, then every other registry.
        List<ForgeRegistry<?>> registries = new ArrayList<>(RegistryManager.ACTIVE.getRegistries());
        registries.remove((ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        registries.remove((ForgeRegistry<?>) ForgeRegistries.ITEMS);
        registries.add(0, (ForgeRegistry<?>) ForgeRegistries.ITEMS);
        registries.add(0, (ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        for (ForgeRegistry<?> registry : registries) {
            this.postModBusEvent(new RegisterEvent(registry.getRegistryKey(), registry));
        }

        this.postSetupEvent(new FMLCommonSetupEvent());
        this.postModBusEvent(new EntityAttributeCreationEvent(ForgeHooks.modifiableAttributes()));
        RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
        // Forge registers its own capability types first.
        capabilities.register(IItemHandler.class);
        this.postModBusEvent(capabilities);
        this.buildCreativeModeTabs();

        if (FMLEnvironment.dist == Dist.CLIENT) {
            this.postModBusEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
            this.postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
            this.postModBusEvent(new RegisterColorHandlersEvent.Item(Minecraft.m_91087_().getItemColors()));
            this.postSetupEvent(new FMLClientSetupEvent());
        }
    }

    /** The vanilla game is set up: its registries hold their entries and its creative tabs exist. */
    private static void bootstrap() {
        initialize(Blocks.class);
        initialize(Items.class);
        initialize(EntityType.class);
        ForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.vanillaTabs()) {
            if (!tabs.containsKey(key.m_135782_())) {
                tabs.register(key.m_135782_(), CreativeModeTab.builder()
                        .m_257941_(Component.m_237115_("itemGroup." + key.m_135782_().m_135815_()))
                        .m_257652_());
            }
        }
    }

    private static void initialize(Class<?> holder) {
        try {
            Class.forName(holder.getName(), true, holder.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Constructs the @Mod class of the id (its context active), then registers its event bus subscribers. */
    private void constructMod(String modId, List<Class<?>> annotated) {
        Class<?> modClass = null;
        for (Class<?> clazz : annotated) {
            Mod mod = clazz.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                if (modClass != null) {
                    throw new IllegalStateException("Two @Mod classes for mod id " + modId + ": " + modClass.getName() + " and " + clazz.getName());
                }
                modClass = clazz;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") next to its " + MODS_TOML);
        }
        ModLoadingContext context = new ModLoadingContext(modId, new EventBus(modId));
        this.mods.add(context);
        ModLoadingContext.setActive(context);
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow("Constructing mod " + modId + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod class " + modClass.getName(), e);
        }
        for (Class<?> clazz : annotated) {
            Mod.EventBusSubscriber subscriber = clazz.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null) {
                continue;
            }
            String subscriberModId = subscriber.modid().isEmpty() ? modId : subscriber.modid();
            if (subscriberModId.equals(modId) && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                subscriber.bus().bus().get().register(clazz);
            }
        }
    }

    private void loadConfigs(ModConfig.Type type) {
        for (ModLoadingContext context : this.mods) {
            for (ModConfig config : context.getConfigs()) {
                if (config.getType() == type) {
                    config.getSpec().load();
                }
            }
        }
    }

    /** Posts on Forge's own mod bus, then on each mod's bus with that mod's context active. */
    private void postModBusEvent(Event event) {
        this.forgeModBus.post(event);
        for (ModLoadingContext context : this.mods) {
            ModLoadingContext.setActive(context);
            context.getModEventBus().post(event);
        }
    }

    /**
     * Forge hands each mod its setup event on worker threads, in parallel with the other mods.
     * Here each mod's handlers run in turn on the calling thread. The queued work runs only after
     * every mod has seen the event.
     */
    private void postSetupEvent(ParallelDispatchEvent event) {
        this.postModBusEvent(event);
        event.runEnqueuedWork();
    }

    /** Each tab gets its own entries, then those that BuildCreativeModeTabContentsEvent adds. */
    private void buildCreativeModeTabs() {
        ForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false);
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> entry : tabs.getEntries()) {
            CreativeModeTab tab = entry.getValue();
            tab.buildContents(parameters);
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, entry.getKey(), parameters);
            this.postModBusEvent(event);
            for (ItemStack stack : event.getEntries()) {
                if (tab.getDisplayItems().stream().noneMatch(shown -> ItemStack.m_150942_(shown, stack))) {
                    tab.getDisplayItems().add(stack);
                }
            }
        }
    }

    private static RuntimeException rethrow(String message, Throwable cause) {
        if (cause instanceof RuntimeException r) {
            return r;
        }
        if (cause instanceof Error err) {
            throw err;
        }
        return new IllegalStateException(message, cause);
    }

    // ---- finding the mod

    private static List<ModFile> findMods(ClassLoader classLoader) {
        List<ModFile> found = new ArrayList<>();
        try {
            Enumeration<URL> urls = classLoader.getResources(MODS_TOML);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                String toml;
                try (InputStream in = url.openStream()) {
                    toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<String> modIds = new ArrayList<>();
                Matcher matcher = MOD_ID.matcher(toml);
                while (matcher.find()) {
                    modIds.add(matcher.group(1));
                }
                if (modIds.isEmpty()) {
                    throw new IllegalStateException(url + " names no modId");
                }
                found.add(new ModFile(rootOf(url), modIds));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    /** The classpath entry (directory or jar) that holds the mods.toml. */
    private static Path rootOf(URL modsToml) throws IOException {
        try {
            if ("jar".equals(modsToml.getProtocol())) {
                return Paths.get(((JarURLConnection) modsToml.openConnection()).getJarFileURL().toURI());
            }
            return Paths.get(modsToml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException("Bad classpath location " + modsToml, e);
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private record ModFile(Path root, List<String> modIds) {
        /** The classes of this file annotated @Mod or @Mod.EventBusSubscriber, by name. */
        List<Class<?>> annotatedClasses(ClassLoader classLoader) {
            Map<String, Class<?>> classes = new TreeMap<>();
            try {
                for (Map.Entry<String, byte[]> classFile : this.classFiles().entrySet()) {
                    byte[] bytes = classFile.getValue();
                    if (!contains(bytes, MOD_DESCRIPTOR) && !contains(bytes, SUBSCRIBER_DESCRIPTOR)) {
                        continue;
                    }
                    String name = classFile.getKey();
                    Class<?> clazz = Class.forName(name, false, classLoader);
                    if (clazz.isAnnotationPresent(Mod.class) || clazz.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        classes.put(name, clazz);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Cannot load a class of " + this.root, e);
            }
            return new ArrayList<>(classes.values());
        }

        /** Class name to class file bytes, for every class in the directory or jar. */
        private Map<String, byte[]> classFiles() throws IOException {
            Map<String, byte[]> files = new TreeMap<>();
            if (Files.isDirectory(this.root)) {
                try (Stream<Path> paths = Files.walk(this.root)) {
                    for (Path path : (Iterable<Path>) paths.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        String relative = this.root.relativize(path).toString().replace('\\', '/');
                        files.put(className(relative), Files.readAllBytes(path));
                    }
                }
            } else {
                try (JarFile jar = new JarFile(this.root.toFile())) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (entry.getName().endsWith(".class") && !entry.getName().startsWith("META-INF/")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                files.put(className(entry.getName()), in.readAllBytes());
                            }
                        }
                    }
                }
            }
            return files;
        }

        private static String className(String classFilePath) {
            return classFilePath.substring(0, classFilePath.length() - ".class".length()).replace('/', '.');
        }
    }

    // ---- playing

    /** A fresh flat "minecraft:overworld" level, ticked by tick(). */
    public ServerLevel newLevel() {
        return this.newLevel(Level.f_46428_);
    }

    /** A fresh flat level of that dimension, e.g. Level.f_46429_ (the nether). */
    public ServerLevel newLevel(ResourceKey<Level> dimension) {
        if (!this.serverConfigsLoaded) {
            // Server configs load when the server starts, before its first level.
            this.serverConfigsLoaded = true;
            this.loadConfigs(ModConfig.Type.SERVER);
        }
        return new ServerLevel(this.server, dimension);
    }

    /**
     * A player joins the level at its spawn: the server player, then the client's local player
     * paired with it; the server player's joining posts EntityJoinLevelEvent, then the player logs in.
     */
    public ServerPlayer joinPlayer(ServerLevel level) {
        return this.joinPlayer(level, null);
    }

    /**
     * A player who played before joins again: its saved data (as saveWithoutId wrote it, its
     * capabilities included) is loaded before it enters the level and logs in.
     */
    public ServerPlayer joinPlayer(ServerLevel level, @Nullable CompoundTag savedData) {
        ServerPlayer player = new ServerPlayer(level, SPAWN);
        if (savedData != null) {
            player.m_20258_(savedData);
        }
        level.addFreshEntity(player);
        Minecraft.m_91087_().pairPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * The player (after its death, or leaving the End when endConquered) comes back as a new player
     * at the overworld spawn: the old one leaves its level (its capabilities invalidated), the new
     * one is cloned from it (PlayerEvent.Clone, wasDeath unless endConquered), joins and gets a new
     * client player, then PlayerRespawnEvent.
     */
    public ServerPlayer respawnPlayer(ServerPlayer old, boolean endConquered) {
        ServerLevel from = old.serverLevel();
        from.removePlayerImmediately(old, Entity.RemovalReason.DISCARDED);
        // Unlike vanilla respawning, which uses the player's respawn dimension and position when
        // it has one, this always places the new player at the overworld spawn. It falls back to
        // the old level only when no overworld level has been created yet.
        ServerLevel to = this.server.getLevel(Level.f_46428_);
        if (to == null) {
            to = from;
        }
        ServerPlayer player = new ServerPlayer(to, SPAWN);
        player.setUUID(old.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !endConquered));
        to.addFreshEntity(player);
        Minecraft.m_91087_().pairPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
        return player;
    }

    /** The same player moves to the other level at the same position; the client gets a new local player. */
    public void changeDimension(ServerPlayer player, ServerLevel to) {
        ServerLevel from = player.serverLevel();
        if (from == to) {
            return;
        }
        // Unlike Forge, which first posts the cancelable EntityTravelToDimensionEvent, this method
        // posts nothing before the move. It also keeps the position unscaled, whereas vanilla
        // travel between the overworld and the nether scales coordinates by the dimensions'
        // coordinate scale.
        player.stopRiding();
        from.removePlayerImmediately(player, Entity.RemovalReason.CHANGED_DIMENSION);
        player.unsetRemoved();
        player.setServerLevel(to);
        to.addFreshEntity(player);
        Minecraft.m_91087_().pairPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from.m_46472_(), to.m_46472_()));
    }

    /**
     * A natural spawn of the type at the position, as the natural spawner does it: the spot must
     * suit the type's placement and pass its spawn rule, then MobSpawnEvent.PositionCheck (DENY
     * stops it), MobSpawnEvent.FinalizeSpawn and finalizeSpawn, and the mob is added to the level.
     * Null when it does not spawn.
     */
    @Nullable
    public Mob spawnNaturally(ServerLevel level, EntityType<? extends Mob> type, BlockPos pos) {
        // In Forge, a position check result of ALLOW skips the mob's own spawn rule and
        // obstruction checks. DEFAULT falls back to them. Here the placement and spawn rules are
        // checked before the event is posted, so ALLOW cannot bypass them. The mob's own
        // checkSpawnRules and checkSpawnObstruction are never called.
        if (!SpawnPlacements.getPlacementType(type).canSpawnAt(level, pos, type)
                || !SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.f_46441_)) {
            return null;
        }
        Mob mob = type.m_20615_(level);
        if (mob == null) {
            return null;
        }
        mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(mob, level, MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(check);
        // Only DENY changes the outcome here; ALLOW and DEFAULT both go on to finalize the spawn.
        if (check.getResult() == Event.Result.DENY) {
            return null;
        }
        MobSpawnEvent.FinalizeSpawn finalizeSpawn = new MobSpawnEvent.FinalizeSpawn(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
                level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null, null);
        if (!MinecraftForge.EVENT_BUS.post(finalizeSpawn)) {
            mob.m_6518_(level, finalizeSpawn.getDifficulty(), MobSpawnType.NATURAL, finalizeSpawn.getSpawnData(), finalizeSpawn.getSpawnTag());
        }
        if (finalizeSpawn.isSpawnCancelled() || !level.addFreshEntity(mob)) {
            return null;
        }
        return mob;
    }

    /** One game tick: the server (each level), then the client. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        List<ServerLevel> levels = new ArrayList<>();
        this.server.getAllLevels().forEach(levels::add);
        for (ServerLevel level : levels) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));

        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        Minecraft.m_91087_().tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            this.tick();
        }
    }
}
