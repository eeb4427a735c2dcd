// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = new HashMap<>();

    public static <T extends CriterionTrigger<?>> T m_10595_(T trigger) { // register
        if (CRITERIA.containsKey(trigger.getId())) {
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.getId());
        }
        CRITERIA.put(trigger.getId(), trigger);
        return trigger;
    }

    @Nullable
    public static <T extends CriterionTriggerInstance> CriterionTrigger<T> getCriterion(ResourceLocation id) {
        @SuppressWarnings("unchecked")
        CriterionTrigger<T> trigger = (CriterionTrigger<T>) CRITERIA.get(id);
        return trigger;
    }
}
