package net.ralviro.exoticbirds.advancements;

import net.minecraft.resources.ResourceLocation;

/**
 * Criteria triggers of Exotic Birds. They are registered with CriteriaTriggers during common
 * setup; each id must be unique there.
 */
public class ExoticBirdsCriteriaTriggers {
    /**
     * Fired when a player logs a bird into the bird book.
     */
    public static final LogBirdTrigger LOG_BIRD = new LogBirdTrigger(new ResourceLocation("exoticbirds", "log_bird"));

    /**
     * Fired when a player logs the bird held in a birdcage into the bird book.
     */
    public static final LogBirdTrigger LOG_CAGED_BIRD = new LogBirdTrigger(new ResourceLocation("exoticbirds", "log_caged_bird"));
}
