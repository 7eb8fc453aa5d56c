/*
 * Carries a sign-in through from account choice to enabled services. onAccountSelected stores the
 * activity and service helpers in fields, records the signed-in name, and requests a chromiumsync
 * token and then a cloudprint token in the foreground. Only when the second token arrives does
 * doFinishSignIn enable the sync and send-to-device states, possibly start sync, start auto login
 * and post a preference header refresh. One shared instance comes from get(), so these fields hold
 * whatever the last onAccountSelected or onAddAccount set, and the token callbacks read them
 * later.
 */
package com.google.android.apps.chrome.services;

import android.accounts.Account;
import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;

import com.google.android.apps.chrome.preferences.BasicsPreferences;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.services.ui.AddGoogleAccountDialogFragment;
import com.google.android.apps.chrome.sync.ui.SyncChooseAccountFragment;

import java.util.HashSet;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.notifier.InvalidationController;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.AccountManagerHelper;
import org.chromium.sync.signin.AccountManagerHelper.GetAuthTokenCallback;
import org.chromium.sync.signin.ChromeSigninController;

public class SyncSignInAccountListener implements AddGoogleAccountDialogFragment.Listener,
        SyncChooseAccountFragment.Listener {

    /**
     * Also replaced by onAddAccount; the token callbacks and the posted header refresh use
     * whichever activity was stored most recently.
     */
    Activity mActivity;
    private SyncStatusHelper mSyncStatusHelper;
    private GoogleServicesManager mGoogleServicesManager;
    private ProfileSyncService mProfileSyncService;

    /**
     * Static so overrideAccountAdderForTests can swap it for every caller.
     */
    private static AccountAdder sAccountAdder = new AccountAdder();
    private static SyncSignInAccountListener sSyncSignInListener;

    /**
     * Finish sign in process by enabling sync and send to device, using {@link
     * GoogleAutoLogin} to match the user to a Google account on the web, and updating the
     * preference headers.
     */
    final void doFinishSignIn(final Account account) {
        // Each step calls setStates with a states object that sets only one field and leaves the
        // others null.
        doFinishSignInForSync(account);
        doFinishSignInForSendToDevice(account);
        new GoogleAutoLogin(mActivity, account).start();
        // Update preference headers.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Only a PreferenceHeaders shows the account; other activities, such as Main, do
                // not.
                if (!(mActivity instanceof PreferenceHeaders)) return;
                PreferenceHeaders headers = (PreferenceHeaders) mActivity;
                headers.updatePreferencesHeadersAndMenu();
                Fragment fragment = headers.getCurrentFragment();
                // Compares the exact class, so a subclass of BasicsPreferences does not get the
                // account header.
                if (fragment != null && fragment.getClass().equals(BasicsPreferences.class)) {
                    ((BasicsPreferences) fragment).addAccountHeader();
                }
            }
        });
    }

    private void doFinishSignInForSendToDevice(Account account) {
        // Turn on CHROME_TO_MOBILE by default upon signing in.
        mGoogleServicesManager.setStates(
                GoogleServicesStates.create().chromeToMobile(true).build(), account);
    }

    private void doFinishSignInForSync(Account account) {
        mGoogleServicesManager.setStates(
                GoogleServicesStates.create().sync(true).build(), account);
        InvalidationController invalidationController = InvalidationController.get(
                mActivity.getApplicationContext());
        // Registers with an empty type set; onAccountSelected makes the same call earlier, right
        // after requesting the first token.
        invalidationController.setRegisteredTypes(account, true, new HashSet<String>());
        // A null account skips sync start-up, but the sync state and invalidation registration
        // above have already been applied.
        if (account != null && mSyncStatusHelper.isSyncEnabled(account)) {
            // Account exists, start syncing.
            if (!mProfileSyncService.hasSyncSetupCompleted()) {
                // Mark sync setup as in progress while signing in to sync.
                mProfileSyncService.setSetupInProgress(true);
                // Runs only when sync setup has not completed, so a sign-in after setup is done
                // leaves the sync service as it is.
                mProfileSyncService.syncSignIn(account.name);
            }
        }
    }

    public static SyncSignInAccountListener get() {
        // Created on first call and reused afterwards.
        if (sSyncSignInListener == null) sSyncSignInListener = new SyncSignInAccountListener();
        return sSyncSignInListener;
    }

    private void getAuthTokensAndSetupSyncAndSendToDevice(
            Activity activity, final Account account) {
        AccountManagerHelper accountManagerHelper = AccountManagerHelper.get(activity);
        accountManagerHelper.getAuthTokenFromForeground(activity, account,
                "chromiumsync",
                new GetAuthTokenCallback() {

                    @Override
                    public void tokenAvailable(String token) {
                        // The token value is ignored; its arrival only moves the chain on to the
                        // cloudprint request.
                        getCloudPrintAuthTokenAndSetupSyncAndSendToDevice(account);
                    }
                });
    }

    final void getCloudPrintAuthTokenAndSetupSyncAndSendToDevice(final Account account) {
        // Uses the stored mActivity, not an activity parameter, so onAccountSelected must already
        // have run.
        AccountManagerHelper accountManagerHelper = AccountManagerHelper.get(mActivity);
        accountManagerHelper.getAuthTokenFromForeground(mActivity, account,
                "cloudprint",
                new GetAuthTokenCallback() {

                    @Override
                    public void tokenAvailable(String token) {
                        // If either token request never calls back, sync, send-to-device and auto
                        // login setup never run.
                        doFinishSignIn(account);
                    }
                });
    }

    public static void overrideAccountAdderForTests(AccountAdder adder) {
        sAccountAdder = adder;
    }

    @Override
    public void onAccountSelected(Activity activity, String accountName) {
        mActivity = activity;
        mSyncStatusHelper = SyncStatusHelper.get(mActivity);
        mGoogleServicesManager = GoogleServicesManager.get(mActivity);
        mProfileSyncService = ProfileSyncService.get(mActivity);
        // The account name is recorded before any token is requested.
        ChromeSigninController.get(mActivity).setSignedInAccountName(accountName);
        Account account = AccountManagerHelper.createAccountFromName(accountName);
        getAuthTokensAndSetupSyncAndSendToDevice(mActivity, account);

        InvalidationController.get(activity).setRegisteredTypes(
                account, true, new HashSet<String>());
        // Auto login is enabled at once, unlike sync and send-to-device, which wait for both
        // tokens.
        mGoogleServicesManager.setStates(
                GoogleServicesStates.create().autoLogin(true).build(), account);
    }

    @Override
    public void onAddAccount(Activity activity) {
        mActivity = activity;
        // Request code for the add account flow.
        sAccountAdder.addAccount(mActivity, 1);
    }
}
