package com.google.android.apps.chrome.tabs.layout.tablet;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.eventfilter.EventFilter;
import com.google.android.apps.chrome.tabs.DeferredTabModel;
import com.google.android.apps.chrome.tabs.layout.LayoutRenderHost;
import com.google.android.apps.chrome.tabs.layout.LayoutTab;
import com.google.android.apps.chrome.tabs.layout.LayoutUpdateHost;
import com.google.android.apps.chrome.tabs.layout.tablet.helper.StaticStripStacker;
import com.google.android.apps.chrome.tabs.layout.tablet.helper.StripLayoutHelperManager;
import com.google.android.apps.chrome.utilities.MathUtils;

import java.util.ArrayList;
import java.util.List;

import org.chromium.ui.LocalizationUtils;

/**
 * The {@link StripLayout} used when the switch to a tab in a swipe motion.
 */
public class SideSwitchLayout extends StripLayout {
    // Constants
    private static final boolean ALLOW_WRAPPING = false;
    /**
     * When true, the sign of the step direction flips, so the shown tab moves with the drag
     * instead of against it.
     */
    private static final boolean MOVE_WITH_DRAG_DIRECTION = false;

    /**
     * Length of the alpha fade from 0 to 1 when a newly reached tab is drawn over the previous
     * one.
     */
    private static final int FADE_IN_DURATION_MS = 100;

    // The index of the tab that was currently showing when the swipe was started.
    private int mStartIndex = -1;

    // The index in the model where the currently showing tab live.
    private int mCurrentSideScrollingTabIndex = -1;

    // The distance the gesture must travel before switching to the next tab.
    private final float mTabSwitchDistance;

    // Whether or not this layout thinks it started on a right or left edge.
    private boolean mDragFromLeftEdge;

    // Used to show the user another tab while they are swiping.
    private LayoutTab mBackgroundTab = null;

    // Used to fade in another tab when the user has swiped to the next one.
    private LayoutTab mShowingTab = null;

    /**
     * Creates an instance of the {@link SideSwitchLayout}, configuring the helpers for the tabs.
     * @param context     The current Android {@link Context}.
     * @param updateHost  A {@link LayoutUpdateHost} instance.
     * @param renderHost  A {@link LayoutRenderHost} instance.
     * @param eventFilter The {@link EventFilter} that is needed for motion events.
     * @param helperManager A {@link StripLayoutHelperManager} to render the strip.
     */
    public SideSwitchLayout(Context context, LayoutUpdateHost updateHost,
            LayoutRenderHost renderHost, EventFilter eventFilter,
            StripLayoutHelperManager helperManager) {
        super(context, updateHost, renderHost, eventFilter, helperManager,
                new StaticStripStacker());

        // getDimension() returns pixels. Multiplying by the inverse density gives
        // density-independent units, e.g. 120px at density 2.0 gives a distance of 60.
        final Resources res = context.getResources();
        float density = 1.0f / res.getDisplayMetrics().density;
        mTabSwitchDistance = res.getDimension(R.dimen.side_switcher_switch_width) * density;
    }

    /**
     * Announces the tab the swipe currently points at, under the "tabId" key, before the swipe
     * ends and anything is actually selected.
     */
    private void broadcastTabPreSelection(int tabId) {
        Bundle b = new Bundle();
        b.putInt("tabId", tabId);
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.TAB_PRE_SELECTED, b);
    }

    private void createAndStartSwitchAnimation(LayoutTab layoutTab) {
        // Ends any running animation first, so the new fade-in is not layered on an unfinished
        // one.
        forceAnimationToFinish();
        addToAnimation(layoutTab, LayoutTab.Property.ALPHA, 0.0f, 1.0f, FADE_IN_DURATION_MS, 0);
    }

    /**
     * Collects the ids of the tabs worth caching, alternating forward and backward from the
     * current index so the nearest tabs come first. For 5 tabs with current and start both at 2,
     * the list is the ids of [3, 1, 4, 0].
     */
    private void updateCachedTabRequests() {
        DeferredTabModel tabModel = mDeferredTabModelSelector.getCurrentModel();
        int totalTabCount = tabModel.getCount();
        List<Integer> tabsToShow = new ArrayList<Integer>();

        // Half the model on each side, so both directions together reach about every tab.
        int swipeTabsSize = totalTabCount / 2;

        // These bounds can fall outside [0, count). Both loops wrap them back into the model.
        int previousLowerIndexBounds = mCurrentSideScrollingTabIndex - swipeTabsSize;
        int previousHigherIndexBounds = mCurrentSideScrollingTabIndex + swipeTabsSize;

        // Add all the tabs we want to show.  This will also order them so they are most useful
        // while the user swipes toward either edge.
        for (int i = mCurrentSideScrollingTabIndex; i <= previousHigherIndexBounds; i++) {
            // The start tab is never added. The raw i is compared, and i % count wraps indices
            // past the end, e.g. 5 % 4 = 1.
            if (i == mStartIndex) continue;
            tabsToShow.add(tabModel.getTabId(i % totalTabCount));
        }

        // Set once the start tab is met below the current index. Later insertions then move back
        // one slot to fill the gap it leaves.
        boolean coveredStartTab = false;
        for (int i = mCurrentSideScrollingTabIndex - 1; i >= previousLowerIndexBounds; i--) {
            // 0 for the nearest lower tab. Inserting at 2 * direction + 1 (slots 1, 3, 5, ...)
            // interleaves lower tabs between the higher ones.
            int direction = mCurrentSideScrollingTabIndex - 1 - i;

            // If we have already added the start tab once we have added all the tabs we need plus
            // an extra somewhere to make the indices work out.
            if (coveredStartTab) direction -= 1;

            // Clamp the insertion point to the size of the list.
            int index = Math.min((direction * 2) + 1, tabsToShow.size());

            // Wrap negative indices around to the end of the model.
            int adjustedIndex = i % totalTabCount;

            // Java's % keeps the dividend's sign, so -1 % 5 is -1. Adding the count turns it into
            // 4.
            if (i < 0) adjustedIndex += totalTabCount;

            // If we have not added the original tab yet make sure we do not add a duplicate.
            if (adjustedIndex == mStartIndex) {
                coveredStartTab = true;
                continue;
            }
            tabsToShow.add(index, tabModel.getTabId(adjustedIndex));
        }

        // Notify the superclass that there are new tabs to cache around.
        updateCacheVisibleIds(tabsToShow);
    }

    /**
     * Points the swipe at a tab index. The index is clamped to the model, with no wrapping. An
     * empty model or an unchanged index does nothing. At most two layout tabs are kept: the one
     * behind and the one fading in on top.
     */
    private void updateCurrentlyShownTab(int currentIndex) {
        DeferredTabModel tabModel = mDeferredTabModelSelector.getCurrentModel();
        int totalTabCount = tabModel.getCount();
        if (totalTabCount == 0) return;
        // For example, -1 with 5 tabs becomes 0, and 7 becomes 4.
        currentIndex = MathUtils.clamp(currentIndex, 0, totalTabCount - 1);
        // Early out if we have not selected a new tab.
        if (mCurrentSideScrollingTabIndex == currentIndex) return;
        // Storing the index here makes repeated calls for the same index no-ops. This includes
        // drags that have not crossed a whole switch distance.
        mCurrentSideScrollingTabIndex = currentIndex;

        int currentTabId = tabModel.getTabId(mCurrentSideScrollingTabIndex);

        broadcastTabPreSelection(currentTabId);
        updateCachedTabRequests();

        // The previous front tab moves behind, and the old background tab is released.
        if (mShowingTab != null) {
            if (mBackgroundTab != null) {
                releaseTabLayout(mBackgroundTab);
            }
            mBackgroundTab = mShowingTab;
        }

        mShowingTab = createLayoutTab(currentTabId,
                /* incognito= */ tabModel.isIncognito(),
                /* showCloseButton= */ false,
                /* deferLoadingToRender= */ false);
        mShowingTab.setScale(1.0f);
        mShowingTab.setDrawDecoration(false);

        // The first tab of a swipe has nothing beneath it, so it becomes the background and is not
        // faded in.
        if (mBackgroundTab == null) {
            mBackgroundTab = mShowingTab;
            mShowingTab = null;
        } else {
            createAndStartSwitchAnimation(mShowingTab);
        }

        assert (mBackgroundTab != mShowingTab);

        // The background tab always comes before the fading-in tab in mLayoutTabs.
        if (mBackgroundTab != null && mShowingTab != null) {
            mLayoutTabs = new LayoutTab[]{mBackgroundTab, mShowingTab};
        } else if (mBackgroundTab != null) {
            mLayoutTabs = new LayoutTab[]{mBackgroundTab};
        } else if (mShowingTab != null) {
            mLayoutTabs = new LayoutTab[]{mShowingTab};
        } else {
            mLayoutTabs = null;
        }
        requestRender();
    }

    @Override
    public void cleanupInstanceData(long time) {
        super.cleanupInstanceData(time);
        // Resetting to -1 ensures the next swipeStarted() is not taken as "no change" by
        // updateCurrentlyShownTab.
        mCurrentSideScrollingTabIndex = -1;
        mShowingTab = null;
        mBackgroundTab = null;
        mStartIndex = -1;
    }

    @Override
    public void show(long time, boolean animate) {
        super.show(time, animate);
    }

    @Override
    public void swipeFinished() {
        int selectedTabId = mDeferredTabModelSelector.getTabId(mCurrentSideScrollingTabIndex);

        // Fall back to the current tab if there is no tab at the swiped-to index.
        if (selectedTabId == -1) {
            // This path is taken when the index stayed -1, e.g. when the swipe began on an empty
            // model.
            selectedTabId = mDeferredTabModelSelector.getCurrentTabId();
        }
        startHiding(selectedTabId);
        // Reset so the next swipe's first update is not skipped as unchanged.
        mCurrentSideScrollingTabIndex = -1;
        requestRender();
    }

    @Override
    public void swipeFlingOccurred(float x, float y, float tx, float ty) {
        // A fling only counts if dragging has not already moved off the start tab.
        if (mCurrentSideScrollingTabIndex != mStartIndex) return;
        if (mDeferredTabModelSelector.getCurrentModel().getCount() <= 0) return;

        int direction = 1;
        int currentIndex = mCurrentSideScrollingTabIndex;

        boolean isRtl = LocalizationUtils.isSystemLayoutDirectionRtl();

        if (MOVE_WITH_DRAG_DIRECTION) direction *= -1;
        // With left-to-right layout, direction ends at -1 and with right-to-left at 1.
        if (!isRtl) direction *= -1;

        // Only a fling away from the starting edge moves. In left-to-right layout, from the right
        // edge tx < 0 gives index + 1, and from the left edge tx > 0 gives index - 1.
        if (tx < 0 && !mDragFromLeftEdge) {
            currentIndex -= direction;
        }

        if (tx > 0 && mDragFromLeftEdge) {
            currentIndex += direction;
        }
        // The index is clamped, so a fling past the first or last tab leaves the index unchanged.
        updateCurrentlyShownTab(currentIndex);
    }

    @Override
    public void swipeStarted(boolean onLeftEdge) {
        // Cleared so the first update of this swipe shows the start tab without a fade.
        mBackgroundTab = null;
        mShowingTab = null;
        mDragFromLeftEdge = onLeftEdge;
        mStartIndex = mDeferredTabModelSelector.getCurrentModel().getCurrentTabIndex();
        updateCurrentlyShownTab(mStartIndex);
    }

    @Override
    public void swipeUpdated(float dx, float dy) {
        // With one tab or fewer, dragging never changes the shown tab.
        if (mDeferredTabModelSelector.getCurrentModel().getCount() > 1) {
            // Compute which tab we are currently showing.
            int direction = 1;
            boolean isRtl = LocalizationUtils.isSystemLayoutDirectionRtl();
            if (MOVE_WITH_DRAG_DIRECTION) direction *= -1;
            if (!isRtl) direction *= -1;

            // The int cast truncates toward zero, so each step needs a full switch distance. With
            // a distance of 60 and dx = 130 in left-to-right layout, the index is mStartIndex - 2.
            int currentIndex = mStartIndex + (direction * (int) (dx / mTabSwitchDistance));

            updateCurrentlyShownTab(currentIndex);
        }
    }

    @Override
    protected void updateLayout(long time, long dt) {
        super.updateLayout(time, dt);

        boolean needsUpdate = false;
        needsUpdate = mBackgroundTab != null ? mBackgroundTab.updateSnap(dt) : needsUpdate;
        // updateSnap() is called before the ||, so the showing tab snaps even when the background
        // tab already needs an update.
        needsUpdate = mShowingTab != null ? mShowingTab.updateSnap(dt) || needsUpdate
                                          : needsUpdate;

        // Keep requesting frames while either tab is still snapping.
        if (needsUpdate) requestUpdate();
    }
}
