package net.ralviro.exoticbirds.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.PacketDistributor;
import net.ralviro.exoticbirds.block.BlockBirdcage;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.capabilities.IBirdStorage;
import net.ralviro.exoticbirds.client.gui.ScreenBirdBook;
import net.ralviro.exoticbirds.entity.EntityAbstractBird;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketLogBird;
import net.ralviro.exoticbirds.network.PacketLogBirdcage;
import net.ralviro.exoticbirds.network.PacketSyncCapabilities;
import net.ralviro.exoticbirds.tileentity.TileEntityBirdcage;

/**
 * Item that logs bird type and variant pairs into the player's bird-tracking capability. Hitting
 * or right-clicking a bird, or using the book on a birdcage block, logs it; using it in the air
 * opens the book screen.
 */
public class ItemBirdBook extends Item {

    public ItemBirdBook(Properties builder) {
        super(builder);
    }

    /**
     * DistExecutor keeps the screen code off a dedicated server. SUCCESS is returned on both sides
     * with the same stack, so the book is never used up.
     */
    @Nonnull
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, @Nonnull Hand handIn) {

        // Displays GUI Screen
        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> displayGUIScreen(worldIn, playerIn));
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
    }

    @OnlyIn(Dist.CLIENT)
    private static void displayGUIScreen(World worldIn, PlayerEntity playerIn) {
        // The screen opens only for a world whose field_72995_K is set, even though this method is
        // already client-only.
        if (worldIn.field_72995_K) {
            Minecraft.func_71410_x().func_147108_a(new ScreenBirdBook(playerIn));
        }
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        BlockState blockstate = world.func_180495_p(blockpos);
        if (blockstate.func_177230_c() instanceof BlockBirdcage) {
            // On the side where field_72995_K is set, this returns SUCCESS without logging, so
            // logging and its packets happen only once.
            if (world.field_72995_K) {
                return ActionResultType.SUCCESS;
            }

            TileEntity tileEntity = world.func_175625_s(blockpos);
            if (tileEntity instanceof TileEntityBirdcage) {

                PlayerEntity player = context.func_195999_j();
                if (player != null) {
                    ItemBirdBook.logBirdcage(player, (TileEntityBirdcage) tileEntity);
                }
            }

            // Any birdcage block returns SUCCESS, even with no cage tile entity or no player. This
            // stops the click from falling through; other blocks PASS.
            return ActionResultType.SUCCESS;
        } else {
            return ActionResultType.PASS;
        }
    }

    /**
     * Causes player to "use" bird book when left clicking (attacking) entity
     *
     * @return False - does nothing to target (entity)
     */
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The attacker may be any LivingEntity, but only players carry the capability to log into.
        if (!attacker.field_70170_p.field_72995_K && attacker instanceof PlayerEntity) {
            logBird((PlayerEntity) attacker, target);
        }
        return false;
    }

    /**
     * Causes player to "use" bird book when right clicking entity
     *
     * @return True - "uses" book when target is right clicked
     */
    @Override
    public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, @Nonnull Hand hand) {
        if (!playerIn.field_70170_p.field_72995_K) {
            logBird(playerIn, target);
        }
        // Returns true on both sides, so the click counts as handled even where logging is
        // skipped.
        return true;
    }


    /**
     * Logs bird to the player's capabilities
     *
     * @param playerIn target player
     * @param target   targeted entity
     */
    private static void logBird(PlayerEntity playerIn, LivingEntity target) {
        // The packet targets cast playerIn to ServerPlayerEntity, so this body must run only where
        // field_72995_K is false.
        if (!playerIn.field_70170_p.field_72995_K) {

            // A player without the capability gets no entry and no message.
            playerIn.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(cap -> {
                if (target instanceof EntityAbstractBird) {

                    // PacketLogBird is sent for repeats as well; the flag tells the client whether
                    // the entry was new.
                    boolean isNewEntry = canBirdBeStoredInCapabilites(cap, playerIn, (EntityAbstractBird) target);

                    // Syncs capabilities entry (to client side)
                    ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) playerIn),
                            new PacketLogBird(target.func_145782_y(), isNewEntry));

                } else {
                    // Any non-bird target only gets the red failure message.
                    playerIn.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_fail").func_211708_a(TextFormatting.RED));
                }
            });
        }
    }

    /**
     * Logs the bird in a birdcage (tile entity) to a player's capabilities
     *
     * @param playerIn          target player
     * @param tileEntityBirdcage target tile entity (birdcage)
     */
    private static void logBirdcage(PlayerEntity playerIn, TileEntityBirdcage tileEntityBirdcage) {
        if (!playerIn.field_70170_p.field_72995_K) {

            playerIn.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(cap -> {
                // An empty cage or a non-bird entity falls through to the cage failure message.
                Entity target = tileEntityBirdcage.getBirdcageLogic().getLoggedEntity();
                if (target instanceof EntityAbstractBird) {

                    boolean isNewEntry = canBirdBeStoredInCapabilites(cap, playerIn, (EntityAbstractBird) target);

                    // Syncs capabilities entry (to client side)
                    ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) playerIn),
                            new PacketLogBirdcage(tileEntityBirdcage.func_174877_v(), isNewEntry));

                } else {
                    playerIn.func_145747_a(new TranslationTextComponent("book.exoticbirds.log_cage_fail").func_211708_a(TextFormatting.RED));
                }
            });
        }
    }


    /**
     * Adds bird to player's capabilities if it does not already exist
     *
     * @param cap      target bird capabilities to edit
     * @param playerIn player to sync capabilities with
     * @param target   target bird entity to add to capabilities (if it does not already exist)
     *
     * @return <li> True - successfully added entry to capabilities
     * <li> False - entry already exists within capabilities
     */
    private static boolean canBirdBeStoredInCapabilites(IBirdStorage cap, PlayerEntity playerIn, EntityAbstractBird target) {
        // Entries are keyed by entity type plus variant. A repeated pair returns false, changes
        // nothing and sends no sync.
        boolean isNewEntry = false;
        if (!cap.getVariants(target.func_200600_R()).contains(target.getVariant())) {
            cap.add(target.func_200600_R(), target.getVariant());

            // Syncs capabilities data between server and client side
            if (playerIn instanceof ServerPlayerEntity) {
                // Every new entry resends the whole storage from cap.getAll(), not just the added
                // pair.
                ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) playerIn), new PacketSyncCapabilities(cap.getAll()));
            }
            isNewEntry = true;
        }
        return isNewEntry;
    }

    /**
     * Adds tooltip to bird book item
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add((new TranslationTextComponent("book.exoticbirds.book_tooltip")).func_211708_a(TextFormatting.AQUA));
    }
}
