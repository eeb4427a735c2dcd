// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonBrightness);
    }

    public Difficulty getDifficulty() {
        return this.base;
    }

    public float getEffectiveDifficulty() {
        return this.effectiveDifficulty;
    }

    public float getSpecialMultiplier() {
        return this.effectiveDifficulty < 2.0F ? 0.0F : this.effectiveDifficulty > 4.0F ? 1.0F : (this.effectiveDifficulty - 2.0F) / 2.0F;
    }

    private static float calculate(Difficulty difficulty, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        if (difficulty == Difficulty.PEACEFUL) {
            return 0.0F;
        }
        boolean hard = difficulty == Difficulty.HARD;
        float f = 0.75F;
        float f1 = Mth.clamp(((float) levelTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        f += f1;
        float f2 = Mth.clamp((float) chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
        f2 += Mth.clamp(moonBrightness * 0.25F, 0.0F, f1);
        if (difficulty == Difficulty.EASY) {
            f2 *= 0.5F;
        }
        f += f2;
        return (float) difficulty.getId() * f;
    }
}
