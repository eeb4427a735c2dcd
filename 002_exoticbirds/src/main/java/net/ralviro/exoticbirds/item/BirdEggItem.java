package net.ralviro.exoticbirds.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;
import net.ralviro.exoticbirds.entity.BirdEggEntity;

/**
 * Throwable egg tied to one bird type. Throwing it or dispensing it spawns a BirdEggEntity
 * carrying the stack.
 */
public class BirdEggItem extends Item {
    /**
     * Stays null until initType runs; setEggVariant and the tooltip's variant lookup dereference
     * it.
     */
    private EntityType<? extends AbstractBirdEntity> birdType;

    public BirdEggItem(Properties builder) {
        super(builder);
    }

    /**
     * The dispenser behavior captures the birdType parameter, not the field, so later changes to
     * the field don't reach it.
     */
    public void initType(EntityType<? extends AbstractBirdEntity> birdType) {
        this.birdType = birdType;
        AbstractProjectileDispenseBehavior projectileDispenseBehavior = new AbstractProjectileDispenseBehavior() {
            protected Projectile getProjectile(Level worldIn, Position position, ItemStack stackIn) {
                // Each dispense builds a new egg entity at the dispense position, carrying the
                // dispensed stack.
                return Util.make(() -> new BirdEggEntity(worldIn, position.x(), position.y(), position.z(), birdType, stackIn));
            }
        };
        // Registering again for this item replaces the earlier behavior. A second initType call
        // therefore leaves the latest type in both the field and the dispenser.
        DispenserBlock.registerBehavior(this, projectileDispenseBehavior);

    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);

        // Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1): r = 0 gives 0.5, r = 0.5 gives 0.4, and
        // r near 1 gives about 0.33.
        worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.EGG_THROW, SoundSource.PLAYERS, 0.5F, 0.4F / (worldIn.f_46441_.m_188501_() * 0.4F + 0.8F));
        if (!worldIn.f_46443_) {
            // Only the side where f_46443_ is false spawns the egg. The sound, the stat and the
            // shrink run on both sides.
            BirdEggEntity eggEntity = new BirdEggEntity(worldIn, playerIn, this.birdType, itemstack);
            eggEntity.setItem(itemstack);
            // The launch uses speed 1.5 and inaccuracy 1.0, with a zero extra offset.
            eggEntity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
            worldIn.addFreshEntity(eggEntity);
        }

        playerIn.awardStat(Stats.ITEM_USED.get(this));
        // The stack shrinks unless instabuild is set; the same stack is returned either way. It
        // shrinks after the throw, since an emptied stack would hand the egg entity nothing.
        if (!playerIn.getAbilities().instabuild) {
            itemstack.m_41774_(1);
        }
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
    }

    /**
     * Appends information to bird egg tooltip
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

        // SPAWN CHANCE
        int spawnChance = 30;

        // With no EggValues tag or no SpawnChance key, the tooltip shows the default of 30.
        CompoundTag compoundnbt = stack.getTagElement("EggValues");
        if (compoundnbt != null && compoundnbt.m_128441_("SpawnChance")) {
            spawnChance = compoundnbt.m_128451_("SpawnChance");
        }

        tooltip.add(Component.m_237110_("egg.exoticbirds.spawn_chance", spawnChance).withStyle(ChatFormatting.GRAY));

        // VARIANT
        Component variantName = Component.m_237115_("egg.exoticbirds.unknown_variant");
        // Naming a variant needs a level to build a bird, so a missing level or a missing Variant
        // key shows the unknown-variant text.
        if (compoundnbt != null && compoundnbt.m_128441_("Variant") && worldIn != null) {
            // A bird is built here only to name the variant and is never added to the world.
            // birdType must already be set by initType.
            AbstractBirdEntity bird = this.birdType.m_20615_(worldIn);
            if (bird != null) {
                variantName = bird.getTranslatedVariantName(compoundnbt.m_128451_("Variant"), true);
            }
        }

        tooltip.add(Component.m_237110_("egg.exoticbirds.variant", variantName).withStyle(ChatFormatting.GRAY));
    }

    /**
     * Sets the egg's variant to a child variant picked by a bird of this egg's type
     */
    public void setEggVariant(ItemStack stack, @Nullable Level worldIn) {

        // Only stacks that already carry an EggValues tag get a variant; other stacks are left
        // unchanged.
        CompoundTag compoundnbt = stack.getTagElement("EggValues");
        if (compoundnbt != null && worldIn != null) {
            // As in the tooltip, a throwaway bird is built only to pick the child variant and is
            // never added to the world.
            AbstractBirdEntity bird = this.birdType.m_20615_(worldIn);
            if (bird != null) {
                compoundnbt.m_128405_("Variant", bird.getChildVariantIgnoreGender());
            }
        }
    }

    /**
     * Determines if egg can be incubated by comparing spawn chance against max
     */
    public static boolean canIncubate(ItemStack stack, int max) {
        CompoundTag compoundnbt = stack.getTagElement("EggValues");
        // Eggs without SpawnChance can always incubate. Otherwise the check is strict: with max
        // 50, a chance of 49 passes and 50 fails.
        if (compoundnbt != null && compoundnbt.m_128441_("SpawnChance")) {
            return compoundnbt.m_128451_("SpawnChance") < max;
        }
        return true;
    }
}
