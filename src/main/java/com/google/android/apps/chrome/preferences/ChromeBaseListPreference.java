/*
 * List preference that restyles its row through ChromePreferenceManager.changeViewStyle after
 * ListPreference has bound the view, so the style lands on the already-filled row. Both
 * constructors only forward to the base class.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

/**
 * ListPreference with Chrome specific styling.
 */
public class ChromeBaseListPreference extends ListPreference {
    public ChromeBaseListPreference(Context context) {
        super(context);
    }

    public ChromeBaseListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        ChromePreferenceManager.changeViewStyle(view, getContext());
    }
}
