/*
 * Supplies AbstractPhoenixEntity with the ender phoenix's single texture and a new stack of the
 * ender phoenix egg block, passing 7 as the last constructor argument. The texture map holds only
 * key 0, so there is one look.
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
 * Ender phoenix; it glows at light 7.
 */
public class EnderPhoenixEntity extends AbstractPhoenixEntity {
    /**
     * The lambda fills the map given to Util.m_137469_ with one entry, once, when the class loads.
     */
    private static final Map<Integer, ResourceLocation> BIRD_TEXTURES = Util.m_137469_(Maps.newHashMap(), (textures) -> {
        textures.put(0, new ResourceLocation("exoticbirds:textures/entity/phoenix/ender_phoenix.png"));
    });

    public EnderPhoenixEntity(EntityType<? extends EnderPhoenixEntity> type, Level worldIn) {
        super(type, worldIn, new ItemStack(ExoticBirdsBlocks.ENDER_PHOENIX_EGG.get()), 7);
    }

    /**
     * Returns the shared static map, the same instance for every ender phoenix.
     */
    @Override
    protected Map<Integer, ResourceLocation> getEntityTextures() {
        return BIRD_TEXTURES;
    }
}
