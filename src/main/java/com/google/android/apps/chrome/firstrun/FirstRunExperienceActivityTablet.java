/*
 * Runs the tablet first-run screen and signs the user in to a Google account. onCreate may hide
 * the Terms of Service text, then registers this activity as the view's flow listener.
 * onHandleAccountSignIn first needs an account in mAccount. With no accounts it starts the
 * add-account flow, whose result returns through onActivityResult. With several it shows a
 * chooser, whose pick returns through onAccountSelected. It then chains sync sign-in, cloud print
 * setup and auto-login, and finishes the flow 100 ms after auto-login starts. isDestroyed stops
 * callbacks that arrive after the activity is gone.
 */
package com.google.android.apps.chrome.firstrun;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.apps.chrome.EmbedContentViewActivity;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.services.AccountAdder;
import com.google.android.apps.chrome.services.GoogleAutoLogin;
import com.google.android.apps.chrome.sync.ui.SyncChooseAccountFragment;

import java.util.List;

import org.chromium.sync.signin.AccountManagerHelper;
import org.chromium.ui.LocalizationUtils;

/**
 * Launches fullscreen activity that shows the first run experience for Chrome on tablet device.
 */
public class FirstRunExperienceActivityTablet extends FirstRunExperienceActivity
        implements FirstRunFlowListenerTablet, SyncChooseAccountFragment.Listener {
    private static final String TAG = FirstRunExperienceActivityTablet.class.getName();
    /**
     * Intent extra read in onCreate; when the extra is absent it defaults to true, so the Terms of
     * Service text is shown.
     */
    public static final String SHOW_FRE_TOS =
            "Show ToS string on first run";
    /**
     * Request code given to AccountAdder and matched again in onActivityResult.
     */
    private static final int ADD_ACCOUNT_REQUEST = 200;
    /**
     * Delay between queuing mProgressRunnable and the flow finishing; it is queued just before
     * auto-login starts.
     */
    private static final int FINISH_FIRST_RUN_DELAY_MS = 100;
    private static final String PRIVACY_NOTICE_BASE_URL =
            "http://www.google.com/chrome/intl/%s/privacy.html";

    /**
     * A single shared instance, so removeCallbacks can cancel an earlier post before a new one is
     * queued. It finishes the flow as done.
     */
    Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            finishFirstRunExperience(true);
        }
    };
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity.
     */
    Handler mHandler = new Handler();

    /**
     * Account used for sign-in; null until one is picked. Once set, onHandleAccountSignIn skips
     * selection, and finishFirstRunExperience passes its name on.
     */
    Account mAccount;

    /**
     * Checked by the sign-in callbacks so that they do nothing once onDestroy has run.
     */
    boolean isDestroyed = false;

    @Override
    protected void finishFirstRunExperience(boolean jumpToStartupTabs) {
        // With no account chosen the shared bundle is left unchanged, and only the base class
        // finish runs.
        if (mAccount != null) {
            Bundle data = new Bundle();
            data.putString(FirstRunFragment.ACCOUNT_NAME, mAccount.name);
            setBundle(data);
        }

        super.finishFirstRunExperience(jumpToStartupTabs);
    }

    @Override
    public void onAccountSelected(Activity activity, String accountName) {
        // Resolves the chosen name to an Account; because mAccount is now non-null, the sign-in
        // below skips selection.
        mAccount = AccountManagerHelper.get(getApplicationContext())
                .getAccountFromName(accountName);

        onHandleAccountSignIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On tablets, we need to hide the "Terms of service" paragraph based on incoming intents.
        TabletFirstRunView rootView = (TabletFirstRunView) findViewById(R.id.fre_tablet_layout);
        Intent intent = getIntent();
        if (intent != null) {
            boolean showTos = intent.getBooleanExtra(SHOW_FRE_TOS, true);
            if (!showTos) {
                View tosTextView = rootView.findViewById(R.id.fre_tos_text);
                if (tosTextView != null) {
                    // INVISIBLE rather than GONE, so the paragraph still takes up its space and
                    // the layout does not shift.
                    tosTextView.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Lets the view report the user's actions through the FirstRunFlowListenerTablet methods
        // implemented here.
        rootView.setFirstRunFlowListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from adding an account: signing in goes on if there is one now.
        if (requestCode == ADD_ACCOUNT_REQUEST && !AccountManagerHelper.get(this)
                .getGoogleAccountNames().isEmpty()) {
            // Any other request code is ignored. A cancelled add, which leaves no accounts, also
            // does nothing.
            onHandleAccountSignIn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    /**
     * Only the single-account case sets mAccount before returning. For example, accounts ["a"]
     * selects "a", while ["a","b"] only shows the chooser, and an empty list only starts the add
     * flow.
     */
    private void handleAccountSelection() {
        AccountManagerHelper accountHelper = AccountManagerHelper.get(getApplicationContext());
        List<String> accountNames = accountHelper.getGoogleAccountNames();

        if (accountNames.isEmpty()) {
            // User has no existing accounts.
            AccountAdder accountAdder = new AccountAdder();
            accountAdder.addAccount(this, ADD_ACCOUNT_REQUEST);
        } else if (accountNames.size() > 1) {
            // Multiple accounts.
            SyncChooseAccountFragment dialog =  new SyncChooseAccountFragment();
            dialog.show(getFragmentManager(), null);
        } else {
            // Single account exists => select that one.
            mAccount = accountHelper.getAccountFromName(accountNames.get(0));
        }
    }

    @Override
    public void onHandleAccountSignIn() {
        if (mAccount == null) {
            // If no account is selected we need to pop a dialog to choose an account.
            handleAccountSelection();
            // Selection is still pending, so sign-in resumes later from onAccountSelected or
            // onActivityResult.
            if (mAccount == null) {
                return;
            }
        }

        ((TabletFirstRunView) findViewById(R.id.fre_tablet_layout)).setButtonsEnabled(false);
        // Buttons are disabled before the chain starts, so that another tap cannot start a second
        // sign-in while this one runs.
        startLoadingAnim();

        // Last step of the chain. It replaces any queued finish with a new one and starts
        // auto-login for mAccount.
        final Runnable autoLogin = new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed) {
                    // Removing the shared runnable first keeps at most one finish queued.
                    mHandler.removeCallbacks(mProgressRunnable);
                    mHandler.postDelayed(mProgressRunnable, FINISH_FIRST_RUN_DELAY_MS);
                    new GoogleAutoLogin(FirstRunExperienceActivityTablet.this, mAccount).start();
                }
            }
        };

        // Middle step. FirstRunUtil runs it after the sync token callback, whether or not a token
        // arrived. Cloud print setup then runs autoLogin from its own token callback.
        final Runnable signInToSelectedAccountRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed) {
                    FirstRunUtil.setupCloudPrint(FirstRunExperienceActivityTablet.this, mAccount,
                            autoLogin);
                }
            }
        };
        // Starts the chain: sync sign-in, then cloud print, then auto-login, then finish.
        FirstRunUtil.signInToSelectedAccount(this, mAccount, signInToSelectedAccountRunnable);
    }

    @Override
    public void onShowToSAndPN(boolean isStableChannel) {
        // Stable builds show the Terms of Service dialog. Other builds open the privacy notice
        // page, with the default locale put in place of the %s.
        if (isStableChannel) {
            FirstRunUtil.showToSDialog(this);
        } else {
            String url = String.format(PRIVACY_NOTICE_BASE_URL, LocalizationUtils.getDefaultLocale());
            EmbedContentViewActivity.show(this, getString(R.string.fre_privacy_notice_title), url);
        }
    }

    @Override
    public void onSetCrashUploadPreference(boolean isChecked) {
        // The stored upload mode also depends on whether the device can use a mobile network.
        FirstRunUtil.setCrashUploadPreference(this, isChecked);
    }

    @Override
    protected void setupLayout() {
        // This layout must contain fre_tablet_layout, which onCreate and onHandleAccountSignIn
        // cast to TabletFirstRunView.
        setContentView(R.layout.fre_root_tablet);
    }

    @Override
    public void stopLoadingAnim() {
        mLoadingIcon.setVisibility(View.INVISIBLE);
    }
}
