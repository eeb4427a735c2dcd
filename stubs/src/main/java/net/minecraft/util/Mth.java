// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.util;

public class Mth {
    /**
     * These use Math.sin and Math.cos directly, so results are exact; the game's versions read a
     * 65536-entry lookup table, so their values can differ slightly.
     */
    public static float m_14031_(float value) { // sin
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) { // cos
        return (float) Math.cos(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * This calls Math.atan2, while the game's atan2 is its own table-based approximation.
     */
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int m_14107_(double value) { // floor
        return (int) Math.floor(value);
    }

    public static int m_14143_(float value) { // floor
        return (int) Math.floor(value);
    }

    public static int m_14167_(float value) { // ceil
        return (int) Math.ceil(value);
    }

    public static int m_14045_(int value, int min, int max) { // clamp
        return Math.min(Math.max(value, min), max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14098_(int degrees) { // wrapDegrees
        int i = degrees % 360;
        if (i >= 180) {
            i -= 360;
        }
        if (i < -180) {
            i += 360;
        }
        return i;
    }

    public static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) {
            f -= 360.0F;
        }
        if (f < -180.0F) {
            f += 360.0F;
        }
        return f;
    }

    public static double wrapDegrees(double degrees) {
        double d = degrees % 360.0D;
        if (d >= 180.0D) {
            d -= 360.0D;
        }
        if (d < -180.0D) {
            d += 360.0D;
        }
        return d;
    }

    public static float m_14179_(float delta, float start, float end) { // lerp
        return start + delta * (end - start);
    }

    public static float rotLerp(float delta, float start, float end) {
        return start + delta * wrapDegrees(end - start);
    }

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
