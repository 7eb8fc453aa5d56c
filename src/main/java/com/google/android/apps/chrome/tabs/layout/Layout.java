package com.google.android.apps.chrome.tabs.layout;

import android.content.Context;

import com.google.android.apps.chrome.ChromeAnimation;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.eventfilter.EventFilter;
import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.tabs.DeferredTabModelSelector;
import com.google.android.apps.chrome.tabs.TabDecoration;

import java.util.List;

/**
 * A way of showing tabs that the compositor draws in place of the current tab's page, such as the
 * tablet's edge-swipe switch. While it shows, the tabs it works on are the ids of a
 * {@link DeferredTabModelSelector}: selections and closes made in it, and those the tab models
 * report meanwhile, are kept there, and reach the real tab models once it has hidden.
 */
public abstract class Layout {
    /** The logo drawn behind the tabs. */
    public static int RES_LOGO = R.drawable.chrome_logo;

    protected LayoutTab[] mLayoutTabs;
    protected DeferredTabModelSelector mDeferredTabModelSelector;

    private final Context mContext;
    private final LayoutUpdateHost mUpdateHost;
    private final LayoutRenderHost mRenderHost;
    private final float mPxPerDp;
    private float mWidth;
    private float mHeight;
    private int mOrientation;
    private boolean mIsHiding;
    private ChromeAnimation<?> mLayoutAnimations;

    /**
     * @param eventFilter The filter that hands this layout its swipes.
     */
    public Layout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost,
            EventFilter eventFilter) {
        mContext = context;
        mUpdateHost = updateHost;
        mRenderHost = renderHost;
        mPxPerDp = context.getResources().getDisplayMetrics().density;
        mOrientation = context.getResources().getConfiguration().orientation;
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mDeferredTabModelSelector = new DeferredTabModelSelector(selector);
    }

    /** The size of the view the layout is drawn in, in dp, and the screen's orientation. */
    public void setSize(float width, float height, int orientation) {
        mWidth = width;
        mHeight = height;
        mOrientation = orientation;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** The color behind the tabs: that of the tab model the layout shows. */
    public int getBackgroundColor() {
        return mDeferredTabModelSelector != null && mDeferredTabModelSelector.isIncognitoSelected()
                ? TabDecoration.getIncognitoBackColor(mContext)
                : TabDecoration.getBackColor(mContext);
    }

    /** The layout starts to show, from the tab models as they are now. */
    public void show(long time, boolean animate) {
        mIsHiding = false;
        mDeferredTabModelSelector.init();
    }

    /** The layout goes once its animations end, leaving the tab of the given id current. */
    public void startHiding(int nextTabId) {
        mDeferredTabModelSelector.setCurrentTabId(nextTabId);
        mIsHiding = true;
        mUpdateHost.startHiding(nextTabId);
    }

    public boolean isHiding() {
        return mIsHiding;
    }

    /** The layout has gone: what was chosen and closed in it reaches the tab models. */
    public void doneHiding(long time) {
        mIsHiding = false;
        forceAnimationToFinish();
        mDeferredTabModelSelector.propagateAll();
        cleanupInstanceData(time);
    }

    /** Drops what the layout made to show the tabs. */
    public void cleanupInstanceData(long time) {
        mLayoutTabs = null;
    }

    /**
     * Runs the layout's animations and updates it for a frame.
     * @param dt The time since the last frame, in ms.
     * @return Whether its animations go on.
     */
    public boolean onUpdate(long time, long dt) {
        boolean animating = mLayoutAnimations != null && !mLayoutAnimations.update();
        if (!animating) mLayoutAnimations = null;
        updateLayout(time, dt);
        return animating;
    }

    protected void updateLayout(long time, long dt) {
    }

    // Tab events, from the tab models while the layout shows.

    public void tabClosed(long time, int tabId, int nextTabId, boolean canUndo) {
        mDeferredTabModelSelector.closeTab(tabId, nextTabId);
    }

    public void tabCreated(long time, int id, int tabIndex, int sourceId, boolean newIsIncognito,
            boolean background) {
        mDeferredTabModelSelector.createTab(id, tabIndex, newIsIncognito, !background);
    }

    public void tabLoadStarted(int tabId, boolean incognito) {
    }

    public void tabLoadFinished(int tabId, boolean incognito) {
    }

    public void tabPageLoadStarted(int tabId, boolean incognito) {
    }

    public void tabPageLoadFinished(int tabId, boolean incognito) {
    }

    public void tabModelSwitched(boolean toIncognitoTabModel) {
        mDeferredTabModelSelector.selectModel(toIncognitoTabModel);
    }

    public void tabMoved(long time, int id, int oldIndex, int newIndex, boolean incognito) {
        mDeferredTabModelSelector.moveTab(id, newIndex, incognito);
    }

    public void tabSelected(long time, int tabId, int prevId, boolean incognito) {
        mDeferredTabModelSelector.setCurrentTabId(tabId);
    }

    // Swipes from the edge of the view; a layout that takes none ignores them.

    public void swipeStarted(boolean onLeftEdge) {
    }

    public void swipeUpdated(float dx, float dy) {
    }

    public void swipeFlingOccurred(float x, float y, float tx, float ty) {
    }

    public void swipeFinished() {
    }

    // Animations of the layout tabs.

    public void forceAnimationToFinish() {
        if (mLayoutAnimations != null) mLayoutAnimations.updateAndFinish();
        mLayoutAnimations = null;
    }

    /** Animates a property of a tab from start to end, after the delay (both in ms). */
    public void addToAnimation(final LayoutTab tab, final LayoutTab.Property property,
            float start, float end, long duration, long startTime) {
        ChromeAnimation<LayoutTab.Property> animation =
                new ChromeAnimation.Animation<LayoutTab.Property>(tab, start, end, duration,
                        startTime, ChromeAnimation.getLinearInterpolator()) {
                    @Override
                    public void setProperty(float value) {
                        tab.setProperty(property, value);
                    }
                };
        if (mLayoutAnimations == null) {
            mLayoutAnimations = new ChromeAnimation<Object>();
            mLayoutAnimations.add(animation);
            mLayoutAnimations.start();
        } else {
            mLayoutAnimations.add(animation);
            animation.start();
        }
        requestUpdate();
    }

    /**
     * Makes what the layout draws a tab with.
     * @param showCloseButton Whether the tab's close button shows; no layout here draws one.
     * @param deferLoadingToRender Whether its thumbnail is read only when it is drawn, rather
     *                             than now.
     */
    public LayoutTab createLayoutTab(int id, boolean incognito, boolean showCloseButton,
            boolean deferLoadingToRender) {
        ThumbnailCache cache = mUpdateHost.getThumbnailCache();
        if (!deferLoadingToRender && cache != null) cache.getTexture(id, true);
        return new LayoutTab(id, incognito, mPxPerDp);
    }

    /** A layout tab holds nothing to free: its thumbnail stays in the cache. */
    public void releaseTabLayout(LayoutTab tab) {
    }

    /** The thumbnails of these tabs are read in, nearest first. */
    public void updateCacheVisibleIds(List<Integer> ids) {
        ThumbnailCache cache = mUpdateHost.getThumbnailCache();
        if (cache != null) cache.updateVisibleIds(ids);
    }

    public void requestRender() {
        mRenderHost.requestRender();
    }

    public void requestUpdate() {
        mUpdateHost.requestUpdate();
    }
}
