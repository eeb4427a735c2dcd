/*
 * A thrown egg that may hatch birds of the given type where it lands. The constructors that take a
 * stack read a spawn chance and a variant from its "EggValues" tag, and store the stack in synced
 * data. That stored stack decides the item the projectile shows and uses for its break particles.
 * On a server hit the egg may drop eggshells and rolls to hatch one baby bird, or four. It then
 * broadcasts event 3, which the client turns into eight item particles, and removes itself.
 */
package net.ralviro.exoticbirds.entity;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.item.BirdEggItem;

public class BirdEggEntity extends ThrowableItemProjectile {
    /**
     * Synced copy of the thrown egg stack. m_8097_ registers it with an empty stack.
     */
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.m_135353_(BirdEggEntity.class, EntityDataSerializers.ITEM_STACK);

    private final EntityType<? extends AbstractBirdEntity> birdType;
    /**
     * Hatch chance in percent, used as the bound 100 / spawnChance.
     */
    private int spawnChance = 30;
    /**
     * -1 means the egg carries no variant, so the hatched bird keeps whatever m_6518_ gave it.
     */
    private int variant = -1;

    public BirdEggEntity(EntityType<? extends BirdEggEntity> type, Level worldIn) {
        super(type, worldIn);
        // This constructor has no egg stack, so the spawn chance and variant keep their defaults
        // and the bird type is fixed to FLAMINGO.
        this.birdType = ExoticBirdsEntities.FLAMINGO.get();
    }

    public BirdEggEntity(Level worldIn, LivingEntity throwerIn, EntityType<? extends AbstractBirdEntity> birdType,
                         ItemStack birdEgg) {
        super(ExoticBirdsEntities.BIRD_EGG.get(), throwerIn, worldIn);
        this.birdType = birdType;
        this.setSpawnChance(birdEgg);
        // Storing the stack also decides what getDefaultItem returns.
        this.f_19804_.m_135381_(ITEM, birdEgg);
    }

    public BirdEggEntity(Level worldIn, double x, double y, double z, EntityType<? extends AbstractBirdEntity> birdType,
                         ItemStack birdEgg) {
        super(ExoticBirdsEntities.BIRD_EGG.get(), x, y, z, worldIn);
        this.birdType = birdType;
        this.setSpawnChance(birdEgg);
        this.f_19804_.m_135381_(ITEM, birdEgg);
    }

    public void setSpawnChance(ItemStack stack) {
        // Without an "EggValues" tag the defaults stay.
        CompoundTag eggValues = stack.getTagElement("EggValues");

        if (eggValues != null) {
            if (eggValues.m_128441_("SpawnChance")) {
                spawnChance = eggValues.m_128451_("SpawnChance");
            }

            if (eggValues.m_128441_("Variant")) {
                variant = eggValues.m_128451_("Variant");
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id) {
        // Event 3 is the byte onHit broadcasts. Each of the eight particles gets velocity
        // components in [-0.04, 0.04) around the egg.
        if (id == 3) {
            for (int i = 0; i < 8; ++i) {
                this.m_9236_().addParticle(new ItemParticleOption(ParticleTypes.ITEM, this.getItem()),
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        // Provide a motion vector from the centre.
                        ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D,
                        ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D,
                        ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY)
            ((EntityHitResult) result).getEntity().m_6469_(this.m_269291_().thrown(this, this.getOwner()), 0.0F);

        // Drops and new birds are created on the server only.
        if (!this.m_9236_().f_46443_) {
            if (ExoticBirdsCommonConfig.allowCreateExoticEggshell.get()) {
                if (this.f_19796_.m_188503_(3) == 0) // 1 in 3 chance of dropping eggshells
                    this.spawnAtLocation(new ItemStack(ExoticBirdsItems.EGGSHELL.get(), this.f_19796_.m_188503_(2) + 1));
            }

            // Hatching chance; 1 in 32 hatches spawn four birds.
            if (this.f_19796_.m_188503_(100 / spawnChance) == 0) {
                // Integer division makes the hatch odds coarse. The default 30 gives bound 100 /
                // 30 = 3, one hatch in three; 40 and 50 both give 2, and 100 gives 1, so the egg
                // always hatches.
                int i = 1;

                if (this.f_19796_.m_188503_(32) == 0)
                    i = 4;

                if (birdType != null)
                    for (int j = 0; j < i; ++j) {
                        AbstractBirdEntity entityBird = birdType.m_20615_(this.m_9236_());
                        if (entityBird != null) {
                            // A negative age of -24000 makes each hatched bird a baby that must
                            // grow before it becomes an adult.
                            entityBird.setAge(-24000);
                            // Initialise variant data etc.
                            entityBird.m_6518_((ServerLevel) this.m_9236_(), this.m_9236_().getCurrentDifficultyAt(this.m_20183_()), MobSpawnType.BREEDING, null, null);
                            entityBird.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                            // The egg's variant is set first so getChildVariant can derive the
                            // chick's variant from it. The result is then applied.
                            if (variant > -1) {
                                entityBird.setVariant(variant);
                                entityBird.setVariant(entityBird.getChildVariant());
                            }

                            this.m_9236_().addFreshEntity(entityBird);
                        }
                    }
            }

            // Broadcasts event 3 for the client particles, then removes the egg whether or not
            // anything hatched.
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the item slot with an empty stack so the constructors can overwrite it
        // afterwards.
        this.f_19804_.m_135372_(ITEM, ItemStack.f_41583_);
    }

    @Override
    protected Item getDefaultItem() {
        ItemStack stack = this.f_19804_.m_135370_(ITEM);
        // Any stored item that is not a BirdEggItem, the empty default included, falls back to
        // Items.f_42521_.
        if (!(stack.m_41720_() instanceof BirdEggItem))
            return Items.f_42521_;
        else
            return stack.m_41720_();
    }
}
