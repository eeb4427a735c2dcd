/*
 * Tests the egg incubator and the egg identifier through their sided item handlers. Inputs go into
 * the top handler and outputs come out of the bottom one. The machines run by ticking the level.
 * Other cases check which items each input slot refuses and that taking a stack through the plain
 * Container removes it from the machine. Each case places its machine at POS in a fresh level.
 */
package net.ralviro.exoticbirds.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import net.ralviro.exoticbirds.item.BirdEggItem;
import org.junit.jupiter.api.Test;

class EggMachineBlocksTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Places the block's default state at POS in a new level, so every machine starts empty.
     */
    private static ServerLevel levelWith(Supplier<? extends Block> block) {
        ServerLevel level = TestWorld.HOST.newLevel();
        level.m_7731_(POS, block.get().m_49966_(), 3);
        return level;
    }

    private static IItemHandler side(ServerLevel level, Direction side) {
        // Throws if the block entity offers no item handler on that side, which fails the case at
        // once.
        return level.m_7702_(POS).getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElseThrow();
    }

    @Test
    void anEggInALitIncubatorReachesFullChanceAndComesOutAtTheBottom() {
        ServerLevel level = levelWith(ExoticBirdsBlocks.EGG_INCUBATOR);
        IItemHandler top = side(level, Direction.UP);
        IItemHandler bottom = side(level, Direction.DOWN);
        // On the incubator's top side, slot 0 takes the 16 fuel items and slot 1 the egg; the
        // refusal case below shows each slot turning away the other's item.
        top.insertItem(0, new ItemStack(Items.f_42593_, 16), false);
        top.insertItem(1, new ItemStack(ExoticBirdsItems.ROBIN_EGG.get()), false);

        // One tick is enough for the block to show lit, while the bottom still yields nothing
        // because the egg is not finished.
        level.tick();
        assertTrue(level.m_8055_(POS).m_61143_(IncubatorBlock.LIT));
        assertTrue(bottom.extractItem(0, 1, false).m_41619_());

        // After 4000 more ticks the block is unlit again and 8 of the 16 fuel items are left, so
        // the fuel used per egg is checked as well as the result.
        for (int i = 0; i < 4000; i++) {
            level.tick();
        }
        assertFalse(level.m_8055_(POS).m_61143_(IncubatorBlock.LIT));
        assertEquals(8, top.getStackInSlot(0).m_41613_());
        ItemStack egg = bottom.extractItem(0, 1, false);
        // A finished egg carries SpawnChance 100 in its EggValues tag.
        assertEquals(100, egg.getTagElement("EggValues").m_128451_("SpawnChance"));
    }

    @Test
    void aMysteryEggInTheIdentifierComesOutAsABirdsEggWithAVariant() {
        ServerLevel level = levelWith(ExoticBirdsBlocks.EGG_IDENTIFIER);
        IItemHandler top = side(level, Direction.UP);
        IItemHandler bottom = side(level, Direction.DOWN);
        // A third of the analyses give eggshells, so a dozen eggs are analysed to be sure of a bird's egg.
        top.insertItem(0, new ItemStack(ExoticBirdsItems.MYSTERY_EGG.get(), 12), false);
        top.insertItem(1, new ItemStack(Items.f_42451_, 64), false);

        // The loop stops once the input slot is empty or after 10000 ticks, whichever comes first,
        // so a stuck machine fails the assertions below instead of hanging.
        for (int i = 0; i < 10000 && !top.getStackInSlot(0).m_41619_(); i++) {
            level.tick();
        }
        ItemStack egg = ItemStack.f_41583_;
        // Outputs can be spread over several bottom slots and include eggshells, so slots are
        // scanned until the first bird's egg; if none turns up, egg stays the empty stack and the
        // next assertion fails.
        for (int slot = 0; slot < bottom.getSlots() && !(egg.m_41720_() instanceof BirdEggItem); slot++) {
            egg = bottom.getStackInSlot(slot);
        }
        assertInstanceOf(BirdEggItem.class, egg.m_41720_());
        CompoundTag values = egg.getTagElement("EggValues");
        assertTrue(values.m_128441_("Variant"));
        int chance = values.m_128451_("SpawnChance");
        // The identified egg's chance must be exactly 50, 60 or 70.
        assertTrue(chance == 50 || chance == 60 || chance == 70, "SpawnChance " + chance);
        assertTrue(top.getStackInSlot(0).m_41619_());
    }

    @Test
    void machineSlotsRefuseWhatTheyDoNotWork() {
        IItemHandler incubator = side(levelWith(ExoticBirdsBlocks.EGG_INCUBATOR), Direction.UP);
        IItemHandler identifier = side(levelWith(ExoticBirdsBlocks.EGG_IDENTIFIER), Direction.UP);
        ItemStack vanillaEgg = new ItemStack(Items.f_42521_);
        ItemStack birdEgg = new ItemStack(ExoticBirdsItems.ROBIN_EGG.get());
        ItemStack dirt = new ItemStack(Items.DIRT);

        // A refused insert hands back the whole stack, so a count of 1 means nothing went in. The
        // bird egg is refused each time, so the same stack can be offered twice, and the last line
        // confirms the two slots stayed empty.
        assertEquals(1, incubator.insertItem(1, vanillaEgg, false).m_41613_());
        assertEquals(1, incubator.insertItem(0, birdEgg, false).m_41613_());
        assertEquals(1, identifier.insertItem(0, birdEgg, false).m_41613_());
        assertEquals(1, identifier.insertItem(1, dirt, false).m_41613_());
        assertTrue(incubator.getStackInSlot(1).m_41619_() && identifier.getStackInSlot(0).m_41619_());
    }

    @Test
    void aStackTakenThroughTheContainerLeavesTheMachine() {
        assertTakenOnce(ExoticBirdsBlocks.EGG_INCUBATOR, 0, Items.f_42593_);
        assertTakenOnce(ExoticBirdsBlocks.EGG_IDENTIFIER, 1, Items.f_42451_);
    }

    /**
     * Inserts 5 of the item through the top handler, then removes that slot through the Container;
     * all 5 must come back and the slot must be empty, and the message names the block that kept
     * its stack.
     */
    private static void assertTakenOnce(Supplier<? extends Block> block, int slot, Item fuel) {
        ServerLevel level = levelWith(block);
        side(level, Direction.UP).insertItem(slot, new ItemStack(fuel, 5), false);
        Container machine = (Container) level.m_7702_(POS);
        assertEquals(5, machine.m_8016_(slot).m_41613_());
        assertTrue(machine.m_8020_(slot).m_41619_(), block.get() + " keeps the stack it gave");
    }
}
