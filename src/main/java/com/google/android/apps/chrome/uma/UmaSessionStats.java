package com.google.android.apps.chrome.uma;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;

/**
 * The usage-statistics sessions of an activity: one begins on each resume and is logged and ended
 * on the pause after it. The engine's metrics service that would collect and upload the sessions is
 * not part of this build, so they go to the log.
 */
public class UmaSessionStats {
    private static final String TAG = "UmaSessionStats";

    private final Context mContext;
    private long mSessionStartMs;

    public UmaSessionStats(Context context) {
        mContext = context;
    }

    /** @param tabModelSelector The tabs open at the start; null where there are none (a web app). */
    public void startNewSession(TabModelSelector tabModelSelector) {
        mSessionStartMs = SystemClock.elapsedRealtime();
        int tabCount = 0;
        if (tabModelSelector != null) {
            for (TabModel model : tabModelSelector.getAllModels()) tabCount += model.getCount();
        }
        Log.i(TAG, "Session started with " + tabCount + " tabs");
    }

    public void logAndEndSession() {
        Log.i(TAG, "Session ended after " + (SystemClock.elapsedRealtime() - mSessionStartMs)
                + " ms");
    }

    /** The sessions can be uploaded only while the device is online. */
    public void updateMetricsServiceState() {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Log.i(TAG, "Uploading " + (network != null && network.isConnected() ? "on" : "off"));
    }
}
