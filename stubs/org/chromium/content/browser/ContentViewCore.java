// Stand-in for the browser engine's ContentViewCore (org.chromium, not rebuilt here): no page is
// rendered; it keeps the list of URLs it was told to load, asking the navigation-interception
// delegate first, and reports each load to its web-contents delegate, at once and whole, with the
// URL as title.
package org.chromium.content.browser;

import android.content.Context;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.components.navigation_interception.NavigationParams;

import java.util.ArrayList;
import java.util.List;

public class ContentViewCore {
    private final Context mContext;
    private final List<String> mHistory = new ArrayList<String>();
    private int mIndex = -1;
    private InterceptNavigationDelegate mInterceptNavigationDelegate;
    private WebContentsDelegateAndroid mWebContentsDelegate = new WebContentsDelegateAndroid();

    public ContentViewCore(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setInterceptNavigationDelegate(InterceptNavigationDelegate delegate) {
        mInterceptNavigationDelegate = delegate;
    }

    public void setWebContentsDelegate(WebContentsDelegateAndroid delegate) {
        mWebContentsDelegate = delegate;
    }

    /** A navigation the delegate ignores leaves the history as it was. */
    public void loadUrl(LoadUrlParams params) {
        if (mInterceptNavigationDelegate != null && mInterceptNavigationDelegate.shouldIgnoreNavigation(
                new NavigationParams(params.getUrl(), params.getTransitionType(), false))) {
            return;
        }
        while (mHistory.size() > mIndex + 1) mHistory.remove(mHistory.size() - 1);
        mHistory.add(params.getUrl());
        mIndex++;
        mWebContentsDelegate.onLoadStarted();
        mWebContentsDelegate.onUpdateUrl(getUrl());
        mWebContentsDelegate.onLoadProgressChanged(100);
        mWebContentsDelegate.onUpdateTitle(getUrl());
        mWebContentsDelegate.onLoadStopped();
    }

    /** "" before the first load. */
    public String getUrl() {
        return mIndex < 0 ? "" : mHistory.get(mIndex);
    }

    /** The stand-in follows no redirects, so the original URL is the current one. */
    public String getOriginalUrlForActiveNavigationEntry() {
        return getUrl();
    }

    public boolean canGoToOffset(int offset) {
        return mIndex + offset >= 0 && mIndex + offset < mHistory.size();
    }

    public void goToOffset(int offset) {
        if (canGoToOffset(offset)) mIndex += offset;
    }
}
