/*
 * Base preferences activity that calls ChromeMobileApplication.flushPersistentData on pause,
 * before the platform pause runs, and offers a check for the multi-pane layout.
 */
package com.google.android.apps.chrome.preferences;

import android.app.Activity;
import android.preference.PreferenceActivity;

import com.google.android.apps.chrome.ChromeMobileApplication;

public class ChromeBasePreferenceActivity extends PreferenceActivity {

    /**
     * @return Whether tablet UI is used for Chrome preferences.
     */
    public static boolean isTabletPreferencesUi(Activity activity) {
        if (activity instanceof PreferenceActivity) {
            return ((PreferenceActivity)activity).onIsMultiPane();
        }
        // Activities that are not a PreferenceActivity never count as tablet UI.
        return false;
    }

    @Override
    protected void onPause() {
        ChromeMobileApplication.flushPersistentData();
        super.onPause();
    }
}
