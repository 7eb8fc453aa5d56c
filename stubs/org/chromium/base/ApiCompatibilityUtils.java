// Stand-in for the browser engine's API-level helpers (org.chromium, not rebuilt here).
package org.chromium.base;

import android.app.Notification;

public class ApiCompatibilityUtils {
    public static Notification buildNotification(Notification.Builder builder) {
        return builder.build();
    }
}
