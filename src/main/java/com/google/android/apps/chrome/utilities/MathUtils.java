package com.google.android.apps.chrome.utilities;

/**
 * Small numeric helpers.
 */
public class MathUtils {
    /** The value, negated when flip is true. */
    public static float flipSignIf(float value, boolean flip) {
        return flip ? -value : value;
    }
}
