package com.google.android.apps.chrome.uma;

import android.util.Log;

/**
 * Records how the browser's tabs come to the front. The usage-statistics service that would
 * collect these is not part of this build, so they go to the log.
 */
public class TabModelUma {
    private static final String TAG = "TabModelUma";

    /** @param withData Whether the intent named something to open. */
    public static void onMainNewIntent(boolean withData) {
        Log.i(TAG, withData ? "New intent with data" : "New intent");
    }

    public static void onMainResume() {
        Log.i(TAG, "Resumed");
    }
}
