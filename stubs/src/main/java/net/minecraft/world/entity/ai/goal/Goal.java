// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * One behaviour of a mob. The selector starts it when m_8036_ allows and no running goal of lower
 * priority number holds one of its flags, keeps it while m_8045_ holds, and ticks it (every tick
 * if it says so, else every other tick).
 */
public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_(); // canUse

    public boolean m_8045_() { // canContinueToUse
        return this.m_8036_();
    }

    public boolean isInterruptable() {
        return true;
    }

    public void m_8056_() { // start
    }

    public void m_8041_() { // stop
    }

    public boolean requiresUpdateEveryTick() {
        return false;
    }

    public void tick() {
    }

    public void m_7021_(EnumSet<Flag> flags) { // setFlags
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() {
        return this.flags;
    }

    /** A delay in ticks as this goal sees it: halved when it is ticked only every other tick. */
    protected int adjustedTickDelay(int ticks) {
        return this.requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks);
    }

    protected static int reducedTickDelay(int ticks) {
        return (ticks + 1) / 2;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}
