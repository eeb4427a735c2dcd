// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The single-player game runs the client and the server in one JVM, so the physical side is the client. */
public final class FMLEnvironment {
    /**
     * This is fixed to CLIENT here, so DEDICATED_SERVER subscribers never register. Forge takes it
     * from how the game was launched.
     */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
