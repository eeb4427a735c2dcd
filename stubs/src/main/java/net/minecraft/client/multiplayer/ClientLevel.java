// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * The client's view of a level: it shows the blocks, block entities, entities and time of the
 * server level of the same dimension, as the server would have sent them.
 */
public class ClientLevel extends Level {
    private final ServerLevel serverLevel;
    /** The particles this level has shown. */
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.m_46472_(), true);
        this.serverLevel = serverLevel;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return this.serverLevel.m_8055_(pos);
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        return this.serverLevel.m_7702_(pos);
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        return this.serverLevel.getHeight(type, x, z);
    }

    @Override
    public Collection<BlockEntity> getBlockEntities() {
        return this.serverLevel.getBlockEntities();
    }

    /** True when this is the client's view of that server level. */
    public boolean shows(Level level) {
        return this.serverLevel == level;
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Only records the particle; the real level passes it to the level renderer to draw.
        this.particles.add(particle);
    }

    /** The client's tick: the shown block entities tick with their client tickers; time and entities tick on the server. */
    @Override
    public void tick() {
        // The real tick also advances time and the world border.
        this.tickBlockEntities();
    }

    @Override
    public Iterable<Entity> getAllEntities() {
        return this.serverLevel.getAllEntities();
    }

    /** Entities reach the client only from the server. */
    @Override
    public boolean addFreshEntity(Entity entity) {
        return false;
    }

    @Nullable
    @Override
    public Entity m_6815_(int id) { // getEntity
        return this.serverLevel.m_6815_(id);
    }

    @Override
    public long m_46467_() { // getGameTime
        return this.serverLevel.m_46467_();
    }

    @Override
    public long getDayTime() {
        return this.serverLevel.getDayTime();
    }
}
