package com.google.android.apps.chrome.preferences;

import android.os.Bundle;

import com.google.android.apps.chrome.R;

/**
 * Settings kept per website; it leads to the popup exceptions.
 */
public class WebsiteSettingsPreferences extends ChromeBasePreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.website_settings_preferences);
    }
}
