/*
 * Holds the NBT of one caged bird and drives its idle behaviour, its saving and its release; a
 * subclass supplies the world and cage position through getWorld and getCagePosition. On each tick
 * where isActivated is true, one side of the field_72995_K check moves mobRotation toward a new
 * angle for display. The other side counts down soundDelay and sends a PacketBirdcageSound to
 * players tracking the cage's chunk. read and write carry the data under the EntityData key,
 * getCachedEntity builds a display entity once, and spawnEntity turns the stored NBT into a live
 * entity at the cage, which an explosion may also damage.
 */
package net.ralviro.exoticbirds.tileentity;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.PacketDistributor;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketBirdcageSound;

public abstract class BirdcageLogic {

    /**
     * Null means an empty cage: tick and write skip their work, and getLoggedEntity and both
     * spawnEntity methods return null while it is unset.
     */
    private BirdSpawnData birdData = null;
    /**
     * Starts at -1 so the first activated tick on the rotation side picks a fresh delay and target
     * right away.
     */
    private int movementDelay = -1;
    /**
     * Starts at -1 so the first counting tick draws a delay instead of sending a sound.
     */
    private int soundDelay = -1;
    /**
     * mobRotation and prevMobRotation are the current/previous pair read through the client-only
     * getters; prev is copied on every tick on that side and on every inactive tick, so the two
     * differ only on a tick that picked a new angle.
     */
    private double mobRotation;
    private double prevMobRotation;
    /**
     * Display entity built lazily by getCachedEntity and cleared by read so that new data gets
     * rebuilt.
     */
    private Entity cachedEntity;

    public final class BirdSpawnData {
        private final CompoundNBT nbt;

        public BirdSpawnData(CompoundNBT nbtIn) {
            this.nbt = nbtIn;
        }

        public CompoundNBT getNbt() {
            return this.nbt;
        }
    }

    @Nullable
    public CompoundNBT getEntityData() {
        if (this.birdData != null) {
            return this.birdData.getNbt();
        } else {
            return null;
        }
    }

    /**
     * Only fills an empty cage: a non-null nbtIn is ignored once data exists, unlike setBirdData,
     * which overwrites.
     */
    public void setEntityData(CompoundNBT nbtIn) {
        if (this.birdData == null && nbtIn != null) {
            this.birdData = new BirdSpawnData(nbtIn);
        }
    }

    /**
     * Passes the cage's block center (each coordinate + 0.5) and a range of 16.0 to
     * world.func_217358_a; while this is false, tick does nothing beyond syncing prevMobRotation.
     */
    private boolean isActivated() {
        BlockPos blockpos = this.getCagePosition();
        return this.getWorld().func_217358_a(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.5D, blockpos.func_177952_p() + 0.5D, 16.0D);
    }

    public void tick() {
        if (this.birdData != null) {
            if (!this.isActivated()) {
                this.prevMobRotation = this.mobRotation;
            } else {
                World world = this.getWorld();
                if (world.field_72995_K) {
                    this.prevMobRotation = this.mobRotation;
                    // movementDelay counts down; once it drops below zero, a new wait of 30 to 79
                    // ticks starts and a new target angle is chosen.
                    this.movementDelay--;
                    if (this.movementDelay < 0) {
                        this.movementDelay = world.field_73012_v.nextInt(50) + 30;
                        // The target is (0..9 minus 0..4) times 20, so a multiple of 20 from -80
                        // to 180.
                        double targetPos = (world.field_73012_v.nextInt(10) - world.field_73012_v.nextInt(5)) * 20.0D;
                        // The move is clamped to within 50 of the current angle: from 0 toward a
                        // target of 180 it goes to 50, and toward -80 it goes to -50.
                        this.mobRotation = Math.max(this.mobRotation - 50.0D, Math.min(this.mobRotation + 50.0D, targetPos));
                    }
                } else {
                    this.soundDelay--;
                    // The sound goes out on the tick the count reaches exactly 0; the next tick
                    // takes it to -1, which draws a new delay of 80 to 239, so sounds come 81 to
                    // 240 ticks apart.
                    if (this.soundDelay == 0) {
                        ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> world.func_175726_f(getCagePosition())), new PacketBirdcageSound(getCagePosition()));
                    } else if (this.soundDelay < 0) {
                        this.soundDelay = world.field_73012_v.nextInt(160) + 80;
                    }
                }
            }
        }
    }

    public void read(CompoundNBT nbt) {
        // Tag type 10 is a compound; without a compound under EntityData, the current birdData is
        // left as it was.
        if (nbt.func_150297_b("EntityData", 10)) {
            this.setBirdData(new BirdcageLogic.BirdSpawnData(nbt.func_74775_l("EntityData")));
        }
        // Clearing the cached entity makes getCachedEntity rebuild it from the new data; with no
        // world yet, nothing is cleared.
        if (this.getWorld() != null) {
            this.cachedEntity = null;
        }
    }

    public CompoundNBT write(CompoundNBT compound) {
        // For an empty cage or a null compound, the key is skipped and compound is returned
        // unchanged.
        if (this.birdData != null && compound != null) {
            compound.func_218657_a("EntityData", this.birdData.getNbt().func_74737_b());
        }
        return compound;
    }

    /**
     * Builds an entity from the stored NBT with an identity callback, so it is neither moved nor
     * added to the world; gives null when there is no data or when field_72995_K is set.
     */
    public Entity getLoggedEntity() {
        Entity entity = null;
        World world = this.getWorld();
        if (this.birdData != null && !world.field_72995_K) {
            CompoundNBT compoundnbt = this.birdData.getNbt();
            entity = EntityType.func_220335_a(compoundnbt, world, (loaded) -> loaded);
        }
        return entity;
    }

    @OnlyIn(Dist.CLIENT)
    public Entity getCachedEntity() {
        if (this.cachedEntity == null && this.birdData != null) {
            this.cachedEntity = EntityType.func_220335_a(this.birdData.getNbt(), this.getWorld(), Function.identity());
            // Unlike spawnEntity, this path uses SpawnReason.SPAWNER and never adds the entity to
            // the world.
            if (this.birdData.getNbt().func_186856_d() == 1 && this.birdData.getNbt().func_150297_b("id", 8) && this.cachedEntity instanceof EntityAbstractBird) {
                ((EntityAbstractBird) this.cachedEntity).func_213386_a(this.getWorld(), this.getWorld().func_175649_E(new BlockPos(this.cachedEntity)), SpawnReason.SPAWNER, null, null);
                if (this.birdData.getNbt().func_74764_b("Variant")) {
                    ((EntityAbstractBird) this.cachedEntity).setVariant(this.birdData.getNbt().func_74762_e("Variant"));
                }
            }
        }

        return this.cachedEntity;
    }

    /**
     * Spawns the bird as spawnEntity does, then damages it according to its distance from the
     * explosion; returns null without damage when nothing spawns.
     */
    public Entity spawnEntity(Explosion explosion) {
        Entity entity = this.spawnEntity();
        if (entity != null) {
            Vec3d pos = explosion.getPosition();
            float explosionRange = 10f;
            // distance is the square root of func_195048_a(pos), divided by the fixed range of 10.
            double distance = MathHelper.func_76133_a(entity.func_195048_a(pos)) / explosionRange;
            {
                double d10 = 1.0D - distance;
                // With d10 = 1 - distance, damage is (d10² + d10) / 2 × 70 + 1, truncated:
                // distance 0 gives 71, and distance 0.5 gives 26.25 + 1, so 27.
                int damage = (int) ((d10 * d10 + d10) / 2.0D * 7.0D * explosionRange + 1.0D);
                entity.func_70097_a(explosion.func_199591_b(), damage);
            }
        }

        return entity;
    }

    public Entity spawnEntity() {
        World world = this.getWorld();
        // Only runs when field_72995_K is unset and data exists; otherwise null is returned.
        if (this.birdData != null && !world.field_72995_K) {
            BlockPos blockpos = this.getCagePosition();
            CompoundNBT compoundnbt = this.birdData.getNbt();
            double d0 = blockpos.func_177958_n() + 0.5D;
            // The spawn point is the cage's center on x and z, 0.2 above its base.
            double d1 = blockpos.func_177956_o() + 0.2D;
            double d2 = blockpos.func_177952_p() + 0.5D;
            // The callback places the loaded entity at the cage and keeps its stored field_70177_z
            // and field_70125_A angles.
            Entity entity = EntityType.func_220335_a(compoundnbt, world, (loaded) -> {
                loaded.func_70012_b(d0, d1, d2, loaded.field_70177_z, loaded.field_70125_A);
                return loaded;
            });
            if (entity != null) {
                // The same position is then set again with both angles forced to 90.
                entity.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 90f, 90f);
                // Uses SpawnReason.BREEDING here, unlike SPAWNER in getCachedEntity.
                if (this.birdData.getNbt().func_186856_d() == 1 && this.birdData.getNbt().func_150297_b("id", 8) && entity instanceof EntityAbstractBird) {
                    ((EntityAbstractBird) entity).func_213386_a(this.getWorld(), this.getWorld().func_175649_E(new BlockPos(entity)), SpawnReason.BREEDING, null, null);
                    if (this.birdData.getNbt().func_74764_b("Variant")) {
                        ((EntityAbstractBird) entity).setVariant(this.birdData.getNbt().func_74762_e("Variant"));
                    }
                }

                // Only an entity handed to world.func_217376_c is returned; a null from the loader
                // falls through to return null.
                world.func_217376_c(entity);
                return entity;
            }
        }

        return null;
    }

    public void setBirdData(BirdcageLogic.BirdSpawnData birdDataIn) {
        this.birdData = birdDataIn;
    }

    public abstract World getWorld();

    public abstract BlockPos getCagePosition();

    @OnlyIn(Dist.CLIENT)
    public double getMobRotation() {
        return this.mobRotation;
    }

    @OnlyIn(Dist.CLIENT)
    public double getPrevMobRotation() {
        return this.prevMobRotation;
    }

    /**
     * Always null here.
     */
    @Nullable
    public Entity getSpawnerEntity() {
        return null;
    }
}
