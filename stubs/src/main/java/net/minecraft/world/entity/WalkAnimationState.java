// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity;

/** Limb swing of a living entity: speed eases toward the distance moved, position adds it up. */
public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public void update(float targetSpeed, float factor) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    public float m_267731_() { // speed
        return this.speed;
    }

    public float speed(float partialTick) {
        return this.speedOld + (this.speed - this.speedOld) * partialTick;
    }

    public float m_267590_(float partialTick) { // position
        return this.position - this.speed * (1.0F - partialTick);
    }
}
