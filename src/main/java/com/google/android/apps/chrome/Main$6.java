package com.google.android.apps.chrome;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.apps.chrome.appwidget.bookmarks.BookmarkThumbnailWidgetProvider;
import com.google.android.apps.chrome.crash.CrashFileManager;
import com.google.android.apps.chrome.crash.MinidumpUploadService;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;

import org.chromium.content.common.TraceEvent;

/**
 * Background task for deferred start-up work, run off the UI thread. It handles crash dumps,
 * removes non-fresh minidumps from the cache directory, and imports bookmarks after an update when
 * needed. It then refreshes bookmark widgets, checks whether an update infobar is needed, and
 * starts the snapshot archive service. DEFERRED_STARTUP is broadcast last, so listeners hear it
 * only after every other step.
 */
class Main$6 extends AsyncTask<Void, Void, Void> {
    final Main outer;

    Main$6(Main x0) {
        outer = x0;
    }

    @Override
    protected Void doInBackground(Void... params) {
        TraceEvent.begin();
        Context appContext = outer.getApplicationContext();
        boolean prefsReady = true;
        // A null intent counts as having no extra, so uploads go ahead. With the
        // disable_crash_dump_uploading extra present, uploading is turned off in preferences
        // instead. The minidump cleanup below runs in both cases.
        if (outer.getIntent() != null && outer.getIntent().hasExtra("disable_crash_dump_uploading")) {
            prefsReady = false;
        }
        if (prefsReady) {
            MinidumpUploadService.tryUploadAllCrashDumps(appContext);
        } else {
            ChromePreferenceManager.getInstance(outer).disableCrashUploading();
        }
        new CrashFileManager(appContext.getCacheDir()).cleanOutAllNonFreshMinidumpFiles();
        outer.importBookmarksAfterOTAIfNeeded();
        BookmarkThumbnailWidgetProvider.refreshAllWidgets(outer);
        outer.checkIfUpdateInfobarNecessary();
        outer.startService(SnapshotArchiveManager.createInitializeIntent(outer));
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.DEFERRED_STARTUP);
        TraceEvent.end();
        return null;
    }
}
