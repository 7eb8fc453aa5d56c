/*
 * Keeps one display mode at a time: the current tab's page, the side-switch layout, or the
 * accessibility overview. The overview calls are simply forwarded to it. A swipe start sets
 * mActiveLayout and shows it, and later swipe moves reach it until it begins hiding. Each
 * requestUpdate posts one Choreographer callback, and onUpdate keeps posting callbacks while the
 * layout animates. Once the layout has hidden, onUpdate clears mActiveLayout and calls doneHiding.
 * Tab notifications flow through onNotification to the active layout, and the tilt adapter is
 * paused or resumed under separate requirements as modes change.
 */
package com.google.android.apps.chrome.tabs.layout;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ContentViewHolder;
import com.google.android.apps.chrome.ContentViewThumbnailProvider;
import com.google.android.apps.chrome.OverviewBehavior;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.compositor.CompositorView;
import com.google.android.apps.chrome.eventfilter.EventFilter;
import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.tabs.TabDecoration;
import com.google.android.apps.chrome.tabs.TabShadow;
import com.google.android.apps.chrome.tabs.TiltScrollAdapter;
import com.google.android.apps.chrome.tabs.TiltScrollListener;
import com.google.android.apps.chrome.tabs.layout.tablet.SideSwitchLayout;
import com.google.android.apps.chrome.tabs.layout.tablet.helper.StripLayoutHelperManager;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityOverviewLayout;

/**
 * Decides how the tabs are shown in the container of the tabs view: the current tab's page, a
 * layout that the compositor draws over it (the edge-swipe tab switch, started by a swipe from the
 * container's left or right edge), or the overview of all tabs, which here is the tab switcher of
 * views that lists the tabs of each model. It runs the layout's frames and hands it the tab
 * models' events; it takes the thumbnail of the current tab when the page makes way for the
 * overview or a layout, and scrolls the current page as the device is tilted.
 */
public class LayoutManager implements OverviewBehavior, LayoutProvider, LayoutUpdateHost,
        LayoutRenderHost, EventFilter.EdgeSwipeHandler, TiltScrollListener,
        ThumbnailCache.TextureChangeListener {
    /**
     * Matched as a prefix in captureCurrentTabThumbnail, so a New Tab Page URL with anything after
     * the slash also counts.
     */
    private static final String NEW_TAB_PAGE_URL = "chrome://newtab/";
    /** The id of the New Tab Page's thumbnail, which stays in the cache. */
    private static final int NTP_THUMBNAIL_ID = -2;

    /**
     * The same array is used to register in setTabModelSelector and to unregister in destroy, so
     * both cover the same types; onNotification switches on these.
     */
    private static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_CREATED, ChromeNotificationCenter.TAB_SELECTED,
            ChromeNotificationCenter.TAB_MOVED, ChromeNotificationCenter.TAB_CLOSED,
            ChromeNotificationCenter.TAB_MODEL_SELECTED, ChromeNotificationCenter.LOAD_STARTED,
            ChromeNotificationCenter.LOAD_STOPPED, ChromeNotificationCenter.PAGE_LOAD_STARTED,
            ChromeNotificationCenter.PAGE_LOAD_FINISHED,
            ChromeNotificationCenter.TABS_STATE_LOADED};

    private final ViewGroup mContainer;
    private final AccessibilityOverviewLayout mOverviewLayout;
    private final EventFilter mEventFilter;
    private final TiltScrollAdapter mTiltScrollAdapter;
    private final StripLayoutHelperManager mStripLayoutHelperManager;
    private final SideSwitchLayout mSideSwitchLayout;
    private TabDecoration mTabDecoration;
    private TabShadow mTabShadow;
    private TabModelSelector mTabModelSelector;
    private CompositorView mCompositorView;
    /**
     * Non-null from swipeStarted until the frame in which the layout finishes hiding; swipeStarted
     * returns early while it is set, so two layouts never overlap.
     */
    private Layout mActiveLayout;
    /**
     * True from posting a frame callback until that callback runs, so several requestUpdate calls
     * within one frame post a single callback.
     */
    private boolean mUpdateRequested;
    /**
     * Zero means no frame has run yet for the current layout, which makes the first dt zero; it is
     * reset to zero when the layout hides.
     */
    private long mLastFrameTime;
    /**
     * Carries the fraction of a pixel that onTiltScroll could not scroll yet, so small tilts add
     * up instead of being lost.
     */
    private float mTiltScrollRemainder;

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Cleared before onUpdate runs, so a requestUpdate made during this frame posts the
            // next callback instead of being ignored.
            mUpdateRequested = false;
            onUpdate();
        }
    };

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            onNotification(msg.what, msg.getData());
        }
    };

    public LayoutManager(ViewGroup container) {
        mContainer = container;
        Context context = container.getContext();
        mOverviewLayout = new AccessibilityOverviewLayout(container);
        // destroy unregisters the overview again.
        mOverviewLayout.registerForNotifications();
        mEventFilter = new EventFilter(context, this);
        mTiltScrollAdapter = new TiltScrollAdapter(context, this);
        // Tilt scrolling starts paused under APP_ENABLED and stays so until
        // setTiltControlsEnabled(true) resumes that requirement.
        mTiltScrollAdapter.pause(TiltScrollAdapter.Requirement.APP_ENABLED);
        // Gives the adapter the display rotation before the first onViewportSizeChanged.
        updateRotation();
        mStripLayoutHelperManager = new StripLayoutHelperManager(context);
        // This manager is handed in both as the layout's update host and as its render host.
        mSideSwitchLayout = new SideSwitchLayout(context, this, this, mEventFilter,
                mStripLayoutHelperManager);
    }

    public OverviewBehavior getOverviewBehavior() {
        return this;
    }

    public EventFilter getEventFilter() {
        return mEventFilter;
    }

    public void destroy() {
        mOverviewLayout.unregisterForNotifications();
        // Registration only happens once a selector is set, so unregistering only then keeps the
        // two calls paired.
        if (mTabModelSelector != null) {
            ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS,
                    mNotificationHandler);
        }
        // Uses the same requirement as onPause.
        mTiltScrollAdapter.pause(TiltScrollAdapter.Requirement.LAYOUT_ENABLED);
    }

    /** The compositor that draws the layouts; its decorations are measured from here on. */
    public void setCompositorView(CompositorView compositorView) {
        // getTabDecoration and getTabShadow return null until this has run, and requestRender
        // drops requests until a compositor is set.
        mCompositorView = compositorView;
        mTabDecoration = new TabDecoration(mContainer.getContext());
        mTabShadow = new TabShadow(mContainer.getContext());
    }

    @Override
    public void setTabModelSelector(TabModelSelector selector) {
        // Registers only for the first selector, so setting a new selector does not register the
        // handler a second time.
        if (mTabModelSelector == null) {
            ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
        }
        mTabModelSelector = selector;
        mOverviewLayout.setTabModelSelector(selector);
        mStripLayoutHelperManager.setTabModelSelector(selector);
        mSideSwitchLayout.setTabModelSelector(selector);
        // Thumbnail changes then reach onTextureChange, which redraws an active layout.
        if (getThumbnailCache() != null) getThumbnailCache().addTextureChangeListener(this);
        // Pairs with the LAYOUT_VISIBLE pauses in showOverview and swipeStarted.
        mTiltScrollAdapter.resume(TiltScrollAdapter.Requirement.LAYOUT_VISIBLE);
    }

    /** The size of the container has changed, or the screen has turned. */
    public void onViewportSizeChanged(int width, int height) {
        Context context = mContainer.getContext();
        // Converts pixels to dp for the layout and strip; for example 1600 px at density 2.0
        // becomes 800 dp.
        float pxToDp = 1.0f / context.getResources().getDisplayMetrics().density;
        mSideSwitchLayout.setSize(width * pxToDp, height * pxToDp,
                context.getResources().getConfiguration().orientation);
        mStripLayoutHelperManager.setWidth(width * pxToDp);
        updateRotation();
    }

    private void updateRotation() {
        mTiltScrollAdapter.onRotationChange(((WindowManager) mContainer.getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
    }

    public void onPause() {
        // Takes the thumbnail while the page is still current, before pausing tilt.
        captureCurrentTabThumbnail();
        mTiltScrollAdapter.pause(TiltScrollAdapter.Requirement.LAYOUT_ENABLED);
    }

    public void onResume() {
        mTiltScrollAdapter.resume(TiltScrollAdapter.Requirement.LAYOUT_ENABLED);
    }

    /** Touches on the container: tilt scrolling waits while a finger is down. */
    public void onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, and secondary fingers report pointer actions
        // that match neither branch, so only the first finger down and the last up or a cancel
        // toggle NO_TOUCH.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTiltScrollAdapter.passivePause(TiltScrollAdapter.Requirement.NO_TOUCH);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTiltScrollAdapter.passiveResume(TiltScrollAdapter.Requirement.NO_TOUCH);
        }
    }

    /**
     * Takes the thumbnail of the current tab, and keeps it in the cache while the tab is current;
     * the New Tab Page's is also kept as the thumbnail of new tabs.
     */
    private void captureCurrentTabThumbnail() {
        ThumbnailCache cache = getThumbnailCache();
        Tab tab = mTabModelSelector == null ? null : mTabModelSelector.getCurrentTab();
        // Nothing is cached without a cache, a current tab, or a content view on that tab.
        if (cache == null || tab == null || tab.getContentView() == null) return;
        cache.cacheTabThumbnail(tab);
        // Pinning the current tab and then unpinning every other id leaves only this tab's
        // thumbnail pinned.
        cache.pinTexture(tab.getId());
        cache.unpinAllExcept(tab.getId());
        // A New Tab Page is captured a second time under NTP_THUMBNAIL_ID, and the readback is
        // committed only when that capture reports success.
        if (tab.getUrl().startsWith(NEW_TAB_PAGE_URL)
                && cache.cacheTabThumbnail(new ContentViewThumbnailProvider(
                        tab.getContentView(), NTP_THUMBNAIL_ID))) {
            cache.commitTextureReadback();
        }
    }

    // OverviewBehavior: the overview is the tab switcher of views.

    @Override
    public void setChromeViewHolder(ContentViewHolder chromeViewHolder) {
        mOverviewLayout.setChromeViewHolder(chromeViewHolder);
    }

    @Override
    public void setEnableAnimations(boolean enabled) {
        mOverviewLayout.setEnableAnimations(enabled);
    }

    @Override
    public void showOverview(boolean animate) {
        // The thumbnail is taken before the overview covers the page.
        captureCurrentTabThumbnail();
        mTiltScrollAdapter.pause(TiltScrollAdapter.Requirement.LAYOUT_VISIBLE);
        mOverviewLayout.showOverview(animate);
    }

    @Override
    public void hideOverview(boolean animate) {
        mOverviewLayout.hideOverview(animate);
        mTiltScrollAdapter.resume(TiltScrollAdapter.Requirement.LAYOUT_VISIBLE);
    }

    @Override
    public boolean overviewVisible() {
        return mOverviewLayout.overviewVisible();
    }

    @Override
    public void setTiltControlsEnabled(boolean enabled) {
        if (enabled) {
            mTiltScrollAdapter.resume(TiltScrollAdapter.Requirement.APP_ENABLED);
        } else {
            mTiltScrollAdapter.pause(TiltScrollAdapter.Requirement.APP_ENABLED);
        }
    }

    // TiltScrollListener: the tilt scrolls the current tab's page.

    @Override
    public boolean isListening() {
        // All three checks are needed, so that onTiltScroll can call getView().scrollBy without a
        // null check.
        return mTabModelSelector != null && mTabModelSelector.getCurrentTab() != null
                && mTabModelSelector.getCurrentTab().getView() != null;
    }

    @Override
    public void onTiltScroll(float scrollDelta) {
        if (!isListening()) return;
        // The cast truncates toward zero: remainder 0.4 plus delta 1.3 gives 1.7, which scrolls 1
        // pixel and keeps 0.7; -1.7 scrolls -1 and keeps -0.7.
        mTiltScrollRemainder += scrollDelta;
        int pixels = (int) mTiltScrollRemainder;
        mTiltScrollRemainder -= pixels;
        mTabModelSelector.getCurrentTab().getView().scrollBy(0, pixels);
    }

    /** The tilt's noise figures are only for debugging. */
    @Override
    public void pushDebugValues(float accumulatorX, float accumulatorY, float accumulatorZ) {
    }

    // EdgeSwipeHandler: a swipe from an edge shows the edge-swipe tab switch.

    @Override
    public void swipeStarted(boolean onLeftEdge) {
        // A swipe is ignored while a layout already shows, before a selector is set, while the
        // overview is visible, or when there is no current tab.
        if (mActiveLayout != null || mTabModelSelector == null || overviewVisible()
                || mTabModelSelector.getCurrentTab() == null) {
            return;
        }
        // The thumbnail is taken first, so the layout has the current page's image to draw.
        captureCurrentTabThumbnail();
        mActiveLayout = mSideSwitchLayout;
        mTiltScrollAdapter.pause(TiltScrollAdapter.Requirement.LAYOUT_VISIBLE);
        ChromeNotificationCenter.broadcastNotification(
                ChromeNotificationCenter.SIDE_SWITCH_MODE_START);
        // show comes before the swipe, so that Layout.show has set up its deferred selector from
        // the tab models before any swipe is handled.
        mActiveLayout.show(SystemClock.uptimeMillis(), true);
        mActiveLayout.swipeStarted(onLeftEdge);
    }

    @Override
    public void swipeUpdated(float dx, float dy) {
        // Once the layout is hiding, swipe moves are no longer passed on.
        if (mActiveLayout != null && !mActiveLayout.isHiding()) {
            mActiveLayout.swipeUpdated(dx, dy);
        }
    }

    @Override
    public void swipeFlingOccurred(float x, float y, float tx, float ty) {
        if (mActiveLayout != null && !mActiveLayout.isHiding()) {
            mActiveLayout.swipeFlingOccurred(x, y, tx, ty);
        }
    }

    @Override
    public void swipeFinished() {
        if (mActiveLayout != null && !mActiveLayout.isHiding()) mActiveLayout.swipeFinished();
    }

    // LayoutUpdateHost and LayoutRenderHost: the frames of the active layout.

    @Override
    public void requestUpdate() {
        // Only one callback is pending at a time.
        if (mUpdateRequested) return;
        mUpdateRequested = true;
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
    }

    @Override
    public void startHiding(int nextTabId) {
        // Only asks for a frame; onUpdate sees isHiding once the layout's animations have stopped
        // and then removes it.
        requestUpdate();
    }

    @Override
    public ThumbnailCache getThumbnailCache() {
        return mTabModelSelector == null ? null : mTabModelSelector.getThumbnailCache();
    }

    @Override
    public void requestRender() {
        if (mCompositorView != null) mCompositorView.requestRender();
    }

    /** A frame: the active layout is updated, and once it has hidden, the page shows again. */
    private void onUpdate() {
        if (mActiveLayout == null) return;
        long time = SystemClock.uptimeMillis();
        // With a last frame at 1000 ms and now 1016 ms, dt is 16; on a layout's first frame it is
        // 0.
        long dt = mLastFrameTime == 0 ? 0 : time - mLastFrameTime;
        mLastFrameTime = time;
        boolean animating = mActiveLayout.onUpdate(time, dt);
        if (animating) {
            requestUpdate();
        } else if (mActiveLayout.isHiding()) {
            Layout layout = mActiveLayout;
            // mActiveLayout is cleared before doneHiding, so getLayoutToRender already returns
            // null and onNotification no longer forwards events to this layout.
            mActiveLayout = null;
            mLastFrameTime = 0;
            layout.doneHiding(time);
            ChromeNotificationCenter.broadcastNotification(
                    ChromeNotificationCenter.SIDE_SWITCH_MODE_END);
            mTiltScrollAdapter.resume(TiltScrollAdapter.Requirement.LAYOUT_VISIBLE);
        }
        // Renders on every frame, including the one where the layout goes, so the page is drawn in
        // its place.
        requestRender();
    }

    // LayoutProvider

    @Override
    public Layout getLayoutToRender() {
        return mActiveLayout;
    }

    @Override
    public TabDecoration getTabDecoration() {
        return mTabDecoration;
    }

    @Override
    public TabShadow getTabShadow() {
        return mTabShadow;
    }

    /** A tab's thumbnail has come or gone: a layout that shows it draws again. */
    @Override
    public void onTextureChange(int id, boolean hasValidTexture) {
        // With no layout shown, the change needs no redraw from here.
        if (mActiveLayout != null) requestRender();
    }

    /** Hands the tab models' events to the active layout; drops the thumbnails of closed tabs. */
    private void onNotification(int type, Bundle data) {
        // The incognito flag comes from the tab when it is found, otherwise from the bundle's
        // "incognito" key, which reads false if absent.
        int tabId = data.getInt("tabId", -1);
        // mTabModelSelector is non-null here because the handler is only registered once a
        // selector is set.
        Tab tab = mTabModelSelector.getTabById(tabId);
        boolean incognito = tab != null ? tab.isIncognito() : data.getBoolean("incognito");
        long time = SystemClock.uptimeMillis();
        ThumbnailCache cache = getThumbnailCache();
        switch (type) {
            // Handled even with no active layout, so a closed tab's thumbnail always leaves the
            // cache; the next id is the tab current after the close, or -1 if there is none.
            case ChromeNotificationCenter.TAB_CLOSED:
                if (cache != null) cache.remove(tabId);
                Tab next = mTabModelSelector.getCurrentTab();
                if (mActiveLayout != null) {
                    mActiveLayout.tabClosed(time, tabId, next == null ? -1 : next.getId(),
                            incognito);
                }
                return;
            case ChromeNotificationCenter.TABS_STATE_LOADED:
                // Once saved tab state has loaded, the cache clears out data that does not match
                // the selector.
                if (cache != null) cache.cleanupPersistentData(mTabModelSelector);
                return;
            default:
                break;
        }
        // Every remaining type matters only to a layout that is showing.
        if (mActiveLayout == null) return;
        switch (type) {
            case ChromeNotificationCenter.TAB_CREATED:
                // A created tab that cannot be found is dropped without a redraw.
                if (tab == null) return;
                TabModel model = mTabModelSelector.getModel(incognito);
                // The tab counts as background unless "willBeSelected" is true; a missing key
                // reads false, so it is then treated as background.
                mActiveLayout.tabCreated(time, tabId, model.indexOf(tab), tab.getParentId(),
                        incognito, !data.getBoolean("willBeSelected"));
                break;
            case ChromeNotificationCenter.TAB_SELECTED:
                mActiveLayout.tabSelected(time, tabId, data.getInt("lastId"), incognito);
                break;
            case ChromeNotificationCenter.TAB_MOVED:
                mActiveLayout.tabMoved(time, tabId, data.getInt("fromPosition"),
                        data.getInt("toPosition"), incognito);
                break;
            case ChromeNotificationCenter.TAB_MODEL_SELECTED:
                mActiveLayout.tabModelSwitched(data.getBoolean("incognito"));
                break;
            case ChromeNotificationCenter.LOAD_STARTED:
                mActiveLayout.tabLoadStarted(tabId, incognito);
                break;
            case ChromeNotificationCenter.LOAD_STOPPED:
                mActiveLayout.tabLoadFinished(tabId, incognito);
                break;
            case ChromeNotificationCenter.PAGE_LOAD_STARTED:
                mActiveLayout.tabPageLoadStarted(tabId, incognito);
                break;
            case ChromeNotificationCenter.PAGE_LOAD_FINISHED:
                mActiveLayout.tabPageLoadFinished(tabId, incognito);
                break;
            default:
                break;
        }
        // Redraws after any forwarded event, so loading marks and moved tabs show at once.
        requestRender();
    }
}
