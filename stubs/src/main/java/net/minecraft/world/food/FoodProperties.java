// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Map.Entry<MobEffectInstance, Float>> effects;

    FoodProperties(int nutrition, float saturationModifier, boolean isMeat, boolean canAlwaysEat, boolean fastFood, List<Map.Entry<MobEffectInstance, Float>> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.isMeat = isMeat;
        this.canAlwaysEat = canAlwaysEat;
        this.fastFood = fastFood;
        this.effects = effects;
    }

    public int getNutrition() {
        return this.nutrition;
    }

    public float getSaturationModifier() {
        return this.saturationModifier;
    }

    public boolean isMeat() {
        return this.isMeat;
    }

    public boolean canAlwaysEat() {
        return this.canAlwaysEat;
    }

    public boolean isFastFood() {
        return this.fastFood;
    }

    /**
     * Returns the same unmodifiable list, built once by m_38767_, on every call, where Forge's
     * getEffects builds a new list of Pair values each time.
     */
    public List<Map.Entry<MobEffectInstance, Float>> getEffects() {
        return this.effects;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Map.Entry<MobEffectInstance, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { // nutrition
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) { // saturationMod
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder m_38757_() { // meat
            this.isMeat = true;
            return this;
        }

        public Builder alwaysEat() {
            this.canAlwaysEat = true;
            return this;
        }

        public Builder fast() {
            this.fastFood = true;
            return this;
        }

        /**
         * Map.entry throws NullPointerException on a null effect, while the game's builder stores
         * a Pair and accepts null.
         */
        public Builder m_38762_(MobEffectInstance effect, float probability) { // effect
            this.effects.add(Map.entry(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { // build
            return new FoodProperties(this.nutrition, this.saturationModifier, this.isMeat, this.canAlwaysEat, this.fastFood, List.copyOf(this.effects));
        }
    }
}
