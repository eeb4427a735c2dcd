/*
 * Registers seven block entity types under the exoticbirds namespace through a single deferred
 * register, each pairing a constructor reference with the blocks allowed to host it. The register
 * only collects suppliers; it must be attached to the mod event bus before any of these objects
 * resolve, and calling get() on one before registration runs is not valid. Several types are
 * shared across many blocks, so one block entity class serves every colour or material of a block
 * family.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.blockentity.BirdcageBlockEntity;
import net.ralviro.exoticbirds.blockentity.BirdhouseBlockEntity;
import net.ralviro.exoticbirds.blockentity.IdentifierBlockEntity;
import net.ralviro.exoticbirds.blockentity.IncubatorBlockEntity;
import net.ralviro.exoticbirds.blockentity.NestBlockEntity;
import net.ralviro.exoticbirds.blockentity.PhoenixEggBlockEntity;
import net.ralviro.exoticbirds.blockentity.RoostBoxBlockEntity;

/**
 * Each type lists the blocks it may sit in, and reads them inside its supplier: Forge fires the
 * block registry event before this one, so the blocks exist by then. The renderers need BIRDCAGE
 * and ROOST_BOX typed with their own block entity class.
 */
public final class ExoticBirdsBlockEntities {
    /**
     * Each id is this namespace plus the name given below, so "nest" becomes exoticbirds:nest;
     * renaming one changes the id written into saved block entities.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "exoticbirds");

    /**
     * build(null) supplies no data-fixer type, so these block entities get no data fixing when
     * loaded.
     */
    public static final RegistryObject<BlockEntityType<NestBlockEntity>> NEST = BLOCK_ENTITIES.register("nest",
            () -> BlockEntityType.Builder.of(NestBlockEntity::new, ExoticBirdsBlocks.NEST.get()).build(null));
    /**
     * Only the listed block may host this type; a block entity placed in any other block fails the
     * type's validity check.
     */
    public static final RegistryObject<BlockEntityType<IdentifierBlockEntity>> EGG_IDENTIFIER = BLOCK_ENTITIES.register("egg_identifier",
            () -> BlockEntityType.Builder.of(IdentifierBlockEntity::new, ExoticBirdsBlocks.EGG_IDENTIFIER.get()).build(null));
    /**
     * Like the identifier, tied to a single block.
     */
    public static final RegistryObject<BlockEntityType<IncubatorBlockEntity>> EGG_INCUBATOR = BLOCK_ENTITIES.register("egg_incubator",
            () -> BlockEntityType.Builder.of(IncubatorBlockEntity::new, ExoticBirdsBlocks.EGG_INCUBATOR.get()).build(null));
    /**
     * All thirteen cages, iron, gold and eleven other materials, share this type; a new cage block
     * must be added to this list to accept the block entity.
     */
    public static final RegistryObject<BlockEntityType<BirdcageBlockEntity>> BIRDCAGE = BLOCK_ENTITIES.register("birdcage",
            () -> BlockEntityType.Builder.of(BirdcageBlockEntity::new,
                    ExoticBirdsBlocks.BIRDCAGE_IRON.get(), ExoticBirdsBlocks.BIRDCAGE_GOLD.get(), ExoticBirdsBlocks.BIRDCAGE_OAK.get(),
                    ExoticBirdsBlocks.BIRDCAGE_SPRUCE.get(), ExoticBirdsBlocks.BIRDCAGE_BIRCH.get(), ExoticBirdsBlocks.BIRDCAGE_JUNGLE.get(),
                    ExoticBirdsBlocks.BIRDCAGE_ACACIA.get(), ExoticBirdsBlocks.BIRDCAGE_DARK_OAK.get(), ExoticBirdsBlocks.BIRDCAGE_MANGROVE.get(),
                    ExoticBirdsBlocks.BIRDCAGE_WARPED.get(), ExoticBirdsBlocks.BIRDCAGE_CRIMSON.get(), ExoticBirdsBlocks.BIRDCAGE_BAMBOO.get(),
                    ExoticBirdsBlocks.BIRDCAGE_CHERRY.get()).build(null));
    /**
     * One type for all sixteen dye colours of birdhouse; each colour block has to appear here or
     * its block entity is rejected.
     */
    public static final RegistryObject<BlockEntityType<BirdhouseBlockEntity>> BIRDHOUSE = BLOCK_ENTITIES.register("birdhouse",
            () -> BlockEntityType.Builder.of(BirdhouseBlockEntity::new,
                    ExoticBirdsBlocks.WHITE_BIRDHOUSE.get(), ExoticBirdsBlocks.ORANGE_BIRDHOUSE.get(), ExoticBirdsBlocks.MAGENTA_BIRDHOUSE.get(),
                    ExoticBirdsBlocks.LIGHT_BLUE_BIRDHOUSE.get(), ExoticBirdsBlocks.YELLOW_BIRDHOUSE.get(), ExoticBirdsBlocks.LIME_BIRDHOUSE.get(),
                    ExoticBirdsBlocks.PINK_BIRDHOUSE.get(), ExoticBirdsBlocks.GRAY_BIRDHOUSE.get(), ExoticBirdsBlocks.LIGHT_GRAY_BIRDHOUSE.get(),
                    ExoticBirdsBlocks.CYAN_BIRDHOUSE.get(), ExoticBirdsBlocks.PURPLE_BIRDHOUSE.get(), ExoticBirdsBlocks.BLUE_BIRDHOUSE.get(),
                    ExoticBirdsBlocks.BROWN_BIRDHOUSE.get(), ExoticBirdsBlocks.GREEN_BIRDHOUSE.get(), ExoticBirdsBlocks.RED_BIRDHOUSE.get(),
                    ExoticBirdsBlocks.BLACK_BIRDHOUSE.get()).build(null));
    /**
     * Tied only to the roost box block.
     */
    public static final RegistryObject<BlockEntityType<RoostBoxBlockEntity>> ROOST_BOX = BLOCK_ENTITIES.register("roost_box",
            () -> BlockEntityType.Builder.of(RoostBoxBlockEntity::new, ExoticBirdsBlocks.ROOST_BOX.get()).build(null));
    /**
     * Ten egg blocks share this type, the plain egg plus nine kinds; these are the same egg blocks
     * the phoenix entities build their egg stacks from, such as SNOWY_PHOENIX_EGG.
     */
    public static final RegistryObject<BlockEntityType<PhoenixEggBlockEntity>> PHOENIX_EGG = BLOCK_ENTITIES.register("phoenix_egg",
            () -> BlockEntityType.Builder.of(PhoenixEggBlockEntity::new,
                    ExoticBirdsBlocks.PHOENIX_EGG.get(), ExoticBirdsBlocks.CLOUD_PHOENIX_EGG.get(), ExoticBirdsBlocks.DESERT_PHOENIX_EGG.get(),
                    ExoticBirdsBlocks.ENDER_PHOENIX_EGG.get(), ExoticBirdsBlocks.FIRE_PHOENIX_EGG.get(), ExoticBirdsBlocks.NETHER_PHOENIX_EGG.get(),
                    ExoticBirdsBlocks.SKELETON_PHOENIX_EGG.get(), ExoticBirdsBlocks.SNOWY_PHOENIX_EGG.get(), ExoticBirdsBlocks.TWILIGHT_PHOENIX_EGG.get(),
                    ExoticBirdsBlocks.WATER_PHOENIX_EGG.get()).build(null));
}
