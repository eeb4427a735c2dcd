// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
    private final int backgroundColor;
    private final int highlightColor;
    @Nullable
    private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        if (defaultType != null) {
            BY_ID.put(defaultType, this);
        }
    }

    @Nullable
    public static SpawnEggItem byId(@Nullable EntityType<?> type) {
        // Forge: eggs of mod entity types (ForgeSpawnEggItem) first.
        SpawnEggItem forgeEgg = net.minecraftforge.common.ForgeSpawnEggItem.fromEntityType(type);
        return forgeEgg != null ? forgeEgg : BY_ID.get(type);
    }

    public int getColor(int tintIndex) {
        return tintIndex == 0 ? this.backgroundColor : this.highlightColor;
    }

    public EntityType<?> getType(@Nullable CompoundTag tag) {
        // The tag argument is ignored, so this stub always returns the default type, while
        // Minecraft returns the entity type named by an id in the tag's EntityTag compound when
        // one is present.
        return this.defaultType;
    }

    // Spawns the mob on the clicked face, as the vanilla egg does outside spawners.
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.getItemInHand();
        BlockPos pos = level.m_8055_(context.getClickedPos()).getCollisionShape(level, context.getClickedPos()).isEmpty()
                ? context.getClickedPos() : context.getClickedPos().relative(context.getClickedFace());
        // The stack's EntityTag data and custom name are not applied to the spawned mob here,
        // while Minecraft's egg copies both onto it.
        Entity entity = this.getType(stack.m_41783_()).m_20615_(serverLevel);
        if (entity != null) {
            entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            if (entity instanceof Mob mob) {
                mob.m_6518_(serverLevel, serverLevel.getCurrentDifficultyAt(pos), MobSpawnType.SPAWN_EGG, null, null);
            }
            serverLevel.addFreshEntity(entity);
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
