// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final List<BlockEvent> blockEvents = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public MinecraftServer m_7654_() { // getServer
        return this.server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity entity : this.getAllEntities()) {
            if (uuid.equals(entity.m_20148_()) && !entity.m_213877_()) {
                return entity;
            }
        }
        return null;
    }

    public boolean m_8860_(Entity entity) { // tryAddFreshEntityWithPassengers
        if (this.isLoaded(entity)) {
            return false;
        }
        this.addFreshEntityWithPassengers(entity);
        return true;
    }

    private boolean isLoaded(Entity entity) {
        if (this.getEntity(entity.m_20148_()) != null) {
            return true;
        }
        for (Entity passenger : entity.m_20197_()) {
            if (this.isLoaded(passenger)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is spawned or sent, and count comes back unchanged, whereas the game returns how
     * many players it sent the particles to.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        return count;
    }

    // The client shares the server's entities, so the event reaches the entity as a client would get it.
    @Override
    public void m_7605_(Entity entity, byte id) { // broadcastEntityEvent
        entity.m_7822_(id);
    }

    @Override
    public void m_7696_(BlockPos pos, Block block, int id, int param) { // blockEvent
        // Events go into a plain list, so an identical event queued twice runs twice; the game
        // keeps them in a linked hash set, where the repeat is dropped.
        this.blockEvents.add(new BlockEvent(pos.immutable(), block, id, param));
    }

    @Override
    public void tick() {
        super.tick();
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(this.blockStates.entrySet())) {
            BlockState state = entry.getValue();
            if (state.isRandomlyTicking() && this.f_46441_.m_188503_(4096) < 3 && this.m_8055_(entry.getKey()) == state) {
                state.randomTick(this, entry.getKey(), this.f_46441_);
            }
        }
        while (!this.blockEvents.isEmpty()) {
            List<BlockEvent> events = new ArrayList<>(this.blockEvents);
            this.blockEvents.clear();
            for (BlockEvent event : events) {
                BlockState state = this.m_8055_(event.pos);
                if (state.is(event.block) && state.triggerEvent(this, event.pos, event.id, event.param)) {
                    // An event the server accepts is sent on to the client that shows this level.
                    ClientLevel client = Minecraft.m_91087_().level;
                    if (client != null && client.shows(this)) {
                        state.triggerEvent(client, event.pos, event.id, event.param);
                    }
                }
            }
        }
    }

    /** Removes the player from this level at once (not at the next tick), as respawning and changing dimension do. */
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        player.remove(reason);
        this.entities.remove(player.m_19879_(), player);
    }

    private record BlockEvent(BlockPos pos, Block block, int id, int param) {
    }
}
