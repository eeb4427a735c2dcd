// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

/** A mount whose jump the rider charges (held jump key) and releases. */
public interface PlayerRideableJumping {
    void m_7888_(int jumpPower); // onPlayerJump

    boolean m_7132_(); // canJump

    void m_7199_(int jumpPower); // handleStartJump

    void m_8012_(); // handleStopJump
}
