package com.google.android.apps.chrome.widget.tabstrip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.ContentViewHolder;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModel$TabLaunchType;
import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.third_party.OverScroller;
import com.google.android.apps.chrome.utilities.MathUtils;
import com.google.android.apps.chrome.widget.tabstrip.TabView.TabState;
import com.google.android.apps.chrome.widget.tabstrip.TabView.TabViewHandler;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import java.util.LinkedList;
import java.util.List;

import org.chromium.base.ApiCompatibilityUtils;
import org.chromium.content.common.PerfTraceEvent;
import org.chromium.ui.LocalizationUtils;

/**
 * Horizontal strip of overlapping tab views backed by a TabModel. The strip scrolls through
 * mScrollOffset, which is kept between mMinScrollOffset (zero or negative) and mMaxScrollOffset
 * (0). Tabs that do not fit are stacked at the edges. Touch input scrolls or flings the strip, and
 * a long press or a steep downward swipe starts a drag that reorders tabs.
 */
public class TabStrip extends FrameLayout {
    /**
     * When a tab is less than this visible a click will result in showing the tab strip and not
     * selecting the tab.
     */
    private static final float COMPRESSED_CLICK_VISIBILITY_LIMIT_PERCENTAGE = 0.3f;

    /**
     * How much Y distance to cover in terms of dp before a downward swipe will cause the tab strip
     * to show.
     */
    private static final float DOWN_DRAG_START_THRESHOLD_DP = 50;

    /**
     * The distance from the edge at which auto scrolling of a dragged tab reaches full speed in dp.
     */
    private static final float DRAG_END_DP = 18.4f;

    /**
     * Bit flags combined in mScrollFlags and tested with &, so each must stay a distinct power of
     * two. DRAG_SCROLL_NONE is the empty set.
     */
    private static final int DRAG_SCROLL_NONE = 0;
    private static final int DRAG_SCROLL_TO_END = 2;
    private static final int DRAG_SCROLL_TO_START = 1;

    /**
     * The maximum speed at which a tab will scroll when dragging completely at the edge in dp.
     */
    private static final float DRAG_SPEED_DP = 1000.0f;

    /**
     * The distance from the edge a tab needs to be dragged to initiate auto scrolling in dp.
     */
    private static final float DRAG_START_DP = 87.4f;

    /**
     * A small acceptable value to allow for inaccuracies when comparing floats.
     */
    private static final float EPSILON = 0.001f;

    /** The amount of time to fade the background or new tab button when showing new tab. */
    public static final int FADE_DURATION_MS = 75;

    /**
     * The maximum number of tabs to show stacked when they cannot fit normally on the tab strip.
     */
    private static final int MAX_TABS_TO_VISIBLY_STACK = 4;

    /**
     * The maximum allowed width of a tab in dps.
     */
    private static final float MAX_TAB_WIDTH_DP = 270.0f;

    /**
    * The minimum allowed width of a tab in dps.
    */
    private static final float MIN_TAB_WIDTH_DP = 200.0f;

    /**
     * The amount the new tab button overlaps on top of a tab.
     */
    private static final float NEW_TAB_BUTTON_OVERLAP_DP = 23.0f;

    /**
     * The amount of space in dp that the 'New Tab' button takes up when the tab strip is not
     * scrolled.
     */
    private static final float NEW_TAB_BUTTON_SPACE_DP = 47.0f;

    /**
     * The message id for delayed tab strip reset.
     */
    private static final int RESIZE_MESSAGE = 1;

    /**
     * Delay between a resize and allowing layout passes as a result of various events (i.e. tab
     * closed).
     */
    private static final int RESIZE_TIMEOUT = 1500;

    /**
     * The percentage that a tab drag is preferring to swap two tabs.  0 will require more of the
     *     tabs to overlap while 1 will not require any swap.
     */
    private static final float TAB_DRAG_OVERLAP_PERCENTAGE_THRESHOLD = .53f;

    /**
     * The width that the stacked tabs will concede from the width of an unstacked tab.
     */
    private static final float TAB_END_STACK_WIDTH_DP = 4.0f;

    /**
     * The amount the tabs overlap as they touch each other.
     */
    private static final float TAB_OVERLAP_DP = 34.0f;

    /**
     * The maximum scroll offset of the tab strip.
     */
    private static final float mMaxScrollOffset = 0.0f;

    /**
     * The tangent for the max tilt that is allowed when trying to start a down drag.
     */
    static final float TAN_OF_TILT_FOR_DOWN_DRAG = (float) Math.tan(Math.PI / 4.0f);

    // Ids of the Chrome notifications the tab strip listens for.
    private static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_CREATED, ChromeNotificationCenter.TAB_SELECTED,
            ChromeNotificationCenter.TAB_MOVED, ChromeNotificationCenter.TAB_CLOSED,
            ChromeNotificationCenter.TAB_CRASHED, ChromeNotificationCenter.LOAD_STARTED,
            ChromeNotificationCenter.LOAD_STOPPED, ChromeNotificationCenter.PAGE_TITLE_CHANGED,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_START,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_END, ChromeNotificationCenter.FAVICON_CHANGED,
            ChromeNotificationCenter.TAB_PRE_SELECTED, ChromeNotificationCenter.PAGE_LOAD_STARTED,
            ChromeNotificationCenter.PAGE_LOAD_FINISHED, ChromeNotificationCenter.PAGE_LOAD_FAILED,
            ChromeNotificationCenter.TAB_PREFETCH_COMMITTED};

    /**
     * Dereferenced without a null check when closing, selecting or creating tabs, so
     * setChromeViewHolder must run before any of those paths.
     */
    ContentViewHolder mChromeViewHolder;

    private ObjectAnimator mCurrentNewTabAnimation;

    // A pointer to the tab that is in the selected state.  There should only ever be one tab
    // visually selected.
    TabView mCurrentlySelectedView;

    // Represents the new tab button.
    ImageButton mNewTabButton;

    TabModel mTabModel;

    ThumbnailCache mThumbnailCache;

    /**
     * Kept in the same order as the tab model, so positions in this list are used as tab
     * positions. It is a LinkedList, so get(i) walks the list.
     */
    final List<TabView> mTabViews = new LinkedList<TabView>();

    // Used when tabs are being dragged.
    private float mDraggedXOffset;

    private FullscreenManager mFullscreenManager;

    /**
     * -1 means no persistent controls request is held. Any other value came from
     * showControlsPersistent and is released through hideControlsPersistent in onDraw.
     */
    private int mFullscreenToken = -1;

    /**
     * The m* pixel values below are the DP constants scaled once by screen density in the
     * constructor.
     */
    private final float mfTabEndStackWidth;

    final float mfTabOverlap;

    final float mfNewTabButtonSpace;

    private final float mfMaxTabWidth;

    private final float mfMinTabWidth;

    // Height of a tab in pixels, taken from the tab_strip_height dimension.  It is used for
    // faster calculations.
    private final float mfTabHeight;

    private final float mfDragStartDip;
    private final float mfDragEndDip;
    private final float mfDragSpeed;
    private final float mfNewTabButtonOverlap;
    final float mfDownDragStartThresholdDip;
    /**
     * 0 means the current drag has had no auto-scroll tick yet. The first tick only records the
     * time, so it scrolls by nothing.
     */
    private long mLastDragScrollTimeMs;
    /**
     * Raw x of the last applied drag step. It only advances when a step of at least one pixel is
     * applied.
     */
    private float mLastXDragPosition;

    /**
     * A scroller using the TabStrip as its view frame of reference (size/position).
     */
    final OverScroller mScroller;

    // View that is displayed when the background tab (i.e. tabs not being interacted with) should
    // be faded.  This fader is displayed beneath the tabs that are not closing/dying.
    private View mFadeView;

    private View mStrokeView;

    // Last tab view when a press was initiated.
    TabView mPressedTabView = null;

    // Tab view that has been pressed down on to be potentially used for dragging.
    TabView mPotentialDragTabView = null;

    // Tab view that is being actively dragged. Will be null if there is no drag happening.
    TabView mSelectedTabViewToDrag = null;
    /**
     * DRAG_SCROLL_* bits for the directions the finger has moved during the current drag.
     * Auto-scroll toward an edge needs the matching bit, and startDrag clears the bits.
     */
    private int mScrollFlags;

    // Gesture detector for tap/longpress/scroll
    private final GestureDetector mGesture;

    // True if the scroller is currently scrolling to show a newly created tab or tab being dragged.
    boolean mCurrentlyScrollingForFastExpand = false;

    // After handling a resize event we will shrink/grow tabs.  This will be set so that onDraw
    // knows to apply any new tab width to the animations.
    private boolean mRefreshTabVisualsDueToResize = false;
    private boolean mCurrentlyFaded = false;

    // The drawn scroll offset.  This may be different from the right value as it animates from
    // the old value to the new value.
    float mScrollOffset = 0.0f;

    // The minimum scroll offset allowed based on the size of the tabs.  This is the farthest left
    // the tab strip can be dragged.  This should be a negative number.
    float mMinScrollOffset = 0.0f;

    // Current width of a tab in pixels.  The tab width is updated when the width of the tab strip
    // is updated.
    float mCurrentTabWidth = 0.0f;

    private final TabViewHandler mTabViewHandler = new TabViewHandlerImpl();

    private final ChromeNotificationHandler mNotificationHandler =
            new TabStripNotificationHandler(this);

    /**
     * Created without a looper, so it posts to the looper of the thread that builds the view.
     */
    private final Handler mInternalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            if (msg.what == RESIZE_MESSAGE) {
                // Since layout passes will be allowed, ensure a pass happens to make sure all tabs
                // have a chance to shrink from a resize based on user action.
                requestLayout();
            }
        }
    };

    private final GestureDetector.SimpleOnGestureListener mGestureDetectorListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // If the scroller was in flight when a press happens, stop it where it's at.
                    if (!mScroller.isFinished()) {
                        // Stopping a fast expand also drops the pressed view, so the following
                        // scroll pans normally instead of retargeting that tab.
                        mScroller.forceFinished(true);
                        mPressedTabView = null;
                        mCurrentlyScrollingForFastExpand = false;
                    }
                    // Returning false keeps onInterceptTouchEvent from stealing the down event, so
                    // the tab views still get their press.
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                        float velocityY) {
                    if (mSelectedTabViewToDrag == null) {
                        int startX = 0;

                        // If a fling happens on a scroller that currently has a fast expand
                        // operation, ensure that the resulting final location is a combination of
                        // the fling and the new tab location.
                        if (mCurrentlyScrollingForFastExpand) {
                            // startX is the distance the fast expand still had to travel, and it
                            // is added to the fling's end below. For example, a fast expand ending
                            // at -600 from an offset of -400 gives -200, so a fling ending at -900
                            // is moved to -1100.
                            int finalX = mScroller.getFinalX();
                            startX = finalX - (int) mScrollOffset;
                            mCurrentlyScrollingForFastExpand = false;
                            mPressedTabView = null;
                            mScroller.forceFinished(true);
                        }

                        // Offsets are in left-to-right terms, so the velocity is mirrored for
                        // right-to-left layouts. The fling range is [mMinScrollOffset, 0].
                        mScroller.fling((int) mScrollOffset, 0,
                                MathUtils.flipSignIf((int) velocityX,
                                        LocalizationUtils.isSystemLayoutDirectionRtl()), 0,
                                        (int) mMinScrollOffset, 0, 0, 0, 0, 0);
                        mScroller.setFinalX(mScroller.getFinalX() + startX);
                        ApiCompatibilityUtils.postInvalidateOnAnimation(TabStrip.this);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    startDrag(e.getX());
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                        float distanceY) {
                    // distanceX is old minus new position, so a negative value means the finger
                    // moved toward the end and the offset grows. It is mirrored for right-to-left
                    // layouts.
                    float dirAdjDistanceX = MathUtils.flipSignIf(distanceX,
                            LocalizationUtils.isSystemLayoutDirectionRtl());

                    // If we are dragging a tab around, do not scroll the strip.
                    if (mSelectedTabViewToDrag == null) {
                        float offset = calculateOffsetToMakeTabVisible(
                                mPressedTabView, true, true, true);

                        // Special case the currently scrolling for fast expand.  This will move
                        // the target scroller stop and then reset the scroller at its new
                        // stopping spot.
                        if (mCurrentlyScrollingForFastExpand) {
                            // Moving the target keeps the user's pan applied on top of the fast
                            // expand that is in flight.
                            int finalScrollOffset =
                                    (int) (mScroller.getFinalX() - dirAdjDistanceX);
                            mScroller.setFinalX(finalScrollOffset);
                            ApiCompatibilityUtils.postInvalidateOnAnimation(TabStrip.this);
                        } else if (mPressedTabView != null && offset != 0) {
                            // Only a move in the reveal direction starts the fast expand, e.g.
                            // offset 100 and distance -10 expand by 110. A move the other way is
                            // dropped for this event only, because mPressedTabView is cleared
                            // below.
                            if ((offset > 0 && dirAdjDistanceX < 0)
                                    || (offset < 0 && dirAdjDistanceX > 0)) {
                                startFastExpand((int) (offset - dirAdjDistanceX));
                            }
                        } else {
                            float newScrollOffset = mScrollOffset - dirAdjDistanceX;
                            setScrollOffsetPosition(newScrollOffset, false, true);
                        }

                        // Start a drag if a vertical drag is detected with a slight tilt downward.
                        float totalDragX = e2.getX() - e1.getX();
                        float totalDragY = e2.getY() - e1.getY();
                        // The swipe must go down past the threshold, stay within twice the
                        // threshold sideways, and be steeper than the tilt (tan(pi/4) = 1). At
                        // density 2 the threshold is 100px: 120 down and 60 across starts a drag,
                        // 120 down and 130 across does not. A swipe with no sideways movement
                        // divides by zero, gives infinity and passes.
                        if (totalDragY > mfDownDragStartThresholdDip
                                && Math.abs(totalDragX) < mfDownDragStartThresholdDip * 2
                                && Math.abs(totalDragY) / Math.abs(totalDragX)
                                        > TAN_OF_TILT_FOR_DOWN_DRAG) {
                            startDrag(e2.getX());
                        }
                    }

                    // On a scroll the down touch location may no longer have a tab view, so clear
                    // the last pressed view.
                    mPressedTabView = null;
                    return true;
                }
            };

    /**
     *  Handles presses on the tab views.
     */
    class TabViewHandlerImpl implements TabViewHandler {
        @Override
        public void closeTab(TabView view) {
            handleTabClosePress(view);
        }

        @Override
        public void requestUpdate() {
            ApiCompatibilityUtils.postInvalidateOnAnimation(TabStrip.this);
        }

        @Override
        public void handleTabClosePress(final TabView view) {
            // Presses are ignored whenever the offset lies outside the scroll limits.
            if (mScrollOffset < mMinScrollOffset || mScrollOffset > mMaxScrollOffset) return;

            mChromeViewHolder.hideKeyboard(new Runnable() {
                @Override
                public void run() {
                    PerfTraceEvent.begin("TabStrip:TabClosed");
                    // The only remaining tab is closed in the model at once, without the view's
                    // close animation. With more tabs, view.close() animates and
                    // handleAnimationUpdates closes the model tab once the view reaches CLOSED.
                    if (mTabViews.size() == 1) {
                        mTabModel.closeTabById(view.getTabId());
                    } else {
                        view.close();
                        // The successor is selected now instead of after the close animation.
                        if (view == mCurrentlySelectedView) {
                            Tab newCurrentTab = mTabModel.getNextTabIfClosed(view.getTabId());
                            if (newCurrentTab != null) {
                                tabSelected(newCurrentTab.getId(), false);
                            }
                        }

                        // The closing view is still in mTabViews, hence size() - 1. Closing the
                        // last tab resizes at once. Other closes defer the resize through the
                        // resize timeout, which touches keep pushing back.
                        if (mTabViews.get(mTabViews.size() - 1) == view) {
                            updateCurrentTabWidth(mTabViews.size() - 1, true);
                        } else {
                            resetResizeTimeout(true);
                        }

                        // Set up the views to refresh before the update loop.
                        ApiCompatibilityUtils.postInvalidateOnAnimation(TabStrip.this);
                    }
                }
            });
        }

        @Override
        public void handleTabPressDown(TabView view) {
            mPressedTabView = view;
            mPotentialDragTabView = view;
            mCurrentlyScrollingForFastExpand = false;

            // If the tab is not the selected tab fetch a fresh thumbnail as soon as it is touched.
            if (view != mCurrentlySelectedView) {
                mThumbnailCache.getTexture(view.getTabId(), true);
            }
        }

        @Override
        public void handleTabSelectPress(TabView view) {
            if (mScrollOffset < mMinScrollOffset || mScrollOffset > mMaxScrollOffset) return;

            // A mostly hidden tab (for example one stacked at an edge) pages the strip instead of
            // being selected.
            float amount = view.getTabVisibleAmount();
            if (amount > COMPRESSED_CLICK_VISIBILITY_LIMIT_PERCENTAGE) {
                PerfTraceEvent.begin("TabStrip:TabSelected");
                tabSelected(view.getTabId(), false);
                // Make the pressed tab the current tab of the model.
                mTabModel.setIndex(mTabModel.indexOf(mTabModel.getTabById(view.getTabId())));
            } else {
                // Worked example at density 1, width 1000, tab width 200: the step is 166 and
                // 953px are usable. Index 5 has its left edge at 830 and center at 930. Five full
                // tabs fit (953 / 166 = 5.7), so the strip pages by 830, leftward if the center
                // lies past the middle (476.5) and rightward otherwise.
                float viewLeftEdge =
                        mTabModel.indexOf(mTabModel.getTabById(view.getTabId()))
                            * (mCurrentTabWidth - mfTabOverlap);
                float viewCenterX = viewLeftEdge + mCurrentTabWidth / 2.0f;
                int fullTabsOnStrip = (int) ((getWidth() - mfNewTabButtonSpace)
                        / (mCurrentTabWidth - mfTabOverlap));
                float fullTabsSize = fullTabsOnStrip * (mCurrentTabWidth - mfTabOverlap);
                float dest = viewCenterX + mScrollOffset > (getWidth() - mfNewTabButtonSpace) / 2.0f
                        ? -fullTabsSize : fullTabsSize;
                // dest is relative, so it is clamped to keep the final offset within the scroll
                // limits.
                dest = MathUtils.clamp(dest, mMinScrollOffset - mScrollOffset,
                        mMaxScrollOffset - mScrollOffset);
                // This scroll is not a fast expand, so mCurrentlyScrollingForFastExpand is left as
                // it was.
                mScroller.startScroll((int) mScrollOffset, 0, (int) dest, 0);
                ApiCompatibilityUtils.postInvalidateOnAnimation(TabStrip.this);
            }
        }
    }

    /**
     * Constructor function for generating a TabStrip programatically.
     * @param context  The activity context.
     * @param attrs  The attributes of the view.
     */
    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        // DP constants are converted once here. The tab height comes from a dimension resource,
        // which is already in pixels.
        float density = getContext().getResources().getDisplayMetrics().density;
        mfTabEndStackWidth = TAB_END_STACK_WIDTH_DP * density;
        mfTabOverlap = TAB_OVERLAP_DP * density;
        mfNewTabButtonSpace = NEW_TAB_BUTTON_SPACE_DP * density;
        mfMaxTabWidth = MAX_TAB_WIDTH_DP * density;
        mfMinTabWidth = MIN_TAB_WIDTH_DP * density;
        mfTabHeight = getContext().getResources().getDimension(R.dimen.tab_strip_height);
        mfDragStartDip = DRAG_START_DP * density;
        mfDragEndDip = DRAG_END_DP * density;
        mfDragSpeed = DRAG_SPEED_DP * density;
        mfNewTabButtonOverlap = NEW_TAB_BUTTON_OVERLAP_DP * density;
        mfDownDragStartThresholdDip = DOWN_DRAG_START_THRESHOLD_DP * density;

        // Starts at the maximum width until onSizeChanged computes a real one.
        mCurrentTabWidth = mfMaxTabWidth;
        mScroller = new OverScroller(getContext());
        mGesture = new GestureDetector(getContext(), mGestureDetectorListener);
    }

    /**
     * Calculates the scroll snap offset that will make the given tab fully visible.
     * @param tabView  The tab to calculate an offset for.
     * @param ignoreSelect  If true, will calculate an offset for selected tabs.
     * @param stripStationary  If true, the tab strip is not currently being dragged.
     */
    final float calculateOffsetToMakeTabVisible(
            TabView tabView, boolean ignoreSelect, boolean stripStationary, boolean hasTitle) {
        // Returns the relative scroll that reveals the tab, or 0 when none is needed. Positive
        // reveals it at the start edge, negative at the end edge. When hasTitle is false the end
        // edge is never checked.
        if (tabView == null || (tabView == mCurrentlySelectedView && !ignoreSelect)) {
            return 0.0f;
        }

        // Calculate the scroll offset to make this tab fully visible.
        int tabIndex = mTabModel.getTabIndexById(tabView.getTabId());
        int selectedTabIndex = mCurrentlySelectedView != null
                ? mTabModel.getTabIndexById(mCurrentlySelectedView.getTabId()) : -1;
        // Start-edge target: the offset that puts the tab's left edge at 0, e.g. -498 for index 3
        // with a 166 step. End-edge target below: e.g. 953 - 4 * 166 = 289. Either target moves by
        // one step so that a step of room is kept on the side facing the selected tab.
        float tabOffsetWithNoTranslation = -tabIndex * (mCurrentTabWidth - mfTabOverlap);
        float newOffset = getWidth() - mfNewTabButtonSpace
                - (tabIndex + 1.0f) * (mCurrentTabWidth - mfTabOverlap);
        if (tabIndex < selectedTabIndex) {
            newOffset -= mCurrentTabWidth - mfTabOverlap;
        } else if (tabIndex > selectedTabIndex) {
            tabOffsetWithNoTranslation +=  mCurrentTabWidth - mfTabOverlap;
        }

        // The start-edge reveal only applies while the strip is stationary.
        if (mScrollOffset < tabOffsetWithNoTranslation && stripStationary) {
            return tabOffsetWithNoTranslation - mScrollOffset;
        } else if (mScrollOffset > newOffset && hasTitle) {
            return newOffset - mScrollOffset;
        }

        return 0;
    }

    /**
     * Swaps the dragged tab with its neighbour once it passes 53% of a step; at a 166 step that is
     * about 88. An offset of 90 swaps right and leaves -76, so the tab stays under the finger. At
     * most one swap happens per call. Returns true on a swap, because tabMoved has then already
     * repositioned the strip.
     */
    private boolean checkDragPosition() {
        int currentTabIndex = mTabViews.indexOf(mSelectedTabViewToDrag);

        // Check if we should swap tabs or slide the tab strip.
        boolean swappedTabs = false;
        final float threshold = mCurrentTabWidth - mfTabOverlap;
        final float halfway =  TAB_DRAG_OVERLAP_PERCENTAGE_THRESHOLD * threshold;
        if (mDraggedXOffset > halfway && currentTabIndex < mTabViews.size() - 1) {
            mDraggedXOffset -= threshold;
            // tabMoved decrements rightward targets after removing the view, so +2 places it at
            // currentIndex + 1. The model takes the positions the tab moves from and to.
            tabMoved(mSelectedTabViewToDrag.getTabId(),
                    currentTabIndex, currentTabIndex + 2, true);
            mTabModel.moveTab(currentTabIndex, currentTabIndex + 1);
            swappedTabs = true;
        } else if (mDraggedXOffset < -halfway && currentTabIndex > 0) {
            mDraggedXOffset += threshold;
            tabMoved(mSelectedTabViewToDrag.getTabId(),
                    currentTabIndex, currentTabIndex - 1, true);
            mTabModel.moveTab(currentTabIndex, currentTabIndex - 1);
            swappedTabs = true;
        }

        return swappedTabs;
    }

    /**
     * Inflated without a parent; the callers add it to the hierarchy. The width is set without
     * animation, and the layout width is truncated to int.
     */
    private TabView createTabViewForTab(Tab tab, boolean multipleTabsOpen) {
        TabView tabView =
                (TabView) LayoutInflater.from(getContext()).inflate(R.layout.tab, null, false);
        tabView.initializeControl(mTabViewHandler, tab, mfTabHeight, multipleTabsOpen);
        tabView.setTabWidth(mCurrentTabWidth, false);
        tabView.setLayoutParams(new FrameLayout.LayoutParams((int) tabView.getTabWidth(),
               FrameLayout.LayoutParams.MATCH_PARENT));
        return tabView;
    }

    /**
     * Linear scan. Returns null when the strip has no view for the id.
     */
    final TabView findTabViewById(int id) {
        for (TabView view : mTabViews) {
            if (view.getTabId() == id) {
                return view;
            }
        }

        return null;
    }

    /**
     * Finish all tab animations so we don't have to wait for them to happen when the control is
     * not visible.
     * @param forceFullUpdate  Force a full update if the compositor isn't showing any controls.
     */
    final void finishAnimationsForFullscreen(boolean forceFullUpdate) {
        // Acts only when a manager exists, no persistent token is held, and the control offset is
        // negative, i.e. while the controls are not fully shown.
        if (mFullscreenManager == null || mFullscreenToken != -1
                || mFullscreenManager.getControlOffset() >= 0.0f) {
            return;
        }

        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            setScrollOffsetPosition(mScroller.getCurrX(), true, false);
            mCurrentlyScrollingForFastExpand = false;
        }

        boolean needHierarchyInvalidation = false;
        for (int i = 0; i < mTabViews.size(); i++) {
            TabView tabView = (TabView) mTabViews.get(i);
            // Records whether anything was animating before it is forced to its end state.
            needHierarchyInvalidation |= tabView.isAnimating();
            tabView.finishAnimation();
        }
        if (needHierarchyInvalidation || forceFullUpdate) {
            mFullscreenManager.onHierarchyInalidated(null);
        }
    }

    /**
     * Handles any and all animations needed for the tab strip at each tick.
     */
    private void handleAnimationUpdates() {
        // Runs once per frame from onDraw, in this order: scroller, drag auto-scroll, tab view
        // updates, removal of dead tabs, reselection, and finally applying the new offset.
        float newScrollOffset = mScrollOffset;
        boolean needsRefresh = false;

        // cache the state of a tab closed or not before update.
        boolean currentSelectedViewClosed = false;

        // Animate the scroll if one is currently scrolling.
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            newScrollOffset = mScroller.getCurrX();
            needsRefresh = true;
        }

        // If the scroller is no longer animating and we were previously scrolling for a fast expand
        // mark that as no longer happening.
        if (mScroller.isFinished()) {
            if (mCurrentlyScrollingForFastExpand) {
                mCurrentlyScrollingForFastExpand = false;
            }

            // Handle scroll initiated by a tab drag.
            if (mSelectedTabViewToDrag != null) {
                // Auto-scroll speed grows linearly from 0 at DRAG_START_DP from the edge to
                // DRAG_SPEED_DP at DRAG_END_DP. At density 1, a tab at 52.9 has pressure (87.4 -
                // 52.9) / 69 = 0.5, i.e. 500px/s or 8px per 16ms frame. This only runs while the
                // scroller is idle, so a fast expand finishes first.
                float deltaTime = 0;
                long scrollTime = mLastDragScrollTimeMs;
                if (scrollTime == 0) {
                    scrollTime = System.currentTimeMillis();
                } else {
                    long currentTime = System.currentTimeMillis();
                    deltaTime = (currentTime - scrollTime) / 1000.0f;
                    scrollTime = currentTime;
                }

                float tabOffset = MathUtils.flipSignIf(mSelectedTabViewToDrag.getTranslationX(),
                        LocalizationUtils.isSystemLayoutDirectionRtl());
                float dragStartLocation = mfDragStartDip;
                // The end zone mirrors the start zone. Width 1000, tab 200: it starts at 1000 - 47
                // - 200 - 87.4 = 665.6 and reaches full speed at 734.6.
                float dragEndLocation = getWidth() - mfNewTabButtonSpace
                        - mCurrentTabWidth - mfDragStartDip;
                if (tabOffset < dragStartLocation && (mScrollFlags & DRAG_SCROLL_TO_START) != 0) {
                    tabOffset = MathUtils.clamp(tabOffset, mfDragEndDip, dragStartLocation);
                    float pressureNormalized = ((dragStartLocation - tabOffset)
                        / (dragStartLocation - mfDragEndDip));
                    newScrollOffset += pressureNormalized * mfDragSpeed * deltaTime;
                    needsRefresh = true;
                } else if (tabOffset > dragEndLocation
                        && (mScrollFlags & DRAG_SCROLL_TO_END) != 0) {
                    tabOffset = MathUtils.clamp(
                            tabOffset, dragEndLocation, dragEndLocation + mfDragStartDip
                            - mfDragEndDip);
                    float pressureNormalized = (tabOffset - dragEndLocation)
                            / (mfDragStartDip - mfDragEndDip);
                    newScrollOffset -= pressureNormalized * mfDragSpeed * deltaTime;
                    needsRefresh = true;
                } else if (scrollTime != 0) {
                    scrollTime = 0;
                }

                mLastDragScrollTimeMs = scrollTime;
            }
        }

        // Update the views states.
        List deadTabs = new LinkedList();
        for (TabView view : mTabViews) {
            needsRefresh |= view.update();

            // Check if this view has become dead and remove it if so.
            if (view.getTabState() == TabState.CLOSED) {
                deadTabs.add(view);
            }
        }

        // Perform all necessary tab removals:
        // 1. Let the view die.
        // 2. Close the tab in the tab model.
        for (Object obj : deadTabs) {
            TabView deadView = (TabView) obj;
            deadView.die();
            mTabModel.closeTabById(deadView.getTabId());

            // Remember if the selected tab was closed.
            if (deadView == mCurrentlySelectedView) {
                currentSelectedViewClosed = true;
            }
        }

        // If the selected tab was closed, select the view of the model's current tab.
        Tab currentTab = mTabModel.getCurrentTab();

        if (currentTab != null && currentSelectedViewClosed) {
            TabView tabView = findTabViewById(currentTab.getId());
            if (tabView != null) {
                mCurrentlySelectedView = tabView;
                mCurrentlySelectedView.selected();
                requestLayout();
            }
        }

        // needsRefresh is passed as force, so views are repositioned even when the offset did not
        // change; closing tabs also shrink the limits.
        if (needsRefresh || newScrollOffset != mScrollOffset) {
            updateScrollOffsetLimits(newScrollOffset, needsRefresh, true);
        }
    }

    /**
     * Handles a touch event for scrolling, tab dragging and releasing the strip.
     * @param e  The MotionEvent to handle.
     * @return  The result of the gesture detector.
     */
    private boolean handleTouchEvent(MotionEvent e) {
        boolean result = mGesture.onTouchEvent(e);

        // This has to come after the gesture processing to ensure that the gesture handling
        // logic knows that a resize is allowed to happen.
        resetResizeTimeout(false);

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset the potential drag view.
                mPotentialDragTabView = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSelectedTabViewToDrag != null) {
                    float dX = MathUtils.flipSignIf(
                            e.getX() - mLastXDragPosition,
                            LocalizationUtils.isSystemLayoutDirectionRtl());
                    // Truncated to whole pixels. Movement under a pixel stays pending because
                    // mLastXDragPosition does not advance, but the sub-pixel remainder of an
                    // applied step is dropped.
                    dX = (int) dX;
                    if (Math.abs(dX) >= 1) {
                        if (dX > 0) {
                            mScrollFlags |= DRAG_SCROLL_TO_END;
                        } else {
                            mScrollFlags |= DRAG_SCROLL_TO_START;
                        }

                        mDraggedXOffset += dX;
                        mLastXDragPosition = e.getX();
                        // A swap has already repositioned the strip inside tabMoved.
                        if (!checkDragPosition()) {
                            updateTabStripPositions(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mPressedTabView = null;
                stopDrag();
                // On release, an offset beyond the limits springs back into [mMinScrollOffset, 0].
                if ((mScrollOffset < mMinScrollOffset || mScrollOffset > mMaxScrollOffset)
                        && mScroller.isFinished()) {
                    mScroller.springBack((int) mScrollOffset, 0, (int) mMinScrollOffset, 0, 0, 0);
                    updateTabStripPositions(true);
                }
                break;
            default:
        }
        return result;
    }

    /**
     * Rebuilds all tab views from the tab model.
     */
    private void refreshTabStrip() {
        // Child order decides drawing order, and onLayout must repeat it exactly. Tabs up to the
        // selected one are appended; later tabs are inserted at the selected index, so selected=1
        // with four tabs gives [0, 3, 2, 1]. The selected tab is drawn on top and tabs farther
        // from it lie lower. mNewTabButton, mStrokeView and mFadeView come from onFinishInflate,
        // so inflation must have finished first.
        mTabViews.clear();
        removeAllViews();
        mCurrentlySelectedView = null;

        if (mTabModel != null) {
            int selected = mTabModel.index();
            for (int i = 0; i < mTabModel.getCount(); i++) {
                Tab tab = mTabModel.getTab(i);
                TabView tabView = createTabViewForTab(tab, false);
                if (i == selected) {
                    tabView.selected();
                    mCurrentlySelectedView = tabView;
                }
                mTabViews.add(tabView);

                if (i <= selected) {
                    addView(tabView, -1, tabView.getLayoutParams());
                } else {
                    addView(tabView, selected, tabView.getLayoutParams());
                }
            }
        }
        addView(mNewTabButton, -1, mNewTabButton.getLayoutParams());
        // Inserting two below the end ends as [..., stroke, fade, selected tab, button]: the fader
        // covers the other tabs but not the selected one. With no tabs it is [fade, stroke,
        // button].
        addView(mStrokeView, Math.max(getChildCount() - 2, 0), mStrokeView.getLayoutParams());
        addView(mFadeView, Math.max(getChildCount() - 2, 0), mFadeView.getLayoutParams());
        updateCurrentTabWidth(mTabViews.size(), false);

        updateScrollOffsetLimits(true, true);

        finishAnimationsForFullscreen(false);
    }

    /**
     * Restarts the delayed resize if one is pending or if requested.
     *
     * @param resetAdjustment  Whether to schedule the delayed resize even if none is pending.
     */
    final void resetResizeTimeout(boolean resetAdjustment) {
        // A pending resize is pushed back a full RESIZE_TIMEOUT. With resetAdjustment false,
        // nothing is scheduled if none was pending, so touches only delay a resize and never
        // create one.
        boolean hadMessage = mInternalHandler.hasMessages(RESIZE_MESSAGE);
        if (hadMessage) {
            mInternalHandler.removeMessages(RESIZE_MESSAGE);
        }

        if (!hadMessage && !resetAdjustment) {
            return;
        }

        mInternalHandler.sendEmptyMessageDelayed(RESIZE_MESSAGE, RESIZE_TIMEOUT);
    }

    /**
     * Fades/unfades the tabs behind the currently selected tab.
     *
     * @param fade  If true, will fade the tabs behind the the selected tab. If false, will unfade
     *     the tabs behind the selected tab.
     */
    final void setBackgroundTabFading(boolean fade) {
        // Returning early keeps startTransition and reverseTransition strictly alternating. The
        // fader's background must be a TransitionDrawable.
        if (fade == mCurrentlyFaded) return;
        mCurrentlyFaded = fade;

        TransitionDrawable drawable = (TransitionDrawable) mFadeView.getBackground();
        if (mCurrentNewTabAnimation != null) {
            mCurrentNewTabAnimation.cancel();
            mCurrentNewTabAnimation = null;
        }
        if (mCurrentlyFaded) {
            drawable.startTransition(FADE_DURATION_MS);
            mCurrentNewTabAnimation = ObjectAnimator.ofFloat(mNewTabButton, "alpha", 0.0f).setDuration(FADE_DURATION_MS);
        } else {
            drawable.reverseTransition(FADE_DURATION_MS);
            mCurrentNewTabAnimation = ObjectAnimator.ofFloat(mNewTabButton, "alpha", 1.0f).setDuration(FADE_DURATION_MS);
        }
        if (mCurrentNewTabAnimation != null) {
            mCurrentNewTabAnimation.start();
        }
        updateTabStripPositions(false);
    }

    /**
     * Clamps to [mMinScrollOffset, 0]. While dragging outside a fast expand, the drag offset moves
     * against the scroll so the tab stays under the finger; a -10 scroll adds 10, which may cause
     * a swap. force repositions the tabs even when the offset is unchanged.
     */
    final void setScrollOffsetPosition(float newOffset, boolean force, boolean animate) {
        float oldOffset = mScrollOffset;
        mScrollOffset = MathUtils.clamp(newOffset, mMinScrollOffset, mMaxScrollOffset);
        if (mSelectedTabViewToDrag != null && !mCurrentlyScrollingForFastExpand) {
            mDraggedXOffset -= mScrollOffset - oldOffset;
            checkDragPosition();
        }

        if (mScrollOffset != oldOffset || force) {
            updateTabStripPositions(animate);
        }
    }

    /**
     * Start dragging the currently selected tab. Will focus on the tab strip element that was
     * last pressed.
     * @param x  The x-position the drag starts at.
     */
    final void startDrag(float x) {
        // Needs a pressed tab and at least two tabs. Selecting first also ends any drag of a
        // different tab.
        if (mScrollOffset < mMinScrollOffset || mScrollOffset > mMaxScrollOffset) return;

        if (mPotentialDragTabView == null || mTabModel.getCount() <= 1) {
            return;
        }

        // Ensure the tab being dragged is selected.
        tabSelected(mPotentialDragTabView.getTabId(), false);
        mSelectedTabViewToDrag = mPotentialDragTabView;
        mPotentialDragTabView = null;

        // Cancel pulsing for press.
        mPressedTabView = null;

        // Reset all the state needed for moving the position of the tab.
        mDraggedXOffset = 0;
        mLastDragScrollTimeMs = 0;
        mScrollFlags = 0;

        // Ensure the scrolling centers on the tab being dragged.
        float offset = calculateOffsetToMakeTabVisible(mSelectedTabViewToDrag, true, true, true);
        startFastExpand((int) offset);
        mLastXDragPosition = x;
        setBackgroundTabFading(true);
        // Keeps the model's current index on the dragged tab.
        mTabModel.setIndex(mTabModel.getTabIndexById(mSelectedTabViewToDrag.getTabId()));

        // Notify that a tab drag has started.
        if (mSelectedTabViewToDrag != null) {
            // The broadcast carries the dragged tab's id under "tabId".
            Bundle notificationBundle = new Bundle();
            notificationBundle.putInt("tabId", mSelectedTabViewToDrag.getTabId());
            ChromeNotificationCenter.broadcastImmediateNotification(
                    ChromeNotificationCenter.TAB_STRIP_DRAG_START, notificationBundle);
        }
    }

    /**
     * Start a fast expand Fling of the tab strip.
     * @param adjustment  The Xpos adjustment for where the Fling should end.
     */
    final void startFastExpand(int adjustment) {
        // adjustment is relative pixels. Zero is ignored, so the fast-expand flag is never set
        // with nothing to scroll.
        if (adjustment == 0) return;

        mCurrentlyScrollingForFastExpand = true;
        int startX = (int) mScrollOffset;
        int minVelocity = 0;
        int relativeEndX = adjustment;
        mScroller.startScroll(startX, minVelocity, relativeEndX, 0);
        ApiCompatibilityUtils.postInvalidateOnAnimation(this);
    }

    /**
     * Stops dragging the currently selected tab.
     */
    private void stopDrag() {
        // Does nothing without an active drag. The drag view is cleared before repositioning, so
        // the tab returns to its slot instead of the drag position.
        if (mSelectedTabViewToDrag != null) {
            mSelectedTabViewToDrag = null;
            setBackgroundTabFading(false);
            updateTabStripPositions(true);
            ChromeNotificationCenter.broadcastImmediateNotification(
                    ChromeNotificationCenter.TAB_STRIP_DRAG_STOP);
        }
    }

    /**
     * The view is removed at once, without animation. Whether it was last is checked before
     * removal and decides between an immediate resize and a deferred one.
     */
    final void tabClosed(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            if (tabView == mCurrentlySelectedView) {
                mCurrentlySelectedView = null;
            }

            boolean tabIsLast = mTabViews.get(mTabViews.size() - 1) == tabView;
            mTabViews.remove(tabView);
            removeView(tabView);
            if (tabIsLast) {
                updateCurrentTabWidth(mTabViews.size(), false);
            } else {
                resetResizeTimeout(true);
            }

            updateScrollOffsetLimits(true, true);
            finishAnimationsForFullscreen(false);
            requestLayout();
        }
    }

    final void tabCrashed(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.crashed();
        }
    }

    /**
     * Ids that already have a view, or that are unknown to the model, are ignored.
     */
    final void tabCreated(int id, boolean isSelected) {
        if (mTabModel != null && findTabViewById(id) == null) {
            final Tab tab = mTabModel.getTabById(id);
            if (tab != null) {
                // E.g. 3 views with 5 model tabs rebuilds everything; with 4 tabs the one view is
                // inserted.
                if (mTabModel.getCount() > mTabViews.size() + 1) {
                    // More than one tab was added; rebuild the whole strip.
                    refreshTabStrip();
                } else {
                    TabView tabView = null;
                    if (tab != null) {
                        tabView = createTabViewForTab(tab, mTabModel.getCount() > 1);
                        int tabIndex = mTabModel.indexOf(tab);
                        // Inserted at the model index so mTabViews keeps the model order.
                        mTabViews.add(tabIndex, tabView);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                (int) tabView.getTabWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
                        addView(tabView, tabIndex, params);
                    }

                    // Keep track of the tab to scroll to.
                    TabView tabViewToScrollTo = mCurrentlySelectedView;

                    // Handle tab selections first (if there is such a case) and only bring the
                    // tab to view if it isn't a selected tab.
                    boolean tabIsNew = false;
                    // For a selected new tab, the scroll target stays the previously selected view
                    // captured above. A background tab is itself the target and is treated as
                    // stationary.
                    if (isSelected) {
                        if (mCurrentlySelectedView != null) {
                            mCurrentlySelectedView.unselected();
                            mCurrentlySelectedView = null;
                        }

                        if (tabView != null) {
                            mCurrentlySelectedView = tabView;
                            mCurrentlySelectedView.selected();
                            tabIsNew = false;
                        }
                    } else {
                        tabViewToScrollTo = tabView;
                        tabIsNew = true;
                    }

                    // Need to ensure that the expand happens as a direct call or else the UI will
                    // not be updated correctly before updateScrollOffsetLimits reclamps to the
                    // proper location.
                    updateCurrentTabWidth(mTabViews.size(), true);
                    updateScrollOffsetLimits(true, true);

                    if (tabViewToScrollTo != null) {
                        // Ensure the tab is brought into view.
                        float offset = calculateOffsetToMakeTabVisible(
                                tabViewToScrollTo, false, tabIsNew,
                                true);
                        if (offset != 0) startFastExpand((int) offset);
                    }

                    finishAnimationsForFullscreen(false);
                    requestLayout();
                }
            }
        }
    }

    final void tabFaviconChanged(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.updateContentFromTab(null, null);
            finishAnimationsForFullscreen(true);
        }
    }

    final void tabLoadFinished(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.loadingFinished();
        }
    }

    final void tabLoadStarted(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.loadingStarted();
        }
    }

    /**
     * Does nothing when the view is already at newIndex. A dragged view that is no longer at
     * oldIndex is left where the drag put it.
     */
    final void tabMoved(int id, int oldIndex, int newIndex, boolean notifyCompositor) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            final int currentIndex = mTabViews.indexOf(tabView);
            if (currentIndex == newIndex) return;
            if (currentIndex != oldIndex) {
                if (tabView == mSelectedTabViewToDrag) return;
            }

            mTabViews.remove(currentIndex);
            // Indices shift down after the removal, e.g. moving from 1 to 3 inserts at 2.
            if (currentIndex < newIndex) newIndex--;
            mTabViews.add(newIndex, tabView);

            if (notifyCompositor) {
                // The neighbour the tab passed slides in from one step away, toward where it was.
                // Other animations are finished first so the slide starts from settled positions.
                final int neighborIndex = newIndex < oldIndex ? newIndex + 1 : newIndex - 1;
                int direction = newIndex < oldIndex ? -1 : 1;
                for (int i = 0; i < mTabViews.size(); i++) {
                    ((TabView) mTabViews.get(i)).finishAnimation();
                }
                TabView neighborTab = (TabView) mTabViews.get(neighborIndex);
                if (neighborTab != mSelectedTabViewToDrag) {
                    neighborTab.animateSlideFrom(direction * (mCurrentTabWidth - mfTabOverlap));
                }
            }

            updateTabStripPositions(true);
            finishAnimationsForFullscreen(false);
            requestLayout();
        }
    }

    final void tabPageLoadFinished(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.pageLoadingFinished();
        }
    }

    final void tabPageLoadStarted(int id) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.pageLoadingStarted();
        }
    }

    /**
     * tabModelSelectorCreatedTabSelect forces reselection of the tab that is already selected.
     */
    final void tabSelected(int id, boolean tabModelSelectorCreatedTabSelect) {
        if (mTabModel == null) return;

        if (mCurrentlySelectedView != null && mCurrentlySelectedView.getTabId() == id
                && !tabModelSelectorCreatedTabSelect) {
            return;
        }

        TabView tabView = findTabViewById(id);
        if (tabView == null) {
            // An unknown id gets a view created as selected. If the model has no such tab either,
            // the call gives up.
            tabCreated(id, true);
            tabView = findTabViewById(id);
            if (tabView == null) return;
        }

        if (mSelectedTabViewToDrag != null && mSelectedTabViewToDrag.getTabId() != id) {
            stopDrag();
        }

        if (mCurrentlySelectedView != null) {
            mCurrentlySelectedView.unselected();
            mCurrentlySelectedView = null;
        }
        mCurrentlySelectedView = tabView;
        if (mCurrentlySelectedView != null) {
            mCurrentlySelectedView.selected();
        }

        // Bring the selected tab into view once the keyboard is hidden.
        mChromeViewHolder.hideKeyboard(new Runnable() {
            @Override
            public void run() {
                if (mCurrentlySelectedView != null) {
                    float offset = calculateOffsetToMakeTabVisible(mCurrentlySelectedView,
                            false, true, true);
                    if (offset != 0) {
                        startFastExpand((int) offset);
                    }
                }
                ApiCompatibilityUtils.postInvalidateOnAnimation(TabStrip.this);
            }
        });
    }

    final void tabTitleChanged(int id, String title) {
        TabView tabView = findTabViewById(id);
        if (tabView != null) {
            tabView.updateContentFromTab(title, null);
            finishAnimationsForFullscreen(true);
        }
    }

    /**
     * Updates the tab widths of all the current tabs.  The tab widths are determined by
     * the size of the tab strip and the number of tabs currently open.
     * @param tabCount The number of tabs currently open.
     * @param animate If true, the compositor animations will animate from the previous state.
     */
    final void updateCurrentTabWidth(int tabCount, boolean animate) {
        // Cancels any pending resize, since it is applied now. n tabs overlapping by the overlap
        // fill the usable width when w = (usable + overlap * (n - 1)) / n. At width 1000 and
        // density 1, 4 tabs give (953 + 102) / 4 = 263.75; 6 tabs give 187.2, clamped to 200; 2
        // tabs give 493.5, clamped to 270. A zero width with a single tab falls back to the
        // maximum.
        mInternalHandler.removeMessages(RESIZE_MESSAGE);
        tabCount = Math.max(1, tabCount);
        float newTabWidth = (getWidth() - mfNewTabButtonSpace + mfTabOverlap * (tabCount - 1))
                / tabCount;
        if (getWidth() != 0 || tabCount != 1) {
            mCurrentTabWidth = newTabWidth;
        } else {
            mCurrentTabWidth = mfMaxTabWidth;
        }
        mCurrentTabWidth = Math.min(mCurrentTabWidth, mfMaxTabWidth);
        mCurrentTabWidth = Math.max(mCurrentTabWidth, mfMinTabWidth);

        for (Object obj : mTabViews) {
            TabView tabView = (TabView) obj;
            tabView.setTabWidth(mCurrentTabWidth, animate);
        }
        finishAnimationsForFullscreen(false);
    }

    /**
     * Updates the left and right scroll limits used for the tab strip. The size of this
     * area is based on the number of tabs and width of the tabs.
     * @param scrollResetOffset Offset to update the location of mScrollOffset to once the scroll
     *                          limits have been updated.
     * @param tabWidthStable If true, tab positions are updated even if the scroll offset did not
     *            change.
     * @param animate If true, tab movement will animate to a new scroll limit size if it changed.
     */
    private void updateScrollOffsetLimits(
            float scrollResetOffset, boolean tabWidthStable, boolean animate) {
        // Starts from the usable width and subtracts each tab's step, scaled by how much of the
        // tab is still shown vertically. A tab at translationY 0 counts fully; one at the full tab
        // height counts nothing. With four 263.75 tabs: 919 - 4 * 229.75 = 0, so no scrolling.
        // With six 200 tabs: 919 - 6 * 166 = -77, a 77px scroll range.
        mMinScrollOffset = getWidth() - mfTabOverlap - mfNewTabButtonSpace;

        // It is possible to close a tab before it has finished fading out, meaning its width
        // is not taken into account, yet still represented.  Adjust the layout slightly to make
        // sure it doesn't take up too much space given the current scroll offset.
        for (Object obj : mTabViews) {
            TabView tabView = (TabView) obj;
            float tabSpillOver = tabView.getTabWidth() - mfTabOverlap;
            float percentageHidden = 1.0f - tabView.getTranslationY() / mfTabHeight;
            float hiddenAmount = percentageHidden * tabSpillOver;
            mMinScrollOffset -= Math.max(hiddenAmount, 0.0f);
        }
        // Float residue near zero is snapped to 0 so it cannot create a tiny scroll range.
        if (mMinScrollOffset > -EPSILON && mMinScrollOffset < EPSILON) {
            mMinScrollOffset = 0.0f;
        }
        mMinScrollOffset = Math.min(mMaxScrollOffset, mMinScrollOffset);
        setScrollOffsetPosition(scrollResetOffset, tabWidthStable, animate);
    }

    private void updateScrollOffsetLimits(boolean tabWidthStable, boolean animate) {
        updateScrollOffsetLimits(mScrollOffset, tabWidthStable, animate);
    }

    /**
     *  Updates all the tab strip visuals based on the current settings.  This includes all tab
     *  x, y, and width based settings.
     *  @param animate If true, the compositor will be allowed to animate to this new state.
    */
    final void updateTabStripPositions(boolean animate) {
        // Lays out every tab from the scroll offset, clamping each into the edge stacks, and hides
        // stacked tabs that are fully covered.
        int selectedIndex = 0;
        float selectedTabExposedArea = 0.0f;
        if (mCurrentlySelectedView != null) {
            selectedIndex = mTabViews.indexOf(mCurrentlySelectedView);
            selectedTabExposedArea = 0.0f;
            if (mCurrentlySelectedView != null) {
                selectedTabExposedArea = mCurrentlySelectedView.getTabWidth()
                        - mfTabEndStackWidth - mfTabOverlap;
            }
        }
        int tabCount = mTabViews.size();
        float tabWidthLimit = mfTabEndStackWidth;
        float previousXOffset = getWidth() - mfNewTabButtonSpace;
        // Advanced by each tab's visible step, so at step i it is where tab i's slot starts.
        float indentedScrollLimit = MathUtils.clamp(mScrollOffset, mMinScrollOffset,
                mMaxScrollOffset);
        float sharedXEnd = 0.0f;
        float finalXEnd = 0.0f;
        TabView previousView = null;

        for (int i = 0; i < tabCount; i++) {
            TabView tabView = (TabView) mTabViews.get(i);
            float tabWidth = tabView.getTabWidth();
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) tabView.getLayoutParams();
            if (layoutParams == null || layoutParams.width != (int) tabWidth) {
                tabView.setLayoutParams(
                        new FrameLayout.LayoutParams((int) tabWidth, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            // Compute the total tabs stacked to the left and the total number stacked to the
            // right.
            int stackedLeft = (i <= selectedIndex) ? Math.min(i, MAX_TABS_TO_VISIBLY_STACK)
                : Math.min(MAX_TABS_TO_VISIBLY_STACK, selectedIndex)
            + Math.min(MAX_TABS_TO_VISIBLY_STACK, i - selectedIndex);
            int stackedRight = (i >= selectedIndex) ? Math.min(tabCount - 1 - i,
                    MAX_TABS_TO_VISIBLY_STACK) : Math.min(
                    tabCount - 1 - selectedIndex, MAX_TABS_TO_VISIBLY_STACK)
            + Math.min(selectedIndex - i, MAX_TABS_TO_VISIBLY_STACK);

            float leftStackingConstraint = stackedLeft * tabWidthLimit;
            float rightStackingConstraint =
                    previousXOffset - stackedRight * tabWidthLimit;
            float xPosition;
            // The dragged tab follows the drag offset from its slot. As the last tab it only
            // follows leftward moves.
            if (tabView == mSelectedTabViewToDrag && (i < tabCount - 1 || mDraggedXOffset < 0)) {
                xPosition = mDraggedXOffset + indentedScrollLimit;
            } else {
                xPosition = tabView.getOffsetX() + indentedScrollLimit;
            }
            xPosition = MathUtils.clamp(xPosition, leftStackingConstraint,
                    rightStackingConstraint - tabWidth);
            float x = MathUtils.flipSignIf(xPosition,
                    LocalizationUtils.isSystemLayoutDirectionRtl());

            // Update the tab's offset position.
            if (tabView.getTabState() != TabState.CLOSING) {
                tabView.setTranslationX(x);
            }

            // Adjust views that are underneath another so only the necessary ones are getting
            // drawn.  Try hidding until the x value changes.
            if (previousView != null && (int) previousView.getTranslationX() == (int) xPosition
                    && (int) previousView.getTranslationY() == (int) tabView.getTranslationY()) {
                if (i <= selectedIndex && previousView.getVisibility() != View.INVISIBLE) {
                    previousView.setVisibility(View.INVISIBLE);
                } else if (i > selectedIndex && tabView.getVisibility() != View.INVISIBLE) {
                    tabView.setVisibility(View.INVISIBLE);
                }
            } else if (previousView != null
                    && (int) previousView.getTranslationX() != (int) xPosition) {
                if (i <= selectedIndex && previousView.getVisibility() != View.VISIBLE) {
                    previousView.setVisibility(View.VISIBLE);
                } else if (i > selectedIndex && tabView.getVisibility() != View.VISIBLE) {
                    tabView.setVisibility(View.VISIBLE);
                }
            }

            if (i == selectedIndex && tabView.getVisibility() != View.VISIBLE)  {
                tabView.setVisibility(View.VISIBLE);
            }

            if (tabView.getVisibility() == View.VISIBLE) {
                // Compute the shadow's left offset and the visible amount of the tab.
                float visibleWidth = 1.0f;
                if (i != selectedIndex) {
                    // Clip bounds include the selected tab's exposed area on the side facing it.
                    // The visible fraction is clamped to [0, 1].
                    float clipLeft = i > selectedIndex
                            ? leftStackingConstraint + selectedTabExposedArea
                            : leftStackingConstraint;
                    float clipRight = i < selectedIndex
                            ? rightStackingConstraint - selectedTabExposedArea
                            : rightStackingConstraint;
                    float xMax = indentedScrollLimit + tabWidth;
                    clipRight = Math.min(xMax, clipRight);
                    float clip = Math.max(indentedScrollLimit, clipLeft);
                    visibleWidth = clipRight - clip;
                    visibleWidth = visibleWidth / tabWidth;
                    visibleWidth = MathUtils.clamp(visibleWidth, 0, 1);
                }
                float sharadowTransLeft = 0.0f;
                // Tabs to the right of the selected one get a shadow offset: the fraction of their
                // width under the previous tab's end. It is skipped for the tab right after a
                // dragged one.
                if (i > selectedIndex) {
                    if (i != selectedIndex + 1 || mSelectedTabViewToDrag == null) {
                        sharadowTransLeft = sharedXEnd - xPosition;
                        sharadowTransLeft = Math.max(sharadowTransLeft, 0.0f);
                        sharadowTransLeft /= tabWidth;
                    }
                }

                tabView.handleLayout(sharadowTransLeft, visibleWidth, animate);
            }

            // Same hidden-amount rule as updateScrollOffsetLimits; the two must agree or the
            // limits will not match the layout.
            float percentageHidden = 1.0f - tabView.getTranslationY() / mfTabHeight;
            float tabSpillOver = tabWidth - mfTabOverlap;
            float hiddenAmount = percentageHidden * tabSpillOver;
            hiddenAmount = Math.max(hiddenAmount, 0);
            finalXEnd = Math.max(finalXEnd, xPosition + hiddenAmount);
            indentedScrollLimit += hiddenAmount;
            sharedXEnd = xPosition + hiddenAmount;

            // Handles the case when the dragged last tab would coincide with the view before it
            // and cause an incorrect calculation.
            if (tabView == mSelectedTabViewToDrag && i == tabCount - 1 && mDraggedXOffset < 0) {
                sharedXEnd -= mDraggedXOffset;
            }

            previousView = tabView;
        }

        // The new tab button sits past the last tab's end and is capped at the usable width.
        // Whenever the strip can scroll (min below 0) it is pinned to the end. It overlaps the tab
        // by NEW_TAB_BUTTON_OVERLAP_DP.
        finalXEnd = Math.min(finalXEnd + mfTabOverlap, getWidth() - mfNewTabButtonSpace);
        if (0.0f - mMinScrollOffset > 0.0f) {
            finalXEnd = getWidth() - mfNewTabButtonSpace;
        }

        mNewTabButton.setTranslationX(
                MathUtils.flipSignIf(finalXEnd - mfNewTabButtonOverlap,
                        LocalizationUtils.isSystemLayoutDirectionRtl()));
        mNewTabButton.setTranslationY(getHeight() - mfTabHeight);

        ApiCompatibilityUtils.postInvalidateOnAnimation(this);
    }

    public int getTabCount() {
        return mTabViews.size();
    }

    @Override
    protected void onAttachedToWindow() {
        // Paired with the unregister in onDetachedFromWindow. The strip is rebuilt if the model's
        // tab count no longer matches the views.
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
        if (mTabModel != null && mTabViews.size() != mTabModel.getCount()) {
            refreshTabStrip();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        PerfTraceEvent.instant("TabStrip:onDrawFPS");

        // Handle all animation updates first.  This will poll all animations for their current
        // value during the animation.
        handleAnimationUpdates();

        // Set by onSizeChanged; applied on the next frame, after the width update.
        if (mRefreshTabVisualsDueToResize) {
            for (Object obj : mTabViews) {
                TabView view = (TabView) obj;
                view.updateVisualsFromLayoutParams(true);
                view.requestLayout();
            }
            mRefreshTabVisualsDueToResize = false;
        }

        // A drag or a pending resize also counts as animating.
        boolean isAnimating = !mScroller.isFinished() || mSelectedTabViewToDrag != null
                || mInternalHandler.hasMessages(RESIZE_MESSAGE);
        for (int i = 0; i < mTabViews.size(); i++) {
            TabView tabView = (TabView) mTabViews.get(i);
            isAnimating |= tabView.isAnimating();
        }

        if (mFullscreenManager  != null) {
            // While anything animates, the controls are held on screen, but only if they are fully
            // shown (offset 0). Otherwise the animations jump to their end. The hold is released
            // once nothing animates.
            if (isAnimating && mFullscreenToken == -1) {
                if (mFullscreenManager.getControlOffset() == 0.0f) {
                    mFullscreenToken = mFullscreenManager.showControlsPersistent();
                } else {
                    // The controls are not shown; finish the animations right away.
                    finishAnimationsForFullscreen(false);
                }
            } else if (!isAnimating && mFullscreenToken != -1) {
                mFullscreenManager.hideControlsPersistent(mFullscreenToken);
                mFullscreenToken = -1;
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate () {
        super.onFinishInflate();

        mNewTabButton = (ImageButton) findViewById(R.id.new_tab_button);
        mNewTabButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The current tab is read again inside the Runnable, so this check only guards the
                // moment of the click.
                if (mTabModel == null || mTabModel.getCurrentTab() == null) return;

                mChromeViewHolder.hideKeyboard(new Runnable() {
                    @Override
                    public void run() {
                        mTabModel.createNewTab(mTabModel.getCurrentTab().getUrl(), null,
                                TabModel$TabLaunchType.FROM_MENU);
                    }
                });
            }
        });
        // refreshTabStrip and onLayout add these views unconditionally, so the layout must contain
        // both ids.
        mFadeView = findViewById(R.id.fader_view);
        mStrokeView = findViewById(R.id.bottom_stroke);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent evt) {
        // Every event runs through handleTouchEvent, and the gesture result decides whether the
        // strip takes the gesture from the tab views.
        return handleTouchEvent(evt);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilds the child order on every pass, exactly as refreshTabStrip does. addViewInLayout
        // avoids requesting another layout.
        removeAllViewsInLayout();

        int selected = 0;
        if (mCurrentlySelectedView != null) {
            selected = mTabViews.indexOf(mCurrentlySelectedView);
        }
        for (int i = 0; i < mTabViews.size(); i++) {
            TabView tabView = (TabView) mTabViews.get(i);
            if (i <= selected) {
                addViewInLayout(tabView, -1, tabView.getLayoutParams(), true);
            } else {
                addViewInLayout(tabView, selected, tabView.getLayoutParams(), true);
            }
        }
        addViewInLayout(mNewTabButton, -1, mNewTabButton.getLayoutParams(), true);
        addViewInLayout(mStrokeView, Math.max(getChildCount() - 2, 0),
                mStrokeView.getLayoutParams(), true);
        addViewInLayout(mFadeView, Math.max(getChildCount() - 2, 0),
                mFadeView.getLayoutParams(), true);

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateCurrentTabWidth(mTabViews.size(), false);
        updateScrollOffsetLimits(true, true);

        mScrollOffset = MathUtils.clamp(mScrollOffset, mMinScrollOffset, mMaxScrollOffset);
        mRefreshTabVisualsDueToResize = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        handleTouchEvent(evt);
        // Always true, so the strip keeps receiving the rest of the gesture.
        return true;
    }

    public void refreshSelection() {
        if (mTabModel != null) {
            Tab tab = mTabModel.getCurrentTab();
            // true forces reselection even if this tab's view is already selected.
            if (tab != null)tabSelected(tab.getId(), true);
        }
    }

    public void setChromeViewHolder(ContentViewHolder chromeViewHolder) {
        mChromeViewHolder = chromeViewHolder;
    }

    /**
     * Sets the {@link TabModel} that backs the tabstrip UI.
     */
    public void setTabModel(TabModel model, ThumbnailCache cache, FullscreenManager manager) {
        mTabModel = model;
        mThumbnailCache = cache;
        mFullscreenManager = manager;

        // Rebuild the tab views for the new model.
        refreshTabStrip();
    }

    public void testFling(float velX) {
        // onFling never reads its events, so nulls are passed.
        mGestureDetectorListener.onFling(null, null, velX, 0);
    }

    public void testSetScrollOffset(float x) {
        setScrollOffsetPosition(x, false, true);
    }
}
