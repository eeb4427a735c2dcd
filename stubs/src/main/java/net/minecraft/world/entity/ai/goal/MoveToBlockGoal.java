// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

/**
 * Every 200 to 399 ticks looks for the nearest block within range that isValidTarget accepts and
 * walks onto it (the spot above it), for at most 1200 ticks without arriving; once there it may
 * stay a while (tryTicks counting down).
 */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected int tryTicks;
    private int maxStayTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;
    protected int verticalSearchStart;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this(mob, speedModifier, searchRange, 1);
    }

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (this.nextStartTick > 0) {
            --this.nextStartTick;
            return false;
        }
        this.nextStartTick = this.nextStartTick(this.mob);
        return this.findNearestBlock();
    }

    protected int nextStartTick(PathfinderMob mob) {
        return reducedTickDelay(200 + mob.m_217043_().m_188503_(200));
    }

    @Override
    public boolean m_8045_() {
        return this.tryTicks >= -this.maxStayTicks && this.tryTicks <= 1200 && this.isValidTarget(this.mob.m_9236_(), this.blockPos);
    }

    @Override
    public void m_8056_() {
        this.moveMobToBlock();
        this.tryTicks = 0;
        this.maxStayTicks = this.mob.m_217043_().m_188503_(this.mob.m_217043_().m_188503_(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() {
        this.mob.m_21573_().moveTo(this.blockPos.m_123341_() + 0.5D, this.blockPos.m_123342_() + 1, this.blockPos.m_123343_() + 0.5D, this.speedModifier);
    }

    public double acceptedDistance() {
        return 1.0D;
    }

    protected BlockPos getMoveToTarget() {
        return this.blockPos.above();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        BlockPos target = this.getMoveToTarget();
        double dx = target.m_123341_() + 0.5D - this.mob.m_20185_();
        double dy = target.m_123342_() + 0.5D - this.mob.m_20186_();
        double dz = target.m_123343_() + 0.5D - this.mob.m_20189_();
        if (dx * dx + dy * dy + dz * dz >= this.acceptedDistance() * this.acceptedDistance()) {
            this.reachedTarget = false;
            ++this.tryTicks;
            if (this.shouldRecalculatePath()) {
                this.mob.m_21573_().moveTo(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, this.speedModifier);
            }
        } else {
            this.reachedTarget = true;
            --this.tryTicks;
        }
    }

    public boolean shouldRecalculatePath() {
        return this.tryTicks % 40 == 0;
    }

    protected boolean isReachedTarget() {
        return this.reachedTarget;
    }

    /** Scans outward from the mob (nearest layers and rings first) for a valid block. */
    protected boolean findNearestBlock() {
        BlockPos origin = this.mob.m_20183_();
        for (int k = this.verticalSearchStart; k <= this.verticalSearchRange; k = k > 0 ? -k : 1 - k) {
            for (int ring = 0; ring < this.searchRange; ++ring) {
                for (int dx = 0; dx <= ring; dx = dx > 0 ? -dx : 1 - dx) {
                    for (int dz = dx < ring && dx > -ring ? ring : 0; dz <= ring; dz = dz > 0 ? -dz : 1 - dz) {
                        BlockPos pos = origin.offset(dx, k - 1, dz);
                        // The game's goal also skips any position outside the mob's home
                        // restriction before testing it; this stub tests every position in the
                        // scan.
                        if (this.isValidTarget(this.mob.m_9236_(), pos)) {
                            this.blockPos = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
