/*
 * Handles Android sync requests for Chrome. A request that is not manual and arrives while Chrome
 * is not in the foreground is not run; its account is saved in default shared preferences, so
 * resumeDelayedSyncs can request it again later. A sync that goes ahead reads an optional object
 * id, version and payload from the extras. It then starts the browser processes and passes the
 * tickle to native sync on the UI thread. Failures are counted as I/O errors in the SyncResult.
 */
package com.google.android.apps.chrome.sync;

import android.accounts.Account;
import android.app.Application;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.chrome.ChromeBaseActivity;
import com.google.android.apps.chrome.ChromeMobileApplication;

import org.chromium.base.ThreadUtils;
import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.content.common.ProcessInitException;
import org.chromium.sync.notifier.InvalidationController;

/**
 * The ChromeBrowserSyncAdapter performs sync
 * operations from Android to enable seamless operation
 */
public class ChromeBrowserSyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "ChromeBrowserSyncAdapter";

    private final Application mApplication;

    /**
     * The false argument turns off the adapter's auto-initialization. application must be a
     * ChromeMobileApplication, because onPerformSync casts it.
     */
    ChromeBrowserSyncAdapter(Context context, Application application) {
        super(context, false);
        mApplication = application;
    }

    /**
     * Preference keys for the account of the one sync that was put off; writing null to both
     * clears the record.
     */
    private static final String DELAYED_ACCOUNT_NAME = "delayed_account";
    private static final String DELAYED_ACCOUNT_TYPE = "delayed_account_type";

    static void clearDelayedSyncs(Context context) {
        setDelayedSync(context, null, null);
    }

    /**
     * Only when both name and type are stored does this request a sync and return true. It does
     * not clear the record; that happens when shouldPerformSync next lets a sync run.
     */
    public static boolean resumeDelayedSyncs(final Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String accountName = sp.getString(DELAYED_ACCOUNT_NAME, null);
        String accountType = sp.getString(DELAYED_ACCOUNT_TYPE, null);
        if (accountName == null || accountType == null) {
            Log.d(TAG, "no delayed sync");
            return false;
        }
        Log.d(TAG, "handling delayed sync");
        final Account account = new Account(accountName, accountType);
        // The authority lookup and requestSync run on an AsyncTask background thread, so the
        // caller returns right away.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected final Void doInBackground(Void... params) {
                String authority = InvalidationController.get(context).getContractAuthority();
                ContentResolver.requestSync(account,
                        authority, new Bundle());
                return null;
            }
        }.execute();
        return true;
    }

    private static final void setDelayedSync(Context context, String accountName,
            String accountType) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DELAYED_ACCOUNT_NAME, accountName);
        editor.putString(DELAYED_ACCOUNT_TYPE, accountType);
        editor.apply();
    }

    /**
     * Only the manual extra lets a sync past the foreground check. A refused request overwrites
     * any earlier delayed account, and every request that passes clears it.
     */
    static boolean shouldPerformSync(Context context, Bundle extras,
            Account account) {
        boolean allTypes = extras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, false);
        if (allTypes) {
            Log.d(TAG, "manual sync requested");
        }

        // If we're in the background, don't start sync requests. We'll mark that we have a sync
        // needed and execute it the next time the activity moves to the foreground
        if (!allTypes && !ChromeBaseActivity.isChromeInForeground(context)) {
            Log.d(TAG, "delaying sync");
            setDelayedSync(context, account.name, account.type);
            return false;
        }
        setDelayedSync(context, null, null);
        return true;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, final SyncResult syncResult) {

        if (!shouldPerformSync(getContext(), extras, account)) {
            return;
        }

        // A missing objectId marks a tickle for all types, which sends empty strings and version
        // 0. Otherwise all three values come from the extras, and getLong yields 0 if version is
        // absent.
        boolean allTypes = extras.getString("objectId") == null;
        final String objectId = allTypes? "" : extras.getString("objectId");
        final long version = allTypes? 0 : extras.getLong("version");
        final String payload = allTypes? "" : extras.getString("payload");
        if (allTypes) {
            Log.v(TAG, "Received sync tickle for all types in ChromeBrowserSyncAdapter");
        } else {
            Log.v(TAG, "Received sync tickle for " + objectId + " in ChromeBrowserSyncAdapter");
        }

        // Safe only if the Application given to the constructor is a ChromeMobileApplication;
        // otherwise the RuntimeException handler counts the ClassCastException.
        final ChromeMobileApplication mobileApplication =
                (ChromeMobileApplication) mApplication;

        try {
            Runnable sendTickleRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        mobileApplication.startBrowserProcessesAndLoadLibrariesSync(true);
                        ProfileSyncService.get(mobileApplication).requestSyncFromNativeChrome(
                                objectId, version, payload);
                    } catch (ProcessInitException e) {
                        Log.e(TAG, "Failed to start browser processs.", e);
                        syncResult.stats.numIoExceptions++;
                    }
                }
            };
            // The sync thread waits here until the browser has started and the request is handed
            // over. This way syncResult holds any failure before onPerformSync returns.
            ThreadUtils.runOnUiThreadBlocking(sendTickleRunnable);
        } catch (RuntimeException ex) {
            Log.w(TAG, "Got exception when trying to request a sync. Informing Android system.", ex);
            // A RuntimeException is reported to Android as an I/O error. A ProcessInitException is
            // reported the same way inside the runnable.
            syncResult.stats.numIoExceptions++;
        }
    }
}
