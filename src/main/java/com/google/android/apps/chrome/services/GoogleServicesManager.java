package com.google.android.apps.chrome.services;

import android.accounts.Account;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;
import com.google.android.apps.chrome.snapshot.IntentServiceWithWakeLock;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * Turns the Google services that a signed-in user has on or off: sync, send to device (the print
 * job service) and auto-login.
 */
public class GoogleServicesManager {
    private final Context mContext;

    private GoogleServicesManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static GoogleServicesManager get(Context context) {
        return new GoogleServicesManager(context);
    }

    /** Kept under the key of the auto-login setting's checkbox. */
    public static boolean isAutoLoginEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(GoogleServicesFragment.PREF_AUTO_LOGIN, false);
    }

    /** Applies the states that are set, and leaves the others as they are. */
    public void setStates(GoogleServicesStates states, Account account) {
        if (states.hasSync() && account != null) {
            ProfileSyncService syncService = ProfileSyncService.get(mContext);
            if (states.isSyncEnabled()) {
                // Android's own switch for all syncing is off: the user is told where it is.
                if (!SyncStatusHelper.get(mContext).isMasterSyncAutomaticallyEnabled()
                        && GoogleServicesNotificationController.getInstance() != null) {
                    GoogleServicesNotificationController.getInstance()
                            .displayAndroidMasterSyncDisabledNotification();
                }
                SyncStatusHelper.get(mContext).enableAndroidSync(account);
                syncService.enableSync();
            } else {
                SyncStatusHelper.get(mContext).disableAndroidSync(account);
                syncService.disableSync();
            }
        }
        if (states.hasChromeToMobile()) {
            IntentServiceWithWakeLock.startServiceWithWakeLock(mContext,
                    SnapshotArchiveManager.createSetEnabledIntent(
                            mContext, states.isChromeToMobileEnabled()));
        }
        if (states.hasAutoLoginSet()) {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(
                    GoogleServicesFragment.PREF_AUTO_LOGIN, states.isAutoLoginEnabled()).apply();
        }
    }

    /** Turns the services off for the signed-in account, then forgets the account. */
    public void signOut() {
        setStates(GoogleServicesStates.create().sync(false).chromeToMobile(false)
                .autoLogin(false).build(), ChromeSigninController.get(mContext).getSignedInUser());
        ProfileSyncService.get(mContext).signOut();
        ChromeSigninController.get(mContext).clearSignedInUser();
    }
}
