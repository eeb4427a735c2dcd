package net.ralviro.exoticbirds.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;
import net.ralviro.exoticbirds.config.ExoticBirdsConfig;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.item.ItemBirdEgg;

/**
 * A thrown bird egg; on impact it may hatch birds of birdType.
 */
public class EntityBirdEgg extends ProjectileItemEntity {
    /**
     * Synced so clients render the matching egg item.
     */
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityBirdEgg.class, DataSerializers.field_187196_f);

    private final EntityType<? extends EntityAbstractBird> birdType;
    /**
     * Percent chance, used as 1 in (100 / spawnChance) with integer division: 30 gives 1 in 3, 40
     * gives 1 in 2, 100 always hatches. It must be between 1 and 100.
     */
    private int spawnChance = 30;
    /**
     * -1 means no stored variant; hatchlings keep their randomly rolled variant.
     */
    private int variant = -1;

    public EntityBirdEgg(EntityType<? extends EntityBirdEgg> type, World worldIn) {
        super(type, worldIn);
        // Eggs built by the entity type hatch flamingos, with default chance and no variant.
        this.birdType = ExoticBirdsEntities.FLAMINGO.get();
    }

    public EntityBirdEgg(World worldIn, LivingEntity throwerIn, EntityType<? extends EntityAbstractBird> birdType,
                         ItemStack birdEgg) {
        super(ExoticBirdsEntities.BIRD_EGG.get(), throwerIn, worldIn);
        this.birdType = birdType;
        this.setSpawnChance(birdEgg);
        this.func_184212_Q().func_187227_b(ITEM, birdEgg);
    }

    public EntityBirdEgg(World worldIn, double x, double y, double z, EntityType<? extends EntityAbstractBird> birdType,
                         ItemStack birdEgg) {
        super(ExoticBirdsEntities.BIRD_EGG.get(), x, y, z, worldIn);
        this.birdType = birdType;
        this.setSpawnChance(birdEgg);
        this.func_184212_Q().func_187227_b(ITEM, birdEgg);
    }

    public void setSpawnChance(ItemStack stack) {
        // Without an "eggValues" tag the defaults stay.
        CompoundNBT eggValues = stack.func_179543_a("eggValues");

        if (eggValues != null) {
            if (eggValues.func_74764_b("SpawnChance")) {
                spawnChance = eggValues.func_74762_e("SpawnChance");
            }

            if (eggValues.func_74764_b("Variant")) {
                variant = eggValues.func_74762_e("Variant");
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte id) {
        // Status 3 is sent by the server on impact; it shows 8 crumbs with up to 0.04 speed on
        // each axis.
        if (id == 3) {
            for (int i = 0; i < 8; ++i) {
                this.field_70170_p.func_195594_a(new ItemParticleData(ParticleTypes.field_197591_B, this.func_184543_l()),
                        this.field_70165_t, this.field_70163_u, this.field_70161_v,
                        // Provide a motion vector from the centre.
                        ((double) this.field_70146_Z.nextFloat() - 0.5D) * 0.08D,
                        ((double) this.field_70146_Z.nextFloat() - 0.5D) * 0.08D,
                        ((double) this.field_70146_Z.nextFloat() - 0.5D) * 0.08D);
            }
        }
    }

    protected void func_70184_a(RayTraceResult result) {
        // A struck entity gets a zero-damage hit credited to the thrower.
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY)
            ((EntityRayTraceResult) result).func_216348_a().func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 0.0F);

        if (!this.field_70170_p.field_72995_K) {
            if (ExoticBirdsConfig.createExoticEggshell) {
                // Drops 1 or 2 shells.
                if (this.field_70146_Z.nextInt(3) == 0) // 1 in 3 chance of dropping eggshells
                    this.func_199701_a_(new ItemStack(ExoticBirdsItems.EGGSHELL.get(), this.field_70146_Z.nextInt(2) + 1));
            }

            // Hatching chance; 1 in 32 hatches spawn four birds.
            if (this.field_70146_Z.nextInt(100 / spawnChance) == 0) {
                int i = 1;

                // One hatch in 32 spawns four birds instead of one.
                if (this.field_70146_Z.nextInt(32) == 0)
                    i = 4;

                if (birdType != null)
                    for (int j = 0; j < i; ++j) {
                        EntityAbstractBird entityBird = birdType.func_200721_a(this.field_70170_p);
                        if (entityBird != null) {
                            entityBird.func_70873_a(-24000);
                            // Initialise variant data etc.
                            entityBird.func_213386_a(this.field_70170_p, this.field_70170_p.func_175649_E(new BlockPos(this)), SpawnReason.BREEDING, null, null);
                            entityBird.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
                            // The stored species index is set first, then the sex is re-rolled:
                            // stored 4 gives 4 or 5.
                            if (variant > -1) {
                                entityBird.setVariant(variant);
                                entityBird.setVariant(entityBird.getChildVariant());
                            }

                            this.field_70170_p.func_217376_c(entityBird);
                        }
                    }
            }

            // Tells clients to show the crumbs before the egg is removed.
            this.field_70170_p.func_72960_a(this, (byte) 3);
            this.func_70106_y();
        }
    }

    @Override
    public IPacket<?> func_213297_N() {
        // The Forge spawn packet is needed for this entity to appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Starts empty until a constructor sets the egg stack.
        this.func_184212_Q().func_187214_a(ITEM, ItemStack.field_190927_a);
    }

    @Override
    protected Item func_213885_i() {
        ItemStack stack = this.func_184212_Q().func_187225_a(ITEM);
        // Any stack that is not a bird egg, including the empty default, renders as the fallback
        // item.
        if (!(stack.func_77973_b() instanceof ItemBirdEgg))
            return Items.field_151110_aK;
        else
            return stack.func_77973_b();
    }
}
