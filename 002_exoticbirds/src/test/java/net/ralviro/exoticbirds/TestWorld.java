package net.ralviro.exoticbirds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraftforge.fml.loading.GameHost;

/**
 * The game the tests play in: the mod loaded once through the host, and mobs placed in a level the
 * way a spawn egg places them.
 */
public final class TestWorld {
    /**
     * Started once, when the class is loaded; every test shares this host and takes fresh levels
     * from it.
     */
    public static final GameHost HOST = GameHost.start();

    private TestWorld() {
    }

    public static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        return spawn(level, type, x, y, z, null);
    }

    public static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z, @Nullable SpawnGroupData groupData) {
        T mob = type.m_20615_(level);
        mob.m_7678_(x, y, z, 0.0F, 0.0F);
        // The mob is initialised as a SPAWN_EGG spawn, with the given group data (which may be
        // null), before it is added to the level.
        mob.m_6518_(level, level.getCurrentDifficultyAt(BlockPos.containing(x, y, z)), MobSpawnType.SPAWN_EGG, groupData, null);
        level.addFreshEntity(mob);
        return mob;
    }
}
