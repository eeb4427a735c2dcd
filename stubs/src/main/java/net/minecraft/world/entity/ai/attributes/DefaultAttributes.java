// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

/**
 * The attributes each living entity type starts with: the vanilla types below, then what mods put
 * in through EntityAttributeCreationEvent (ForgeHooks.getAttributesView()).
 */
public class DefaultAttributes {
    /**
     * Only player, chicken and pig; vanilla lists every living entity type.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = Map.of(
            EntityType.PLAYER, Player.createAttributes().m_22265_(),
            EntityType.CHICKEN, Chicken.createAttributes().m_22265_(),
            EntityType.PIG, Pig.createAttributes().m_22265_());

    private DefaultAttributes() {
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            supplier = ForgeHooks.getAttributesView().get(type);
        }
        if (supplier == null) {
            throw new IllegalStateException("No default attributes for entity type " + type + " (EntityAttributeCreationEvent)");
        }
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type) || ForgeHooks.getAttributesView().containsKey(type);
    }
}
