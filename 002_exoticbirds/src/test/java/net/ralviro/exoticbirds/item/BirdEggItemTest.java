/*
 * Throws a robin egg set to SpawnChance 100 and checks that a baby robin hatches nearby once the
 * thrown egg entity is gone.
 */
package net.ralviro.exoticbirds.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.entity.BirdEggEntity;
import net.ralviro.exoticbirds.entity.RobinEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import org.junit.jupiter.api.Test;

class BirdEggItemTest {
    /**
     * Box used to search for both the flying egg and the hatched robin.
     */
    private static final AABB AROUND = new AABB(-16, 60, -16, 16, 70, 16);

    @Test
    void aThrownEggAtFullChanceHatchesItsBird() {
        ServerLevel level = TestWorld.HOST.newLevel();
        ServerPlayer player = TestWorld.HOST.joinPlayer(level);
        ItemStack egg = new ItemStack(ExoticBirdsItems.ROBIN_EGG.get());
        // Sets the spawn chance in the stack's EggValues tag to 100 so hatching does not depend on
        // chance.
        egg.m_41698_("EggValues").m_128405_("SpawnChance", 100);
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);
        player.m_146926_(90.0F);

        player.m_21120_(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
        // Throwing uses up the single egg in the hand.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        // Ticks until no BirdEggEntity is left in the box, at most 40 ticks.
        for (int i = 0; i < 40 && !level.getEntitiesOfClass(BirdEggEntity.class, AROUND, e -> true).isEmpty(); i++) {
            level.tick();
        }

        List<RobinEntity> robins = level.getEntitiesOfClass(RobinEntity.class, AROUND, e -> true);
        assertFalse(robins.isEmpty());
        // The hatched robin reports m_6162_ true.
        assertTrue(robins.get(0).m_6162_());
    }
}
