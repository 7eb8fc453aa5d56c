package com.google.android.apps.chrome.sync;

import android.accounts.Account;
import android.util.Log;

import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesStates;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.chrome.browser.sync.ProfileSyncService.SyncStateChangedListener;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * This class disables sync when sync is disabled by entities other than chrome.
 */
public class SyncDisabler implements SyncStateChangedListener {
    private static final String TAG = SyncDisabler.class.getSimpleName();

    private final GoogleServicesManager mGoogleServicesManager;
    private final ChromeSigninController mChromeSigninController;
    private final SyncStatusHelper mSyncStatusHelper;
    private final ProfileSyncService mProfileSyncService;

    public SyncDisabler(GoogleServicesManager googleServicesManager,
            ChromeSigninController chromeSigninController, SyncStatusHelper syncStatusHelper,
            ProfileSyncService profileSyncService) {
        mGoogleServicesManager = googleServicesManager;
        mChromeSigninController = chromeSigninController;
        mSyncStatusHelper = syncStatusHelper;
        mProfileSyncService = profileSyncService;
    }

    /**
     * @return Whether sync was suppressed from starting.
     */
    private boolean isSyncSuppressStart() {
        return mProfileSyncService.isStartSuppressed();
    }

    @Override
    public void syncStateChanged() {
        // If sync is suppressed from starting but still enabled for the signed in account,
        // it must have been externally modified, so turn sync off.
        Account account = mChromeSigninController.getSignedInUser();
        boolean isSyncSuppressStart = isSyncSuppressStart();
        boolean isSyncOn = mSyncStatusHelper.isSyncEnabled(account);
        // All three must hold. Once sync is off for the account, later state changes leave the
        // settings alone.
        if (account != null && isSyncSuppressStart && isSyncOn) {
            Log.i(TAG, "Disabling sync because it was disabled externally");
            // Only the sync bit is reset here.
            GoogleServicesStates resetStates = GoogleServicesStates.create()
                    .sync(false)
                    .build();
            // Sync is turned off only for the signed-in account checked above.
            mGoogleServicesManager.setStates(resetStates, account);
        }
    }
}
