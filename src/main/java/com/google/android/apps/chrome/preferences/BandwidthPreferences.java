/*
 * Bandwidth settings screen. onCreate loads the XML and keeps only the prefetch preference that
 * fits the device. The no-cellular checkbox goes when mobile networks are possible, and the plain
 * prefetch entry goes otherwise. The reduce-data entry is removed when the proxy is unavailable.
 * updateSummaries runs on create and on each resume.
 */
package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.google.android.apps.chrome.R;

public class BandwidthPreferences extends ChromeBasePreferenceFragment {
    private static final String PREF_REDUCE_DATA_USAGE = "reduce_data_usage_settings";
    private boolean mSpdyProxyAvailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.bandwidth_preferences);
        // Read once; updateSummaries checks it so it never looks up the reduce-data entry after it
        // was removed.
        this.mSpdyProxyAvailable = ChromeNativePreferences.getInstance().isSpdyProxyAvailable();
        if (ChromePreferenceManager.getInstance(getActivity()).isMobileNetworkCapable()) {
            getPreferenceScreen().removePreference((CheckBoxPreference) findPreference("prefetch_bandwidth_no_cellular"));
        } else {
            getPreferenceScreen().removePreference((PrefetchBandwidthPreference) findPreference("prefetch_bandwidth"));
        }
        if (!this.mSpdyProxyAvailable) {
            getPreferenceScreen().removePreference((PreferenceScreen) findPreference("reduce_data_usage_settings"));
        }
        updateSummaries();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSummaries();
    }

    public void updateSummaries() {
        if (this.mSpdyProxyAvailable) {
            String percentage;
            PreferenceScreen reduceDataPref = (PreferenceScreen) findPreference("reduce_data_usage_settings");
            // When enabled, the summary shows the savings percentage from native preferences;
            // otherwise it reads text_off.
            if (ChromeNativePreferences.getInstance().isSpdyProxyEnabled()) {
                percentage = ChromeNativePreferences.getInstance().getContentLengthPercentSavings();
                reduceDataPref.setSummary(getActivity().getResources().getString(R.string.data_reduction_menu_item_summary, new Object[]{percentage}));
                return;
            }
            reduceDataPref.setSummary(getActivity().getResources().getText(R.string.text_off));
        }
    }
}
