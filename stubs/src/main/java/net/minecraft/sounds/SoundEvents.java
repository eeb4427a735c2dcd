// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11754_ = register("entity.chicken.step"); // CHICKEN_STEP
    public static final SoundEvent f_12236_ = register("entity.pig.saddle"); // PIG_SADDLE
    public static final SoundEvent f_12344_ = register("entity.sheep.shear"); // SHEEP_SHEAR
    public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");
    public static final SoundEvent CHICKEN_EGG = register("entity.chicken.egg");
    public static final SoundEvent ARMOR_EQUIP_ELYTRA = register("item.armor.equip_elytra");
    public static final SoundEvent ARMOR_EQUIP_LEATHER = register("item.armor.equip_leather");
    public static final SoundEvent EGG_THROW = register("entity.egg.throw");
    public static final SoundEvent WOOD_BREAK = register("block.wood.break");
    public static final SoundEvent WOOD_STEP = register("block.wood.step");
    public static final SoundEvent WOOD_PLACE = register("block.wood.place");
    public static final SoundEvent WOOD_HIT = register("block.wood.hit");
    public static final SoundEvent WOOD_FALL = register("block.wood.fall");
    public static final SoundEvent GRASS_BREAK = register("block.grass.break");
    public static final SoundEvent GRASS_STEP = register("block.grass.step");
    public static final SoundEvent GRASS_PLACE = register("block.grass.place");
    public static final SoundEvent GRASS_HIT = register("block.grass.hit");
    public static final SoundEvent GRASS_FALL = register("block.grass.fall");
    public static final SoundEvent STONE_BREAK = register("block.stone.break");
    public static final SoundEvent STONE_STEP = register("block.stone.step");
    public static final SoundEvent STONE_PLACE = register("block.stone.place");
    public static final SoundEvent STONE_HIT = register("block.stone.hit");
    public static final SoundEvent STONE_FALL = register("block.stone.fall");
    public static final SoundEvent METAL_BREAK = register("block.metal.break");
    public static final SoundEvent METAL_STEP = register("block.metal.step");
    public static final SoundEvent METAL_PLACE = register("block.metal.place");
    public static final SoundEvent METAL_HIT = register("block.metal.hit");
    public static final SoundEvent METAL_FALL = register("block.metal.fall");
    public static final SoundEvent GLASS_BREAK = register("block.glass.break");
    public static final SoundEvent GLASS_STEP = register("block.glass.step");
    public static final SoundEvent GLASS_PLACE = register("block.glass.place");
    public static final SoundEvent GLASS_HIT = register("block.glass.hit");
    public static final SoundEvent GLASS_FALL = register("block.glass.fall");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        // Registers through ForgeRegistries.SOUND_EVENTS, whereas the game's SoundEvents puts each
        // sound straight into its built-in sound registry.
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }
}
