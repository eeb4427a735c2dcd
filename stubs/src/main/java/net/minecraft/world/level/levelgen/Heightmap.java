// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    private static final Predicate<BlockState> NOT_AIR = state -> !state.m_60795_();
    private static final Predicate<BlockState> MATERIAL_MOTION_BLOCKING = BlockState::blocksMotion;

    public enum Types {
        WORLD_SURFACE_WG(NOT_AIR),
        WORLD_SURFACE(NOT_AIR),
        OCEAN_FLOOR_WG(MATERIAL_MOTION_BLOCKING),
        OCEAN_FLOOR(MATERIAL_MOTION_BLOCKING),
        /**
         * Only water blocks count as fluid here, and leaves are matched by tag; the game accepts
         * any fluid and matches leaves by class.
         */
        MOTION_BLOCKING(state -> state.blocksMotion() || state.is(Blocks.WATER)),
        MOTION_BLOCKING_NO_LEAVES(state -> (state.blocksMotion() || state.is(Blocks.WATER)) && !state.m_204336_(BlockTags.LEAVES));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> isOpaque() {
            return this.isOpaque;
        }
    }
}
