// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class MobSpawnEvent extends EntityEvent {
    private final ServerLevelAccessor level;
    private final double x;
    private final double y;
    private final double z;

    protected MobSpawnEvent(Mob mob, ServerLevelAccessor level, double x, double y, double z) {
        super(mob);
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Mob getEntity() {
        return (Mob) super.getEntity();
    }

    public ServerLevelAccessor getLevel() {
        return this.level;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    /**
     * Posted on the game bus before a mob spawns at its position. DENY stops the spawn, ALLOW lets
     * it spawn, DEFAULT leaves it to the usual checks.
     */
    @Event.HasResult
    public static class PositionCheck extends MobSpawnEvent {
        private final MobSpawnType spawnType;

        public PositionCheck(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
            super(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
            this.spawnType = spawnType;
        }

        public MobSpawnType getSpawnType() {
            return this.spawnType;
        }
    }

    /**
     * Posted on the game bus before finalizeSpawn runs for a new mob. Canceling skips
     * finalizeSpawn; setSpawnCancelled(true) keeps the mob from spawning at all.
     */
    @Cancelable
    public static class FinalizeSpawn extends MobSpawnEvent {
        private DifficultyInstance difficulty;
        private final MobSpawnType spawnType;
        @Nullable
        private SpawnGroupData spawnData;
        @Nullable
        private CompoundTag spawnTag;
        private boolean spawnCancelled;

        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty, MobSpawnType spawnType,
                             @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag) {
            super(mob, level, x, y, z);
            this.difficulty = difficulty;
            this.spawnType = spawnType;
            this.spawnData = spawnData;
            this.spawnTag = spawnTag;
        }

        public DifficultyInstance getDifficulty() {
            return this.difficulty;
        }

        public void setDifficulty(DifficultyInstance difficulty) {
            this.difficulty = difficulty;
        }

        public MobSpawnType getSpawnType() {
            return this.spawnType;
        }

        @Nullable
        public SpawnGroupData getSpawnData() {
            return this.spawnData;
        }

        public void setSpawnData(@Nullable SpawnGroupData spawnData) {
            this.spawnData = spawnData;
        }

        @Nullable
        public CompoundTag getSpawnTag() {
            return this.spawnTag;
        }

        public void setSpawnTag(@Nullable CompoundTag spawnTag) {
            this.spawnTag = spawnTag;
        }

        public void setSpawnCancelled(boolean cancel) {
            this.spawnCancelled = cancel;
        }

        public boolean isSpawnCancelled() {
            return this.spawnCancelled;
        }
    }
}
