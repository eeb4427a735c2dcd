// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final Type type;
    protected final ArmorMaterial material;

    /**
     * Real ArmorItem calls defaultDurability, which keeps a durability already set on the
     * properties; here the material's value always overwrites it.
     */
    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.durability(material.getDurabilityForType(type)));
        this.material = material;
        this.type = type;
    }

    public Type getType() {
        return this.type;
    }

    public EquipmentSlot getEquipmentSlot() {
        return this.type.getSlot();
    }

    public ArmorMaterial getMaterial() {
        return this.material;
    }

    public int getDefense() {
        return this.material.getDefenseForType(this.type);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot getSlot() {
            return this.slot;
        }

        public String getName() {
            return this.name;
        }
    }
}
