/*
 * Under-the-hood settings screen: it loads its preferences from XML and then removes one of the
 * two crash-upload entries. Each remaining top-level preference reports its changes to this
 * fragment, which forwards the preference and its new value to ChromePreferenceManager.
 */
package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.preference.Preference;

import com.google.android.apps.chrome.R;

/**
 * Fragment that holds Chrome's under the hood options.
 */
public class UnderTheHoodPreferences extends ChromeBasePreferenceFragment
        implements  Preference.OnPreferenceChangeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.under_the_hood_preferences);
        // One crash-report choice stays: the one that fits whether the device has a mobile radio.
        getPreferenceScreen().removePreference(findPreference(
                ChromePreferenceManager.getInstance(getActivity()).isMobileNetworkCapable()
                        ? ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD_NO_CELLULAR
                        : ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD));
        // The loop runs after the removal and walks only the screen's direct children. Preferences
        // nested inside a category under the screen are not given this listener.
        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            getPreferenceScreen().getPreference(i).setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ChromePreferenceManager.getInstance(getActivity()).setPreferenceChanged(preference,
                newValue);
        // Returning true tells the framework to accept the new value and keep it.
        return true;
    }
}
