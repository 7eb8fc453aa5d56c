/*
 * Ties a switch to the web acceleration preference, reading it from and writing it to
 * ChromePreferenceManager, and forwards each new value to an optional
 * BandwidthReductionPreferences. That object is attached later through the setter, so changes made
 * before it is set reach only the stored preference.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.widget.Switch;

public class BandwidthReductionEnabler extends ChromeBaseSwitchEnabler {

    private final Context mContext;
    private BandwidthReductionPreferences mBandwidthReductionPreferences;

    public BandwidthReductionEnabler(Context context, Switch switchView) {
        super(context, switchView);
        mContext = context;
    }

    @Override
    protected boolean isSwitchEnabled() {
        return ChromePreferenceManager.getInstance(mContext)
                .getPrefEnableWebAccelerationPreference();
    }

    @Override
    public void onValueChanged(boolean isChecked) {
        ChromePreferenceManager.getInstance(mContext).setWebAccelerationEnabled(isChecked);

        // Null until setBandwidthReductionPreferences is called; the stored preference is written
        // first either way.
        if (mBandwidthReductionPreferences != null) {
            mBandwidthReductionPreferences.updatePreferences(isChecked);
        }
    }

    public void setBandwidthReductionPreferences(
            BandwidthReductionPreferences bandwidthReductionPreferences) {
        mBandwidthReductionPreferences = bandwidthReductionPreferences;
    }
}
