package com.google.android.apps.chrome.snapshot;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Class for handling download ready broadcast.
 */
public class SnapshotDownloadReceiver extends BroadcastReceiver {

    private static final String TAG = "SnapshotDownloadReceiver";

    @Override // BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Ignores every broadcast except download completion.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) return;

        // Get the ID of the download and immediately pass it to the SnapshotArchiveManager for
        // processing.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // If the extra is missing, the download id is -1 and is passed on unchanged.
        Intent downloadFinishedIntent = SnapshotArchiveManager.createDownloadFinishedIntent(
                context, downloadId);
        Log.v(TAG, "Starting service from intent: " + downloadFinishedIntent);
        // The work is done in the service so that onReceive returns quickly.
        context.startService(downloadFinishedIntent);
    }
}
