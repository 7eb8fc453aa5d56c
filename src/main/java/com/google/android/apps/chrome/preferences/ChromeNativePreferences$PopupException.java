package com.google.android.apps.chrome.preferences;

/**
 * A site pattern whose popups are allowed or blocked against the default.
 */
public class ChromeNativePreferences$PopupException {
    private final String mPattern;
    private final String mSetting;

    ChromeNativePreferences$PopupException(String pattern, String setting) {
        mPattern = pattern;
        mSetting = setting;
    }

    public String getPattern() {
        return mPattern;
    }

    /** "allow" or "block". */
    public String getSetting() {
        return mSetting;
    }
}
