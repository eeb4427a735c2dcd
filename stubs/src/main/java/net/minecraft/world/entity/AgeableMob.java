// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A mob that grows up: a negative age is a baby counting up to 0 (adult), a positive age is the
 * wait before it can breed again, counting down. The baby flag is synced and changes the size.
 */
public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(AgeableMob.class, EntityDataSerializers.f_135035_);
    public static final int BABY_START_AGE = -24000;
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /**
     * The first mob of a group starts the group data; while the group allows babies, each mob after
     * the first becomes a baby with the data's chance.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) { // finalizeSpawn
        if (spawnData == null) {
            spawnData = new AgeableMobGroupData(true);
        }
        AgeableMobGroupData groupData = (AgeableMobGroupData) spawnData;
        if (groupData.isShouldSpawnBaby() && groupData.getGroupSize() > 0 && level.getRandom().m_188501_() <= groupData.getBabySpawnChance()) {
            this.setAge(BABY_START_AGE);
        }
        groupData.increaseGroupSizeByOne();
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent); // getBreedOffspring

    @Override
    protected void m_8097_() { // defineSynchedData
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_BABY_ID, false);
    }

    public int getAge() {
        if (this.m_9236_().f_46443_) {
            return this.f_19804_.m_135370_(DATA_BABY_ID) ? -1 : 1;
        }
        return this.age;
    }

    public void setAge(int age) {
        int old = this.getAge();
        this.age = age;
        // The host also calls ageBoundaryReached here; this stub does not.
        if (old < 0 && age >= 0 || old >= 0 && age < 0) {
            this.f_19804_.m_135381_(DATA_BABY_ID, age < 0);
        }
    }

    /** Moves the age toward 0 by the given seconds (a baby grows, an adult's wait shortens). */
    public void ageUp(int seconds) {
        int age = this.getAge();
        age += seconds * 20;
        // The host caps any sum above 0 at 0, then applies the forced age; here only a baby is
        // held at 0, so an adult's positive age rises.
        if (age > 0 && this.getAge() < 0) {
            age = 0;
        }
        this.setAge(age);
    }

    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) {
        return (int) (ticksUntilAdult / 20 * 0.1F);
    }

    @Override
    public boolean m_6162_() { // isBaby
        return this.getAge() < 0;
    }

    public void setBaby(boolean baby) {
        this.setAge(baby ? BABY_START_AGE : 0);
    }

    @Override
    public void m_8107_() { // aiStep
        super.m_8107_();
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            int age = this.getAge();
            if (age < 0) {
                this.setAge(age + 1);
            } else if (age > 0) {
                this.setAge(age - 1);
            }
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) { // onSyncedDataUpdated
        if (DATA_BABY_ID.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        // The host also saves "ForcedAge".
        tag.m_128405_("Age", this.getAge());
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.setAge(tag.m_128451_("Age"));
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;
        private final float babySpawnChance;

        private AgeableMobGroupData(boolean shouldSpawnBaby, float babySpawnChance) {
            this.shouldSpawnBaby = shouldSpawnBaby;
            this.babySpawnChance = babySpawnChance;
        }

        public AgeableMobGroupData(boolean shouldSpawnBaby) {
            this(shouldSpawnBaby, 0.05F);
        }

        public AgeableMobGroupData(float babySpawnChance) {
            this(true, babySpawnChance);
        }

        public int getGroupSize() {
            return this.groupSize;
        }

        public void increaseGroupSizeByOne() {
            ++this.groupSize;
        }

        public boolean isShouldSpawnBaby() {
            return this.shouldSpawnBaby;
        }

        public float getBabySpawnChance() {
            return this.babySpawnChance;
        }
    }
}
