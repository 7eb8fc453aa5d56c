// Stand-in for the browser engine's DeviceUtils (org.chromium, not rebuilt here): a tablet is a
// screen at least 600dp wide on its short side.
package org.chromium.content.browser;

import android.content.Context;

public class DeviceUtils {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The stand-in engine sends no user agent, so it needs no switch for one. */
    public static void addDeviceSpecificUserAgentSwitch(Context context) {
    }
}
