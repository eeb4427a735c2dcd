// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>("item");
    public static final SimpleParticleType NOTE = new SimpleParticleType("note");
}
