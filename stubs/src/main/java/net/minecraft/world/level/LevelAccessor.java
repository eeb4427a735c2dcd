// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public interface LevelAccessor extends LevelReader, EntityGetter {
    boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

    boolean removeBlock(BlockPos pos, boolean isMoving);

    boolean destroyBlock(BlockPos pos, boolean dropBlock);

    boolean addFreshEntity(Entity entity);

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound

    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data); // levelEvent

    void gameEvent(@Nullable Entity entity, GameEvent event, BlockPos pos);

    void scheduleTick(BlockPos pos, Block block, int delay);

    RandomSource getRandom();

    @Nullable
    MinecraftServer m_7654_(); // getServer

    Difficulty getDifficulty();

    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

    long getDayTime();
}
