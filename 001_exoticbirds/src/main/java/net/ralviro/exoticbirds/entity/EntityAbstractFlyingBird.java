package net.ralviro.exoticbirds.entity;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.init.ExoticBirdsEntities;

/**
 * Flying birds always pass canFloat true, so they glide and never take fall damage.
 */
public abstract class EntityAbstractFlyingBird extends EntityAbstractBird {
    public EntityAbstractFlyingBird(
            EntityType<? extends EntityAbstractFlyingBird> type,
            World worldIn,
            ItemStack egg,
            int varCount,
            boolean gendered) {
        super(type, worldIn, egg, varCount, true, gendered);
        this.field_70765_h = new FlyingMovementController(this);
    }

    /**
     * Returns a new flying path navigator instance.
     */
    protected PathNavigator func_175447_b(World worldIn) {
        FlyingPathNavigator flyingpathnavigator = new FlyingPathNavigator(this, worldIn);
        // Same path options as a vanilla parrot: no door opening, may swim, may pass through open
        // doors.
        flyingpathnavigator.func_192879_a(false);
        flyingpathnavigator.func_212239_d(true);
        flyingpathnavigator.func_192878_b(true);
        return flyingpathnavigator;
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        // The flying speed attribute is not part of the base set, so it is registered here before
        // being given 0.5.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e).func_111128_a(0.5);
    }

    protected boolean func_70041_e_() {
        // No step effects while airborne.
        return !isFlying();
    }

    public boolean isFlying()
    {
        // Anything off the ground counts as flying, including swimming.
        return !this.field_70122_E;
    }

    public void func_180430_e(float distance, float damageMultiplier) {

    }

    public CreatureAttribute func_70668_bt() {
        return ExoticBirdsEntities.FLYING_BIRD;
    }
}
