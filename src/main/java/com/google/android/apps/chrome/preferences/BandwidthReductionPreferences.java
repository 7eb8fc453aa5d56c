package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.android.apps.chrome.R;

/**
 * The data-reduction proxy: a switch in the action bar turns it on or off, and the screen tells
 * what it does in either state.
 */
public class BandwidthReductionPreferences extends ChromeBasePreferenceFragment {
    private BandwidthReductionEnabler mEnabler;
    private Switch mActionBarSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarSwitch = new Switch(getActivity());
        addSwitchToActionBar(mActionBarSwitch);
        mEnabler = new BandwidthReductionEnabler(getActivity(), mActionBarSwitch);
        mEnabler.setBandwidthReductionPreferences(this);
        mEnabler.attach();
        updatePreferences(ChromeNativePreferences.getInstance().isSpdyProxyEnabled());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEnabler.destroy();
        // The switch is in the action bar, which the screens after this one share.
        mActionBarSwitch.setVisibility(View.INVISIBLE);
    }

    public void updatePreferences(boolean enabled) {
        if (getPreferenceScreen() != null) getPreferenceScreen().removeAll();
        addPreferencesFromResource(enabled ? R.xml.bandwidth_reduction_preferences
                : R.xml.bandwidth_reduction_preferences_off);
    }
}
