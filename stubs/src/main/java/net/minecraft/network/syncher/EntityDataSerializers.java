// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;

/**
 * These serializers never write or read a network buffer, unlike the game's; copy returns the
 * value itself except for item stacks, which are copied.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {
        @Override
        public ItemStack copy(ItemStack value) {
            return value.m_41777_();
        }
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { // BOOLEAN
    };
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Pose> POSE = new EntityDataSerializer<>() {
    };

    private EntityDataSerializers() {
    }
}
