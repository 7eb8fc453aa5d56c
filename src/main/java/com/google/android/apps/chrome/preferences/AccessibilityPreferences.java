package com.google.android.apps.chrome.preferences;

import android.content.Context;

/**
 * How the user's text scale reaches the engine: the scale is multiplied by the font scale the
 * system uses and by this multiplier, and from the threshold on, zooming is always allowed.
 */
public class AccessibilityPreferences {
    private static final float FONT_SCALE_MULTIPLIER = 1f;
    private static final float FORCE_ENABLE_ZOOM_FONT_SCALE_THRESHOLD = 1.3f;

    public static float getFontScaleMultiplier(Context context) {
        return FONT_SCALE_MULTIPLIER;
    }

    public static float getForceEnableZoomFontScaleThreshold(Context context) {
        return FORCE_ENABLE_ZOOM_FONT_SCALE_THRESHOLD;
    }
}
