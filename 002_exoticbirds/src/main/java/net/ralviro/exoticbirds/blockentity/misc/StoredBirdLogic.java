/*
 * Holds one stored bird as saved entity data for a block that keeps a bird, and drives its
 * client-side spin, its server-side periodic call and its release. clientTick and serverTick each
 * count down their own delay, but only while birdData is set and isNearPlayer holds. serverTick
 * builds the display entity lazily through getOrCreateDisplayEntity and fires block event 1, which
 * triggerEvent answers with a note particle. load and save persist both delays and the bird data,
 * and spawnEntity or spawnEntityViaExplosion rebuild a live entity from that data.
 */
package net.ralviro.exoticbirds.blockentity.misc;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

public class StoredBirdLogic {

    /**
     * Saved data of the held bird; null means the holder is empty, which turns off ticking,
     * display and spawning.
     */
    @Nullable
    private CompoundTag birdData;
    /**
     * Both delays are decremented before the test, so starting from 20 the first action happens on
     * the 21st counted tick.
     */
    private int movementDelay = 20;
    private int soundDelay = 20;
    private double spin;
    private double oSpin;
    /**
     * Cache built from birdData; setCageData and load reset it to null so it is rebuilt from the
     * new data.
     */
    @Nullable private Entity displayEntity;

    public void setCageData(CompoundTag birdData) {
        this.birdData = birdData;
        this.displayEntity = null;
    }

    @Nullable
    public CompoundTag getCageData() {
        return birdData;
    }

    private boolean isNearPlayer(Level level, BlockPos pos) {
        return level.m_45914_((pos.m_123341_() + 0.5D), (pos.m_123342_() + 0.5D), (pos.m_123343_() + 0.5D), 16.0D);
    }

    public void clientTick(Level level, BlockPos pos) {
        if (birdData != null) {
            // Far from players the spin is frozen, but oSpin still catches up, so the previous and
            // current values end up equal.
            if (!isNearPlayer(level, pos)) {
                oSpin = spin;
            } else {
                oSpin = spin;
                if (--movementDelay < 0) {
                    movementDelay = level.f_46441_.m_188503_(50) + 30;
                    // d1 is a multiple of 20, and the next line limits each change to 50: spin 0
                    // with d1 180 gives min(50, 180) = 50, then max(-50, 50) = 50.
                    double d1 = (level.f_46441_.m_188503_(10) - level.f_46441_.m_188503_(5)) * 20;
                    this.spin = Math.max(spin - 50, Math.min(spin + 50, d1));
                }
            }
        }
    }

    public void serverTick(ServerLevel level, BlockPos pos, Block block) {
        if (birdData != null && isNearPlayer(level, pos)) {
            // The 1 passed to m_7696_ below is the only id triggerEvent accepts; the delay is
            // reset to 80 plus m_188503_(160).
            if (--soundDelay < 0) {
                soundDelay = level.f_46441_.m_188503_(160) + 80;
                Entity cachedEntity = getOrCreateDisplayEntity(level);
                if (cachedEntity instanceof AbstractBirdEntity) {
                    SoundEvent birdSound = ((AbstractBirdEntity) cachedEntity).getBirdcageSound();
                    // A bird whose getBirdcageSound returns null stays silent and fires no block
                    // event, though the delay has already been reset.
                    if (birdSound != null) {
                        level.m_5594_(null, pos, birdSound, SoundSource.AMBIENT, 0.8F, ((AbstractBirdEntity) cachedEntity).m_6100_());
                        level.m_7696_(pos, block, 1, 0);
                    }
                }
            }
        }
    }

    /**
     * Answers the block event that serverTick fires with id 1 when the bird calls: the client shows
     * a note above the holder.
     */
    public static boolean triggerEvent(Level level, BlockPos pos, int id) {
        if (id != 1) {
            return false;
        }
        // The particle is added only when f_46443_ is set, but id 1 returns true either way.
        if (level.f_46443_) {
            level.addParticle(ParticleTypes.NOTE, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.2D, pos.m_123343_() + 0.5D, level.f_46441_.m_188503_(24) / 24.0D, 0.0D, 0.0D);
        }
        return true;
    }

    @Nullable
    public Entity getOrCreateDisplayEntity(Level level) {
        // Built once and reused until birdData changes; if creation returns null, every later call
        // tries again.
        if (this.displayEntity == null && birdData != null) {
            this.displayEntity = EntityType.m_20645_(birdData, level, Function.identity());
        }
        return this.displayEntity;
    }

    public double getSpin() {
        return this.spin;
    }

    public double getoSpin() {
        return this.oSpin;
    }

    public void load(CompoundTag nbt) {
        // Cleared first so a tag without EntityData leaves the holder empty instead of keeping the
        // old bird.
        this.birdData = null;
        this.movementDelay = nbt.m_128448_("Delay");
        this.soundDelay = nbt.m_128448_("SoundDelay");
        if (nbt.m_128441_("EntityData"))
        {
            this.birdData = nbt.m_128469_("EntityData");
        }
        this.displayEntity = null;
    }

    public void save(CompoundTag nbt) {
        // Delays are stored as shorts under the same keys that load reads.
        nbt.m_128376_("Delay", (short)this.movementDelay);
        nbt.m_128376_("SoundDelay", (short)this.soundDelay);
        // EntityData is written only for a held bird, matching load's check for that key.
        if (birdData != null) {
            nbt.m_128365_("EntityData", this.birdData.m_6426_());
        }
    }

    public Entity spawnEntity(@Nullable ServerLevel level, BlockPos pos) {
        if (level != null && birdData != null) {
            double d0 = pos.m_123341_() + 0.5D;
            double d1 = pos.m_123342_() + 0.2D;
            double d2 = pos.m_123343_() + 0.5D;
            // The spawn point is the block's horizontal centre, 0.2 above its base; the lambda
            // moves the entity there and keeps its own rotation values.
            Entity entity = EntityType.m_20645_(birdData, level, (entity1) -> { entity1.m_7678_(d0, d1, d2, entity1.m_146908_(), entity1.m_146909_()); return entity1; });
            if (entity != null) {
                if (entity instanceof Mob) {
                    ((Mob)entity).m_21530_();
                }
                // Position stays the same, and both rotation values become 90.
                entity.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 90, 90);
                // Besides a missing level, missing data or failed creation, null is also returned
                // when m_8860_ rejects the entity.
                if (!level.m_8860_(entity)) {
                    return null;
                }

                return entity;
            }
        }
        return null;
    }

    public void spawnEntityViaExplosion(@Nullable ServerLevel level, BlockPos pos, Explosion explosion) {
        Entity entity = spawnEntity(level, pos);
        if (entity != null) {
            float range = 10;
            // Damage falls with distance over a range of 10: with a square root of 0, d13 is 1 and
            // damage is (1 + 1) / 2 * 70 + 1 = 71; with 5, d13 is 0.5 and (0.25 + 0.5) / 2 * 70 +
            // 1 = 27.25, cast to 27.
            double d6 = Math.sqrt(entity.m_20238_(explosion.getPosition())) / (double)range;
            double d13 = (1.0D - d6);
            entity.m_6469_(explosion.m_46077_(), (int)((d13 * d13 + d13) / 2.0D * 7.0D * range + 1.0D));
        }
    }
}
