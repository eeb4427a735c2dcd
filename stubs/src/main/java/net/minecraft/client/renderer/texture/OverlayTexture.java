// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.texture;

/**
 * Packs the overlay coordinates: u is the white flash, v picks the red hurt tint (3) or none (10).
 */
public class OverlayTexture {
    public static final int f_118083_ = pack(0, 10); // NO_OVERLAY

    public static int pack(int u, int v) {
        return u | v << 16;
    }

    public static int v(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
