/*
 * Checkbox preference that passes its row view and context to
 * ChromePreferenceManager.changeViewStyle once the base class has bound the row. The three
 * constructors only forward to the matching CheckBoxPreference constructors.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

/**
 * CheckBoxPreference with Chrome specific styling.
 */
public class ChromeBaseCheckBoxPreference extends CheckBoxPreference {
    public ChromeBaseCheckBoxPreference(Context context) {
        super(context);
    }

    public ChromeBaseCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChromeBaseCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        ChromePreferenceManager.changeViewStyle(view, getContext());
    }
}
