/*
 * Gives the Android sync manager the binder of a single sync adapter. The adapter is made on the
 * first bind and then shared by every instance of the service.
 */
package com.google.android.apps.chrome.sync;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service wrapper for ChromeBrowserSyncAdapter that hands the adapter's binder
 * to the Android sync manager.
 */
public class ChromeBrowserSyncAdapterService extends Service {

    /**
     * Static, so the adapter outlives a single service instance; the lock stops concurrent first
     * binds from making two.
     */
    private static final Object sSyncAdapterLock = new Object();
    private static ChromeBrowserSyncAdapter sSyncAdapter = null;

    private ChromeBrowserSyncAdapter getOrMakeSyncAdapter(Context context) {
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new ChromeBrowserSyncAdapter(context, getApplication());
            }
        }
        return sSyncAdapter;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getOrMakeSyncAdapter(getApplicationContext()).getSyncAdapterBinder();
    }
}
