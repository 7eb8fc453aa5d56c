// Stand-in for the browser engine's API-level helpers (org.chromium, not rebuilt here).
package org.chromium.base;

import android.app.Notification;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Calls the newer APIs directly, without Chromium's API-level checks and older-release fallbacks.
 */
public class ApiCompatibilityUtils {
    public static Notification buildNotification(Notification.Builder builder) {
        return builder.build();
    }

    public static void setBackgroundForView(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setLayoutDirection(View view, int layoutDirection) {
        view.setLayoutDirection(layoutDirection);
    }
}
