// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The goals of a mob by priority (lower number first). tick stops the running goals that may not
 * go on, starts each idle goal that may start and whose flags are free or held by goals it
 * outranks (stopping those), then ticks the running goals.
 */
public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean m_8036_() {
            return false;
        }
    });
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void tick() {
        for (WrappedGoal wrapped : this.availableGoals) {
            // Minecraft also stops goals holding a flag turned off by disableControlFlag; this
            // stub has no disabled flags.
            if (wrapped.isRunning() && !wrapped.m_8045_()) {
                wrapped.m_8041_();
            }
        }
        this.lockedFlags.entrySet().removeIf(entry -> !entry.getValue().isRunning());
        for (WrappedGoal wrapped : this.availableGoals) {
            if (!wrapped.isRunning() && this.canReplaceAll(wrapped) && wrapped.m_8036_()) {
                for (Goal.Flag flag : wrapped.getFlags()) {
                    this.lockedFlags.getOrDefault(flag, NO_GOAL).m_8041_();
                    this.lockedFlags.put(flag, wrapped);
                }
                wrapped.m_8056_();
            }
        }
        this.tickRunningGoals(true);
    }

    /** Ticks the running goals: all of them, or only those that need every tick. */
    public void tickRunningGoals(boolean tickAll) {
        for (WrappedGoal wrapped : this.availableGoals) {
            if (wrapped.isRunning() && (tickAll || wrapped.requiresUpdateEveryTick())) {
                wrapped.tick();
            }
        }
    }

    private boolean canReplaceAll(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getFlags()) {
            if (!this.lockedFlags.getOrDefault(flag, NO_GOAL).canBeReplacedBy(wrapped)) {
                return false;
            }
        }
        return true;
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return this.availableGoals;
    }

    public Stream<WrappedGoal> getRunningGoals() {
        return this.availableGoals.stream().filter(WrappedGoal::isRunning);
    }
}
