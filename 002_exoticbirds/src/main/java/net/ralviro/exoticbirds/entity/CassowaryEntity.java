/*
 * A neutral ground bird that fights back. It extends AbstractBirdEntity and implements NeutralMob
 * by keeping its own anger countdown and anger-target UUID, and m_8099_ fills two goal lists with
 * a mix of stock goals and four inner goal classes. Those inner goals read the outer entity's
 * m_6162_() result to split behaviour: only cassowaries where it is false join retaliation or hunt
 * players, and the player hunt starts only when a nearby cassowary returns true. Anger data goes
 * to and from NBT after the parent's data, and m_21666_ runs every tick on the server side. Melee
 * damage comes from m_7327_, which reads the f_22281_ attribute set in createAttributes.
 */
package net.ralviro.exoticbirds.entity;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.ralviro.exoticbirds.entity.ai.BirdBreedGoal;
import net.ralviro.exoticbirds.entity.ai.LayEggInNestGoal;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.init.ExoticBirdsSoundEvents;

public class CassowaryEntity extends AbstractBirdEntity implements NeutralMob {
    /**
     * Range built by TimeUtil from 20 and 39; m_6825_ draws one value from it with the entity's
     * f_19796_ random source and stores it as the remaining anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Assigned in the static block below; the same Ingredient serves m_6898_ and getTemptingItems.
     */
    private static final Ingredient FOOD_ITEMS;
    /**
     * Maps variant index to texture; its size, which is 1 with the single key 0, is passed to the
     * parent constructor as the variant count.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES;
    /**
     * Held here because a Java interface can't keep instance state; written only through m_7870_
     * and read through m_6784_.
     */
    private int remainingPersistentAngerTime;
    /**
     * Null when no anger target is recorded; m_6925_ accepts null to clear it.
     */
    @Nullable
    private UUID persistentAngerTarget;

    public CassowaryEntity(EntityType<? extends CassowaryEntity> type, Level level) {
        // The static block has already run before any constructor, so BIRD_TEXTURES.size() is 1
        // here; the egg stack and two false flags go to AbstractBirdEntity.
        super(type, level, new ItemStack(ExoticBirdsItems.CASSOWARY_EGG.get()), BIRD_TEXTURES.size(), false, false);
        m_21441_(BlockPathTypes.WATER, 0.0F);
        // Set after super returns, so code run by the parent constructor still sees the field's
        // earlier value.
        this.hasChildTextures = true;
    }

    /**
     * f_21345_ receives nine goals and f_21346_ four; breed, melee and panic all share slot 1 in
     * f_21345_.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BirdBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new CassowaryMeleeAttackGoal());
        // Starts only for cassowaries where m_6162_() or m_6060_() is true; see
        // CassowaryPanicGoal.
        this.f_21345_.m_25352_(1, new CassowaryPanicGoal());
        this.f_21345_.m_25352_(3, new LayEggInNestGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliation that a cassowary with m_6162_() true drops right after starting.
        this.f_21346_.m_25352_(1, new CassowaryHurtByTargetGoal());
        // Player targeting gated on a nearby cassowary whose m_6162_() is true.
        this.f_21346_.m_25352_(2, new CassowaryAttackPlayersGoal());
        // Third target source: players passing this entity's own m_21674_ predicate, with
        // arguments 10, true and false.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    protected float m_6431_(Pose poseIn, EntityDimensions size) {
        // Scales f_20378_ of the given size by 0.85F, e.g. 2.0F gives 1.7F; the pose is not used.
        return size.f_20378_ * 0.85F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Four attributes on top of the Mob base; the 4.0D f_22281_ value is what m_7327_ reads,
        // cut to a whole number.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Fixed volume 0.15F and a low 0.6F pitch, whatever the block stepped on.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 0.6F);
    }

    protected SoundEvent m_7515_() {
        return ExoticBirdsSoundEvents.ENTITY_CASSOWARY_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return ExoticBirdsSoundEvents.ENTITY_CASSOWARY_HURT.get();
    }

    public CassowaryEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ can return null, so the variant is set only on a real instance and a null
        // passes straight back to the caller.
        CassowaryEntity cassowary = ExoticBirdsEntities.CASSOWARY.get().m_20615_(serverLevel);
        if (cassowary != null) {
            cassowary.setVariant(this.getChildVariant());
        }
        return cassowary;
    }

    /**
     * A stack counts as food when it matches any of the five items in FOOD_ITEMS.
     */
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    public void m_7378_(CompoundTag tag) {
        // Parent data is read first, then the anger fields through m_147285_ with the current
        // level.
        super.m_7378_(tag);
        this.m_147285_(this.m_9236_(), tag);
    }

    public void m_7380_(CompoundTag tag) {
        // Mirrors m_7378_: parent data first, then anger data through m_21678_.
        super.m_7380_(tag);
        this.m_21678_(tag);
    }

    /**
     * Each call picks a fresh random duration from PERSISTENT_ANGER_TIME, replacing any time still
     * left.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_8119_() {
        super.m_8119_();
        // The ServerLevel cast is reached only when f_46443_ is false, and it follows the parent
        // tick.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
    }

    public boolean m_7327_(Entity entity) {
        // Damage is the f_22281_ attribute truncated to int and widened back to float: 4.0 stays
        // 4.0F, and a modified 5.7 would become 5.0F.
        boolean flag = entity.m_6469_(this.m_269291_().m_269333_(this), (float) ((int) this.m_21133_(Attributes.f_22281_)));
        // m_19970_ runs only when m_6469_ reports success, and that same flag is returned.
        if (flag) {
            this.m_19970_(this, entity);
        }

        return flag;
    }

    public List<ItemStack> getTemptingItems() {
        // Arrays.asList gives a fixed-size list over the array from m_43908_, so callers can't add
        // or remove entries.
        return Arrays.asList(FOOD_ITEMS.m_43908_());
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // A null or foreign spawnData fails instanceof and is replaced by a BirdGroupData built
        // with 0.8F; an incoming BirdGroupData passes through unchanged.
        if (!(spawnData instanceof AbstractBirdEntity.BirdGroupData)) {
            spawnData = new AbstractBirdEntity.BirdGroupData(this, 0.8F);
        }

        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates so breeding yields the typed result of getBreedOffspring, null included.
        return this.getBreedOffspring(level, mob);
    }

    static {
        FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42410_, Items.f_42732_, Items.f_42780_, Items.f_41952_, Items.f_41953_});
        // One variant only, key 0.
        BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (hashMap) -> {
            hashMap.put(0, new ResourceLocation("exoticbirds:textures/entity/cassowary/cassowary_southern.png"));
        });
    }

    /**
     * Flees at speed factor 2.0D. The state test short-circuits, so super's start check is
     * evaluated only when m_6162_() or m_6060_() is true.
     */
    class CassowaryPanicGoal extends PanicGoal {
        public CassowaryPanicGoal() {
            super(CassowaryEntity.this, 2.0D);
        }

        public boolean m_8036_() {
            return (CassowaryEntity.this.m_6162_() || CassowaryEntity.this.m_6060_()) && super.m_8036_();
        }
    }

    // Adults only target players while a baby cassowary is nearby.
    class CassowaryAttackPlayersGoal extends NearestAttackableTargetGoal<Player> {
        public CassowaryAttackPlayersGoal() {
            // Arguments 20, true, true with no extra predicate; the proximity rule lives in
            // m_8036_.
            super(CassowaryEntity.this, Player.class, 20, true, true, null);
        }

        public boolean m_8036_() {
            // Cassowaries with m_6162_() true never start this goal, and super's own start check
            // must pass before the area scan runs.
            if (!CassowaryEntity.this.m_6162_() && super.m_8036_()) {
                // Scans cassowaries in this bird's bounding box grown by 8, 4, 8. The list
                // includes this bird, but it has already failed the m_6162_() test, so it can't
                // satisfy the loop alone.
                Iterator<CassowaryEntity> iterator = CassowaryEntity.this.m_9236_().m_45976_(CassowaryEntity.class, CassowaryEntity.this.m_20191_().m_82377_(8.0D, 4.0D, 8.0D)).iterator();

                CassowaryEntity cassowaryEntity;
                // Returns false once the iterator runs out and true at the first cassowary whose
                // m_6162_() is true; an empty box gives false.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    cassowaryEntity = iterator.next();
                } while (!cassowaryEntity.m_6162_());

                return true;
            } else {
                return false;
            }
        }

        protected double m_7623_() {
            // Halves the parent's distance, e.g. 16.0 becomes 8.0.
            return super.m_7623_() * 0.5D;
        }
    }

    class CassowaryMeleeAttackGoal extends MeleeAttackGoal {
        public CassowaryMeleeAttackGoal() {
            // Speed 1.25D and a true flag go to MeleeAttackGoal; only the strike step and the
            // reach test are replaced.
            super(CassowaryEntity.this, 1.25D, true);
        }

        protected void m_6739_(LivingEntity target, double distanceSqr) {
            // d0 is compared with a squared distance, so it acts as squared reach: a target whose
            // m_20205_() is 0.6F gives 4.6, about 2.14 blocks.
            double d0 = this.m_6639_(target);
            // Within reach and with m_25564_() true, m_25563_ runs and then m_7327_ on f_25540_
            // strikes; e.g. distanceSqr 4.0 against 4.6 hits.
            if (distanceSqr <= d0 && this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_7327_(target);
            } else if (distanceSqr <= d0 * 2.0D) {
                if (this.m_25564_()) {
                    this.m_25563_();
                }
            } else {
                // Beyond twice d0, m_25563_ runs on every call.
                this.m_25563_();
            }

        }

        protected double m_6639_(LivingEntity target) {
            // Reach starts at 4.0F and grows with the target's m_20205_().
            return (double) (4.0F + target.m_20205_());
        }
    }

    class CassowaryHurtByTargetGoal extends HurtByTargetGoal {
        public CassowaryHurtByTargetGoal() {
            // An empty class array is passed, so no entity classes are listed.
            super(CassowaryEntity.this, new Class[0]);
        }

        public void m_8056_() {
            // super runs first, so for a cassowary with m_6162_() true the goal starts and then
            // m_26047_ and m_8041_ run at once.
            super.m_8056_();
            if (CassowaryEntity.this.m_6162_()) {
                this.m_26047_();
                this.m_8041_();
            }

        }

        protected void m_5766_(Mob mob, LivingEntity target) {
            // Only CassowaryEntity mobs with m_6162_() false reach super; any other mob is skipped
            // with no effect.
            if (mob instanceof CassowaryEntity && !mob.m_6162_()) {
                super.m_5766_(mob, target);
            }

        }
    }
}
