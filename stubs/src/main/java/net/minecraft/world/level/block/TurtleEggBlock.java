// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;

public class TurtleEggBlock {
    public static boolean m_57762_(BlockGetter level, BlockPos pos) { // onSand
        return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.SAND);
    }
}
