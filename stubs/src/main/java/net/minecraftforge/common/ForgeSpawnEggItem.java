// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * A spawn egg whose entity type is supplied later (e.g. a RegistryObject), so the item can be
 * registered before the entity type. Used on a block it spawns its mob like the vanilla egg.
 */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private static final List<ForgeSpawnEggItem> MOD_EGGS = new ArrayList<>();
    private static final Map<EntityType<? extends Mob>, ForgeSpawnEggItem> TYPE_MAP = new IdentityHashMap<>();
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(null, backgroundColor, highlightColor, props);
        this.typeSupplier = type;
        MOD_EGGS.add(this);
    }

    /** The egg of a mod's entity type, once common setup has bound the eggs to their types. */
    @Nullable
    public static SpawnEggItem fromEntityType(@Nullable EntityType<?> type) {
        return TYPE_MAP.get(type);
    }

    @Override
    public EntityType<?> getType(@Nullable CompoundTag tag) {
        EntityType<?> type = super.getType(tag);
        return type != null ? type : this.typeSupplier.get();
    }

    /** Forge's own common setup: each mod egg is looked up by its entity type from then on. */
    public static class CommonHandler {
        @SubscribeEvent
        public static void commonSetup(FMLCommonSetupEvent event) {
            event.enqueueWork(() -> {
                // This stub only binds each egg to its type; Forge's setup also registers a
                // dispenser behaviour for each egg, so a dispenser spawns its mob.
                for (ForgeSpawnEggItem egg : MOD_EGGS) {
                    TYPE_MAP.put(egg.typeSupplier.get(), egg);
                }
            });
        }
    }

    /** Forge's own client setup: each mod egg is tinted with its two colours. */
    public static class ColorRegisterHandler {
        @SubscribeEvent
        public static void registerSpawnEggColors(RegisterColorHandlersEvent.Item event) {
            for (ForgeSpawnEggItem egg : MOD_EGGS) {
                event.register((stack, layer) -> egg.getColor(layer), egg);
            }
        }
    }
}
