package net.ralviro.exoticbirds.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;
import org.junit.jupiter.api.Test;

class TwelveBirdsTest {

    @Test
    void eachSpawnsWithAVariantAndBreedsThroughItsGoalsIntoAChildOfItsSpecies() {
        ServerLevel level = TestWorld.HOST.newLevel();
        List<EntityType<? extends AbstractBirdEntity>> types = List.of(ExoticBirdsEntities.DUCK.get(), ExoticBirdsEntities.FLAMINGO.get(),
                ExoticBirdsEntities.GOULDIANFINCH.get(), ExoticBirdsEntities.GULL.get(), ExoticBirdsEntities.HERON.get(),
                ExoticBirdsEntities.HUMMINGBIRD.get(), ExoticBirdsEntities.MACAW.get(), ExoticBirdsEntities.MAGPIE.get(),
                ExoticBirdsEntities.PELICAN.get(), ExoticBirdsEntities.PENGUIN.get(), ExoticBirdsEntities.PIGEON.get(),
                ExoticBirdsEntities.ROADRUNNER.get());
        for (int i = 0; i < types.size(); i++) {
            EntityType<? extends AbstractBirdEntity> type = types.get(i);
            String name = ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_();
            AbstractBirdEntity a = TestWorld.spawn(level, type, i * 50 + 0.5, 64, 0.5);
            AbstractBirdEntity b = TestWorld.spawn(level, type, i * 50 + 3.5, 64, 0.5);
            assertTrue(a.currentVariant() < a.getVariantCount(), name);
            assertTrue(a.getBirdTypeName().m_135815_().startsWith("textures/entity/" + name + "/"), name);
            a.setInLove(null);
            b.setInLove(null);
        }
        for (int t = 0; t < 200; t++) {
            level.tick();
        }
        for (int i = 0; i < types.size(); i++) {
            AABB around = new AABB(i * 50 - 15, 50, -15, i * 50 + 15, 90, 15);
            List<AbstractBirdEntity> babies = level.getEntitiesOfClass(AbstractBirdEntity.class, around, AbstractBirdEntity::m_6162_);
            assertEquals(1, babies.size(), types.get(i).toString());
            assertSame(types.get(i), babies.get(0).m_6095_());
        }
    }
}
