package com.google.android.apps.chrome;

import android.app.Application;
import android.util.Log;

import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesNotificationController;
import com.google.android.apps.chrome.snapshot.SnapshotListenerManager;
import com.google.android.apps.chrome.sync.SyncDisabler;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;
import org.chromium.content.app.LibraryLoader;
import org.chromium.content.common.ProcessInitException;

/**
 * The browser's application: it knows whether the browser is in the foreground and starts the
 * browser processes, loading the engine's library first for callers that have not.
 */
public class ChromeMobileApplication extends Application {
    private static final String TAG = "ChromeMobileApplication";

    private boolean mIsChromeInForeground;
    private boolean mBrowserProcessesStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        // The print-job and sync services run in this process without the browser too (a push
        // message, a sync): their notifications need the controller from the start.
        startGoogleServices();
    }

    public boolean isChromeInForeground() {
        return mIsChromeInForeground;
    }

    public void setChromeInForeground(boolean inForeground) {
        mIsChromeInForeground = inForeground;
    }

    /**
     * @param loadLibraries Whether the engine's library is loaded here; Main loads it itself.
     * @return Whether the browser processes run.
     */
    public boolean startChromeBrowserProcesses(boolean loadLibraries) {
        try {
            startBrowserProcessesAndLoadLibrariesSync(loadLibraries);
            return true;
        } catch (ProcessInitException e) {
            Log.e(TAG, "Unable to start the browser processes", e);
            return false;
        }
    }

    /** Starts the browser processes once; later calls return at once. */
    public void startBrowserProcessesAndLoadLibrariesSync(boolean loadLibraries)
            throws ProcessInitException {
        if (mBrowserProcessesStarted) return;
        if (loadLibraries) LibraryLoader.ensureInitialized();
        mBrowserProcessesStarted = true;
    }

    /**
     * Once a process: the notifications of sync, print jobs and sign-in, and turning sync off
     * when the engine stops it.
     */
    private void startGoogleServices() {
        if (GoogleServicesNotificationController.getInstance() != null) return;
        ProfileSyncService syncService = ProfileSyncService.get(this);
        SyncStatusHelper syncStatusHelper = SyncStatusHelper.get(this);
        GoogleServicesNotificationController controller = GoogleServicesNotificationController
                .createNewInstance(this, syncService, syncStatusHelper);
        syncService.addSyncStateChangedListener(controller);
        SnapshotListenerManager.addListener(controller);
        ChromeSigninController.get(this).addListener(controller);
        syncService.addSyncStateChangedListener(new SyncDisabler(GoogleServicesManager.get(this),
                ChromeSigninController.get(this), syncStatusHelper, syncService));
    }

    /** Writes out what the engine keeps in memory; the engine stand-in keeps nothing. */
    public static void flushPersistentData() {
    }

    /** Drops the cookies of the last session from the engine; the engine stand-in keeps none. */
    public static void removeSessionCookies() {
    }
}
