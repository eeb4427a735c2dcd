// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** In water the mob keeps jumping (most ticks), so it swims up and floats. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP));
        mob.m_21573_().setCanFloat(true);
    }

    @Override
    public boolean m_8036_() {
        // Minecraft also starts this in lava, and in water only when deeper than the mob's fluid
        // jump threshold.
        return this.mob.m_20069_();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        if (this.mob.m_217043_().m_188501_() < 0.8F) {
            this.mob.getJumpControl().jump();
        }
    }
}
