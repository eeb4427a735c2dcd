// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundSource;

public interface Saddleable {
    boolean m_6741_(); // isSaddleable

    void m_5853_(@Nullable SoundSource source); // equipSaddle

    boolean m_6254_(); // isSaddled
}
