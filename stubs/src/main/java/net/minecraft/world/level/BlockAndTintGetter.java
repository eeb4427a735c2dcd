// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    boolean canSeeSky(BlockPos pos);

    int getRawBrightness(BlockPos pos, int amount);
}
