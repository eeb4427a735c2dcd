package net.ralviro.exoticbirds.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.DispenserBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.ProjectileDispenseBehavior;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;
import net.ralviro.exoticbirds.entity.EntityBirdEgg;

/**
 * Throwable egg tied to one bird type. Throwing it or dispensing it spawns an EntityBirdEgg
 * carrying the stack.
 */
public class ItemBirdEgg extends Item {
    /**
     * Stays null until initType runs; setEggVariant and the tooltip's variant lookup dereference
     * it.
     */
    private EntityType<? extends EntityAbstractBird> birdType;

    public ItemBirdEgg(Properties builder) {
        super(builder);
    }

    /**
     * The dispenser behavior captures the birdType parameter, not the field, so later changes to
     * the field don't reach it.
     */
    public void initType(EntityType<? extends EntityAbstractBird> birdType) {
        this.birdType = birdType;
        ProjectileDispenseBehavior projectileDispenseBehavior = new ProjectileDispenseBehavior() {
            protected IProjectile func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
                return Util.func_199748_a(() -> new EntityBirdEgg(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c(), birdType, stackIn));
            }
        };
        DispenserBlock.func_199774_a(this, projectileDispenseBehavior);

    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // The stack shrinks unless field_75098_d is set; the same stack is returned either way.
        if (!playerIn.field_71075_bZ.field_75098_d) {
            itemstack.func_190918_g(1);
        }

        // Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1): r = 0 gives 0.5, r = 0.5 gives 0.4, and
        // r near 1 gives about 0.33.
        worldIn.func_184148_a(null, playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_(), SoundEvents.field_187511_aA, SoundCategory.PLAYERS, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!worldIn.field_72995_K) {
            EntityBirdEgg eggEntity = new EntityBirdEgg(worldIn, playerIn, this.birdType, itemstack);
            eggEntity.func_213884_b(itemstack);
            eggEntity.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 1.5F, 1.0F);
            worldIn.func_217376_c(eggEntity);
        }

        playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
    }

    /**
     * Appends information to bird egg tooltip
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

        // SPAWN CHANCE
        int spawnChance = 30;

        // With no eggValues tag or no SpawnChance key, the tooltip shows the default of 30.
        CompoundNBT compoundnbt = stack.func_179543_a("eggValues");
        if (compoundnbt != null && compoundnbt.func_74764_b("SpawnChance")) {
            spawnChance = compoundnbt.func_74762_e("SpawnChance");
        }

        tooltip.add((new TranslationTextComponent("egg.exoticbirds.spawn_chance", spawnChance)).func_211708_a(TextFormatting.GRAY));

        // VARIANT
        String variantName = (new TranslationTextComponent("egg.exoticbirds.unknown_variant")).func_150254_d();
        // Naming a variant needs a world to build a bird, so a missing world or a missing Variant
        // key shows the unknown-variant text.
        if (compoundnbt != null && compoundnbt.func_74764_b("Variant") && worldIn != null) {
            EntityAbstractBird bird = this.birdType.func_200721_a(worldIn);
            if (bird != null) {
                variantName = bird.getTranslatedVariantName(compoundnbt.func_74762_e("Variant"), true);
            }
        }

        tooltip.add((new TranslationTextComponent("egg.exoticbirds.variant", variantName)).func_211708_a(TextFormatting.GRAY));
    }

    /**
     * Sets the egg's variant to a child variant picked by a bird of this egg's type
     */
    public void setEggVariant(ItemStack stack, @Nullable World worldIn) {

        // Only stacks that already carry an eggValues tag get a variant; other stacks are left
        // unchanged.
        CompoundNBT compoundnbt = stack.func_179543_a("eggValues");
        if (compoundnbt != null && worldIn != null) {
            EntityAbstractBird bird = this.birdType.func_200721_a(worldIn);
            if (bird != null) {
                compoundnbt.func_74768_a("Variant", bird.getChildVariantIgnoreGender());
            }
        }
    }

    /**
     * Determines if egg can be incubated by comparing spawn chance against max
     */
    public static boolean canIncubate(ItemStack stack, int max) {
        CompoundNBT compoundnbt = stack.func_179543_a("eggValues");
        // Eggs without SpawnChance can always incubate. Otherwise the check is strict: with max
        // 50, a chance of 49 passes and 50 fails.
        if (compoundnbt != null && compoundnbt.func_74764_b("SpawnChance")) {
            return compoundnbt.func_74762_e("SpawnChance") < max;
        }
        return true;
    }
}
