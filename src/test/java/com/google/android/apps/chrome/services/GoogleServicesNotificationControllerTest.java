/*
 * Checks the notifications that the services notification controller posts for sync problems and
 * sign-in, and the intents their taps send. setUp starts the browser processes synchronously and
 * swaps the controller's notification manager for a wrapper that records each notification in a
 * map by id, with cancel removing it. It then signs in one account with sync on. Each test drives
 * a sync cycle, a passphrase entry or a sign-in change, then reads the text and tap intent stored
 * under an id. A null entry means the controller cancelled that notification.
 */
package com.google.android.apps.chrome.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.android.apps.chrome.ChromeMobileApplication;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TestProcess;
import com.google.android.apps.chrome.firstrun.FirstRunUtil;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;
import com.google.android.apps.chrome.sync.ui.PassphraseActivity;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.signin.ChromeSigninController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesNotificationControllerTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Filled by notify and emptied by cancel in the wrapper below. The tests read id 1 for sync
     * errors, id 3 for the signed-in notice, and the text's hash code for the master-sync notice.
     */
    private final Map<Integer, Notification> mShown = new HashMap<Integer, Notification>();

    @Before
    public void setUp() throws Exception {
        TestProcess.reset();
        ((ChromeMobileApplication) mContext).startBrowserProcessesAndLoadLibrariesSync(true);
        // Recording instead of posting lets tests read a notification by id and see a cancel as a
        // removed entry.
        GoogleServicesNotificationController.getInstance().overrideNotificationManagerForTests(
                new NotificationManagerWrapper() {
                    @Override
                    public void notify(int id, Notification notification) {
                        mShown.put(id, notification);
                    }

                    @Override
                    public void cancel(int id) {
                        mShown.remove(id);
                    }
                });
        // The account is added to the test process and made the signed-in one with sync on; every
        // test starts from this signed-in state.
        TestProcess.addAccount("a@gmail.com");
        ChromeSigninController.get(mContext).setSignedInAccountName("a@gmail.com");
        GoogleServicesManager.get(mContext).setStates(GoogleServicesStates.create().sync(true)
                .build(), ChromeSigninController.get(mContext).getSignedInUser());
    }

    private String text(int id) {
        // Fails with a NullPointerException when nothing is stored under the id.
        return mShown.get(id).extras.getString(Notification.EXTRA_TEXT);
    }

    private Intent tapped(int id) {
        // Robolectric's shadow of the PendingIntent returns the intent that a tap on the
        // notification would send.
        return shadowOf(mShown.get(id).contentIntent).getSavedIntent();
    }

    /** The engine's sync cycle, after the server's answer is in. */
    private void syncWithServerAnswer(String key, String value) throws Exception {
        // commit writes the answer synchronously, so it is in place before the sync cycle below
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(key, value)
                .commit();
        ProfileSyncService.get(mContext).requestSyncFromNativeChrome("", 0, "");
        // Lets the queued sync work and any notification it posts finish before the caller
        // asserts.
        TestProcess.idle();
    }

    @Test
    public void passphraseNeededUntilThePassphraseActivityGetsIt() throws Exception {
        // The passphrase type is stored first, so the following cycle asks for a custom
        // passphrase.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString("sync.passphrase_type", "CUSTOM_PASSPHRASE").commit();
        syncWithServerAnswer("sync.passphrase", "secret");
        assertEquals("Sync: Enter your passphrase", text(1));
        Intent intent = tapped(1);
        assertEquals(PassphraseActivity.class.getName(), intent.getComponent().getClassName());

        // Each pass builds a new PassphraseActivity from the tapped intent and submits one
        // passphrase. The wrong one must not clear the notification; the right one must.
        for (String passphrase : new String[] {"wrong", "secret"}) {
            Activity activity = Robolectric.buildActivity(PassphraseActivity.class, intent).setup()
                    .get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.passphrase)).setText(passphrase);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestProcess.idle();
        }
        // The latest toast is still the one raised by the wrong passphrase.
        assertEquals(mContext.getString(R.string.sync_passphrase_incorrect),
                ShadowToast.getTextOfLatestToast());
        assertNull(mShown.get(1));
    }

    @Test
    public void authErrorOpensTheAccountSettings() throws Exception {
        // An invalid-credentials auth error in the server's answer puts a sign-in notice under id
        // 1.
        syncWithServerAnswer("sync.auth_error", "INVALID_GAIA_CREDENTIALS");
        assertEquals("Sync: Account sign-in details are out of date", text(1));
        // The tap opens the settings activity directly on the services fragment.
        assertEquals(GoogleServicesFragment.class.getName(),
                tapped(1).getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
        assertEquals(PreferenceHeaders.class.getName(), tapped(1).getComponent().getClassName());
    }

    @Test
    public void signedInNoticeGoesWithSignOutAndMasterSyncOffIsTold() throws Exception {
        // The signed-in notice goes under id 3, and signing out must cancel it.
        FirstRunUtil.showSyncSignInNotification(mContext);
        assertEquals(GoogleServicesFragment.class.getName(),
                tapped(3).getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
        GoogleServicesManager.get(mContext).signOut();
        assertNull(mShown.get(3));

        // Master sync is turned off before a second account is signed in with sync on, so the
        // controller must report that master sync is disabled.
        android.content.ContentResolver.setMasterSyncAutomatically(false);
        GoogleServicesManager.get(mContext).setStates(GoogleServicesStates.create().sync(true)
                .build(), TestProcess.addAccount("b@gmail.com"));
        String text = "Sync: " + mContext.getString(R.string.sync_android_master_sync_disabled);
        // The master-sync notice's id is the hash code of its own text, so the expected text is
        // hashed to find it.
        assertEquals(text, text(text.hashCode()));
    }
}
