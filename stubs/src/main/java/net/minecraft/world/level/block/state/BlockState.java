// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block m_60734_() { // getBlock
        return this.owner;
    }

    public boolean is(Block block) {
        return this.owner == block;
    }

    public boolean m_204336_(TagKey<Block> tag) { // is
        return BlockTags.contains(tag, this.owner);
    }

    public boolean m_60795_() { // isAir
        return this.owner.properties().isAir;
    }

    public boolean canBeReplaced() {
        return this.owner.properties().replaceable;
    }

    /**
     * Minecraft derives this from isSolid and excludes cobwebs and bamboo saplings; this stub only
     * reports whether the block's properties give it collision.
     */
    public boolean blocksMotion() {
        return this.owner.properties().hasCollision;
    }

    // A block that blocks motion and has a full collision box counts as solid.
    public boolean isSolid() {
        // Minecraft works out solidity from the size of the block's collision shape unless
        // properties force it; this stub ignores the shape and needs only collision plus
        // occlusion.
        return this.blocksMotion() && this.owner.properties().canOcclude;
    }

    public FluidState getFluidState() {
        // Minecraft asks the block for its fluid state, so waterlogged blocks report water; here
        // only the water block does and every other state gives the empty fluid.
        return this.owner == Blocks.WATER ? Fluids.WATER.defaultFluidState() : Fluids.EMPTY.defaultFluidState();
    }

    public void entityInside(Level level, BlockPos pos, Entity entity) {
        this.owner.entityInside(this, level, pos, entity);
    }

    public boolean canOcclude() {
        return this.owner.properties().canOcclude;
    }

    public boolean m_60796_(BlockGetter level, BlockPos pos) { // isRedstoneConductor
        return this.canOcclude() && this.getCollisionShape(level, pos).equals(Shapes.block());
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        return this.getCollisionShape(level, pos).equals(Shapes.block());
    }

    public int getLightEmission() {
        return this.owner.properties().lightEmission.applyAsInt(this);
    }

    public SoundType getSoundType() {
        return this.owner.getSoundType(this);
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return this.owner.properties().getDestroyTime();
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return this.getShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.owner.getShape(this, level, pos, context);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return this.getCollisionShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.owner.getCollisionShape(this, level, pos, context);
    }

    public RenderShape getRenderShape() {
        return this.owner.getRenderShape(this);
    }

    public boolean hasBlockEntity() {
        return this.owner instanceof EntityBlock;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return this.owner.use(this, level, hit.getBlockPos(), player, hand, hit);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        this.owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        this.owner.onRemove(this, level, pos, newState, movedByPiston);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.owner.canSurvive(this, level, pos);
    }

    public boolean isRandomlyTicking() {
        return this.owner.isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.owner.randomTick(this, level, pos, random);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.owner.tick(this, level, pos, random);
    }

    public boolean triggerEvent(Level level, BlockPos pos, int id, int param) {
        return this.owner.triggerEvent(this, level, pos, id, param);
    }

    @Nullable
    public MenuProvider getMenuProvider(Level level, BlockPos pos) {
        return this.owner.getMenuProvider(this, level, pos);
    }

    public boolean hasAnalogOutputSignal() {
        return this.owner.hasAnalogOutputSignal(this);
    }

    public int getAnalogOutputSignal(Level level, BlockPos pos) {
        return this.owner.getAnalogOutputSignal(this, level, pos);
    }

    public BlockState rotate(Rotation rotation) {
        return this.owner.rotate(this, rotation);
    }

    public BlockState mirror(Mirror mirror) {
        return this.owner.mirror(this, mirror);
    }

    // Forge
    public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
        // Forge routes this through the block's state-aware resistance hook; this stub ignores
        // level, position and explosion and returns the block's stored resistance.
        return this.owner.getExplosionResistance();
    }

    // Forge
    public void onBlockExploded(Level level, BlockPos pos, Explosion explosion) {
        this.owner.onBlockExploded(this, level, pos, explosion);
    }
}
