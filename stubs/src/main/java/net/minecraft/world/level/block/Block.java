// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    @Nullable
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(Block::m_49966_, BlockState::new);
        this.registerDefaultState(this.stateDefinition.any());
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return Shapes.box(minX / 16.0D, minY / 16.0D, minZ / 16.0D, maxX / 16.0D, maxY / 16.0D, maxZ / 16.0D);
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Unlike the game, this stub does not check the block-drops game rule before spawning the
        // item.
        if (!level.f_46443_ && !stack.m_41619_()) {
            double x = pos.m_123341_() + 0.5D + (level.f_46441_.nextDouble() - 0.5D) * 0.5D;
            double y = pos.m_123342_() + 0.5D + (level.f_46441_.nextDouble() - 0.5D) * 0.5D - 0.125D;
            double z = pos.m_123343_() + 0.5D + (level.f_46441_.nextDouble() - 0.5D) * 0.5D;
            ItemEntity item = new ItemEntity(level, x, y, z, stack);
            item.setDefaultPickUpDelay();
            level.addFreshEntity(item);
        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return this.stateDefinition;
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() { // defaultBlockState
        return this.defaultBlockState;
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.m_49966_();
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    /**
     * Empty here, while the game's version spawns break particles, angers nearby piglins for
     * guarded blocks and emits a block-destroy game event.
     */
    public void playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
    }

    public void wasExploded(Level level, BlockPos pos, Explosion explosion) {
    }

    // Forge
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        this.wasExploded(level, pos, explosion);
    }

    public SoundType getSoundType(BlockState state) {
        return this.soundType;
    }

    public String m_7705_() { // getDescriptionId
        if (this.descriptionId == null) {
            ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
            // The text used for an unregistered block differs from the game's own fallback.
            this.descriptionId = "block." + (key == null ? "unregistered" : key.m_135827_() + "." + key.m_135815_().replace('/', '.'));
        }
        return this.descriptionId;
    }

    public MutableComponent getName() {
        return Component.m_237115_(this.m_7705_());
    }

    @Override
    public Item m_5456_() { // asItem
        return Item.byBlock(this);
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
