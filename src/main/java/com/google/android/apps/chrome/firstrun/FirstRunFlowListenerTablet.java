package com.google.android.apps.chrome.firstrun;

/**
 * The tablet first run panel's calls into its activity.
 */
public interface FirstRunFlowListenerTablet extends FirstRunFlowListener {
    public void onHandleAccountSignIn();
    public void onShowToSAndPN(boolean isStableChannel);
    public void onSetCrashUploadPreference(boolean isChecked);
}
