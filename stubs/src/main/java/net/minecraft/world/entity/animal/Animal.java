// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;

/**
 * An ageable mob that breeds: fed its food (m_6898_) while adult and ready it falls in love for
 * 600 ticks; two animals in love that canMate each other (BreedGoal) make a baby through
 * m_142606_, after which both wait 6000 ticks. Feeding a baby makes it grow faster.
 */
public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8107_() { // aiStep
        super.m_8107_();
        if (this.getAge() != 0) {
            this.inLove = 0;
        }
        // Unlike the real class, no heart particles appear every 10 ticks while this countdown
        // runs.
        if (this.inLove > 0) {
            --this.inLove;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (this.m_6673_(source)) {
            return false;
        }
        this.inLove = 0;
        return super.m_6469_(source, amount);
    }

    @Override
    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        // Spots without grass below score 0 here, while the real class scores them by the light
        // level at the spot.
        return level.m_8055_(pos.m_7495_()).is(Blocks.GRASS_BLOCK) ? 10.0F : 0.0F;
    }

    /** Grass-like ground (the animals-spawnable-on tag) below and enough light. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) { // checkAnimalSpawnRules
        return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.ANIMALS_SPAWNABLE_ON) && m_186209_(level, pos);
    }

    protected static boolean m_186209_(LevelReader level, BlockPos pos) { // isBrightEnoughToSpawn
        return level.getRawBrightness(pos, 0) > 8;
    }

    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6898_(ItemStack stack) { // isFood
        return stack.m_150930_(Items.WHEAT);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract
        ItemStack stack = player.m_21120_(hand);
        if (this.m_6898_(stack)) {
            int age = this.getAge();
            if (!this.m_9236_().f_46443_ && age == 0 && this.canFallInLove()) {
                this.usePlayerItem(player, hand, stack);
                this.setInLove(player);
                return InteractionResult.SUCCESS;
            }
            if (this.m_6162_()) {
                this.usePlayerItem(player, hand, stack);
                this.ageUp(getSpeedUpSecondsWhenFeeding(-age));
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            if (this.m_9236_().f_46443_) {
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6071_(player, hand);
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.getAbilities().instabuild) {
            stack.m_41774_(1);
        }
    }

    public boolean canFallInLove() {
        return this.inLove <= 0;
    }

    public void setInLove(@Nullable Player player) {
        this.inLove = 600;
        if (player != null) {
            this.loveCause = player.m_20148_();
        }
        this.m_9236_().m_7605_(this, (byte) 18);
    }

    public void setInLoveTime(int inLove) {
        this.inLove = inLove;
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    public void resetLove() {
        this.inLove = 0;
    }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
    }

    /** Makes the baby with m_142606_ next to this parent and starts both parents' wait. */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        // Unlike the real class, no Forge baby-spawn event is posted, no experience orbs drop and
        // no breeding stat or trigger goes to the player stored in loveCause.
        AgeableMob child = this.m_142606_(level, partner);
        if (child != null) {
            child.setBaby(true);
            child.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.setAge(6000);
            partner.setAge(6000);
            this.resetLove();
            partner.resetLove();
            level.addFreshEntity(child);
            level.m_7605_(this, (byte) 18);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128405_("InLove", this.inLove);
        if (this.loveCause != null) {
            tag.putUUID("LoveCause", this.loveCause);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
        this.loveCause = tag.hasUUID("LoveCause") ? tag.getUUID("LoveCause") : null;
    }
}
