package com.google.android.apps.chrome.snapshot.cloudprint;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.snapshot.SnapshotSettings;
import com.google.android.apps.chrome.utilities.ExponentialBackoffScheduler;

import java.util.Date;

import org.chromium.sync.signin.AccountManagerHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * Utility class for fetching authorization tokens for a AccountManager
 * account. Auth token acquisition API can only be used off the main thread.
 * Thus the fetching of the auth tokens cannot be done from the main thread.
 */
public class AuthTokenHelper {
    /** The type of the auth token to fetch. */
    public static final String AUTH_TOKEN_TYPE = "cloudprint";

    /** Tag for logging. */
    private static final String TAG = "AuthTokenHelper";

    /** Shared preferences file name. */
    private static final String PREF_PACKAGE_NAME = "AuthTokenHelper";

    /** Preference name for auth token acquisition boolean. */
    private static final String PREF_ACQUIRING_AUTH_TOKEN = "authTokenState";

    /** Initial backoff time in ms between failed attempts to fetch auth token. */
    private static final int BACKOFF_MS = 60 * 1000;

    /** Max backoff time in ms between failed attempts to fetch auth tokens. */
    private static final int BACKOFF_MAX_MS = 60 * 60 * 1000;

    /**
     * Cached copy of the persisted "acquiring" flag. It is null until the first read loads it from
     * preferences, and after that it mirrors every write.
     */
    private static Boolean sAuthTokenState = null;
    /**
     * Guards the lazy load and every update of sAuthTokenState and its stored preference, so the
     * cache and the file change together.
     */
    private static Object sAuthTokenStateMonitor = new Object();

    private Context mContext;

    protected ExponentialBackoffScheduler mBackoffScheduler;

    public AuthTokenHelper(Context context) {
        mContext = context;
        // Retries start at one minute (60 * 1000 ms) and are capped at one hour (60 * 60 * 1000
        // ms). The scheduler gets the same preferences name as the acquiring flag.
        createBackoffScheduler(PREF_PACKAGE_NAME, mContext, BACKOFF_MS, BACKOFF_MAX_MS);
    }

    /**
     * Fetches a new auth token for a given account. This
     * invalidates the previous token so a new one is issued.
     * This can only be called off the main thread.
     *
     * @param context Context to operate on
     * @return True only if a new auth token was successfully acquired.
     */
    static boolean invalidateAndAcquireNewAuthToken(Context context) {
        // Stays false when no account is signed in or when the new token comes back null.
        boolean returnValue = false;

        Log.d(TAG, "Invalidating auth token for " + AUTH_TOKEN_TYPE);

        // Fetch an updated auth token.
        Account account =
                ChromeSigninController.get(context).getSignedInUser();
        if (account == null) {
            Log.w(TAG, "Cannot invalidate an auth token. Account is not known");
        } else {
            String oldToken = SnapshotSettings.getAuthToken(context);
            // Passing the stored token as the old one lets the account manager invalidate it
            // before it issues a new one. This call blocks, which is why the method must run off
            // the main thread.
            String authToken = AccountManagerHelper.get(context).getNewAuthToken(
                    account, oldToken, AUTH_TOKEN_TYPE);
            // The result is stored even when it is null. A failed refresh therefore clears the old
            // token, and getHeaders will then refuse to build requests.
            SnapshotSettings.setAuthToken(context, authToken);
            returnValue = authToken != null;

            if (!returnValue) {
                // Force the service to initialize itself again if it
                // doesn't have a valid auth token.
                SnapshotSettings.setNeedsUpdating(context, true);
                // Starting the initialize intent makes the snapshot service run its setup again,
                // because setNeedsUpdating was just set.
                context.startService(SnapshotArchiveManager.createInitializeIntent(context));
            }
        }

        return returnValue;
    }

    /**
     * Replaces any existing scheduler. The constructor calls this with the fixed one-minute and
     * one-hour limits.
     */
    public void createBackoffScheduler(String prefsName, Context context,
            long backoffMillis, long maxBackoffMillis) {
        mBackoffScheduler = new ExponentialBackoffScheduler(prefsName, context, backoffMillis,
                maxBackoffMillis);
    }

    /**
     * @return True if the auth token is currently available.
     */
    private boolean isAuthTokenAvailable() {
        // A null stored token is the only "unavailable" state. Any non-null string counts as
        // available.
        return SnapshotSettings.getAuthToken(mContext) != null;
    }

    /**
     * @return True if this {@link AuthTokenHelper} is already trying to acquire
     *         the auth token.
     */
    public static boolean getAcquiringAuthToken(Context context) {
        // This check only runs when assertions are enabled. Callers must still stay off the main
        // thread because the first call reads preferences from disk.
        assert Looper.getMainLooper() != Looper.myLooper();
        synchronized (sAuthTokenStateMonitor) {
            // Read the preferences only once per process. Later calls use the cached value, and a
            // flag that was never written reads as false.
            if (sAuthTokenState == null) {
                SharedPreferences state = context.getSharedPreferences(
                        PREF_PACKAGE_NAME, Context.MODE_PRIVATE);
                sAuthTokenState = state.getBoolean(PREF_ACQUIRING_AUTH_TOKEN, false);
            }
        }
        return sAuthTokenState;
    }

    /**
     * Set whether the auth token is being acquired.
     * @param acquiring      true if acquiring auth token.
     */
    private void setAcquiringAuthToken(boolean acquiring) {
        assert Looper.getMainLooper() != Looper.myLooper();
        synchronized (sAuthTokenStateMonitor) {
            // The cache is updated before apply(), and apply() writes to disk asynchronously.
            // Readers in this process see the new value at once, even before the file is written.
            sAuthTokenState = acquiring;
            SharedPreferences state = mContext.getSharedPreferences(
                    PREF_PACKAGE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = state.edit();
            editor.putBoolean(PREF_ACQUIRING_AUTH_TOKEN, acquiring);
            editor.apply();
        }
    }

    /**
     * Reschedules a request for auth token using the backoff scheduler.
     * @param callbackIntent Intent to fire when the retry alarm goes off.
     */
    private void scheduleGetAuthToken(Intent callbackIntent) {
        // createAlarm returns an absolute trigger time, so subtracting the current time gives the
        // delay. For example, a trigger at now + 60000 logs "60 seconds".
        long nextTryMs = mBackoffScheduler.createAlarm(callbackIntent)
                - mBackoffScheduler.getCurrentTime();

        // Integer division truncates the delay, so 90500 ms is logged as 90 seconds.
        Log.e(TAG,
                new Date()
                        + ": Failed to get CloudPrint auth token.  Rescheduling"
                        + " in " + (nextTryMs / 1000) + " seconds.");
    }

    /**
     * Tries to fetch the auth token. This can only be called off the main thread.
     */
    private void tryToGetAuthToken(Account account) {
        String authToken = AccountManagerHelper.get(mContext)
                .getAuthTokenFromBackground(account, AUTH_TOKEN_TYPE);
        // The token is stored even when the fetch returns null, which leaves no token available.
        SnapshotSettings.setAuthToken(mContext, authToken);
    }

    /**
     * Acquires the auth token. If getting auth token was successful it will
     * clear the current acquisition state.
     * @param account Account to fetch the auth token for.
     * @param callbackIntent Intent to fire for a retry if token acquisition fails.
     * @return true if auth token was acquired.
     */
    public boolean acquireAuthToken(Account account, Intent callbackIntent) {
        // Stays true unless this attempt ends without a stored token.
        boolean returnValue = true;

        // Fetch an auth token.
        tryToGetAuthToken(account);

        // Success is judged by what was stored, not by the fetch call itself.
        if (isAuthTokenAvailable()) {
            // If we have auth token, we are not "acquiring" it anymore.
            mBackoffScheduler.resetFailedAttempts();
            // A successful fetch resets the failure count, so the next failure starts again from
            // the initial one-minute delay.
            setAcquiringAuthToken(false);
        } else {
            // We still do not have auth token, schedule another attempt.
            setAcquiringAuthToken(true);
            // The alarm is created before the failure count goes up, so its delay is based on the
            // count from before this failure.
            scheduleGetAuthToken(callbackIntent);
            mBackoffScheduler.increaseFailedAttempts();
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Clears the acquisition state and cancels any scheduled retry.
     */
    public void stopAcquiringAuthToken(Intent callbackIntent) {
        // The same callbackIntent used for scheduling must be passed here for the pending alarm to
        // be cancelled.
        setAcquiringAuthToken(false);
        mBackoffScheduler.cancelAlarm(callbackIntent);
    }
}
