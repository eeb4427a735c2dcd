// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] ints;

    public SimpleContainerData(int size) {
        this.ints = new int[size];
    }

    @Override
    public int m_6413_(int index) { // get
        return this.ints[index];
    }

    @Override
    public void m_8050_(int index, int value) { // set
        this.ints[index] = value;
    }

    @Override
    public int m_6499_() { // getCount
        return this.ints.length;
    }
}
