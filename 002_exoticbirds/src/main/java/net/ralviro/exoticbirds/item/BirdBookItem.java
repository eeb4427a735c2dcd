package net.ralviro.exoticbirds.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.PacketDistributor;
import net.ralviro.exoticbirds.advancements.ExoticBirdsCriteriaTriggers;
import net.ralviro.exoticbirds.block.BirdcageBlock;
import net.ralviro.exoticbirds.blockentity.BirdcageBlockEntity;
import net.ralviro.exoticbirds.capabilities.BirdTracking;
import net.ralviro.exoticbirds.capabilities.BirdTrackingProvider;
import net.ralviro.exoticbirds.client.gui.BirdBookScreen;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketSyncCapabilities;

/**
 * Item that logs bird type and variant pairs into the player's bird-tracking capability. Hitting
 * or right-clicking a bird, or using the book on a birdcage block, logs it; using it in the air
 * opens the book screen.
 */
public class BirdBookItem extends Item {

    public BirdBookItem(Properties builder) {
        super(builder);
    }

    /**
     * DistExecutor keeps the screen code off a dedicated server. SUCCESS is returned on both sides
     * with the same stack, so the book is never used up.
     */
    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, @Nonnull InteractionHand handIn) {

        // Displays GUI Screen
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> displayGUIScreen(worldIn, playerIn));
        ItemStack itemstack = playerIn.m_21120_(handIn);
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
    }

    @OnlyIn(Dist.CLIENT)
    private static void displayGUIScreen(Level worldIn, Player playerIn) {
        // The screen opens only for a world whose f_46443_ is set, even though this method is
        // already client-only.
        if (worldIn.f_46443_) {
            Minecraft.m_91087_().setScreen(new BirdBookScreen(playerIn));
        }
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level world = context.getLevel();
        BlockPos blockpos = context.getClickedPos();
        BlockState blockstate = world.m_8055_(blockpos);
        // The block check comes before the side check. Non-cage blocks therefore PASS on both
        // sides, and only cage blocks report SUCCESS.
        if (blockstate.m_60734_() instanceof BirdcageBlock) {
            // On the side where f_46443_ is set, this returns SUCCESS without logging, so logging
            // and its messages happen only once.
            if (world.f_46443_) {
                return InteractionResult.SUCCESS;
            }

            BlockEntity tileEntity = world.m_7702_(blockpos);
            // The instanceof check also rejects a null block entity, so a position with no block
            // entity skips logging.
            if (tileEntity instanceof BirdcageBlockEntity) {

                // getPlayer() is nullable, so a use with no player logs nothing.
                Player player = context.getPlayer();
                if (player != null) {
                    BirdBookItem.logBirdcage(player, (BirdcageBlockEntity) tileEntity);
                }
            }

            // Any birdcage block returns SUCCESS, even with no cage block entity or no player.
            // This stops the click from falling through; other blocks PASS.
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    /**
     * Causes player to "use" bird book when left clicking (attacking) entity
     *
     * @return False - does nothing to target (entity)
     */
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The attacker may be any LivingEntity, but only players carry the capability to log into.
        if (!attacker.m_9236_().f_46443_ && attacker instanceof Player) {
            // Any living entity that is hit reaches logBird, so every hit on a non-bird sends the
            // failure message again.
            logBird((Player) attacker, target);
        }
        return false;
    }

    /**
     * Causes player to "use" bird book when right clicking entity
     *
     * @return SUCCESS - "uses" book when target is right clicked
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player playerIn, LivingEntity target, @Nonnull InteractionHand hand) {
        if (!playerIn.m_9236_().f_46443_) {
            // logBird repeats this side check, so this guard only saves the call.
            logBird(playerIn, target);
        }
        // Returns SUCCESS on both sides, so the click counts as handled even where logging is
        // skipped.
        return InteractionResult.SUCCESS;
    }


    /**
     * Logs bird to the player's capabilities
     *
     * @param playerIn target player
     * @param target   targeted entity
     */
    private static void logBird(Player playerIn, LivingEntity target) {
        // The sync and the trigger cast playerIn to ServerPlayer, so this body must run only where
        // f_46443_ is false.
        if (!playerIn.m_9236_().f_46443_) {

            // A player without the capability gets no entry and no message.
            playerIn.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(cap -> {
                if (target instanceof AbstractBirdEntity) {

                    // The log messages are sent for repeats as well; the flag tells whether the
                    // entry was new.
                    boolean isNewEntry = canBirdBeStoredInCapabilites(cap, playerIn, (AbstractBirdEntity) target);

                    // Messages and the trigger run on every log, new or repeat, and the messages
                    // go out first.
                    sendLogMessages(playerIn, (AbstractBirdEntity) target, isNewEntry);
                    if (playerIn instanceof ServerPlayer) {
                        ExoticBirdsCriteriaTriggers.LOG_BIRD.trigger((ServerPlayer) playerIn);
                    }

                } else {
                    // Any non-bird target only gets the red failure message.
                    playerIn.m_213846_(Component.m_237115_("book.exoticbirds.log_fail").withStyle(ChatFormatting.RED));
                }
            });
        }
    }

    /**
     * Logs the bird in a birdcage (block entity) to a player's capabilities
     *
     * @param playerIn           target player
     * @param birdcageBlockEntity target block entity (birdcage)
     */
    private static void logBirdcage(Player playerIn, BirdcageBlockEntity birdcageBlockEntity) {
        // This mirrors logBird, but it fires LOG_CAGED_BIRD and uses the cage failure key.
        if (!playerIn.m_9236_().f_46443_) {

            playerIn.getCapability(BirdTrackingProvider.BIRD_TRACKING_CAPABILITY).ifPresent(cap -> {
                // An empty cage or a non-bird entity falls through to the cage failure message.
                Entity target = birdcageBlockEntity.getBirdcageLogic().getOrCreateDisplayEntity(playerIn.m_9236_());
                if (target instanceof AbstractBirdEntity) {

                    boolean isNewEntry = canBirdBeStoredInCapabilites(cap, playerIn, (AbstractBirdEntity) target);

                    sendLogMessages(playerIn, (AbstractBirdEntity) target, isNewEntry);
                    if (playerIn instanceof ServerPlayer) {
                        ExoticBirdsCriteriaTriggers.LOG_CAGED_BIRD.trigger((ServerPlayer) playerIn);
                    }

                } else {
                    playerIn.m_213846_(Component.m_237115_("book.exoticbirds.log_cage_fail").withStyle(ChatFormatting.RED));
                }
            });
        }
    }

    /**
     * Tells the player that a bird was logged, and whether this is the first time. A new entry
     * shows the lowercased name in aqua, and a repeat shows it unchanged in gray. Both are
     * followed by the italic species line.
     */
    private static void sendLogMessages(Player playerIn, AbstractBirdEntity birdEntity, boolean isNewEntry) {
        // The first line uses the entity's getName() string, while the species line is looked up
        // from currentVariant() instead.
        String variantName = birdEntity.getName().getString();
        if (isNewEntry) {
            playerIn.m_213846_(Component.m_237110_("book.exoticbirds.log_new", variantName.toLowerCase()).withStyle(ChatFormatting.AQUA));
        }
        else {
            playerIn.m_213846_(Component.m_237110_("book.exoticbirds.log_old", variantName).withStyle(ChatFormatting.GRAY));
        }
        Component speciesName = birdEntity.getTranslatedVariantName(birdEntity.currentVariant(), false);
        playerIn.m_213846_(Component.m_237110_("book.exoticbirds.log_species", speciesName).withStyle(ChatFormatting.GRAY).withStyle(ChatFormatting.ITALIC));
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
    private static boolean canBirdBeStoredInCapabilites(BirdTracking cap, Player playerIn, AbstractBirdEntity target) {
        // Entries are keyed by entity type plus variant. A repeated pair returns false, changes
        // nothing and sends no sync.
        boolean isNewEntry = false;
        // The check and the add use the same type and currentVariant(), so this path stores each
        // pair at most once.
        if (!cap.getVariants(target.m_6095_()).contains(target.currentVariant())) {
            cap.add(target.m_6095_(), target.currentVariant());

            // Syncs capabilities data between server and client side
            if (playerIn instanceof ServerPlayer) {
                // Every new entry resends the whole storage from cap.getAll(), not just the added
                // pair.
                ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) playerIn), new PacketSyncCapabilities(cap.getAll()));
            }
            // A player that is not a ServerPlayer still gets the entry and a true result, only
            // without the sync.
            isNewEntry = true;
        }
        return isNewEntry;
    }

    /**
     * Adds tooltip to bird book item
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The tooltip is one fixed aqua line that depends on neither the stack nor the level.
        tooltip.add((Component.m_237115_("book.exoticbirds.book_tooltip")).withStyle(ChatFormatting.AQUA));
    }
}
