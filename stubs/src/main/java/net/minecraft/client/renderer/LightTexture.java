// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Packs block light (low half) and sky light (high half), each 0 to 15 shifted by 4.
 */
public class LightTexture {
    public static int pack(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

    /**
     * Block light is the light the block at the position gives; sky light is full when nothing
     * above the position shuts out the sky.
     */
    public static int lightAt(Level level, BlockPos pos) {
        return pack(level.getLightEmission(pos), skyLightAt(level, pos));
    }

    public static int skyLightAt(Level level, BlockPos pos) {
        // Only 0 or 15 here; real sky light ranges from 0 to 15.
        return level.canSeeSky(pos.above()) ? 15 : 0;
    }
}
