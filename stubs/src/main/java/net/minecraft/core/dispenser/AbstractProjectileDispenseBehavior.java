// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractProjectileDispenseBehavior implements DispenseItemBehavior {
    /**
     * Unlike the game, this plays no dispense sound or smoke animation.
     */
    @Override
    public ItemStack dispense(BlockSource source, ItemStack stack) {
        Level level = source.getLevel();
        Direction facing = source.facing();
        Projectile projectile = this.getProjectile(level, source.dispensePosition(), stack);
        projectile.shoot(facing.getStepX(), facing.getStepY() + 0.1F, facing.getStepZ(), this.getPower(), this.getUncertainty());
        level.addFreshEntity(projectile);
        stack.m_41774_(1);
        return stack;
    }

    protected abstract Projectile getProjectile(Level level, Position position, ItemStack stack);

    protected float getUncertainty() {
        return 6.0F;
    }

    protected float getPower() {
        return 1.1F;
    }
}
