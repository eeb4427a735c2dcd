/*
 * Base for birds that fly. It replaces the inherited movement with a flying move controller and a
 * flying path navigator, so AI goals can steer the bird through the air. It switches off fall
 * damage and ties footstep emission to the negation of m_20096_. It also reports FLYING_BIRD as
 * the mob type and offers the spawn-rule check that flying bird types use.
 */
package net.ralviro.exoticbirds.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

public abstract class AbstractFlyingBirdEntity extends AbstractBirdEntity implements FlyingAnimal {
    public AbstractFlyingBirdEntity(
            EntityType<? extends AbstractFlyingBirdEntity> type,
            Level worldIn,
            ItemStack egg,
            int varCount,
            boolean gendered) {
        // The flag between varCount and gendered is always true for flying birds, while swimming
        // birds choose it themselves.
        super(type, worldIn, egg, varCount, true, gendered);
        // Turns at most 10 degrees a tick and, like a parrot, does not hover in place. The
        // subclasses give every flying bird the flying speed attribute this controller reads.
        this.moveControl = new FlyingMoveControl(this, 10, false);
    }

    /**
     * Returns a new flying path navigator instance.
     */
    protected PathNavigation createNavigation(Level worldIn) {
        // The navigator will not open doors but may path through doorways. setCanFloat(true) lets
        // its routes cross water.
        FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn);
        flyingpathnavigator.setCanOpenDoors(false);
        flyingpathnavigator.setCanFloat(true);
        flyingpathnavigator.setCanPassDoors(true);
        return flyingpathnavigator;
    }

    protected Entity.MovementEmission getMovementEmission() {
        // Step sounds and events are emitted only while m_29443_ is false, that is while m_20096_
        // holds, so the bird is silent in the air.
        return !this.m_29443_() ? Entity.MovementEmission.ALL : Entity.MovementEmission.NONE;
    }

    /**
     * Answers FlyingAnimal's query as the negation of m_20096_, so the bird counts as flying
     * whenever m_20096_ is false.
     */
    public boolean m_29443_()
    {
        return !this.m_20096_();
    }

    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        // Returning false and dealing nothing means no landing, from any height, hurts a flying
        // bird.
        return false;
    }

    public MobType getMobType() {
        return ExoticBirdsEntities.FLYING_BIRD;
    }

    /**
     * Flying birds spawn on leaves or on the ground animals spawn on, in enough light.
     */
    public static boolean checkFlyingBirdSpawnRules(EntityType<? extends AbstractFlyingBirdEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockState below = level.m_8055_(pos.m_7495_());
        // The block directly below pos must carry either tag, and m_186209_ must also hold.
        // Because of the short-circuit, m_186209_ is not evaluated when both tag tests fail.
        return (below.m_204336_(BlockTags.LEAVES) || below.m_204336_(BlockTags.ANIMALS_SPAWNABLE_ON)) && m_186209_(level, pos);
    }
}
