// Stand-in for the browser engine's process-wide page settings (org.chromium, not rebuilt here):
// whether the pages' shared timers are suspended.
package org.chromium.content.browser;

public class ContentViewStatics {
    private static boolean sWebKitSharedTimersSuspended;

    public static void setWebKitSharedTimersSuspended(boolean suspend) {
        sWebKitSharedTimersSuspended = suspend;
    }

    public static boolean areWebKitSharedTimersSuspended() {
        return sWebKitSharedTimersSuspended;
    }
}
