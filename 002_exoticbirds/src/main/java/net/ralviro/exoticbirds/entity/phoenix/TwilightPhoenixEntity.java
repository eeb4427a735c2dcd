/*
 * Defines a phoenix kind that hands its parent constructor a fresh twilight phoenix egg stack and
 * the number 10, and gives the parent a single fixed texture map.
 */
package net.ralviro.exoticbirds.entity.phoenix;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralviro.exoticbirds.entity.AbstractPhoenixEntity;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;

/**
 * Twilight phoenix; it glows at light 10.
 */
public class TwilightPhoenixEntity extends AbstractPhoenixEntity {
    /**
     * Built once and shared by every instance; the lambda stores exactly one texture, under key 0.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (textures) -> {
        textures.put(0, new ResourceLocation("exoticbirds:textures/entity/phoenix/twilight_phoenix.png"));
    });

    public TwilightPhoenixEntity(EntityType<? extends TwilightPhoenixEntity> type, Level worldIn) {
        // A new egg stack is made per bird, so the egg block must be registered before any
        // twilight phoenix is built.
        super(type, worldIn, new ItemStack(ExoticBirdsBlocks.TWILIGHT_PHOENIX_EGG.get()), 10);
    }

    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        // Returns the shared mutable map itself, so a change made through it reaches every
        // twilight phoenix.
        return BIRD_TEXTURES;
    }
}
