// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A thrown thing that flies under gravity (0.03 a tick, drag 0.99, 0.8 in water). Each tick it
 * checks what its path this tick runs into first, an entity it can hit or a block that blocks
 * motion; a hit posts ProjectileImpactEvent and, unless that is canceled, calls onHit.
 */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.getEyeY() - 0.1D, shooter.m_20189_(), level);
        this.setOwner(shooter);
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        HitResult hit = this.findHit();
        // Nether portal and end gateway hits reach onHit here; the game sends the projectile
        // through them instead.
        if (hit.getType() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) {
            this.onHit(hit);
        }
        Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        this.updateRotation();
        motion = motion.scale(this.m_20069_() ? 0.8D : 0.99D);
        if (!this.isNoGravity()) {
            motion = motion.m_82520_(0.0D, -this.getGravity(), 0.0D);
        }
        this.m_20256_(motion);
        this.m_6034_(x, y, z);
    }

    protected float getGravity() {
        return 0.03F;
    }

    /** Walks this tick's path in small steps; the first entity box or motion-blocking block met wins. */
    private HitResult findHit() {
        Vec3 start = this.position();
        Vec3 motion = this.m_20184_();
        Vec3 end = start.add(motion);
        List<Entity> candidates = this.m_9236_().m_6249_(this, this.m_20191_().expandTowards(motion).inflate(1.0D), this::canHitEntity);
        // Hits come from points sampled every 0.05 against whole blocks; the game traces the exact
        // path against block collision shapes.
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.05D));
        BlockPos last = BlockPos.containing(start.f_82479_, start.f_82480_, start.f_82481_);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = start.add(motion.scale((double) i / steps));
            for (Entity entity : candidates) {
                if (entity.m_20191_().inflate(0.3D).contains(point)) {
                    return new EntityHitResult(entity, point);
                }
            }
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (this.m_9236_().m_8055_(pos).blocksMotion()) {
                return new BlockHitResult(point, this.faceEntered(last, pos, motion), pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(end, Direction.UP, BlockPos.containing(end.f_82479_, end.f_82480_, end.f_82481_));
    }

    private Direction faceEntered(BlockPos from, BlockPos to, Vec3 motion) {
        if (from.m_123342_() != to.m_123342_()) {
            return motion.f_82480_ > 0.0D ? Direction.DOWN : Direction.UP;
        }
        if (from.m_123341_() != to.m_123341_()) {
            return motion.f_82479_ > 0.0D ? Direction.WEST : Direction.EAST;
        }
        return motion.f_82481_ > 0.0D ? Direction.NORTH : Direction.SOUTH;
    }
}
