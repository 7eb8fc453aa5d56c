package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.android.apps.chrome.R;

/**
 * Autofill forms: a switch in the action bar turns it on or off.
 */
public class AutofillPreferences extends ChromeBasePreferenceFragment {
    private Switch mActionBarSwitch;
    private WidgetEnabler mAutofillEnabler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.autofill_settings_preferences);
        mActionBarSwitch = new Switch(getActivity());
        addSwitchToActionBar(mActionBarSwitch);
        mAutofillEnabler = new AutofillEnabler(getActivity(), mActionBarSwitch);
        mAutofillEnabler.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAutofillEnabler.destroy();
        // The switch is in the action bar, which the screens after this one share.
        mActionBarSwitch.setVisibility(View.INVISIBLE);
    }
}
