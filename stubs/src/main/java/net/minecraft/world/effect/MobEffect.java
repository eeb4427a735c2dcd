// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.effect;

/** A kind of status effect. Its per-tick work, where it has any, is done by the living entity. */
public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category) {
        this.category = category;
    }

    public MobEffectCategory getCategory() {
        return this.category;
    }
}
