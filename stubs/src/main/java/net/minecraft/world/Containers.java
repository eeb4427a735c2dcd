// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); ++i) {
            dropItemStack(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
        }
    }

    // Splits the stack into small random stacks thrown from the block.
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        double width = 0.25D;
        double offset = 0.375D;
        // Spawn points span 0.375 to 0.625 of the block here; the game spreads them over 0.125 to
        // 0.875.
        double px = Math.floor(x) + level.f_46441_.nextDouble() * width + offset;
        double py = Math.floor(y) + level.f_46441_.nextDouble() * width;
        double pz = Math.floor(z) + level.f_46441_.nextDouble() * width + offset;
        while (!stack.m_41619_()) {
            ItemEntity item = new ItemEntity(level, px, py, pz, stack.split(level.f_46441_.m_188503_(21) + 10));
            level.addFreshEntity(item);
        }
    }
}
