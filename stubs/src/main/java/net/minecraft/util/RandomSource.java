// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Both factories here wrap java.util.Random; the game's create methods return the game's own
     * random-source types instead.
     */
    static RandomSource create() {
        return new JavaRandom(new Random());
    }

    static RandomSource create(long seed) {
        return new JavaRandom(new Random(seed));
    }

    void setSeed(long seed);

    int nextInt();

    int m_188503_(int bound); // nextInt

    long nextLong();

    boolean nextBoolean();

    float m_188501_(); // nextFloat

    double nextDouble();

    double nextGaussian();

    default int nextIntBetweenInclusive(int min, int max) {
        return this.m_188503_(max - min + 1) + min;
    }

    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(Random random) {
            this.random = random;
        }

        @Override
        public void setSeed(long seed) {
            this.random.setSeed(seed);
        }

        @Override
        public int nextInt() {
            return this.random.nextInt();
        }

        @Override
        public int m_188503_(int bound) { // nextInt
            return this.random.nextInt(bound);
        }

        @Override
        public long nextLong() {
            return this.random.nextLong();
        }

        @Override
        public boolean nextBoolean() {
            return this.random.nextBoolean();
        }

        @Override
        public float m_188501_() { // nextFloat
            return this.random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return this.random.nextDouble();
        }

        @Override
        public double nextGaussian() {
            return this.random.nextGaussian();
        }
    }
}
