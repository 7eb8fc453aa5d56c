/*
 * Dialog base that, on destruction, tells a hosting PreferenceHeaders activity to drop this
 * fragment from its fragment list and rebuild the options menu; other host activities are left
 * untouched.
 */
package com.google.android.apps.chrome.preferences;

import android.app.Activity;
import android.app.DialogFragment;

/**
 * Base class that implements anything common to all DialogFragment in Preferences
 */
public class ChromeBaseDialogFragment extends DialogFragment {

    @Override
    public void onDestroy() {
        super.onDestroy();

        Activity activity = getActivity();

        if (activity instanceof PreferenceHeaders) {
            PreferenceHeaders prefsActivity = (PreferenceHeaders) activity;
            prefsActivity.popFragmentList(this);
            activity.invalidateOptionsMenu();
        }
    }
}
