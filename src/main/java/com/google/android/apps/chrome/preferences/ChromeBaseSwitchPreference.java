/*
 * Switch preference that hands its bound row view and context to
 * ChromePreferenceManager.changeViewStyle right after SwitchPreference binds it, matching the
 * styling of the checkbox and list preferences.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;

public class ChromeBaseSwitchPreference extends SwitchPreference {

    public ChromeBaseSwitchPreference(Context context) {
        super(context);
    }

    public ChromeBaseSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        ChromePreferenceManager.changeViewStyle(view, getContext());
    }
}
