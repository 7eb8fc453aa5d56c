/*
 * Drives the first-run activity through its screens in Robolectric, on its phone and tablet
 * variants, and checks which fragment is shown, the result the activity sets, and the sign-in and
 * sync state it leaves. Each test starts from TestProcess.reset() and registers any accounts with
 * TestProcess.addAccount before it starts the activity. The helpers start, click and
 * assertSignedIn tie the steps together. click idles TestProcess after each tap so the tap's
 * posted work has run before anything is asserted. Timed idling of the main looper is needed
 * before the activity's delayed finish can be seen.
 */
package com.google.android.apps.chrome.firstrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TestProcess;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.services.GoogleServicesManager;

import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FirstRunExperienceTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test. The second start inside backStackAndSkipFollowTheScreenShown
        // depends on state kept within one test, not carried over between tests.
        TestProcess.reset();
    }

    private static FirstRunExperienceActivity start(Class<? extends FirstRunExperienceActivity> c) {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // already attached when this returns.
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Without this idle, work that the click posts would not have run yet, and the caller's
        // assertions would see the screen from before the click.
        TestProcess.idle();
    }

    /**
     * A sign-in counts as complete only when all four checks hold. The extra's default is false,
     * so an intent that lacks SIGNED_IN fails the check.
     */
    private static void assertSignedIn(Activity activity, String account) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent()
                .getBooleanExtra(FirstRunExperienceActivity.SIGNED_IN, false));
        assertEquals(account, ChromeSigninController.get(activity).getSignedInUser().name);
        assertTrue(SyncStatusHelper.get(activity).isSyncEnabled());
    }

    @Test
    public void phoneGoesFromTermsThroughSigningInToSigned() throws Exception {
        // The account must exist before start, so the chooser screen has one account to sign in
        // to.
        TestProcess.addAccount("a@gmail.com", "chromiumsync");
        FirstRunExperienceActivity activity = start(FirstRunExperienceActivityPhone.class);
        // With no terms accepted yet, the flow opens on the terms fragment.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("TOS_AND_UMA"));

        click(activity, R.id.terms_accept);
        assertTrue(ChromePreferenceManager.getInstance(activity).getFirstRunEulaAccepted());
        // Without consent to reports, the usage infobar counts pages from now on.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt("Pages towards showing uma info bar", -1));
        // Accepting the terms replaces them with the account chooser.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("CHOOSE_ACCOUNT"));

        click(activity, R.id.sign_in_to_account);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("SIGNED"));
        // The signed screen stays up at first; the activity finishes only after two seconds of
        // main-looper time have passed.
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertSignedIn(activity, "a@gmail.com");
        assertTrue(GoogleServicesManager.isAutoLoginEnabled(activity));
    }

    @Test
    public void backStackAndSkipFollowTheScreenShown() throws Exception {
        FirstRunExperienceActivity activity = start(FirstRunExperienceActivityPhone.class);
        LinearLayout progress = (LinearLayout) activity.findViewById(R.id.fre_progress_indicator);
        click(activity, R.id.terms_accept);
        // The progress indicator marks the current step: child 1 after the terms, and child 0
        // again once the flow goes back.
        assertTrue(((CheckBox) progress.getChildAt(1)).isChecked());

        // Skipping goes back to the terms; back there closes the app.
        click(activity, R.id.skip_sign_in);
        assertTrue(activity.getFragmentManager().findFragmentByTag("TOS_AND_UMA").isVisible());
        assertTrue(((CheckBox) progress.getChildAt(0)).isChecked());
        // Back on the terms screen cancels and asks the caller to close the app.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent()
                .getBooleanExtra(FirstRunExperienceActivity.CLOSE_APP, false));

        // With the terms accepted before, the flow starts at the accounts, and skipping ends it.
        activity = start(FirstRunExperienceActivityPhone.class);
        // This second start in the same test keeps the terms accepted in the first run, so the
        // first screen is the chooser.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("CHOOSE_ACCOUNT"));
        click(activity, R.id.skip_sign_in);
        // Skipping from the first screen ends the flow as OK but not signed in. The default is
        // true, so the extra must be present and false.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent()
                .getBooleanExtra(FirstRunExperienceActivity.SIGNED_IN, true));
    }

    @Test
    public void tabletSignsInToTheOnlyAccountAndSetsUpPrintJobs() throws Exception {
        // No terms click comes first: on the tablet, sign-in is reachable from the opening screen.
        TestProcess.addAccount("a@gmail.com", "chromiumsync", "cloudprint");
        FirstRunExperienceActivity activity = start(FirstRunExperienceActivityTablet.class);
        click(activity, R.id.sign_in_to_account);
        // On the tablet, 100 ms of looper time is enough for the result, unlike the phone's two
        // seconds.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSignedIn(activity, "a@gmail.com");
        // Signing in starts a service on the application, and its action enables the print jobs.
        Intent printJobs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.google.android.apps.chrome.snapshot.ACTION_SET_ENABLED",
                printJobs.getAction());
    }

    @Test
    public void tabletAddsAnAccountOrLetsTheUserChooseOne() throws Exception {
        // No account is registered, so signing in has to add one first.
        FirstRunExperienceActivity activity = start(FirstRunExperienceActivityTablet.class);
        // On the stable channel the terms open in a dialog.
        click(activity, R.id.fre_tos_text);
        // Tapping the terms text shows a dialog whose message is not blank.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .trim().isEmpty());
        click(activity, R.id.sign_in_to_account);
        // With no account on the device, sign-in opens the system add-account screen and waits for
        // its result.
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_ADD_ACCOUNT, add.getAction());
        // Back without an account, nothing goes on; with several, the user chooses one.
        shadowOf(activity).receiveResult(add, Activity.RESULT_CANCELED, null);
        TestProcess.addAccount("a@gmail.com", "chromiumsync", "cloudprint");
        TestProcess.addAccount("b@gmail.com", "chromiumsync", "cloudprint");
        // A second result of OK, with two accounts now present, makes the activity show a chooser
        // dialog instead of signing in.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        TestProcess.idle();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second account added, so the final sign-in should be to that one.
        shadowOf(chooser).clickOnItem(1);
        // Cancelling first leaves no stray choice behind.
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager()
                .getFragments().get(activity.getFragmentManager().getFragments().size() - 1);
        ((DialogInterface.OnClickListener) fragment).onClick(chooser,
                AlertDialog.BUTTON_NEGATIVE);
        ((DialogInterface.OnClickListener) fragment).onClick(chooser,
                AlertDialog.BUTTON_POSITIVE);
        // Both idles are needed: TestProcess work runs the sign-in, and the looper time lets the
        // finish happen.
        TestProcess.idle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The account chosen before the negative click survives it, and the positive click signs
        // in to that account.
        assertSignedIn(activity, "b@gmail.com");
    }
}
