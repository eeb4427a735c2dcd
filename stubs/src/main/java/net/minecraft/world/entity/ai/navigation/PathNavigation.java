// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * Leads a mob along a path. Paths are plain: the straight line from the mob to the target, one
 * node per block, each node placed where the mob can be there (see the subclasses); the path ends
 * early at a node the mob cannot enter (blocked, or its path malus is negative). Each tick the
 * move control is aimed at the next node; a node within reach counts as passed, and a mob that
 * makes too little progress over 100 ticks gives up.
 */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable
    protected Path path;
    protected double speedModifier;
    protected int tick;
    protected int lastStuckCheck;
    protected Vec3 lastStuckCheckPos = Vec3.f_82478_;
    protected float maxDistanceToWaypoint = 0.5F;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /** The node the straight line reaches at (x, z) coming from height y, or null if it is shut. */
    @Nullable
    protected abstract BlockPos nodeAt(int x, int y, int z, int lineY);

    /**
     * The accuracy argument is ignored here; in Minecraft the path may end that many blocks short
     * of the target.
     */
    @Nullable
    public Path createPath(BlockPos target, int accuracy) {
        BlockPos start = this.mob.m_20183_();
        int dx = target.m_123341_() - start.m_123341_();
        int dy = target.m_123342_() - start.m_123342_();
        int dz = target.m_123343_() - start.m_123343_();
        int steps = Math.max(Math.max(Math.abs(dx), Math.abs(dz)), this.followsHeight() ? Math.abs(dy) : 0);
        List<Node> nodes = new ArrayList<>();
        int y = start.m_123342_();
        for (int i = 1; i <= steps; i++) {
            int lineY = start.m_123342_() + Math.round((float) dy * i / steps);
            BlockPos node = this.nodeAt(start.m_123341_() + Math.round((float) dx * i / steps), y, start.m_123343_() + Math.round((float) dz * i / steps), lineY);
            if (node == null || this.mob.getPathfindingMalus(this.getPathType(node)) < 0.0F) {
                break;
            }
            y = node.m_123342_();
            nodes.add(new Node(node.m_123341_(), node.m_123342_(), node.m_123343_()));
        }
        if (nodes.isEmpty()) {
            if (steps > 0) {
                return null;
            }
            nodes.add(new Node(start.m_123341_(), start.m_123342_(), start.m_123343_()));
        }
        return new Path(nodes);
    }

    @Nullable
    public Path createPath(Entity entity, int accuracy) {
        return this.createPath(entity.m_20183_(), accuracy);
    }

    @Nullable
    public Path createPath(double x, double y, double z, int accuracy) {
        return this.createPath(BlockPos.containing(x, y, z), accuracy);
    }

    /** Whether the straight line climbs and sinks with the target (flying) or keeps to the ground. */
    protected boolean followsHeight() {
        return false;
    }

    protected BlockPathTypes getPathType(BlockPos pos) {
        BlockState state = this.level.m_8055_(pos);
        if (state.is(Blocks.WATER)) {
            return BlockPathTypes.WATER;
        }
        return state.blocksMotion() ? BlockPathTypes.BLOCKED : BlockPathTypes.OPEN;
    }

    protected boolean isFree(int x, int y, int z) {
        for (int i = 0; i < Math.max(1, (int) Math.ceil(this.mob.m_20206_())); i++) {
            if (this.level.m_8055_(new BlockPos(x, y + i, z)).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return this.moveTo(this.createPath(x, y, z, 1), speed);
    }

    public boolean moveTo(Entity entity, double speed) {
        Path path = this.createPath(entity, 1);
        return path != null && this.moveTo(path, speed);
    }

    public boolean moveTo(@Nullable Path path, double speed) {
        if (path == null) {
            this.path = null;
            return false;
        }
        if (!path.sameAs(this.path)) {
            this.path = path;
        }
        if (this.isDone()) {
            return false;
        }
        this.speedModifier = speed;
        this.lastStuckCheck = this.tick;
        this.lastStuckCheckPos = this.mob.position();
        return true;
    }

    @Nullable
    public Path getPath() {
        return this.path;
    }

    public void setSpeedModifier(double speed) {
        this.speedModifier = speed;
    }

    public boolean isDone() {
        return this.path == null || this.path.isDone();
    }

    public void m_26573_() { // stop
        this.path = null;
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public boolean canFloat() {
        return this.canFloat;
    }

    /**
     * Unlike Minecraft, a path is never recomputed when blocks along it change.
     */
    public void tick() {
        ++this.tick;
        if (this.isDone()) {
            return;
        }
        this.followThePath();
        if (!this.isDone()) {
            Vec3 target = this.path.getNextEntityPos(this.mob);
            this.mob.getMoveControl().setWantedPosition(target.f_82479_, target.f_82480_, target.f_82481_, this.speedModifier);
        }
    }

    protected void followThePath() {
        Vec3 pos = this.mob.position();
        this.maxDistanceToWaypoint = this.mob.m_20205_() > 0.75F ? this.mob.m_20205_() / 2.0F : 0.75F - this.mob.m_20205_() / 2.0F;
        Vec3 next = this.path.getNextEntityPos(this.mob);
        if (Math.abs(pos.f_82479_ - next.f_82479_) < this.maxDistanceToWaypoint && Math.abs(pos.f_82481_ - next.f_82481_) < this.maxDistanceToWaypoint
                && Math.abs(pos.f_82480_ - next.f_82480_) < 1.0D) {
            this.path.advance();
        }
        this.doStuckDetection(pos);
    }

    protected void doStuckDetection(Vec3 pos) {
        // Minecraft also gives up when one node takes too long to reach; this stub has only this
        // 100-tick check.
        if (this.tick - this.lastStuckCheck > 100) {
            float speed = this.mob.m_6113_() >= 1.0F ? this.mob.m_6113_() : this.mob.m_6113_() * this.mob.m_6113_();
            float needed = speed * 100.0F * 0.25F;
            if (pos.distanceToSqr(this.lastStuckCheckPos) < needed * needed) {
                this.m_26573_();
            }
            this.lastStuckCheck = this.tick;
            this.lastStuckCheckPos = pos;
        }
    }
}
