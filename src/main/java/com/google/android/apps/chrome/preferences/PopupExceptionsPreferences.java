/*
 * Lists the stored popup exceptions as child screens under the "popup_exceptions" group loaded
 * from the XML resource. Each entry opens ManagePopupExceptions, with the entry's pattern and
 * setting in its extras. The list is rebuilt in onCreate and again in onResume, so edits made in
 * the editor appear on return.
 */
package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import com.google.android.apps.chrome.R;

import java.util.ArrayList;

public class PopupExceptionsPreferences extends ChromeBasePreferenceFragment {
    /**
     * ManagePopupExceptions reads these keys from its arguments in onCreate.
     */
    public static final String EXCEPTION_DISPLAY_PATTERN = "displayPattern";
    public static final String EXCEPTION_SETTING = "setting";

    private void rebuildExceptionList() {
        PreferenceGroup exceptions = (PreferenceGroup) findPreference("popup_exceptions");
        // The group is cleared first because rebuilding runs in both onCreate and onResume.
        // Without this, the first display would list each exception twice.
        exceptions.removeAll();

        ArrayList<ChromeNativePreferences$PopupException> popupExceptions =
                (ArrayList<ChromeNativePreferences$PopupException>) ChromeNativePreferences
                        .getInstance().getPopupExceptions();
        // Entries appear in the order the native list returns them.
        for (ChromeNativePreferences$PopupException nextException : popupExceptions) {
            PreferenceScreen preference = getPreferenceManager()
                    .createPreferenceScreen(getActivity());
            preference.setTitle(nextException.getPattern());
            preference.setFragment(ManagePopupExceptions.class.getName());
            Bundle b = preference.getExtras();
            b.putString(EXCEPTION_DISPLAY_PATTERN, nextException.getPattern());
            b.putString(EXCEPTION_SETTING, nextException.getSetting());
            exceptions.addPreference(preference);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.popup_exceptions_preferences);
        rebuildExceptionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        rebuildExceptionList();
    }
}
