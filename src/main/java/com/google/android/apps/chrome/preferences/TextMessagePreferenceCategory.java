/*
 * Preference category that behaves like a standard PreferenceCategory, except that each time its
 * row view is bound it first asks that view for a fresh layout pass and then lets the superclass
 * fill it in.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;

public class TextMessagePreferenceCategory extends PreferenceCategory {
    public TextMessagePreferenceCategory(Context context) {
        super(context);
    }

    public TextMessagePreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextMessagePreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    protected void onBindView(View view) {
        // Requesting layout before the superclass binds means the row is measured again on the
        // next pass, so a reused view sized for different content is not kept at its old size.
        view.requestLayout();
        super.onBindView(view);
    }

    @Override
    protected boolean onPrepareAddPreference(Preference preference) {
        return super.onPrepareAddPreference(preference);
    }
}
