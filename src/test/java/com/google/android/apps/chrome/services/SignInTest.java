/*
 * Drives sign-in and sign-out through the settings activity and checks the resulting sign-in,
 * sync, auto-login and header state. With no one signed in, header 0 is the sign-in row: clicking
 * it shows an account chooser, or, without accounts, a dialog leading to the system's add-account
 * screen. Tests add accounts to the test process and press dialog buttons through Robolectric's
 * alert-dialog shadow. After each step they idle the test process, so queued work finishes before
 * the asserts. The last test uses PreferenceHeadersTest's click and back to enter the sync screen
 * and leave it.
 */
package com.google.android.apps.chrome.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.Switch;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TestProcess;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.preferences.PreferenceHeadersTest;
import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;
import com.google.android.apps.chrome.sync.ui.ConfirmAccountChangeFragment;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.AccountManagerHelper;
import org.chromium.sync.signin.ChromeSigninController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test starts with no signed-in user and only the accounts it adds itself.
        TestProcess.reset();
    }

    private static PreferenceHeaders clickFirstHeader() throws Exception {
        PreferenceHeaders settings = Robolectric.buildActivity(PreferenceHeaders.class).setup().get();
        ListAdapter headers = settings.getListAdapter();
        // With no one signed in, header 0 is the sign-in row; idling lets its dialog appear before
        // the caller reads the latest dialog.
        settings.onHeaderClick((PreferenceActivity.Header) headers.getItem(0), 0);
        TestProcess.idle();
        return settings;
    }

    @Test
    public void choosingAnAccountSignsInAndStartsTheServices() throws Exception {
        // Two accounts, so the chooser lists both; item 1 clicked below must be the second one
        // added, as the signed-in name confirms.
        TestProcess.addAccount("a@gmail.com", "chromiumsync", "cloudprint");
        TestProcess.addAccount("b@gmail.com", "chromiumsync", "cloudprint");
        PreferenceHeaders settings = clickFirstHeader();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the sign-in and the services it turns on finish before the asserts.
        TestProcess.idle();

        assertEquals("b@gmail.com", ChromeSigninController.get(mContext).getSignedInUser().name);
        assertTrue(SyncStatusHelper.get(mContext).isSyncEnabled());
        assertTrue(ProfileSyncService.get(mContext).hasSyncSetupCompleted());
        assertTrue(GoogleServicesManager.isAutoLoginEnabled(mContext));
        // Signing in also starts the print-job service with its set-enabled action, so it is the
        // next started service.
        Intent printJobs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.google.android.apps.chrome.snapshot.ACTION_SET_ENABLED",
                printJobs.getAction());
        // The headers now start with the account, which opens its services.
        PreferenceActivity.Header account =
                (PreferenceActivity.Header) settings.getListAdapter().getItem(0);
        // After sign-in, header 0 is titled with the account and opens the services fragment
        // instead of the chooser.
        assertEquals("b@gmail.com", account.title);
        assertEquals(GoogleServicesFragment.class.getName(), account.fragment);
    }

    @Test
    public void withoutAccountsTheDialogOpensTheSystemScreen() throws Exception {
        PreferenceHeaders settings = clickFirstHeader();
        // With no accounts, the dialog's positive button must start the system's add-account
        // screen for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
                .performClick();
        TestProcess.idle();
        Intent add = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_ADD_ACCOUNT, add.getAction());
    }

    @Test
    public void anotherAccountThanTheLastSyncedOneAsksFirst() throws Exception {
        TestProcess.addAccount("a@gmail.com", "chromiumsync", "cloudprint");
        TestProcess.addAccount("b@gmail.com", "chromiumsync", "cloudprint");
        PreferenceHeaders settings = Robolectric.buildActivity(PreferenceHeaders.class).setup().get();
        // With no earlier synced account, this call signs in directly and makes the first account
        // the last synced one. Signing out below then leaves that account with sync off.
        ConfirmAccountChangeFragment.confirmSyncAccount("a@gmail.com", settings);
        TestProcess.idle();
        GoogleServicesManager.get(mContext).signOut();
        assertNull(ChromeSigninController.get(mContext).getSignedInUser());
        assertFalse(SyncStatusHelper.get(mContext).isSyncEnabled(
                AccountManagerHelper.createAccountFromName("a@gmail.com")));

        ConfirmAccountChangeFragment.confirmSyncAccount("b@gmail.com", settings);
        TestProcess.idle();
        // The second account differs from the last synced one, so nothing is signed in until the
        // confirm dialog's positive button is pressed.
        assertNull(ChromeSigninController.get(mContext).getSignedInUser());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
                .performClick();
        TestProcess.idle();
        assertEquals("b@gmail.com", ChromeSigninController.get(mContext).getSignedInUser().name);
    }

    @Test
    public void googleServicesScreenTurnsServicesOffAndSignsOut() throws Exception {
        // Signed in, with sync and auto-login on and sync set up, before the activity is built, so
        // the services screen opens with the sync row summarised as "On".
        Account account = TestProcess.addAccount("a@gmail.com");
        ChromeSigninController.get(mContext).setSignedInAccountName(account.name);
        GoogleServicesManager.get(mContext).setStates(GoogleServicesStates.create().sync(true)
                .autoLogin(true).build(), account);
        ProfileSyncService.get(mContext).syncSignIn(account.name);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the settings activity directly on the services fragment, as a notification tap
        // does.
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                GoogleServicesFragment.class.getName());
        PreferenceHeaders settings =
                Robolectric.buildActivity(PreferenceHeaders.class, intent).setup().get();
        PreferenceFragment screen = (PreferenceFragment) settings.getCurrentFragment();
        assertEquals("On", screen.findPreference(GoogleServicesFragment.PREF_SYNC).getSummary());

        // The Sync row opens a screen whose switch turns sync off and on.
        PreferenceHeadersTest.click(settings, GoogleServicesFragment.PREF_SYNC);
        // The sync screen puts its switch in the action bar; it starts checked because sync was
        // enabled for the account above.
        Switch sync = (Switch) settings.getActionBar().getCustomView();
        assertTrue(sync.isChecked());
        sync.setChecked(false);
        assertFalse(SyncStatusHelper.get(mContext).isSyncEnabled(account));
        sync.setChecked(true);
        assertTrue(SyncStatusHelper.get(mContext).isSyncEnabled(account));
        // After going back, the saved screen reference is the services fragment shown again, so
        // its auto-login row can be used.
        PreferenceHeadersTest.back(settings);

        Preference autoLogin = screen.findPreference(GoogleServicesFragment.PREF_AUTO_LOGIN);
        autoLogin.getOnPreferenceChangeListener().onPreferenceChange(autoLogin, false);
        assertFalse(GoogleServicesManager.isAutoLoginEnabled(mContext));

        // The disconnect menu item only shows a confirm dialog; signing out happens on its
        // positive button.
        shadowOf(settings).clickMenuItem(R.id.menu_id_disconnect_sync_account);
        TestProcess.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
                .performClick();
        TestProcess.idle();
        assertNull(ChromeSigninController.get(mContext).getSignedInUser());
        assertFalse(SyncStatusHelper.get(mContext).isSyncEnabled(account));
        // Disconnecting finishes the settings activity as well as signing out and turning sync
        // off.
        assertTrue(settings.isFinishing());
    }
}
