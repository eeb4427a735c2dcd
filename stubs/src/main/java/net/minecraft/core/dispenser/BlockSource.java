// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSource(ServerLevel getLevel, BlockPos getPos) {
    public BlockState getBlockState() {
        return this.getLevel.m_8055_(this.getPos);
    }

    public Direction facing() {
        return this.getBlockState().m_61143_(DispenserBlock.FACING);
    }

    public Position dispensePosition() {
        Direction facing = this.facing();
        return new net.minecraft.world.phys.Vec3(this.getPos.m_123341_() + 0.5D + 0.7D * facing.getStepX(),
                this.getPos.m_123342_() + 0.5D + 0.7D * facing.getStepY(), this.getPos.m_123343_() + 0.5D + 0.7D * facing.getStepZ());
    }
}
