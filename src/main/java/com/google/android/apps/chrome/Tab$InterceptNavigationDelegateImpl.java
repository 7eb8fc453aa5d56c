/*
 * Decides whether a navigation or a new-tab request from the hosting tab should be swallowed
 * instead of loaded. Both checks first let the tab consume snapshot or print-job URLs, then defer
 * to a UrlHandler built from the tab's activity. For ordinary navigations, that handler also
 * receives the referrer, incognito flag, transition type and redirect flag.
 */
package com.google.android.apps.chrome;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.components.navigation_interception.NavigationParams;

class Tab$InterceptNavigationDelegateImpl implements InterceptNavigationDelegate {

    final Tab mTab;

    /** A handler for the intents. */
    final UrlHandler mUrlHandler;

    /**
     * Gives null when the tab has no ContentViewCore, so the handler must accept a missing
     * referrer.
     */
    private String getReferrerUrl() {
        return mTab.mContentViewCore != null
                ? mTab.mContentViewCore.getOriginalUrlForActiveNavigationEntry() : null;
    }

    @Override
    public boolean shouldIgnoreNavigation(NavigationParams navigationParams) {
        String url = navigationParams.url;
        if (mTab.handleSnapshotOrPrintJobUrl(url))
            return true;
        if (mUrlHandler.shouldOverrideUrlLoading(url,
                getReferrerUrl(),
                mTab.mIncognito,
                navigationParams.pageTransitionType,
                navigationParams.isRedirect)) {
            // Only runs after the handler has taken the URL, so an overridden navigation with no
            // page to stay on closes the tab rather than leaving it empty.
            if (mTab.mContentViewCore != null && !mTab.mContentViewCore.canGoToOffset(0)) {
                // Close the screen immediately if there's no more page to navigate back to.
                mTab.mChromeWebContentsDelegateAndroid.closeContents();
            }
            return true;
        }
        return false;
    }

    public boolean shouldIgnoreNewTab(String url, boolean windowOpen) {
        if (mTab.handleSnapshotOrPrintJobUrl(url))
            return true;
        return mUrlHandler.shouldOverrideNewTab(url, windowOpen);
    }

    Tab$InterceptNavigationDelegateImpl(Tab hostingTab) {
        mTab = hostingTab;
        mUrlHandler = new UrlHandler(hostingTab.mActivity);
    }
}
