// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** A goal in a selector, with its priority and whether it is running. */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    /**
     * Unlike Minecraft, which compares wrappers by their goal, equals and hashCode stay identity
     * here.
     */
    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** A goal may take a flag from this one if this one may be interrupted and ranks lower. */
    public boolean canBeReplacedBy(WrappedGoal other) {
        return this.isInterruptable() && other.getPriority() < this.getPriority();
    }

    @Override
    public boolean m_8036_() { // canUse
        return this.goal.m_8036_();
    }

    @Override
    public boolean m_8045_() { // canContinueToUse
        return this.goal.m_8045_();
    }

    @Override
    public boolean isInterruptable() {
        return this.goal.isInterruptable();
    }

    @Override
    public void m_8056_() { // start
        if (!this.isRunning) {
            this.isRunning = true;
            this.goal.m_8056_();
        }
    }

    @Override
    public void m_8041_() { // stop
        if (this.isRunning) {
            this.isRunning = false;
            this.goal.m_8041_();
        }
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return this.goal.requiresUpdateEveryTick();
    }

    @Override
    public void tick() {
        this.goal.tick();
    }

    @Override
    public EnumSet<Flag> getFlags() {
        return this.goal.getFlags();
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    public int getPriority() {
        return this.priority;
    }

    public Goal getGoal() {
        return this.goal;
    }
}
