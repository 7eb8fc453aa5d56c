package com.google.android.apps.chrome.firstrun;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;

import com.google.android.apps.chrome.BrowserVersion;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeNativePreferences;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesNotificationController;
import com.google.android.apps.chrome.services.GoogleServicesStates;
import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;
import com.google.android.apps.chrome.snapshot.IntentServiceWithWakeLock;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;

import java.util.HashSet;
import java.util.Scanner;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.notifier.InvalidationController;
import org.chromium.sync.signin.AccountManagerHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * Static methods for use in the First Run Experience.
 */
public class FirstRunUtil {
    /**
     * Auth token types passed to getAuthTokenFromForeground for cloud print and for sync.
     */
    private static final String AUTH_TOKEN_TYPE_CLOUDTOPHONE = "cloudprint";
    private static final String AUTH_TOKEN_TYPE_SYNC = "chromiumsync";

    private FirstRunUtil() {}

    /**
     * Resets the counter for showing infobar for uma stats collection.
     */
    public static void beginUMAStatsInfoBarCountdown(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Resets the page count to 0. apply() writes asynchronously.
        editor.putInt("Pages towards showing uma info bar", 0).apply();
    }

    /**
     * Gets the Terms of Service text.
     * The text returned is intended to be used as android.text.Spanned.
     * @return text to display in ToS dialog box.
     */
    public static Spanned getToSHtml() {
        String sTermsOfServiceHtml = BrowserVersion.getTermsOfServiceHtml();

        // Extract inner part of html-encoded Terms of Service text,
        // and convert it to a representation to be displayed in the UI.
        Scanner inputScanner = new Scanner(sTermsOfServiceHtml).useDelimiter("\\A");
        assert inputScanner.hasNext();
        // An empty input has no token, so the original string is used as is.
        String terms = inputScanner.hasNext() ? inputScanner.next() : sTermsOfServiceHtml;
        // Index 1 requires "</head>" in the text, otherwise this throws
        // ArrayIndexOutOfBoundsException. Any text after a second "</head>" is dropped.
        String termsInner = terms.split("</head>")[1];
        return Html.fromHtml(termsInner);
    }

    /**
     * Returns true if this build is designated for the stable channel.
     */
    public static boolean isStableChannelBuild(Context context) {
        // Exact match against the channel_name resource.
        return context.getString(R.string.channel_name).equals("stable");
    }

    /**
     * Sets up the user's setup on whether they want to upload crash dump and statistics.
     * Starts transmitting crash dumps if a user wants.
     * @param isChecked Whether crash dump and statistics should be uploaded.
     */
    public static void setCrashUploadPreference(Context context, boolean isChecked) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        // On mobile-capable devices a checked box means upload only over Wi-Fi, and unchecked
        // means never. Other devices store "never" here and keep the user's choice in
        // crash_dump_upload_no_cellular instead.
        if (ChromePreferenceManager.getInstance(context).isMobileNetworkCapable()) {
            if (isChecked) {
                editor.putString("crash_dump_upload", context.getString(
                            R.string.crash_dump_only_with_wifi_value));
            } else {
                editor.putString("crash_dump_upload", context.getString(
                        R.string.crash_dump_never_upload_value));
            }
        } else {
            editor.putString("crash_dump_upload", context.getString(
                        R.string.crash_dump_never_upload_value));
            editor.putBoolean("crash_dump_upload_no_cellular", isChecked);
        }
        editor.apply();

        // Native crash reporting follows isChecked on every device type.
        ChromeNativePreferences.getInstance().setCrashReporting(isChecked);
    }

    /**
     * Enables CloudPrint based on the account.
     * @param runnable A runnable. If not null, will be run at the end of setupCloudPrint.
     */
    public static void setupCloudPrint(
            final Activity activity,
            final Account account,
            final Runnable runnable) {
        // The application context is captured for the callback so it does not hold on to the
        // activity.
        final Context applicationContext = activity.getApplicationContext();
        AccountManagerHelper accountManager = AccountManagerHelper.get(activity);
        accountManager.getAuthTokenFromForeground(
                activity,
                account,
                AUTH_TOKEN_TYPE_CLOUDTOPHONE,
                new AccountManagerHelper.GetAuthTokenCallback() {
                    @Override
                    public final void tokenAvailable(String token) {
                        Intent i = SnapshotArchiveManager.createSetEnabledIntent(
                                applicationContext, true);
                        IntentServiceWithWakeLock.startServiceWithWakeLock(applicationContext, i);
                        // The runnable runs only from the token callback, so the caller's next
                        // step waits for the cloud print token request.
                        if (runnable != null) runnable.run();
                    }
                });
    }

    /**
     * Shows a notification indicating the user is signed in to Sync.
     */
    public static void showSyncSignInNotification(Context context) {
        // Create a settings intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(context, PreferenceHeaders.class.getName());
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                GoogleServicesFragment.class.getCanonicalName());
        // Brings an existing settings activity to the front instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Get the notification content.
        Resources resources = context.getResources();
        String title = resources.getString(org.chromium.chrome.R.string.firstrun_signed_in_title);
        String text = title + " " + resources.getString(
                org.chromium.chrome.R.string.firstrun_signed_in_description);

        // Show the notification.
        GoogleServicesNotificationController.getInstance().showOneOffNotification(
                3, title, text, intent);
    }

    public static void showToSDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getToSHtml());
        AlertDialog toSDialog = builder.create();
        toSDialog.show();
    }

    /**
     * Signs in to the selected account and enables sync.
     * @param runnable A runnable. If not null, will be run at the end of
     *     signInToSelectedAccount.
     */
    public static void signInToSelectedAccount(final Activity activity, final Account account,
            final Runnable runnable) {
        // A null account returns without running the runnable, so any chained steps never start.
        if (account == null) return;
        final GoogleServicesManager manager = GoogleServicesManager.get(activity);
        final ProfileSyncService service = ProfileSyncService.get(activity);

        // The signed-in name is recorded before the token request, so it is set even if no token
        // comes back.
        ChromeSigninController.get(activity).setSignedInAccountName(account.name);

        final Context applicationContext = activity.getApplicationContext();
        AccountManagerHelper accountManager = AccountManagerHelper.get(activity);
        accountManager.getAuthTokenFromForeground(activity, account, AUTH_TOKEN_TYPE_SYNC,
                new AccountManagerHelper.GetAuthTokenCallback() {
                    @Override
                    public final void tokenAvailable(String token) {
                        // A null token skips sync setup. The runnable still runs, so the flow
                        // continues.
                        if (token != null) {
                            service.syncSignInWithAuthToken(account.name, token);

                            manager.setStates(GoogleServicesStates.create()
                                    .sync(true)
                                    .autoLogin(true)
                                    .build(), account);

                            InvalidationController invalidationController =
                                    InvalidationController.get(applicationContext);
                            invalidationController.setRegisteredTypes(account, true, new
                                    HashSet<>());
                        }
                        // Runs whether or not sync was set up.
                        if (runnable != null) runnable.run();
                    }
                });
    }
}
