// Stand-in for the browser engine's ContentViewCore (org.chromium, not rebuilt here): no page is
// rendered; it keeps the list of URLs it was told to load, asking the navigation-interception
// delegate first, and reports each load to its web-contents delegate and observers: started at
// once, finished whole a moment later (LOAD_MS) on the UI thread, with the URL as title. It keeps
// the objects exposed to the page and the scripts it was told to run, which it has no script
// engine for.
package org.chromium.content.browser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Surface;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.components.navigation_interception.NavigationParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentViewCore {
    /** Receives the result of a script. */
    public interface JavaScriptCallback {
        void handleJavaScriptResult(String jsonResult);
    }

    /** The web contents of ContentViewUtil.createNativeWebContents; handle n is entry n - 1. */
    private static final List<ContentViewCore> sNativeWebContents = new ArrayList<ContentViewCore>();

    Context mContext;
    ViewGroup mContainerView;
    final List<WebContentsObserverAndroid> mObservers = new ArrayList<WebContentsObserverAndroid>();
    private final Map<String, Object> mJavascriptInterfaces = new HashMap<String, Object>();
    private final List<String> mScripts = new ArrayList<String>();
    private final List<String> mHistory = new ArrayList<String>();
    private int mIndex = -1;
    private boolean mLoading;
    /** How long a page takes to arrive, as over a network. */
    private static final long LOAD_MS = 100;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private InterceptNavigationDelegate mInterceptNavigationDelegate;
    private WebContentsDelegateAndroid mWebContentsDelegate = new WebContentsDelegateAndroid();
    private SelectActionModeCallback mSelectActionModeCallback;

    public ContentViewCore(Context context) {
        mContext = context;
    }

    /** @return The native handle of new web contents, with no view yet. */
    public static int createNativeWebContents() {
        sNativeWebContents.add(new ContentViewCore(null));
        return sNativeWebContents.size();
    }

    /** The engine's native side (stubs/jni) hands web contents their delegates through this. */
    public static ContentViewCore fromNativeWebContents(int nativeWebContents) {
        return sNativeWebContents.get(nativeWebContents - 1);
    }

    public void addJavascriptInterface(Object object, String name) {
        mJavascriptInterfaces.put(name, object);
    }

    /** The script is kept, not run; the callback gets no result. */
    public void evaluateJavaScript(String script, JavaScriptCallback callback) {
        mScripts.add(script);
    }

    /** The stand-in engine plays no video, so it draws nothing on the surface. */
    public void attachExternalVideoSurface(int playerId, Surface surface) {
    }

    /** The stand-in sends no user agent, so no desktop one either. */
    public boolean getUseDesktopUserAgent() {
        return false;
    }

    /** The view that shows the page, once one does. */
    public ViewGroup getContainerView() {
        return mContainerView;
    }

    public Context getContext() {
        return mContext;
    }

    public void setInterceptNavigationDelegate(InterceptNavigationDelegate delegate) {
        mInterceptNavigationDelegate = delegate;
    }

    /** The action mode that selecting text on the page starts. */
    public void setSelectActionModeCallback(SelectActionModeCallback callback) {
        mSelectActionModeCallback = callback;
    }

    public SelectActionModeCallback getSelectActionModeCallback() {
        return mSelectActionModeCallback;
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
        reportLoad();
    }

    private void reportLoad() {
        mWebContentsDelegate.onLoadStarted();
        mWebContentsDelegate.onUpdateUrl(getUrl());
        mLoading = true;
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportLoadFinished();
            }
        }, LOAD_MS);
    }

    /** The page "arrives" LOAD_MS later on the UI thread, as a network load would. */
    private void reportLoadFinished() {
        mLoading = false;
        mWebContentsDelegate.onLoadProgressChanged(100);
        mWebContentsDelegate.onUpdateTitle(getUrl());
        mWebContentsDelegate.onLoadStopped();
        for (WebContentsObserverAndroid observer : mObservers) {
            observer.didFinishLoad(0, getUrl(), true);
        }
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

    /** Goes back or forward in the history, reloading that page. */
    public void goToOffset(int offset) {
        if (!canGoToOffset(offset)) return;
        mIndex += offset;
        reportLoad();
    }

    public void reload() {
        if (mIndex >= 0) reportLoad();
    }

    /** True from a load's start until it finishes. */
    public boolean isLoading() {
        return mLoading;
    }

    /** A stopped load ends at once, told as a finished one is; its pending finish is dropped. */
    public void stopLoading() {
        if (!mLoading) return;
        mMainHandler.removeCallbacksAndMessages(null);
        reportLoadFinished();
    }
}
