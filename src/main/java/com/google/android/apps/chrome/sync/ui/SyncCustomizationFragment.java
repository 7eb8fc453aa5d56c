package com.google.android.apps.chrome.sync.ui;

import android.os.Bundle;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeBasePreferenceFragment;

/**
 * What sync keeps for the account named in the "account" argument: everything, or the chosen
 * kinds of data.
 */
public class SyncCustomizationFragment extends ChromeBasePreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.sync_customization_preferences);
        getActivity().setTitle(getArguments().getString("account"));
    }
}
