package net.ralviro.exoticbirds.item;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;

/**
 * Block item that holds one captured bird's NBT under "EntityData". The mere presence of that tag
 * marks the cage as full.
 */
public class BirdcageItem extends BlockItem {

    public BirdcageItem(Block blockIn, Properties builder) {
        super(blockIn, builder);
    }

    /**
     * Returns SUCCESS only when captureBird stored the mob in the stack; every other case returns
     * PASS.
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player playerIn, LivingEntity target, @Nonnull InteractionHand hand) {
        // Capture runs only where f_46443_ is false; the other side passes.
        if (target.m_9236_().f_46443_) {
            return InteractionResult.PASS;
        }
        // Other non-hostile mobs are caught too while allowAnythingInCages is set.
        if (target instanceof AbstractBirdEntity || ExoticBirdsCommonConfig.allowAnythingInCages.get() && target instanceof Mob && !(target instanceof Enemy)) {
            // && binds tighter than ||, so a bird is always taken whatever the config says; the
            // config only adds non-hostile Mobs.
            return captureBird(stack, playerIn, target, hand) ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        return InteractionResult.PASS;
    }

    // Capture bird in birdcage
    public static boolean captureBird(ItemStack stack, Player playerIn, LivingEntity target, InteractionHand hand) {
        // This public entry repeats the side check for callers that bypass interactLivingEntity.
        if (target.m_9236_().f_46443_) {
            return false;
        }
        // The creative check comes before the full-cage check, so creative players get only the
        // survival-only message.
        if (playerIn.getAbilities().instabuild) {
            // Can't capture bird in creative mode
            playerIn.displayClientMessage(Component.m_237115_("cage.exoticbirds.survival_only"), true);
            return false;
        } else if (cageFull(stack)) {
            // Already holding bird
            playerIn.displayClientMessage(Component.m_237115_("cage.exoticbirds.cage_full"), true);
            return false;
        } else {
            // Dismounts entity and removes its passengers
            target.stopRiding();
            target.ejectPassengers();

            //Retrieves entity NBTs
            CompoundTag entityTagCompound = new CompoundTag();
            // The full entity NBT is written first; the removals below then trim it.
            target.m_20240_(entityTagCompound);

            // Defines ID of entity tag compound
            entityTagCompound.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_()).toString());

            // Removes redundant data
            entityTagCompound.remove("Motion");
            // Along with Motion, these keys are dropped so the stored tag carries no position,
            // rotation, dimension or UUID of the removed entity.
            entityTagCompound.remove("Dimension");
            entityTagCompound.remove("Rotation");
            entityTagCompound.remove("Pos");
            entityTagCompound.remove("UUID");

            // Removes bird from the world
            if (!target.m_6084_()) {
                // By this point the bird is already dismounted and its passengers removed;
                // returning here stores nothing in the stack.
                return false;
            }
            target.m_146870_();

            // Sets stack's Tag Compound to entity
            stack.addTagElement("EntityData", entityTagCompound);

            // The stack now carries EntityData, which is what cageFull checks.
            return true;
        }
    }

    // Birdcage holds data (bird)
    public static boolean cageFull(ItemStack stack) {
        // Only the tag's presence counts, so an EntityData tag without "id" still makes the cage
        // full.
        return stack.getTagElement("EntityData") != null;
    }

    /**
     * Returns null for an empty cage.
     */
    public static CompoundTag getCageData(ItemStack stack) {
        return stack.getTagElement("EntityData");
    }

    // Tints the caged bird's layers with its spawn egg colours; white otherwise
    public static int getColor(ItemStack stack, int tintIndex) {
        // Tint index 0 is never coloured. Higher indices are coloured only when the stack is a
        // birdcage item holding cage data.
        if (tintIndex > 0 && !stack.m_41619_() && stack.m_41720_() instanceof BirdcageItem && cageFull(stack)) {
            // This is never null here, because cageFull was checked in the condition above.
            CompoundTag compoundnbt = getCageData(stack);
            // Fallback used when the stored id is absent, is not a string tag, or names no
            // known type.
            EntityType<?> entitytype = EntityType.PIG;
            // 8 is the NBT type id of a string tag, so an "id" stored as a number falls back to
            // the pig.
            if (compoundnbt.contains("id", 8)) {
                // byString gives an empty Optional for an id it cannot parse or find.
                Optional<EntityType<?>> entityOpt = EntityType.byString(compoundnbt.m_128461_("id"));
                if (entityOpt.isPresent())
                    entitytype = entityOpt.get();
            }
            // A type with no spawn egg also ends up white.
            SpawnEggItem eggItem = SpawnEggItem.byId(entitytype);
            // Tint index 1 takes egg colour 0 and index 2 takes colour 1. 16777215 is
            // 0xFFFFFF, white, which leaves the texture as drawn.
            return eggItem != null ? eggItem.getColor(tintIndex - 1) : 16777215;
        } else {
            return 16777215;
        }
    }

    @Override
    public String getDescriptionId(ItemStack stack) {
        CompoundTag compoundnbt = getCageData(stack);
        // The ".full" key is used only when the data has "id"; a cage whose EntityData lacks "id"
        // keeps the normal name.
        return compoundnbt != null && compoundnbt.m_128441_("id") ? this.getDescriptionId() + '.' + "full" : super.getDescriptionId(stack);
    }

    // Shows Cage Data (related to entity bird) in the tooltip
    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        CompoundTag compoundnbt = getCageData(stack);
        // An empty cage adds no tooltip lines.
        if (compoundnbt != null) {
            // Bird ID
            if (compoundnbt.m_128441_("id")) {
                // The stored id is a namespaced string such as "exoticbirds:budgerigar".
                ResourceLocation entityId = new ResourceLocation(compoundnbt.m_128461_("id"));
                tooltip.add(Component.m_237115_(ForgeRegistries.ENTITY_TYPES.getValue(entityId).getDescriptionId()).withStyle(ChatFormatting.GRAY));
            }

            // Bird Name
            if (compoundnbt.m_128441_("CustomName")) {
                tooltip.add(Component.m_237110_("cage.exoticbirds.name", compoundnbt.m_128461_("CustomName")).withStyle(ChatFormatting.GRAY));
            }

            // Bird Health
            if (compoundnbt.m_128441_("Health")) {
                // The shown value is half the stored Health: a Health of 10 displays as 5.0.
                tooltip.add(Component.m_237110_("cage.exoticbirds.health", 0.5F * compoundnbt.getFloat("Health")).withStyle(ChatFormatting.GRAY));
            }
        }
    }

}
