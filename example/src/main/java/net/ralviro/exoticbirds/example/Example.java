/*
 * Runs top to bottom once. Registry counts print first; then one level is made, a bluejay is
 * spawned at 0, 64, 0, and its type, variant and position print after each of five host.tick(20)
 * calls.
 */
package net.ralviro.exoticbirds.example;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.loading.GameHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.ralviro.exoticbirds.entity.AbstractBirdEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

/**
 * Plays the host: loads the mod, prints how many entries it put in each registry, then spawns a
 * bluejay in a level, ticks it and prints where it went.
 */
public class Example {

    public static void main(String[] args) {
        GameHost host = GameHost.start();
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries()) {
            // A key counts when its m_135827_() equals "exoticbirds", so a registry without the
            // mod's entries prints 0.
            long count = registry.getKeys().stream().filter(key -> key.m_135827_().equals("exoticbirds")).count();
            System.out.println(registry.getRegistryKey().m_135782_() + ": " + count);
        }

        ServerLevel level = host.newLevel();
        Mob mob = host.spawnNaturally(level, ExoticBirdsEntities.BLUEJAY.get(), new BlockPos(0, 64, 0));
        // instanceof is false for null as well, so a failed spawn and a mob that is not a bird
        // both print the message below.
        if (mob instanceof AbstractBirdEntity bird) {
            for (int i = 0; i < 5; i++) {
                host.tick(20);
                System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(bird.m_6095_()) + " variant " + bird.currentVariant()
                        + " at " + bird.m_20185_() + ", " + bird.m_20186_() + ", " + bird.m_20189_());
            }
        } else {
            System.out.println("No bluejay could spawn there.");
        }
    }
}
