package net.ralviro.exoticbirds.tileentity;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.ralviro.exoticbirds.init.ExoticBirdsTileEntities;

/**
 * Tile entity that stores and saves a BirdcageLogic.
 */
public class TileEntityBirdcage extends TileEntity implements ITickableTileEntity {
    public TileEntityBirdcage() {
        super(ExoticBirdsTileEntities.BIRDCAGE.get());
    }

    /**
     * getWorld can be null before the tile is placed, so code using it must check for null.
     */
    private final BirdcageLogic birdcageLogic = new BirdcageLogic() {
        @Override
        public World getWorld() {
            return TileEntityBirdcage.this.field_145850_b;
        }

        @Override
        public BlockPos getCagePosition() {
            return TileEntityBirdcage.this.field_174879_c;
        }

        // After storing new data, sends a block update with flag 4, passing the current state as
        // both old and new. This is skipped while no world is attached, as during a read before
        // placement.
        @Override
        public void setBirdData(BirdSpawnData birdDataIn) {
            super.setBirdData(birdDataIn);
            if (this.getWorld() != null) {
                BlockState blockstate = this.getWorld().func_180495_p(this.getCagePosition());
                this.getWorld().func_184138_a(TileEntityBirdcage.this.field_174879_c, blockstate, blockstate, 4);
            }
        }
    };


    @Override
    public void func_73660_a() {
        this.birdcageLogic.tick();
    }

    /**
     * super runs first, then the bird data is read from the same compound.
     */
    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        this.birdcageLogic.read(compound);
    }

    @Override
    @Nonnull
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        this.birdcageLogic.write(compound);
        return compound;
    }

    @Nonnull
    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Nonnull
    public BirdcageLogic getBirdcageLogic() {
        return this.birdcageLogic;
    }

}
