package com.google.android.apps.chrome.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.util.Log;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;
import com.google.android.apps.chrome.snapshot.SnapshotListenerManager;
import com.google.android.apps.chrome.sync.ui.PassphraseActivity;

import org.chromium.base.ApiCompatibilityUtils;
import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.chrome.browser.sync.ProfileSyncService.SyncStateChangedListener;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * A class that listens for and notifies user of events related to user consent for
 * Chrome integration with a set of Google Services: Sync, autologin, send to device.
 */
public class GoogleServicesNotificationController implements SnapshotListenerManager.Listener,
        SyncStateChangedListener, ChromeSigninController.Listener {
    /**
     * Each notification kind has a fixed ID. notify() with an ID already in use replaces that
     * notification, and cancel() removes it.
     */
    private static final String TAG = "GoogleServicesNotificationController";
    private final Context mApplicationContext;
    private final ProfileSyncService mProfileSyncService;
    private final SyncStatusHelper mSyncStatusHelper;
    private static GoogleServicesNotificationController sInstance;
    private static final Object lock = new Object();
    public static final int SIGNED_IN_TO_CHROME_ID = 3;
    private static final int SYNC_NOTIFICATION_ID = 1;
    private static final int SNAPSHOT_NOTIFICATION_ID = 2;
    private NotificationManagerWrapper mNotificationManager;

    private GoogleServicesNotificationController(Context applicationContext,
            ProfileSyncService profileSyncService, final SyncStatusHelper syncStatusHelper) {
        // The instance is static and lives as long as the process, so it keeps the application
        // context rather than a caller's Activity.
        mApplicationContext = applicationContext.getApplicationContext();
        mProfileSyncService = profileSyncService;
        mSyncStatusHelper = syncStatusHelper;
        mNotificationManager = new DefaultNotificationManagerWrapper((NotificationManager)
                mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void cancelNotification(int notificationId) {
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Only the first call constructs the instance. Later calls log an error, ignore their
     * arguments and return the existing instance.
     */
    public static GoogleServicesNotificationController createNewInstance(
            Context applicationContext,
            ProfileSyncService profileSyncService,
            final SyncStatusHelper syncStatusHelper) {
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new GoogleServicesNotificationController(applicationContext,
                        profileSyncService, syncStatusHelper);
            } else {
                Log.e(TAG, "GoogleServicesNotificationController already created. "
                        + "Currently on thread: " + Thread.currentThread());
            }
            return sInstance;
        }
    }

    /**
     * Intent to show when the user taps a notification to configure a passphrase.
     *
     * @return Intent to for configuring the passphrase.
     */
    private Intent createPasswordIntent() {
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setComponent(new ComponentName(mApplicationContext, PassphraseActivity.class));
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Notifications start activities from outside any Activity, which requires
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP reuses a running instance and finishes the activities
        // above it.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return launchIntent;
    }

    /**
     * Create an intent that starts the {@link PreferenceHeaders} activity, and navigates to the
     * {@link GoogleServicesFragment}.
     *
     * @return Intent that launches the Google Services settings fragment.
     */
    final Intent createSettingsIntent() {
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setComponent(new ComponentName(mApplicationContext, PreferenceHeaders.class));
        // PreferenceActivity opens directly on the fragment whose class name is given here.
        launchIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                GoogleServicesFragment.class.getCanonicalName());
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return launchIntent;

    }

    /**
     * Joins two string resources as "first: second". For example, "Sync" and "Needs password" give
     * "Sync: Needs password".
     */
    private String formatMessageParts(Integer part1ResourceId, Integer part2ResourceId) {
        return mApplicationContext.getString(part1ResourceId) + ": "
                + mApplicationContext.getString(part2ResourceId);
    }

    /**
     * Returns null until createNewInstance has run.
     */
    public static GoogleServicesNotificationController getInstance() {
        synchronized (lock) {
            return sInstance;
        }
    }

    /**
     * Returns the snapshot string to show in the notification. If it returns null, the
     * notification should be hidden.
     */
    final String getSnapshotMessage() {
        // A null summary means there is nothing to report, and the snapshot notification is then
        // cancelled.
        Integer snapshotName = SnapshotListenerManager.getSummaryResourceId(mApplicationContext);
        return snapshotName == null ? null : formatMessageParts(
                R.string.sign_in_send_to_device, snapshotName);
    }

    /** Determines whether the current sync auth error should be displayed to the user
     * via a {@link Notification}.
     * This method returns {@code false} for transient errors which normally
     * resolve themselves, and for unknown errors.
     *
     * @return {@code true} if the auth error should be shown, {@code false} otherwise.
     */
    private boolean shouldSyncAuthErrorBeShown() {
        // Only errors the user must act on return true. Unknown values are logged and hidden.
        switch (mProfileSyncService.getAuthError()) {
            case NONE:
            case CONNECTION_FAILED:
            case SERVICE_UNAVAILABLE:
            case REQUEST_CANCELED:
                return false;
            case INVALID_GAIA_CREDENTIALS:
            case USER_NOT_SIGNED_UP:
            case CAPTCHA_REQUIRED:
            case ACCOUNT_DELETED:
            case ACCOUNT_DISABLED:
            case TWO_FACTOR:
            case HOSTED_NOT_ALLOWED:
                return true;
            default:
                Log.w(TAG, "Not showing unknown Auth Error: " + mProfileSyncService.getAuthError());
                return false;
        }
    }

    private void showNotification(String ticker, String text, Intent triggeredIntent, int id) {
        String title = mApplicationContext.getString(R.string.app_name);
        // With request code 0 and no flags, an existing PendingIntent whose intent matches by
        // Intent.filterEquals (extras ignored) is returned unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                mApplicationContext, 0, triggeredIntent, 0 /* flags */);
        Notification.Builder notificationBuilder = new Notification.Builder(mApplicationContext)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setTicker(ticker);
        Notification notification;
        // BigTextStyle needs API 16. It lets long text expand instead of being cut to one line.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = new Notification.BigTextStyle(notificationBuilder).bigText(text).build();
        } else {
            notification = ApiCompatibilityUtils.buildNotification(notificationBuilder);
        }
        mNotificationManager.notify(id, notification);
    }

    private void updateNotification() {
        // Must run on the main thread. The sync update below touches notifications directly.
        assert Looper.getMainLooper() == Looper.myLooper();
        updateSyncStatusNotification();
        // Sync is updated synchronously. The snapshot message is computed off the UI thread and
        // applied later, so the two may appear at different times.
        updateSnapshotStateNotification();
    }

    /**
     * Updates a notification with a specified unique {@code ID}, with the {@code message}. An
     * intent can be provided in case the notification is clicked. If the message is null, the
     * notification is cancelled, if it exists.
     *
     * @param ID  The unique ID to associate with the notification.
     * @param message The message to display in the notification. If null, any existing notification
     *            will be cancelled.
     * @param intent Intent to be shown when the notification is clicked.
     */
    final void updateSingleNotification(int ID, String message, Intent intent) {
        if (message == null) {
            cancelNotification(ID);
        } else {
            // The same string serves as both ticker and body text.
            showNotification(message, message, intent, ID);
        }
    }

    /**
     * Updates the state of the Snapshot related notifications based on results acquired off the UI
     * thread.
     */
    private void updateSnapshotStateNotification() {
        // SERIAL_EXECUTOR runs these tasks one at a time in order, so the result of the latest
        // state change is applied last.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return getSnapshotMessage();
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute runs on the UI thread. A null result cancels the notification.
                updateSingleNotification(SNAPSHOT_NOTIFICATION_ID, result, createSettingsIntent());
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Modifies the show/hide state and, if necessary, the text of the sync status notification.
     */
    private void updateSyncStatusNotification() {
        int message;
        Intent triggeredIntent;
        // When sync is off, nothing sync-related is shown. An auth error takes precedence over any
        // passphrase prompt.
        if (!mSyncStatusHelper.isSyncEnabled()) {
            // Cancel any existing notification.
            cancelNotification(SYNC_NOTIFICATION_ID);
            return;
        } else if (shouldSyncAuthErrorBeShown()) {
            // getMessage() yields a string resource ID, which is formatted below with the sync
            // prefix.
            message = mProfileSyncService.getAuthError().getMessage();
            triggeredIntent = createSettingsIntent();
        } else {
            // An implicit passphrase asks for the account password. Frozen implicit and custom
            // passphrases ask for the separate passphrase.
            switch (mProfileSyncService.getSyncDecryptionPassphraseTypeIfRequired()) {
                case IMPLICIT_PASSPHRASE:
                    message = R.string.sync_need_password;
                    triggeredIntent = createPasswordIntent();
                    break;
                case FROZEN_IMPLICIT_PASSPHRASE:
                case CUSTOM_PASSPHRASE:
                    message = R.string.sync_need_passphrase;
                    triggeredIntent = createPasswordIntent();
                    break;
                // No passphrase required: clear any stale prompt.
                case NONE:
                default:
                    cancelNotification(SYNC_NOTIFICATION_ID);
                    return;
            }
        }
        updateSingleNotification(SYNC_NOTIFICATION_ID, formatMessageParts(
                R.string.sign_in_sync, message), triggeredIntent);
    }

    public void displayAndroidMasterSyncDisabledNotification() {
        int messageId = R.string.sync_android_master_sync_disabled;
        String text = formatMessageParts(R.string.sign_in_sync, messageId);
        Intent intent = new Intent(Settings.ACTION_SYNC_SETTINGS);
        // The ID comes from the text, so repeating the same message replaces the earlier
        // notification instead of adding another.
        showNotification(text, text, intent, text.hashCode());
    }

    /**
     * Cancels the signed-in-to-Chrome notification.
     */
    @Override
    public void onClearSignedInUser() {
        // A null message cancels the notification.
        updateSingleNotification(SIGNED_IN_TO_CHROME_ID, null, null);
    }

    public void overrideNotificationManagerForTests(NotificationManagerWrapper notificationWrapper) {
        mNotificationManager = notificationWrapper;
    }

    /**
     * Shows a one off notification identified with {@code ID}.
     *
     * @param ID The unique ID to associate with the notification (should be different from
     *            {@link #SYNC_NOTIFICATION_ID} and {@link #SNAPSHOT_NOTIFICATION_ID}).
     * @param message The message to be displayed in the notification.
     */
    public void showOneOffNotification(int ID, String message) {
        showOneOffNotification(ID, message, message, new Intent());
    }

    /**
     * Constructs and shows a one off notification identified with {@code ID}, the provided message,
     * and a triggered intent.
     *
     * @param ID The unique ID to associate with the notification (should be different from
     *            {@link #SYNC_NOTIFICATION_ID} and {@link #SNAPSHOT_NOTIFICATION_ID}).
     * @param ticker The ticker message to be displayed in the notification.
     * @param message The message to be displayed in the notification.
     * @param triggeredIntent Intent to be launched when the notification is selected.
     */
    public void showOneOffNotification(int ID, String ticker, String message, Intent triggeredIntent) {
        // IDs 1 and 2 are owned by updateNotification(). A one-off with either ID would replace,
        // and later be replaced by, those notifications. This only warns; the notification is
        // still shown.
        if (ID == SYNC_NOTIFICATION_ID || ID == SNAPSHOT_NOTIFICATION_ID) {
            Log.w(TAG, "Unique ID " +  ID + " might override current notifications.");
        }
        showNotification(ticker, message, triggeredIntent, ID);
    }

    /**
     * Any snapshot or sync change refreshes both notifications. Callbacks must arrive on the main
     * thread, per the assert in updateNotification().
     */
    @Override
    public void snapshotStateChanged() {
        updateNotification();
    }

    @Override
    public void syncStateChanged() {
        updateNotification();

    }
}
