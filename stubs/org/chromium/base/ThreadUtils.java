// Stand-in for the browser engine's thread helpers (org.chromium, not rebuilt here).
package org.chromium.base;

import android.os.Looper;

public class ThreadUtils {
    public static boolean runningOnUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
