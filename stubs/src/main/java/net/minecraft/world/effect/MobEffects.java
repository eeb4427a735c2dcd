// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect JUMP = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19612_ = new MobEffect(MobEffectCategory.HARMFUL); // HUNGER

    private MobEffects() {
    }
}
