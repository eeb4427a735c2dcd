package net.ralviro.exoticbirds.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;

/**
 * Block item that holds one captured bird's NBT under "EntityData". The mere presence of that tag
 * marks the cage as full.
 */
public class ItemBirdcage extends BlockItem {

    public ItemBirdcage(Block blockIn, Properties builder) {
        super(blockIn, builder);
        // The "filled" item property is 1 when the stack holds EntityData and 0 otherwise, so
        // model overrides can key on it.
        func_185043_a(new ResourceLocation("filled"), (itemStack, world, entity) -> {
            if (itemStack.func_77973_b() instanceof ItemBirdcage) {
                return containsData(itemStack) ? 1.0F : 0.0F;
            } else {
                return 0.0F;
            }
        });
    }

    @Override
    public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, @Nonnull Hand hand) {
        // Capture runs only where field_72995_K is false; the other side returns false.
        if (target.field_70170_p.field_72995_K) {
            return false;
        }
        if (target instanceof EntityAbstractBird) {
            return captureBird(stack, playerIn, (EntityAbstractBird) target, hand);
        }
        return false;
    }

    // Capture bird in birdcage
    public static boolean captureBird(ItemStack stack, PlayerEntity playerIn, EntityAbstractBird target, Hand hand) {
        // This public entry repeats the side check for callers that bypass func_111207_a.
        if (target.field_70170_p.field_72995_K) {
            return false;
        }
        // The creative check comes before the full-cage check, so creative players get only the
        // survival-only message.
        if (playerIn.field_71075_bZ.field_75098_d) {
            // Can't capture bird in creative mode
            playerIn.func_146105_b(new TranslationTextComponent("cage.exoticbirds.survival_only"), true);
            return false;
        } else if (containsData(stack)) {
            // Already holding bird
            playerIn.func_146105_b(new TranslationTextComponent("cage.exoticbirds.cage_full"), true);
            return false;
        } else {
            // Dismounts entity and removes its passengers
            target.func_184210_p();
            target.func_184226_ay();

            //Retrieves entity NBTs
            CompoundNBT entityTagCompound = new CompoundNBT();
            // The full entity NBT is written first; the removals below then trim it.
            target.func_213281_b(entityTagCompound);

            // Defines ID of entity tag compound
            entityTagCompound.func_74778_a("id", Registry.field_212629_r.func_177774_c(target.func_200600_R()).toString());

            // Removes redundant data
            entityTagCompound.func_82580_o("Motion");
            // Along with Motion, these keys are dropped so the stored tag carries no position,
            // rotation, dimension or UUID of the removed entity.
            entityTagCompound.func_82580_o("Dimension");
            entityTagCompound.func_82580_o("Rotation");
            entityTagCompound.func_82580_o("Pos");
            entityTagCompound.func_82580_o("UUIDMost");
            entityTagCompound.func_82580_o("UUIDLeast");

            // Removes bird from the world
            if (!target.func_70089_S()) {
                // By this point the bird is already dismounted and its passengers removed;
                // returning here stores nothing in the stack.
                return false;
            }
            target.func_70106_y();

            // Sets stack's Tag Compound to entity
            stack.func_77983_a("EntityData", entityTagCompound);

            return true;
        }
    }

    // Birdcage contains data (bird)
    public static boolean containsData(ItemStack stack) {
        // Only the tag's presence counts, so an EntityData tag without "id" still makes the cage
        // full.
        return stack.func_179543_a("EntityData") != null;
    }

    /**
     * Returns null for an empty cage.
     */
    public static CompoundNBT getCageData(ItemStack stack) {
        return stack.func_179543_a("EntityData");
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        CompoundNBT compoundnbt = getCageData(stack);
        // The ".full" key is used only when the data has "id"; a cage whose EntityData lacks "id"
        // keeps the normal name.
        return compoundnbt != null && compoundnbt.func_74764_b("id") ? this.func_77658_a() + '.' + "full" : super.func_77667_c(stack);
    }

    // Shows Cage Data (related to entity bird) in the tooltip
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        CompoundNBT compoundnbt = getCageData(stack);
        if (compoundnbt != null) {
            // Bird ID
            if (compoundnbt.func_74764_b("id")) {
                ResourceLocation entityId = new ResourceLocation(compoundnbt.func_74779_i("id"));
                tooltip.add((new TranslationTextComponent(Registry.field_212629_r.func_82594_a(entityId).func_210760_d())).func_211708_a(TextFormatting.GRAY));
            }

            // Bird Name
            if (compoundnbt.func_74764_b("CustomName")) {
                tooltip.add(new TranslationTextComponent("cage.exoticbirds.name", compoundnbt.func_74779_i("CustomName")).func_211708_a(TextFormatting.GRAY));
            }

            // Bird Health
            if (compoundnbt.func_74764_b("Health")) {
                // The shown value is half the stored Health: a Health of 10 displays as 5.0.
                tooltip.add(new TranslationTextComponent("cage.exoticbirds.health", 0.5F * compoundnbt.func_74760_g("Health")).func_211708_a(TextFormatting.GRAY));
            }
        }
    }

}
