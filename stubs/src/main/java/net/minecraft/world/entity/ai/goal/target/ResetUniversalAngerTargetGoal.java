// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * With universal anger (a mob angry at every player) a hurt mob forgets it after a while. That
 * game rule is off in this world, as by default, so the goal never starts.
 */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
