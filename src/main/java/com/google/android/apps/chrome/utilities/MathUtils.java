package com.google.android.apps.chrome.utilities;

/**
 * Small numeric helpers.
 */
public class MathUtils {
    /** The value, negated when flip is true. */
    public static float flipSignIf(float value, boolean flip) {
        return flip ? -value : value;
    }

    public static int flipSignIf(int value, boolean flip) {
        return flip ? -value : value;
    }

    /** The value, moved into [a, b] (or [b, a] when b is the smaller). */
    public static float clamp(float value, float a, float b) {
        float min = Math.min(a, b);
        float max = Math.max(a, b);
        return value < min ? min : (value > max ? max : value);
    }

    public static int clamp(int value, int a, int b) {
        int min = Math.min(a, b);
        int max = Math.max(a, b);
        return value < min ? min : (value > max ? max : value);
    }
}
