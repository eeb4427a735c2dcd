/*
 * Declares every block the mod adds and queues each for Forge's block registry under the
 * "exoticbirds" namespace. Each constant pairs a registry name with a supplier that builds the
 * block from a Block.Properties chain, and it resolves to the block once registration has run.
 * There is a nest, an egg identifier, an egg incubator, and eight birdcage variants that share one
 * block class.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.block.BlockBirdcage;
import net.ralviro.exoticbirds.block.BlockIdentifier;
import net.ralviro.exoticbirds.block.BlockIncubator;
import net.ralviro.exoticbirds.block.BlockNest;

public class ExoticBirdsBlocks {

    //We register our DeferredRegister, defining the domain that all things registered on
    public static final DeferredRegister<Block> BLOCKS = new DeferredRegister(ForgeRegistries.BLOCKS, "exoticbirds");

    /**
     * The block is built inside the supplier, not when this class loads, so NEST.get() only yields
     * a block after the block registry has been filled.
     */
    public static final RegistryObject<BlockNest> NEST = BLOCKS.register("nest", () -> new
            BlockNest(Block.Properties.func_200949_a(Material.field_151585_k, MaterialColor.field_151650_B).func_200943_b(0.5F).func_200947_a(SoundType.field_185850_c)));

    /**
     * The identifier and the incubator pass identical property chains, so they differ only in the
     * block class they construct.
     */
    public static final RegistryObject<BlockIdentifier> EGG_IDENTIFIER = BLOCKS.register("egg_identifier", () -> new
            BlockIdentifier(Block.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151668_h).func_200943_b(3.5F).func_200947_a(SoundType.field_185852_e)));

    public static final RegistryObject<BlockIncubator> EGG_INCUBATOR = BLOCKS.register("egg_incubator", () -> new
            BlockIncubator(Block.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151668_h).func_200943_b(3.5F).func_200947_a(SoundType.field_185852_e)));

    /**
     * All birdcages use BlockBirdcage and the value 0.7F, and only the material, colour and sound
     * change. The iron and gold cages share the material and sound of the identifier and differ
     * from each other only in MaterialColor.
     */
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_IRON = BLOCKS.register("birdcage_iron", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151668_h).func_200943_b(0.7F).func_200947_a(SoundType.field_185852_e)));
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_GOLD = BLOCKS.register("birdcage_gold", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151647_F).func_200943_b(0.7F).func_200947_a(SoundType.field_185852_e)));

    /**
     * The wooden cages switch to field_151575_d and field_185848_a, and each wood type gets its
     * own MaterialColor.
     */
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_OAK = BLOCKS.register("birdcage_oak", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151663_o).func_200943_b(0.7F).func_200947_a(SoundType.field_185848_a)));
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_SPRUCE = BLOCKS.register("birdcage_spruce", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151654_J).func_200943_b(0.7F).func_200947_a(SoundType.field_185848_a)));
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_BIRCH = BLOCKS.register("birdcage_birch", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151658_d).func_200943_b(0.7F).func_200947_a(SoundType.field_185848_a)));
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_JUNGLE = BLOCKS.register("birdcage_jungle", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151664_l).func_200943_b(0.7F).func_200947_a(SoundType.field_185848_a)));
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_ACACIA = BLOCKS.register("birdcage_acacia", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151676_q).func_200943_b(0.7F).func_200947_a(SoundType.field_185848_a)));
    /**
     * Dark oak reuses field_151650_B, the same MaterialColor the nest uses.
     */
    public static final RegistryObject<BlockBirdcage> BIRDCAGE_DARK_OAK = BLOCKS.register("birdcage_dark_oak", () -> new
            BlockBirdcage(Block.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151650_B).func_200943_b(0.7F).func_200947_a(SoundType.field_185848_a)));
}
