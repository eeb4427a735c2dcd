/*
 * Checks in one pass that the mod's content is registered and set up once the shared host has
 * loaded it. It covers a spawned entity with its attribute value and spawn placement, and a block
 * with its item, block entity, menu, sound, recipe serializer and world feature. It also covers
 * the common config defaults, the two advancement triggers and creative tab entries. Every
 * assertion reads a global registry, config or tab, so the new level is only needed as a place to
 * spawn the bird.
 */
package net.ralviro.exoticbirds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.ralviro.exoticbirds.config.ExoticBirdsCommonConfig;
import net.ralviro.exoticbirds.entity.BluejayEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import net.ralviro.exoticbirds.init.ExoticBirdsItems;
import org.junit.jupiter.api.Test;

class LoadingTest {

    /**
     * Builds an id in the mod's namespace; every registry lookup below goes through it, so
     * changing the namespace here moves all of them at once.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("exoticbirds", path);
    }

    @Test
    void theModRegistersItsContentAndSetsItUp() {
        ServerLevel level = TestWorld.HOST.newLevel();

        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(id("bluejay")));
        // Spawning through TestWorld runs the same setup a spawn egg does, so the 5.0 checked next
        // is the value a freshly spawned bird ends up with.
        BluejayEntity bluejay = TestWorld.spawn(level, ExoticBirdsEntities.BLUEJAY.get(), 0.5, 64, 0.5);
        assertEquals(5.0, bluejay.m_21133_(Attributes.f_22276_));
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(ExoticBirdsEntities.BLUEJAY.get()));

        BlockItem nestItem = assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("nest")));
        assertEquals(ForgeRegistries.BLOCKS.getValue(id("nest")), nestItem.getBlock());
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(id("egg_incubator")));
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(id("nest")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(id("entity.bluejay.call")));
        // No serializer id is named here, so any key whose namespace part equals the mod's passes;
        // the check fails only if the mod registered none.
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.getKeys().stream().anyMatch(key -> key.m_135827_().equals("exoticbirds")));
        assertTrue(ForgeRegistries.FEATURES.containsKey(id("nest")));

        assertTrue(ExoticBirdsCommonConfig.allowLayEggs.get());
        assertEquals(12000, ExoticBirdsCommonConfig.baseEggLayRate.get());
        assertNotNull(CriteriaTriggers.getCriterion(id("log_bird")));
        assertNotNull(CriteriaTriggers.getCriterion(id("log_caged_bird")));

        // The spawn-eggs tab is a vanilla tab looked up by its key, while the mod's own tab is
        // looked up through id("all"); the bluejay egg and the nest item must each appear in one
        // of them.
        CreativeModeTab spawnEggs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(CreativeModeTabs.f_256731_.m_135782_());
        assertTrue(spawnEggs.getDisplayItems().stream().anyMatch(stack -> stack.m_150930_(ExoticBirdsItems.BLUEJAY_SPAWN_EGG.get())));
        CreativeModeTab all = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(id("all"));
        assertTrue(all.getDisplayItems().stream().anyMatch(stack -> stack.m_150930_(nestItem)));
    }
}
