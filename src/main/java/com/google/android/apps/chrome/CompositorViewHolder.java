package com.google.android.apps.chrome;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.chrome.compositor.CompositorView;
import com.google.android.apps.chrome.eventfilter.EventFilter;
import com.google.android.apps.chrome.gl.GLResourceProvider;
import com.google.android.apps.chrome.omnibox.UrlBar;
import com.google.android.apps.chrome.tabs.TabsView;
import com.google.android.apps.chrome.tabs.layout.LayoutManager;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.common.CommandLine;
import org.chromium.ui.UiUtils;

/**
 * Holds the page of the current tab below the toolbar, following each change of tab, over the
 * {@link CompositorView} that draws the layouts of its {@link LayoutManager} (such as the
 * edge-swipe tab switch, which its edge swipes start) and makes the GL textures of the tabs'
 * thumbnails, and under the overview of all tabs. Touching the page shows the hidden top controls
 * for a while.
 */
public class CompositorViewHolder extends FrameLayout implements ContentViewHolder, TabsView {
    private static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_CREATED, ChromeNotificationCenter.TAB_SELECTED,
            ChromeNotificationCenter.TAB_CLOSED, ChromeNotificationCenter.TAB_MODEL_SELECTED,
            ChromeNotificationCenter.TABS_STATE_LOADED,
            ChromeNotificationCenter.PAGE_URL_CHANGED};

    private final LayoutManager mLayoutManager;
    private CompositorView mCompositorView;
    private TabModelSelector mTabModelSelector;
    private FullscreenManager mFullscreenManager;
    private UrlBar mUrlBar;
    private View mShownView;
    private boolean mPaused;

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (!mPaused) showCurrentTab();
        }
    };

    public CompositorViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LayoutManager(this);
    }

    /** Shows the page of the current tab, or none. */
    void showCurrentTab() {
        Tab tab = mTabModelSelector == null ? null : mTabModelSelector.getCurrentTab();
        View view = tab == null ? null : tab.getView();
        if (view == mShownView) return;
        if (mShownView != null) removeView(mShownView);
        mShownView = view;
        if (view == null) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, indexOfChild(mCompositorView) + 1);
    }

    // The compositor's life: it follows the tabs once the native side is ready.

    public void onNativeLibraryReady() {
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
        mCompositorView = new CompositorView(getContext(), mLayoutManager,
                DeviceUtils.isTablet(getContext())
                        && CommandLine.getInstance().hasSwitch("enable-compositor-tab-strip"));
        addView(mCompositorView, 0);
        mLayoutManager.setCompositorView(mCompositorView);
    }

    public void shutDown() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
        mLayoutManager.destroy();
        if (mCompositorView != null) mCompositorView.shutDown();
    }

    /** Start-up is over: the current tab is shown afresh. */
    public void resetFlags() {
        showCurrentTab();
    }

    /** A view holds no GL textures, so a low-memory device needs nothing different. */
    public void setLowMemDevice(boolean lowMemDevice) {
    }

    /** The compositor's view, which makes the thumbnails' textures; null until it exists. */
    public GLResourceProvider getGLResourceProvider() {
        return mCompositorView;
    }

    // ContentViewHolder

    @Override
    public void hideKeyboard(Runnable codeToRunWhenHidden) {
        if (mUrlBar != null) UiUtils.hideKeyboard(mUrlBar);
        post(codeToRunWhenHidden);
    }

    /** Whether a swipe from an edge switches tabs. */
    @Override
    public void enableTabSwiping(boolean enable) {
        mLayoutManager.getEventFilter().setEnabled(enable);
    }

    @Override
    public void setFullscreenHandler(FullscreenManager fullscreenManager) {
        mFullscreenManager = fullscreenManager;
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    @Override
    public void setUrlBar(UrlBar urlBar) {
        mUrlBar = urlBar;
    }

    @Override
    public void setTabModelSelector(TabModelSelector tabModelSelector) {
        mTabModelSelector = tabModelSelector;
        mLayoutManager.setTabModelSelector(tabModelSelector);
        showCurrentTab();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mLayoutManager.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /** A swipe from an edge takes the touches from the page. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mFullscreenManager != null) {
            mFullscreenManager.showControlsTransient();
        }
        return mLayoutManager.getEventFilter().onInterceptTouchEvent(event, getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EventFilter filter = mLayoutManager.getEventFilter();
        if (!filter.onTouchEvent(event)) filter.onInterceptTouchEvent(event, getWidth());
        return true;
    }

    // TabsView

    @Override
    public LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isTabInteractive() {
        return !mLayoutManager.getOverviewBehavior().overviewVisible();
    }

    @Override
    public void onPause() {
        mPaused = true;
        mLayoutManager.onPause();
    }

    @Override
    public void onResume() {
        mPaused = false;
        mLayoutManager.onResume();
        showCurrentTab();
    }

    @Override
    public void onViewportSizeChanged(int width, int height) {
        mLayoutManager.onViewportSizeChanged(width, height);
    }
}
