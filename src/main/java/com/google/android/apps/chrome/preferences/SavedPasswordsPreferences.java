package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

/**
 * Saving passwords: a switch in the action bar turns it on or off.
 */
public class SavedPasswordsPreferences extends ChromeBasePreferenceFragment {
    private Switch mActionBarSwitch;
    private WidgetEnabler mPasswordEnabler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarSwitch = new Switch(getActivity());
        addSwitchToActionBar(mActionBarSwitch);
        mPasswordEnabler = new PasswordEnabler(getActivity(), mActionBarSwitch);
        mPasswordEnabler.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPasswordEnabler.destroy();
        // The switch is in the action bar, which the screens after this one share.
        mActionBarSwitch.setVisibility(View.INVISIBLE);
    }
}
