// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public Rotation getRotation(Direction direction) {
        Direction.Axis axis = direction.m_122434_();
        return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X) ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }

    public Direction mirror(Direction direction) {
        if (this == FRONT_BACK && direction.m_122434_() == Direction.Axis.X || this == LEFT_RIGHT && direction.m_122434_() == Direction.Axis.Z) {
            return direction.getOpposite();
        }
        return direction;
    }
}
