// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Rays from the centre lose strength through blocks by their explosion resistance; entities in
// range take damage falling off with distance (every entity counts as fully exposed).
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean destroyBlocks;
    private final DamageSource damageSource;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean destroyBlocks) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.destroyBlocks = destroyBlocks;
        // Passes the source as both the direct and the causing entity, whereas Minecraft's
        // explosion damage source resolves a causing entity of its own, such as whoever lit primed
        // TNT.
        this.damageSource = level.damageSources().explosion(source, source);
    }

    public void explode() {
        Set<BlockPos> set = new HashSet<>();
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 16; ++j) {
                for (int k = 0; k < 16; ++k) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                        continue;
                    }
                    double dx = i / 15.0F * 2.0F - 1.0F;
                    double dy = j / 15.0F * 2.0F - 1.0F;
                    double dz = k / 15.0F * 2.0F - 1.0F;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float strength = this.radius * (0.7F + this.level.f_46441_.m_188501_() * 0.6F);
                    double px = this.x, py = this.y, pz = this.z;
                    for (; strength > 0.0F; strength -= 0.22500001F) {
                        BlockPos pos = BlockPos.containing(px, py, pz);
                        if (this.level.isOutsideBuildHeight(pos)) {
                            break;
                        }
                        BlockState state = this.level.m_8055_(pos);
                        if (!state.m_60795_()) {
                            strength -= (state.getExplosionResistance(this.level, pos, this) + 0.3F) * 0.3F;
                        }
                        if (strength > 0.0F && !state.m_60795_()) {
                            set.add(pos);
                        }
                        px += dx * 0.3F;
                        py += dy * 0.3F;
                        pz += dz * 0.3F;
                    }
                }
            }
        }
        this.toBlow.addAll(set);
        double diameter = this.radius * 2.0F;
        AABB area = new AABB(this.x - diameter - 1, this.y - diameter - 1, this.z - diameter - 1, this.x + diameter + 1, this.y + diameter + 1, this.z + diameter + 1);
        Vec3 centre = this.getPosition();
        // Entities here only take damage; Minecraft also skips entities that ignore explosions and
        // pushes the rest away, which this loop does not do.
        for (Entity entity : this.level.getEntities(this.source, area)) {
            double dist = Math.sqrt(entity.m_20238_(centre)) / diameter;
            if (dist <= 1.0D) {
                double impact = 1.0D - dist;
                entity.m_6469_(this.damageSource, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * diameter + 1.0D)));
            }
        }
    }

    public void finalizeExplosion() {
        // The sound is only recorded, on either side, and no particles, item drops or fire follow,
        // unlike Minecraft's finalizeExplosion.
        this.level.m_6263_(null, this.x, this.y, this.z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F, 1.0F);
        if (this.destroyBlocks) {
            for (BlockPos pos : this.toBlow) {
                BlockState state = this.level.m_8055_(pos);
                if (!state.m_60795_()) {
                    state.onBlockExploded(this.level, pos, this);
                }
            }
        }
    }

    public DamageSource m_46077_() { // getDamageSource
        return this.damageSource;
    }

    @Nullable
    public Entity getExploder() {
        return this.source;
    }

    public List<BlockPos> getToBlow() {
        return this.toBlow;
    }

    // Forge
    public Vec3 getPosition() {
        return new Vec3(this.x, this.y, this.z);
    }

    public float getRadius() {
        return this.radius;
    }
}
