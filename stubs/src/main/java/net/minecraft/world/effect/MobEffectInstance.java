// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.effect;

/** An effect on an entity: which one, ticks left and amplifier (0 = level I). */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() {
        return this.effect;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() {
        // The host treats -1 as infinite; here it ends at once.
        if (this.duration > 0) {
            --this.duration;
        }
        return this.duration > 0;
    }

    @Override
    public String toString() {
        return this.effect + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
