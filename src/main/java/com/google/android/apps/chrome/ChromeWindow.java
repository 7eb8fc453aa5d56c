/*
 * Shows the window's missing-callback error as a warning infobar on the current tab, and keeps it
 * there across navigations. When no tab is current, the base window's own error display is used.
 */
package com.google.android.apps.chrome;

import android.app.Activity;

import com.google.android.apps.chrome.infobar.MessageInfoBar;

import org.chromium.ui.WindowAndroid;

/**
 * This is Chromium's WindowAndroid class with Chrome specific customizations (warning info-bar).
 */
public class ChromeWindow extends WindowAndroid {
    public ChromeWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected void showCallbackNonExistentError(String error) {
        // The hosting activity must be Main, or this cast throws ClassCastException.
        Tab currentTab = ((Main) mActivity).getCurrentTab();
        if (currentTab != null) {
            MessageInfoBar infobar = MessageInfoBar.createWarningInfoBar(error);
            infobar.setExpireOnNavigation(false);
            currentTab.addInfoBar(infobar);
        } else {
            super.showCallbackNonExistentError(error);
        }
    }
}
