/*
 * Defines a ground bird with one texture variant that breeds on a fixed item set, fights in melee
 * and defends its young. func_184651_r keeps the parent's goals and adds its own. Four inner goal
 * classes tie behaviour to func_70631_g_: adults retaliate, and they hunt players only when a
 * cassowary with that flag set is close, while flagged birds panic or drop retaliation.
 * func_70652_k deals damage equal to the whole-number part of the field_111264_e attribute, which
 * func_110147_ax registers and sets to 4. The inner goals are non-static, so each is bound to the
 * cassowary that builds it.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSounds;

public class EntityCassowary extends EntityAbstractBird {
    /**
     * Shared by func_70877_b and getBreedingItems, so the items accepted for breeding and the list
     * reported to callers stay the same.
     */
    private static final Ingredient BREEDING_ITEMS = Ingredient.func_199804_a(Items.field_151034_e, Items.field_185164_cV, Items.field_222112_pR, Items.field_221692_bh, Items.field_221694_bi);
    /**
     * Maps variant index to texture; only key 0 exists, and the constructor hands the map's size
     * (1) to the superclass, so adding an entry changes that argument.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.func_200696_a(Maps.newHashMap(), (hashMap) -> {
        hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/cassowary/cassowary_southern.png"));
    });

    public EntityCassowary(EntityType<? extends EntityCassowary> type, World world) {
        super(type, world, new ItemStack(ExoticBirdsItems.CASSOWARY_EGG.get()), BIRD_TEXTURES.size(), false, false);
        // Sets the PathNodeType.WATER value to 0.0 for this entity's pathfinding.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
        hasChildTextures = true;
    }

    /**
     * Keeps whatever goals the superclass adds, then adds these; lower numbers take precedence,
     * and the melee and panic goals share priority 1. The second selector tries retaliation (1)
     * before the player hunt (2).
     */
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal());
        this.field_70714_bg.func_75776_a(1, new PanicGoal());
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(3, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal());
        this.field_70715_bh.func_75776_a(2, new AttackPlayerGoal());
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(20.0D);
        // The attribute is registered before its base value is set, since the lookup on the next
        // line needs an existing instance.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    public List<String> getBlacklistedDimensions() {
        return ExoticBirdsConfig.blacklistedDimensionsCassowary;
    }

    /**
     * Builds a new list on each call, so callers can change it without touching the shared
     * Ingredient.
     */
    public List<ItemStack> getBreedingItems() {
        return Lists.newArrayList(BREEDING_ITEMS.func_193365_a());
    }

    protected SoundEvent func_184639_G() {
        return ExoticBirdsSounds.ENTITY_CASSOWARY_AMBIENT.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource damage) {
        return ExoticBirdsSounds.ENTITY_CASSOWARY_HURT.get();
    }

    protected void func_180429_a(BlockPos pos, BlockState block) {
        this.func_184185_a(SoundEvents.field_187538_aa, 0.15F, 0.6F);
    }

    protected float func_70599_aP() {
        return 0.4F;
    }

    public EntityCassowary createChild(AgeableEntity entity) {
        EntityCassowary cassowary = new EntityCassowary(ExoticBirdsEntities.CASSOWARY.get(), this.field_70170_p);
        cassowary.setVariant(this.getChildVariant());
        return cassowary;
    }

    public boolean func_70877_b(ItemStack stack) {
        return BREEDING_ITEMS.test(stack);
    }

    /**
     * Scales field_220316_b by 0.9; for example, 2.0 gives 1.8.
     */
    protected float func_213348_b(Pose pose, EntitySize size) {
        return size.field_220316_b * 0.9F;
    }

    /**
     * When no spawn data is passed in, builds a FlockData for this entity and calls
     * func_226258_a_(1.0F) on it, so the superclass always receives non-null data; data supplied
     * by the caller is passed through untouched.
     */
    @Nullable
    public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT nbt) {
        Object flock = spawnData;
        if (spawnData == null) {
            flock = new FlockData(this);
            ((FlockData) flock).func_226258_a_(1.0F);
        }
        return super.func_213386_a(world, difficulty, reason, (ILivingEntityData) flock, nbt);
    }

    /**
     * The attribute value is cast to int before float, so a value such as 4.7 deals 4.
     * func_174815_a runs only when func_70097_a reports true, and that result is returned to the
     * caller; the melee goal ignores it.
     */
    public boolean func_70652_k(Entity entity) {
        boolean kicked = entity.func_70097_a(new EntityDamageSource("exoticbirds.cassowary", this), (float)((int)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e()));
        if (kicked) {
            this.func_174815_a(this, entity);
        }
        return kicked;
    }

    /**
     * Delegates so both child-creation paths give a cassowary whose variant comes from
     * getChildVariant.
     */
    public AgeableEntity func_90011_a(AgeableEntity ageable) {
        return this.createChild(ageable);
    }

    /**
     * Runs at speed factor 1.25; the true flag is passed to the superclass constructor unchanged.
     */
    class MeleeAttackGoal extends net.minecraft.entity.ai.goal.MeleeAttackGoal {

        public MeleeAttackGoal() {
            super(EntityCassowary.this, 1.25D, true);
        }

        /**
         * Uses three bands around the reach r. Within r with the cooldown expired, it resets the
         * cooldown to 20 and strikes; within 2r it only refreshes an expired cooldown; beyond 2r
         * it resets to 20 outright. If func_213311_cf returns 0.6, r is 4.6, so dist 3 strikes, 7
         * waits and 10 holds the cooldown at 20.
         */
        protected void func_190102_a(LivingEntity dummy, double dist) {
            double attackReach = this.func_179512_a(dummy);
            if (dist <= attackReach && this.field_75439_d <= 0) {
                this.field_75439_d = 20;
                this.field_75441_b.func_70652_k(dummy);
            } else if (dist <= attackReach * 2.0D) {
                if (this.field_75439_d <= 0) {
                    this.field_75439_d = 20;
                }
            } else {
                this.field_75439_d = 20;
            }

        }

        public void func_75251_c() {
            super.func_75251_c();
        }

        /**
         * Reach is a flat 4.0 plus the target's func_213311_cf value, so it grows with the target
         * rather than with this bird.
         */
        protected double func_179512_a(LivingEntity entity) {
            return (double)(4.0F + entity.func_213311_cf());
        }
    }

    class PanicGoal extends net.minecraft.entity.ai.goal.PanicGoal {

        public PanicGoal() {
            super(EntityCassowary.this, 2.0D);
        }

        /**
         * Panics only when func_70631_g_ or func_70027_ad holds for this cassowary; otherwise it
         * returns false without asking the superclass.
         */
        public boolean func_75250_a() {
            return !EntityCassowary.this.func_70631_g_() && !EntityCassowary.this.func_70027_ad() ? false : super.func_75250_a();
        }
    }

    class HurtByTargetGoal extends net.minecraft.entity.ai.goal.HurtByTargetGoal {

        public HurtByTargetGoal() {
            // The empty class array passes no extra types to the superclass.
            super(EntityCassowary.this, new Class[0]);
        }

        /**
         * Starts as usual, but a cassowary with func_70631_g_ set calls func_190105_f and then
         * stops at once, so it keeps no retaliation target.
         */
        public void func_75249_e() {
            super.func_75249_e();
            if (EntityCassowary.this.func_70631_g_()) {
                this.func_190105_f();
                this.func_75251_c();
            }

        }

        /**
         * Passes the target on only to other cassowaries whose func_70631_g_ is false; every other
         * mob is skipped.
         */
        protected void func_220793_a(MobEntity mob, LivingEntity target) {
            if (mob instanceof EntityCassowary && !mob.func_70631_g_()) {
                super.func_220793_a(mob, target);
            }

        }
    }

    class AttackPlayerGoal extends NearestAttackableTargetGoal<PlayerEntity> {

        public AttackPlayerGoal() {
            super(EntityCassowary.this, PlayerEntity.class, 20, true, true, null);
        }

        /**
         * Needs a player target found by the superclass and at least one EntityCassowary with
         * func_70631_g_ set inside this bird's box, grown by 8 on x and z and 4 on y. The list may
         * include this bird, but its own flag was already ruled out above.
         */
        public boolean func_75250_a() {
            if (EntityCassowary.this.func_70631_g_()) {
                return false;
            } else {
                if (super.func_75250_a()) {
                    for (EntityCassowary cassowary : EntityCassowary.this.field_70170_p.func_217357_a(EntityCassowary.class, EntityCassowary.this.func_174813_aQ().func_72314_b(8.0D, 4.0D, 8.0D))) {
                        if (cassowary.func_70631_g_()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Halves whatever distance the superclass returns; for example, 16 becomes 8.
         */
        protected double func_111175_f() {
            return super.func_111175_f() * 0.5D;
        }
    }
}
