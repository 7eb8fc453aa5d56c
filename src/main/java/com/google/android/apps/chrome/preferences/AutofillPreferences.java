package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.android.apps.chrome.R;

/**
 * Autofill forms, or with the argument "passwords" saving passwords: a switch in the action bar
 * turns it on or off.
 */
public class AutofillPreferences extends ChromeBasePreferenceFragment {
    private Switch mActionBarSwitch;
    private WidgetEnabler mEnabler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.autofill_settings_preferences);
        mActionBarSwitch = new Switch(getActivity());
        addSwitchToActionBar(mActionBarSwitch);
        mEnabler = getArguments() != null && getArguments().getBoolean("passwords")
                ? new PasswordEnabler(getActivity(), mActionBarSwitch)
                : new AutofillEnabler(getActivity(), mActionBarSwitch);
        mEnabler.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEnabler.destroy();
        // The switch is in the action bar, which the screens after this one share.
        mActionBarSwitch.setVisibility(View.INVISIBLE);
    }
}
