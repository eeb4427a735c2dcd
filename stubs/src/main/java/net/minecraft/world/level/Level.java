// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A flat level: grass at y = 63 over dirt, air above, everywhere, unless a block is set. Block
 * states, block entities and entities live in maps and are ticked by tick().
 */
public class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_nether")); // NETHER
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_end")); // END
    public static final int GROUND_Y = 63;
    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = RandomSource.create(); // random
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();
    protected final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private int highestSetY = GROUND_Y;
    private long gameTime;
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { // dimension
        return this.dimension;
    }

    @Override
    public boolean m_5776_() { // isClientSide
        return this.f_46443_;
    }

    @Override
    public RandomSource getRandom() {
        return this.f_46441_;
    }

    public DamageSources damageSources() {
        return this.damageSources;
    }

    @Nullable
    @Override
    public MinecraftServer m_7654_() { // getServer
        // Gives null on both sides, while a server-side level in Minecraft returns its server.
        return null;
    }

    public long m_46467_() { // getGameTime
        return this.gameTime;
    }

    @Override
    public long getDayTime() {
        return this.dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isDay() {
        // Skips Minecraft's fixed-time check, so this can be true in the nether or the end when
        // the day time says so.
        return this.getSkyDarken() < 4;
    }

    @Override
    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Chunk inhabited time and moon brightness are fixed at zero, where Minecraft reads both
        // from the level.
        return new DifficultyInstance(this.getDifficulty(), this.getDayTime(), 0L, 0.0F);
    }

    // ---- blocks

    protected BlockState defaultBlockState(BlockPos pos) {
        int y = pos.m_123342_();
        return y == GROUND_Y ? Blocks.GRASS_BLOCK.m_49966_() : y < GROUND_Y && y >= this.getMinBuildHeight() ? Blocks.DIRT.m_49966_() : Blocks.AIR.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockState state = this.blockStates.get(pos);
        return state != null ? state : this.defaultBlockState(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (this.isOutsideBuildHeight(pos)) {
            return false;
        }
        pos = pos.immutable();
        BlockState old = this.m_8055_(pos);
        if (old == state) {
            return false;
        }
        this.blockStates.put(pos, state);
        this.highestSetY = Math.max(this.highestSetY, pos.m_123342_());
        boolean sameBlock = old.is(state.m_60734_());
        if (!this.f_46443_) {
            old.onRemove(this, pos, state, false);
        } else if (!sameBlock && old.hasBlockEntity()) {
            this.removeBlockEntity(pos);
        }
        if (!this.f_46443_) {
            state.onPlace(this, pos, old, false);
        }
        if (state.hasBlockEntity()) {
            BlockEntity blockEntity = this.m_7702_(pos);
            if (blockEntity == null || !blockEntity.getType().isValid(state)) {
                blockEntity = ((EntityBlock) state.m_60734_()).newBlockEntity(pos, state);
                if (blockEntity != null) {
                    this.setBlockEntity(blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always places air and ignores isMoving, whereas Minecraft leaves the position's fluid in
        // place.
        return this.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = this.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (dropBlock) {
            // Drops one item of the block itself rather than its loot-table drops, and plays no
            // break effect.
            Block.popResource(this, pos, new net.minecraft.world.item.ItemStack(state.m_60734_()));
        }
        return this.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        BlockEntity blockEntity = this.blockEntities.get(pos);
        return blockEntity != null && !blockEntity.isRemoved() ? blockEntity : null;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_().immutable();
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = this.blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) {
            old.setRemoved();
        }
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = this.blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.setRemoved();
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { // sendBlockUpdated
    }

    public void m_7696_(BlockPos pos, Block block, int id, int param) { // blockEvent
        BlockState state = this.m_8055_(pos);
        if (state.is(block)) {
            state.triggerEvent(this, pos, id, param);
        }
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        this.scheduledTicks.add(new ScheduledTick(pos.immutable(), block, this.gameTime + delay));
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        Predicate<BlockState> opaque = type.isOpaque();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = Math.min(this.highestSetY, this.getMaxBuildHeight() - 1); y >= this.getMinBuildHeight(); --y) {
            if (opaque.test(this.m_8055_(pos.m_122178_(x, y, z)))) {
                return y + 1;
            }
        }
        return this.getMinBuildHeight();
    }

    // ---- light

    public boolean hasSkyLight() {
        return this.dimension != f_46429_ && this.dimension != f_46430_;
    }

    @Override
    public int getSkyDarken() {
        // Worked out on each call from day time alone; Minecraft stores this value each tick and
        // also darkens it for rain and thunder.
        double d = this.getDayTime() / 24000.0D - 0.25D;
        double timeFrac = d - Math.floor(d);
        double e = 0.5D - Math.cos(timeFrac * Math.PI) / 2.0D;
        float timeOfDay = (float) (timeFrac * 2.0D + e) / 3.0F;
        double brightness = 0.5D + 2.0D * Mth.clamp((double) Mth.m_14089_(timeOfDay * ((float) Math.PI * 2F)), -0.25D, 0.25D);
        return (int) ((1.0D - brightness) * 11.0D);
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        return this.hasSkyLight() && pos.m_123342_() >= this.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
    }

    @Override
    public int getRawBrightness(BlockPos pos, int amount) {
        // Sky light is 15 at or above the top motion-blocking block and 0 below it, with no
        // spreading from neighbouring positions as in Minecraft's light engine.
        int sky = this.canSeeSky(pos) ? 15 : 0;
        return Math.max(sky - amount, this.getLightEmission(pos));
    }

    // ---- entities

    public Iterable<Entity> getAllEntities() {
        return this.entities.values();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.m_213877_() || this.entities.containsKey(entity.m_19879_())) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        this.entities.put(entity.m_19879_(), entity);
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) { // getEntity
        Entity entity = this.entities.get(id);
        return entity != null && !entity.m_213877_() ? entity : null;
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate) { // getEntities
        List<Entity> list = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().intersects(area) && predicate.test(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (clazz.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(area) && predicate.test(clazz.cast(entity))) {
                list.add(clazz.cast(entity));
            }
        }
        return list;
    }

    @Override
    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (entity instanceof Player player && !player.m_213877_()) {
                list.add(player);
            }
        }
        return list;
    }

    public void m_7605_(Entity entity, byte id) { // broadcastEntityEvent
    }

    // ---- sounds and effects

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        this.m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    /**
     * Only appends the sound to playedSounds; player, position, source, volume and pitch are
     * ignored.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        this.playedSounds.add(sound);
    }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        this.m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    /**
     * Does nothing here, as do gameEvent and broadcastEntityEvent, which Minecraft passes on to
     * clients or listeners.
     */
    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) { // levelEvent
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    @Override
    public void gameEvent(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Any interaction but NONE destroys blocks, with no game-rule check, no drop decay and no
        // fire, unlike Minecraft.
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        explosion.explode();
        explosion.finalizeExplosion();
        return explosion;
    }

    // ---- ticking

    public void tick() {
        // Both clocks advance on every call with no daylight-cycle game rule, and no random or
        // fluid ticks run.
        ++this.gameTime;
        ++this.dayTime;
        this.runScheduledTicks();
        for (Entity entity : new ArrayList<>(this.entities.values())) {
            if (!entity.m_213877_() && !entity.isPassenger()) {
                entity.m_8119_();
                this.tickPassengers(entity);
            }
        }
        this.entities.values().removeIf(Entity::m_213877_);
        this.tickBlockEntities();
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (!passenger.m_213877_() && passenger.m_20202_() == vehicle) {
                // Calls tick, not Minecraft's rideTick, so the passenger's motion is not reset to
                // zero before it ticks.
                passenger.m_8119_();
                if (passenger.m_20202_() == vehicle) {
                    vehicle.positionRider(passenger);
                }
                this.tickPassengers(passenger);
            }
        }
    }

    /** The block entities placed in this level. */
    public Collection<BlockEntity> getBlockEntities() {
        return this.blockEntities.values();
    }

    /** Each block entity whose block gives a ticker for this level (server or client side) ticks. */
    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (BlockEntity blockEntity : new ArrayList<>(this.getBlockEntities())) {
            if (blockEntity.isRemoved()) {
                continue;
            }
            BlockPos pos = blockEntity.m_58899_();
            BlockState state = this.m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock && blockEntity.getType().isValid(state)) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, pos, state, blockEntity);
                }
            }
        }
    }

    /**
     * Due ticks run in the order they were scheduled, not by Minecraft's trigger time and
     * priority, and outside a ServerLevel they are dropped without running.
     */
    private void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        this.scheduledTicks.removeIf(t -> {
            if (t.triggerTick <= this.gameTime) {
                due.add(t);
                return true;
            }
            return false;
        });
        if (this instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            for (ScheduledTick t : due) {
                BlockState state = this.m_8055_(t.pos);
                if (state.is(t.block)) {
                    state.tick(serverLevel, t.pos, this.f_46441_);
                }
            }
        }
    }

    @Override
    public void close() {
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT
    }

    private record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.dimension.m_135782_() + "]";
    }
}
