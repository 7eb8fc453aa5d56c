package com.google.android.apps.chrome.uma;

import android.util.Log;

/**
 * Records what the memory usage monitor did. The usage-statistics service that would collect
 * these samples is not part of this build, so they go to the log.
 */
public class MemoryUsageMonitorUma {
    private static final String TAG = "MemoryUsageMonitorUma";

    /** @param reason 0 unused too long, 1 not seen this session, 3 low memory, 4 out of memory. */
    public void onEvictTab(int reason) {
        Log.i(TAG, "Tab evicted, reason " + reason);
    }

    public void onLowMemory(int loadedTabCount) {
        Log.i(TAG, "Low memory with " + loadedTabCount + " loaded tabs");
    }

    public void onStop() {
        Log.i(TAG, "Stopped");
    }

    public void onTrimMemory(int level) {
        Log.i(TAG, "Trim memory, level " + level);
    }
}
