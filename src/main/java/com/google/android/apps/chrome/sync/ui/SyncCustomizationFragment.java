package com.google.android.apps.chrome.sync.ui;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeBasePreferenceFragment;
import com.google.android.apps.chrome.preferences.ChromeBaseSwitchEnabler;
import com.google.android.apps.chrome.preferences.WidgetEnabler;
import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesStates;

import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.AccountManagerHelper;

/**
 * What sync keeps for the account named in the "account" argument: everything, or the chosen
 * kinds of data. A switch in the action bar turns sync on or off for the account.
 */
public class SyncCustomizationFragment extends ChromeBasePreferenceFragment {
    private Switch mActionBarSwitch;
    private WidgetEnabler mSyncEnabler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.sync_customization_preferences);
        getActivity().setTitle(getArguments().getString("account"));
        mActionBarSwitch = new Switch(getActivity());
        addSwitchToActionBar(mActionBarSwitch);
        mSyncEnabler = new SyncEnabler(getActivity(), mActionBarSwitch,
                AccountManagerHelper.createAccountFromName(getArguments().getString("account")));
        mSyncEnabler.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSyncEnabler.destroy();
        // The switch is in the action bar, which the screens after this one share.
        mActionBarSwitch.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows and sets whether the account syncs.
     */
    static class SyncEnabler extends ChromeBaseSwitchEnabler {
        private final Context mContext;
        private final Account mAccount;

        public SyncEnabler(Context context, Switch switch_, Account account) {
            super(context, switch_);
            mContext = context;
            mAccount = account;
        }

        @Override
        protected boolean isSwitchEnabled() {
            return SyncStatusHelper.get(mContext).isSyncEnabled(mAccount);
        }

        @Override
        public void onValueChanged(boolean on) {
            GoogleServicesManager.get(mContext).setStates(
                    GoogleServicesStates.create().sync(on).build(), mAccount);
        }
    }
}
