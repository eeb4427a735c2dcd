package net.ralviro.exoticbirds.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PacketDistributor;
import net.ralviro.exoticbirds.blockentity.PhoenixEggBlockEntity;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.AbstractPhoenixEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlockEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsPacketHandler;
import net.ralviro.exoticbirds.network.PacketLogPhoenixEgg;

/**
 * A placed phoenix egg. Its PhoenixEggBlockEntity counts down PhoenixEggBlockEntity.HATCH_TIME
 * ticks, then the egg hatches a baby phoenix of its type, or a chick when the config disallows
 * phoenix hatching. Right-clicking it tells the player how far along it is.
 */
public class PhoenixEggBlock extends BaseEntityBlock
{
    /**
     * Every type given to a typed egg through initType. The plain phoenix egg has no type of its
     * own and hatches one of these at random.
     */
    private static final List<EntityType<? extends AbstractPhoenixEntity>> HATCHABLE_TYPES = new ArrayList<>();

    /**
     * Set in common setup for the nine typed eggs; stays null for the plain phoenix egg.
     */
    @Nullable
    private EntityType<? extends AbstractPhoenixEntity> phoenixType;

    public PhoenixEggBlock(BlockBehaviour.Properties blockPropertiesIn)
    {
        super(blockPropertiesIn);
    }

    /**
     * Stores this egg's type and adds it to HATCHABLE_TYPES only if absent, so repeated calls or
     * two eggs sharing a type leave a single entry.
     */
    public void initType(EntityType<? extends AbstractPhoenixEntity> type)
    {
        this.phoenixType = type;
        if (!HATCHABLE_TYPES.contains(type))
        {
            HATCHABLE_TYPES.add(type);
        }
    }

    /**
     * The type of render function called.
     */
    @Override
    @Deprecated
    public RenderShape getRenderShape(BlockState state)
    {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        return new PhoenixEggBlockEntity(pos, state);
    }

    /**
     * Only the server counts down and hatches the egg.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        // createTickerHelper yields a ticker only when type is the registered PHOENIX_EGG type.
        // The client gets none at all.
        return level.f_46443_ ? null : createTickerHelper(type, ExoticBirdsBlockEntities.PHOENIX_EGG.get(), PhoenixEggBlockEntity::serverTick);
    }

    /**
     * The server sends the egg's remaining hatch time to the player, whose client shows it as a
     * percentage.
     */
    @Override
    public InteractionResult use(BlockState stateIn, Level worldIn, BlockPos posIn, Player playerIn, InteractionHand handIn, BlockHitResult hitIn)
    {
        // The ticks left go only to the clicking player. A missing or foreign block entity sends
        // nothing, but the click is still answered.
        if (!worldIn.f_46443_ && playerIn instanceof ServerPlayer serverPlayer && worldIn.m_7702_(posIn) instanceof PhoenixEggBlockEntity egg)
        {
            ExoticBirdsPacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PacketLogPhoenixEgg(posIn, egg.getHatchRate()));
        }
        return InteractionResult.m_19078_(worldIn.f_46443_);
    }

    /**
     * Removes the egg and puts a baby in its place: the phoenix of this egg's type, a random one for
     * the plain egg, or a chicken when the config disallows phoenix hatching.
     */
    public void hatch(Level worldIn, BlockPos pos)
    {
        // The egg goes first, so its block entity stops ticking and the baby is placed in the
        // freed block.
        worldIn.removeBlock(pos, false);

        EntityType<? extends AgeableMob> hatchType;
        // The config check comes before the type, so a typed egg also hatches a chicken while
        // phoenix hatching is disallowed.
        if (!ExoticBirdsCommonConfig.allowPhoenixEggHatching.get())
            hatchType = EntityType.CHICKEN;
        else if (this.phoenixType != null)
            hatchType = this.phoenixType;
        else
            hatchType = HATCHABLE_TYPES.get(worldIn.f_46441_.m_188503_(HATCHABLE_TYPES.size()));

        // If the type yields no entity, nothing spawns; the egg is already gone.
        AgeableMob chick = hatchType.m_20615_(worldIn);
        if (chick != null)
        {
            // A negative age makes a baby; 24000 ticks is one full day before it grows up.
            chick.setAge(-24000);
            // The cast holds for the server ticker shown above, the caller of hatch here.
            chick.m_6518_((ServerLevel) worldIn, worldIn.getCurrentDifficultyAt(pos), MobSpawnType.BREEDING, null, null);
            // Centred on the block with a random yaw and level pitch; pos (10, 64, -3) puts it at
            // (10.5, 64, -2.5).
            chick.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, worldIn.f_46441_.m_188501_() * 360.0F, 0.0F);
            worldIn.addFreshEntity(chick);
        }
    }
}
