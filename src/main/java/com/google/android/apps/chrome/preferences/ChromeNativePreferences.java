/*
 * Keeps each browser setting as a field of one process-wide object, read and written through plain
 * getters and setters that touch nothing else. The proxy's authentication values come from the
 * command line instead. Popup exceptions are kept in a list keyed by site pattern: setting a
 * pattern again replaces its entry, and removing it drops the entry. Callers reach the object
 * through getInstance, because the state lives in that one instance.
 */
package com.google.android.apps.chrome.preferences;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content.common.CommandLine;

/**
 * The browser engine's own settings (the profile's preferences), which the settings screens read
 * and write. The engine is not rebuilt here, so this one object holds them for the process.
 */
public class ChromeNativePreferences {
    /**
     * Created by the first getInstance call and returned by every later one; it is never cleared,
     * so its values last as long as the process.
     */
    private static ChromeNativePreferences sInstance;

    /**
     * The initializers are the values seen before any setter runs: the fields without one start
     * false, and the font scale starts at 1.
     */
    private boolean mEulaAccepted;
    private boolean mCrashReporting;
    private boolean mSpdyProxyEnabled;
    private boolean mAutofillEnabled = true;
    private boolean mRememberPasswordsEnabled = true;
    private boolean mTranslateEnabled = true;
    private boolean mTranslateOverrides;
    private boolean mAcceptCookiesEnabled = true;
    private boolean mAllowLocationEnabled = true;
    private boolean mJavaScriptEnabled = true;
    private float mFontScaleFactor = 1f;
    private boolean mForceEnableZoom;
    private boolean mPopupsEnabled;
    private boolean mVoiceAndVideoCallingEnabled = true;
    private boolean mSearchSuggestEnabled = true;
    private boolean mNetworkPredictionEnabled = true;
    private boolean mResolveNavigationErrorEnabled = true;
    private boolean mRemoteDebuggingEnabled;
    private boolean mDoNotTrackEnabled;
    private boolean mPasswordEchoEnabled;
    private final List<ChromeNativePreferences$PopupException> mPopupExceptions =
            new ArrayList<ChromeNativePreferences$PopupException>();

    /**
     * Nothing is built until a screen first asks, and every caller then shares the same fields, so
     * a value set by one screen is what another reads.
     */
    public static ChromeNativePreferences getInstance() {
        if (sInstance == null) sInstance = new ChromeNativePreferences();
        return sInstance;
    }

    /** Rereads the settings from the engine; here they are always current. */
    public void update() {
    }

    public boolean isFirstRunEulaAccepted() { return mEulaAccepted; }
    public void setEulaAccepted() { mEulaAccepted = true; }

    public void setCrashReporting(boolean enabled) { mCrashReporting = enabled; }

    /** The data-reduction proxy is built in. */
    public boolean isSpdyProxyAvailable() { return true; }
    /**
     * BandwidthReductionPreferences reads this to choose between its two layouts, so that screen
     * starts with the off layout until the setter runs.
     */
    public boolean isSpdyProxyEnabled() { return mSpdyProxyEnabled; }
    public void setSpdyProxyEnabled(boolean enabled) { mSpdyProxyEnabled = enabled; }
    /** Nothing has gone through the proxy here, so nothing was saved. */
    public String getContentLengthPercentSavings() { return "0%"; }
    /**
     * The proxy's authentication key and value, as the engine's command line sets them
     * (--spdy-proxy-auth-property, --spdy-proxy-auth-value); null where it sets none.
     */
    public String getSpdyProxyProperty() {
        // The switch names are given without their leading dashes, which is how the command line
        // looks them up.
        return CommandLine.getInstance().getSwitchValue("spdy-proxy-auth-property");
    }
    public String getSpdyProxyValue() {
        return CommandLine.getInstance().getSwitchValue("spdy-proxy-auth-value");
    }

    public boolean isAutofillEnabled() { return mAutofillEnabled; }
    public void setAutoFillEnabled(boolean enabled) { mAutofillEnabled = enabled; }
    public boolean isRememberPasswordsEnabled() { return mRememberPasswordsEnabled; }
    public void setRememberPasswordsEnabled(boolean enabled) { mRememberPasswordsEnabled = enabled; }
    public void setPasswordEchoEnabled(boolean enabled) { mPasswordEchoEnabled = enabled; }

    public boolean isTranslateEnabled() { return mTranslateEnabled; }
    public void setTranslateEnabled(boolean enabled) { mTranslateEnabled = enabled; }
    public boolean hasTranslateOverrides() { return mTranslateOverrides; }
    /** Forgets the per-language and per-site translate choices. */
    public void resetTranslateDefaults(boolean reset) {
        // A false argument leaves the overrides flag as it is; only true clears it.
        if (reset) mTranslateOverrides = false;
    }

    public boolean isAcceptCookiesEnabled() { return mAcceptCookiesEnabled; }
    public void setAllowCookiesEnabled(boolean enabled) { mAcceptCookiesEnabled = enabled; }
    public boolean isAllowLocationEnabled() { return mAllowLocationEnabled; }
    public void setAllowLocationEnabled(boolean enabled) { mAllowLocationEnabled = enabled; }
    public boolean javaScriptEnabled() { return mJavaScriptEnabled; }
    public void setJavaScriptEnabled(boolean enabled) { mJavaScriptEnabled = enabled; }
    public void setFontScaleFactor(float factor) { mFontScaleFactor = factor; }
    public boolean getForceEnableZoom() { return mForceEnableZoom; }
    public void setForceEnableZoom(boolean enabled) { mForceEnableZoom = enabled; }
    public boolean popupsEnabled() { return mPopupsEnabled; }
    public void setAllowPopupsEnabled(boolean enabled) { mPopupsEnabled = enabled; }
    public boolean voiceAndVideoCallingEnabled() { return mVoiceAndVideoCallingEnabled; }
    public void setVoiceAndVideoCallingEnabled(boolean enabled) {
        mVoiceAndVideoCallingEnabled = enabled;
    }
    public boolean isSearchSuggestEnabled() { return mSearchSuggestEnabled; }
    public void setSearchSuggestEnabled(boolean enabled) { mSearchSuggestEnabled = enabled; }
    public boolean isNetworkPredictionEnabled() { return mNetworkPredictionEnabled; }
    public void setNetworkPredictionEnabled(boolean enabled) { mNetworkPredictionEnabled = enabled; }
    public boolean isResolveNavigationErrorEnabled() { return mResolveNavigationErrorEnabled; }
    public void setResolveNavigationErrorEnabled(boolean enabled) {
        mResolveNavigationErrorEnabled = enabled;
    }
    public boolean isRemoteDebuggingEnabled() { return mRemoteDebuggingEnabled; }
    public void setRemoteDebuggingEnabled(boolean enabled) { mRemoteDebuggingEnabled = enabled; }
    public boolean isDoNotTrackEnabled() { return mDoNotTrackEnabled; }
    public void setDoNotTrackEnabled(boolean enabled) { mDoNotTrackEnabled = enabled; }

    /** In the order they were first set. */
    public List<ChromeNativePreferences$PopupException> getPopupExceptions() {
        // A copy is returned, so callers may change the list without changing the stored order;
        // the entries are shared, but they have no setters.
        return new ArrayList<ChromeNativePreferences$PopupException>(mPopupExceptions);
    }

    public void setPopupException(String pattern, boolean allow) {
        // The flag becomes the stored word here: true maps to allow and false to block.
        ChromeNativePreferences$PopupException exception =
                new ChromeNativePreferences$PopupException(pattern, allow ? "allow" : "block");
        // A pattern already present is overwritten in its place, keeping the first-set order, and
        // a new one goes at the end. Example: with a and b stored, setting a to block still leaves
        // the order a, b, with a now blocking.
        int index = indexOfPopupException(pattern);
        if (index < 0) {
            mPopupExceptions.add(exception);
        } else {
            mPopupExceptions.set(index, exception);
        }
    }

    public void removePopupException(String pattern) {
        int index = indexOfPopupException(pattern);
        // An unknown pattern is ignored; removing an entry moves every later one up by one place.
        if (index >= 0) mPopupExceptions.remove(index);
    }

    private int indexOfPopupException(String pattern) {
        for (int i = 0; i < mPopupExceptions.size(); i++) {
            // Matching is by exact string equality, so patterns that differ only in case count as
            // different sites; there is at most one match, since setPopupException never adds a
            // second entry for a pattern.
            if (mPopupExceptions.get(i).getPattern().equals(pattern)) return i;
        }
        return -1;
    }
}
