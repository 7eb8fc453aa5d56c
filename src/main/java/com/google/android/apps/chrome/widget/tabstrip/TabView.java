package com.google.android.apps.chrome.widget.tabstrip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.chrome.ChromeAnimation;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.utilities.MathUtils;

import java.text.Bidi;

import org.chromium.base.ApiCompatibilityUtils;
import org.chromium.ui.LocalizationUtils;

/**
 * A view that draws a single tab on the tab strip.
 */
public class TabView extends FrameLayout {
    /** Where a tab view is in its life on the strip. */
    public enum TabState {
        OPENING, IDLE, CLOSING, CLOSED, DYING
    }

    /** The strip that a tab view tells of its presses and changes. */
    public interface TabViewHandler {
        void handleTabClosePress(TabView view);

        void handleTabPressDown(TabView view);

        void handleTabSelectPress(TabView view);

        void closeTab(TabView view);

        void requestUpdate();
    }

    /**
     * The background of this button holds the title truncator image, so truncator changes go
     * through it.
     */
    ImageButton mCloseButton;
    private ImageView mTabIcon;
    private ProgressBar mProgressBar;
    private TextView mTabTitle;
    TabViewHandler mHandler;

    /** The {@link Tab} that backs up this {@link TabView}. */
    private Tab mTab;

    /** The id associated with this Tab. */
    private int mTabId = -1;

    /** The current {@link TabState} for this {@link TabView}. */
    TabState mTabState = TabState.OPENING;

    /**
     * A crashed tab skips the URL fallback when picking its title.
     */
    private boolean mCrashed = false;

    /** Whether this tab is loading or not. */
    boolean mLoading = false;

    /** Whether this tab is currently loading a webpage. */
    boolean mPageLoading = false;

    /** Whether this tab is selected. */
    private boolean mSelected = false;

    /** Whether the truncator should be shown. */
    private boolean mShowTitleTruncator = true;

    // ---------------------------------------------------------------------------------------------
    // Animation and Layout Logic Variables
    // ---------------------------------------------------------------------------------------------

    /**
     * The visible amount of this tab, as a percentage.  A percentage of 1.0 with show the tabs at
     * the standard size of the strip, where a percentage of 0.0 would be too small to visually see
     * the tab.
     */
    private float mTabVisibleAmount = 1.f;

    /** The percentage of this tab that is covered by the tab to its left. */
    private float mLeftSideHiddenAmount = 0.f;

    /**
     * This offset is used to alter the X offset of a TabView without triggering a requestLayout to
     * update the layout params.  This is used purely for animation.
     */
    float mOffsetX = 0.f;

    /**
     * Each slot holds at most one animation; a replaced one is finished first, so its callbacks
     * still run.
     */
    private ChromeAnimation mCurrentWidthAnimation = null;
    private ChromeAnimation mCurrentTranslationYAnimation = null;
    private ChromeAnimation mCurrentXOffsetAnimation = null;

    /** Detects gestures on this tab. */
    GestureDetector mGesture = null;

    /**
     * This tracks the target visibility of the close button, not its current alpha.
     */
    private boolean mCloseButtonVisible = true;
    AnimatorSet mCurrentCloseButtonAnimator = null;

    // ---------------------------------------------------------------------------------------------
    // Itemized TabBar Width Variables
    // ---------------------------------------------------------------------------------------------

    /**
     * The current width of this tab.  In some cases (i.e. WidthAnimation) there can be a difference
     * between this and tabWidth.
     */
    float mWidth = 0.f;

    /** The current height of the tab.  Currently this is set on initialization only. */
    private float mHeight = 0.f;

    // ---------------------------------------------------------------------------------------------
    // Animation Constants in MS
    // ---------------------------------------------------------------------------------------------

    /**
     * The delay before the loading visuals are cleared after loading has finished.
     */
    private static final int LOAD_FINISHED_VISUAL_DELAY_MS = 100;
    private static final long RESIZE_DURATION_MS = 150;
    private static final long OPEN_DURATION_MS = 150;
    private static final long CLOSE_DURATION_MS = 150;
    private static final long SLIDE_DURATION_MS = 125;

    /**
     * These are the extra pixels added on each side of the close button's touch area.
     */
    private static final int CLOSE_BUTTON_SLOP_X = 7;
    private static final int CLOSE_BUTTON_SLOP_Y = 5;

    /**
     * The hidden fraction of this tab at or above which the close button is hidden.
     */
    private static final float CLOSE_BUTTON_VISIBILITY_FADE_POINT_PERCENTAGE = 0.01f;

    private static final long CLOSE_BUTTON_FADE_DURATION_MS = 200;

    /**
     * Clears the loading state once loading has finished.
     */
    private Runnable mLoadRunnable = new Runnable() {
        @Override
        public void run() {
            // This depends on mHandler, which initializeControl sets before any load event can
            // post this runnable.
            mLoading = false;
            updateContentFromTab(null, null);
            mHandler.requestUpdate();
        }
    };

    private Runnable mPageLoadRunnable = new Runnable() {
        @Override
        public void run() {
            mPageLoading = false;
            updateContentFromTab(null, null);
            mHandler.requestUpdate();
        }
    };

    /**
     * Default constructor used by the LayoutInflater.
     */
    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up the touchable area of the close button.
     */
    final void setTouchDelegateForCloseButton() {
        // This is deferred with post() so the hit rect is read after the pending layout pass has
        // given the close button its bounds.
        post(new Runnable() {
            @Override
            public void run() {
                Rect buttonRect = new Rect();
                // mOffsetX is cleared only for the hit-rect read and restored right after, so a
                // running slide animation keeps its offset.
                float tempOffsetX = mOffsetX;
                mOffsetX = 0.0f;
                mCloseButton.getHitRect(buttonRect);
                mOffsetX = tempOffsetX;
                // A negative inset grows the rect: 7 px on each side horizontally and 5 px
                // vertically, so a 40x40 button gets a 54x50 touch area.
                buttonRect.inset(-CLOSE_BUTTON_SLOP_X, -CLOSE_BUTTON_SLOP_Y);
                setTouchDelegate(new TouchDelegate(buttonRect, mCloseButton));
            }
        });
    }

    /**
     * Updates the truncator graphic that will appear on the tabstrip based on the value of
     * mSelected.
     */
    private void updateTitleTruncator() {
        if (!mShowTitleTruncator) {
            // Resource 0 removes the close button's background, which carries the truncator image.
            mCloseButton.setBackgroundResource(0);
        } else {
            int resId = mSelected ? R.drawable.tabstrip_foreground_tab_text_truncator
                    : R.drawable.tabstrip_background_tab_text_truncator;

            // Setting the version of the layout direction of this view to LTR before setting the
            // truncator background image ensures that the above image is not flipped on devices
            // with RTL enabled.
            ApiCompatibilityUtils.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR);
            mCloseButton.setBackgroundResource(resId);

            // Restoring the original/actual layout direction of this view.
            ApiCompatibilityUtils.setLayoutDirection(this, View.LAYOUT_DIRECTION_LOCALE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean clipped = false;
        // The title, icon and progress bar are clipped to end 1 px before the close button's
        // padded edge. translationX is included so the clip follows the button as it slides.
        if (child == mTabTitle || child == mTabIcon || child == mProgressBar) {
            canvas.save();
            // In RTL the close button sits on the left, so the clip starts after its right edge
            // and runs to the child's right.
            if (LocalizationUtils.isSystemLayoutDirectionRtl()) {
                canvas.clipRect(
                        mCloseButton.getTranslationX() + mCloseButton.getRight()
                                - mCloseButton.getPaddingRight() + 1,
                        0, child.getRight(), getMeasuredHeight());
            } else {
                canvas.clipRect(child.getLeft(), 0, mCloseButton.getTranslationX()
                        + mCloseButton.getLeft() + mCloseButton.getPaddingLeft() - 1,
                        getMeasuredHeight());
            }
            clipped = true;
        }

        boolean retVal = super.drawChild(canvas, child, drawingTime);
        // restore() runs only for children whose canvas was saved above, keeping save and restore
        // balanced.
        if (clipped) canvas.restore();
        return retVal;
    }

    /**
     * Animates the closing effect of the tab.
     */
    private void animateClose() {
        // Any earlier Y animation is finished before it is replaced, so only one animation drives
        // translationY.
        if (mCurrentTranslationYAnimation != null) {
            mCurrentTranslationYAnimation.updateAndFinish();
            mCurrentTranslationYAnimation = null;
        }

        mCurrentTranslationYAnimation = new ChromeAnimation();

        // The tab slides down from 0 to its full laid-out height. update() turns CLOSING into
        // CLOSED once this animation is gone.
        mCurrentTranslationYAnimation.add(new ChromeAnimation<Object>(this, 0.f, getHeight(),
                CLOSE_DURATION_MS, 0L, new LinearInterpolator()) {
            @Override
            public void setValues(float animatedFraction) {
                setTranslationY(animatedFraction);
            }
        });

        mCurrentTranslationYAnimation.start();
    }

    /**
     * Animates the opening effect of the tab.
     */
    private void animateOpen() {
        if (mCurrentTranslationYAnimation != null) {
            mCurrentTranslationYAnimation.updateAndFinish();
            mCurrentTranslationYAnimation = null;
        }

        // A tab leaves OPENING only if it is still OPENING, so a close started mid-animation keeps
        // its CLOSING state.
        mCurrentTranslationYAnimation = new ChromeAnimation<Object>() {
            @Override
            public void finished(boolean wasCanceled) {
                if (mTabState == TabState.OPENING) mTabState = TabState.IDLE;
            }
        };

        mCurrentTranslationYAnimation.add(new ChromeAnimation<Object>(this, mHeight, 0.f,
                OPEN_DURATION_MS, 0L, new LinearInterpolator()) {
            @Override
            public void setValues(float animatedFraction) {
                setTranslationY(animatedFraction);
            }
        });

        mCurrentTranslationYAnimation.start();
    }

    /**
     * Causes the tab to start slowly animating resizing to the desired width.
     * @param width Target width of the tab.
     * @param duration The amount of time (in ms) that the animation should last.
     */
    private void animateWidth(final float width, long duration) {
        if (mCurrentWidthAnimation != null) {
            mCurrentWidthAnimation.updateAndFinish();
            mCurrentWidthAnimation = null;
        }

        // With a zero duration only mWidth is set; updateVisualsFromLayoutParams is not called
        // here.
        if (duration == 0) {
            mWidth = width;
        } else {
            mCurrentWidthAnimation = new ChromeAnimation<Object>();

            mCurrentWidthAnimation.add(new ChromeAnimation<Object>(this, mWidth, width, duration,
                    0, new LinearInterpolator()) {
                @Override
                public void setValues(float animatedFraction) {
                    // Every frame re-applies the content offset and close-button visibility for
                    // the new width.
                    mWidth = animatedFraction;
                    updateVisualsFromLayoutParams(true);
                }
            });

            mCurrentWidthAnimation.start();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------------------------

    /**
     * Apply an visual transformation to this tab such that it will slide into the
     * user's view after program initialization.
     *
     * @param originX The offset to start the tab at.
     */
    public void animateSlideFrom(float originX) {
        if (mCurrentXOffsetAnimation != null) {
            mCurrentXOffsetAnimation.updateAndFinish();
            mCurrentXOffsetAnimation = null;
        }

        // This uses the same guard as animateOpen: finishing the slide never overrides CLOSING or
        // DYING.
        mCurrentXOffsetAnimation = new ChromeAnimation<Object>() {
            @Override
            public void finished(boolean wasCanceled) {
                if (mTabState == TabState.OPENING) mTabState = TabState.IDLE;
            }
        };

        mCurrentXOffsetAnimation.add(new ChromeAnimation<Object>(this,
                originX, 0.f, SLIDE_DURATION_MS, 0, new LinearInterpolator()) {
            @Override
            public void setValues(float animatedFraction) {
                // mOffsetX changes without requestLayout; the strip reads it through getOffsetX.
                mOffsetX = animatedFraction;
            }
        });

        mCurrentXOffsetAnimation.start();
    }

    /**
     * Causes this tab to start closing.  This tab will animate down and slide itself out of
     * view.
     */
    public void close() {
        // The state is set before the animation starts, so update() and setTabWidth already see
        // CLOSING.
        mTabState = TabState.CLOSING;
        animateClose();
    }

    /**
     * Called when the backing tab has crashed.  Currently does nothing.
     */
    public void crashed() {}

    /**
     * Marks this tab as dying once it has finished closing.
     */
    public void die() {
        mTabState = TabState.DYING;
    }

    /**
     * Finishes any running animations immediately.  This will cause any callbacks from the
     * animation to be called, and {@link #update()} will change mTabState accordingly.
     */
    public void finishAnimation() {
        if (mCurrentWidthAnimation != null) {
            mCurrentWidthAnimation.updateAndFinish();
            mCurrentWidthAnimation = null;
        }

        if (mCurrentTranslationYAnimation != null) {
            mCurrentTranslationYAnimation.updateAndFinish();
            mCurrentTranslationYAnimation = null;
        }

        if (mCurrentXOffsetAnimation != null) {
            mCurrentXOffsetAnimation.updateAndFinish();
            mCurrentXOffsetAnimation = null;
        }
    }

    /**
     * @return The current OffsetX from the left origin of the tabstrip.
     */
    public float getOffsetX() {
        return mOffsetX;
    }

    /**
     * @return The height of the tab.
     */
    public float getTabHeight() {
        return mHeight;
    }

    /**
     * Retrieves the Tab Id this view represents.  If there is no associated Tab, -1 will be
     * returned.
     */
    public int getTabId() {
        return mTabId;
    }

    /**
     * @return The current state of this tab.
     */
    public TabState getTabState() {
        return mTabState;
    }

    /**
     * @return The current visible amount of the tab.
     */
    public float getTabVisibleAmount() {
        return mTabVisibleAmount;
    }

    /**
     * @return The current width of the tab.
     */
    public float getTabWidth() {
        return mWidth;
    }

    /**
     * Handles dynamic layout updates for this tab.
     * @param leftHiddenAmount The amount of the tab to the left side that is hidden
     *                         as a percentage.
     * @param visibleAmount The amount of the tab that is visible as a percentage.
     * @param animate Whether to animate changes to the close button.
     */
    public void handleLayout(
            float leftHiddenAmount, float visibleAmount, boolean animate) {
        mTabVisibleAmount = visibleAmount;
        mLeftSideHiddenAmount = leftHiddenAmount;
        updateVisualsFromLayoutParams(animate);
    }

    /**
     * @return Whether the backing Tab has crashed.
     */
    public boolean hasTabCrashed() {
        return mCrashed;
    }

    /**
     * Finishes the inflation of the TabStrip view.
     * @param handler The TabViewHandler object to notify of any important state changes.
     * @param tab The tab which represents this tab view.
     * @param height The height of the tab.
     * @param animateOpen Whether or not this is animating opening from the NewTabButton.
     */
    public void initializeControl(
            TabViewHandler handler, Tab tab, float height, boolean animateOpen) {
        // The view follows the locale direction; updateTitleTruncator switches to LTR only
        // briefly.
        ApiCompatibilityUtils.setLayoutDirection(this, View.LAYOUT_DIRECTION_LOCALE);

        mHeight = height;

        mHandler = handler;
        mTab = tab;
        // tab must be non-null; its id is copied here and kept as the view's identity.
        mTabId = mTab.getId();

        mTabIcon = (ImageView) findViewById(R.id.tab_icon);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mTabTitle = (TextView) findViewById(R.id.tab_title);
        mCloseButton = (ImageButton) findViewById(R.id.tab_close_btn);

        mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            // A press readies the tab for a drag; a tap selects it.
            @Override
            public boolean onDown(MotionEvent e) {
                mHandler.handleTabPressDown(TabView.this);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mHandler.handleTabSelectPress(TabView.this);
                return true;
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event, but returning false lets the touch still reach
                // the close button and other handlers.
                mGesture.onTouchEvent(event);
                return false;
            }
        });
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a handler is set.
                if (mHandler != null) mHandler.closeTab(TabView.this);
            }
        });

        // Keeps the close button from taking focus.
        mCloseButton.setFocusable(false);

        mTabTitle.setHorizontalFadingEdgeEnabled(true);

        // Without an open animation the tab goes straight to IDLE. With one it stays OPENING until
        // the Y animation finishes.
        if (animateOpen) {
            animateOpen();
        } else {
            mTabState = TabState.IDLE;
        }

        // This must follow the findViewById calls, since it writes to the icon, progress bar and
        // title.
        updateContentFromTab(null, null);
    }

    /**
     * @return Whether or not the tab is currently animating.
     */
    public boolean isAnimating() {
        // The tab counts as animating while it is OPENING or CLOSING, even after its animations
        // are cleared.
        return (mCurrentWidthAnimation != null && !mCurrentWidthAnimation.finished())
                || (mCurrentTranslationYAnimation != null
                        && !mCurrentTranslationYAnimation.finished())
                || (mCurrentXOffsetAnimation != null && !mCurrentXOffsetAnimation.finished())
                || mTabState == TabState.CLOSING || mTabState == TabState.OPENING;
    }

    /**
     * @return Whether or not the tab is selected.
     */
    public boolean isTabSelected() {
        return mSelected;
    }

    /**
     * Called when a tab is done loading. This state will be canceled if loadingStarted() gets
     * called during {@link #LOAD_FINISHED_VISUAL_DELAY_MS}.
     */
    public void loadingFinished() {
        // The old callback is removed before posting, so at most one clear is pending.
        // loadingStarted removes it again, cancelling the clear within the 100 ms window.
        removeCallbacks(mLoadRunnable);
        postDelayed(mLoadRunnable, LOAD_FINISHED_VISUAL_DELAY_MS);
    }

    /**
     * Called when a tab changes state to loading.
     */
    public void loadingStarted() {
        // A new load clears the crashed flag, so the URL fallback for the title applies again.
        mCrashed = false;
        mLoading = true;
        updateContentFromTab(null, null);
        removeCallbacks(mLoadRunnable);
    }

    /**
     * Called when a page in a tab is done loading. This state will be canceled if
     * pageLoadingStarted() gets called during {@link #LOAD_FINISHED_VISUAL_DELAY_MS}.
     */
    public void pageLoadingFinished() {
        // This follows the same single-pending rule as loadingFinished, using the page-load
        // runnable.
        removeCallbacks(mPageLoadRunnable);
        postDelayed(mPageLoadRunnable, LOAD_FINISHED_VISUAL_DELAY_MS);
    }

    /**
     * Called when a tab changes state to page loading.
     */
    public void pageLoadingStarted() {
        mCrashed = false;
        mPageLoading = true;
        updateContentFromTab(null, null);
        removeCallbacks(mPageLoadRunnable);
    }

    /**
     * Causes the tab to become the selected tab of the group.
     */
    public void selected() {
        mSelected = true;
        // The background is set before the truncator, which picks its image from mSelected.
        setBackgroundResource(R.drawable.bg_tabstrip_tab);
        updateTitleTruncator();
    }

    /**
     * Sets the width of the tab to an exact width.
     * @param width Width of the tab.
     * @param animate Whether to animate the width.  If the TabState is
     *                OPENING, this property is ignored.
     */
    public void setTabWidth(float width, boolean animate) {
        // Tabs that are closing or gone ignore width changes.
        if (mTabState == TabState.CLOSED || mTabState == TabState.CLOSING
                || mTabState == TabState.DYING) {
            return;
        }

        // An opening tab always takes its width at once, even when animate is true.
        if (animate && mTabState != TabState.OPENING) {
            animateWidth(width, RESIZE_DURATION_MS);
        } else {
            // A running width animation is finished first; otherwise its later frames would
            // overwrite the exact width set here.
            if (mCurrentWidthAnimation != null) {
                mCurrentWidthAnimation.updateAndFinish();
                mCurrentWidthAnimation = null;
            }
            mWidth = width;
            updateVisualsFromLayoutParams(true);
        }
    }

    /**
     * Causes the tab to become the unselected tab of the group.
     */
    public void unselected() {
        mSelected = false;
        setBackgroundResource(R.drawable.bg_tabstrip_background_tab);
        updateTitleTruncator();
    }

    /**
     * Updates the internal timer and interpolator values.
     * @return Whether a layout is needed.
     */
    public boolean update() {
        boolean forceLayout = false;

        // A running animation forces a layout this frame. update() returning true means it ended,
        // so the slot is cleared.
        if (mCurrentWidthAnimation != null) {
            if (mCurrentWidthAnimation.update()) mCurrentWidthAnimation = null;
            forceLayout = true;
        }
        if (mCurrentTranslationYAnimation != null) {
            if (mCurrentTranslationYAnimation.update()) mCurrentTranslationYAnimation = null;
            forceLayout = true;
        }
        if (mCurrentXOffsetAnimation != null) {
            if (mCurrentXOffsetAnimation.update()) mCurrentXOffsetAnimation = null;
            forceLayout = true;
        }

        switch (mTabState) {
            case CLOSING:
                // A closing tab becomes CLOSED and invisible only once its slide-down animation
                // has been cleared.
                if (mCurrentTranslationYAnimation == null) {
                    setVisibility(View.INVISIBLE);
                    mTabState = TabState.CLOSED;
                }
                forceLayout = true;
                break;
            case OPENING:
                if (mCurrentTranslationYAnimation == null && mTabState == TabState.OPENING) {
                    mTabState = TabState.IDLE;
                }
                forceLayout = true;
                break;
        }

        return forceLayout;
    }

    /**
     * Updates the title and favicon based on the current Model's data.
     * @param title The title of the tab that should be shown in caption.
     * @param iconResId Resource id of the icon that should be on the tab.
     */
    public void updateContentFromTab(String title, Integer iconResId) {
        // An explicit icon resource wins and leaves the icon and progress bar visibility
        // unchanged. Otherwise loading shows the progress bar, and idle shows the favicon or the
        // globe fallback.
        if (iconResId != null) {
            mTabIcon.setImageResource(iconResId);
        } else if (mLoading || mPageLoading) {
            mTabIcon.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            Bitmap favicon = mTab.getFavicon();
            if (favicon != null) {
                mTabIcon.setImageBitmap(favicon);
            } else {
                mTabIcon.setImageResource(
                        org.chromium.chrome.R.drawable.globe_favicon);
            }
            mTabIcon.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        // The title falls back in order: given title, tab title, URL (skipped for a crashed tab),
        // then the default loading string.
        if (TextUtils.isEmpty(title)) {
            title = mTab.getTitle();
            if (TextUtils.isEmpty(title) && !mCrashed) {
                title = mTab.getUrl();
                if (TextUtils.isEmpty(title)) {
                    title = getContext().getString(R.string.tab_loading_default_title);
                }
            }
        }

        // The direction check and padding run only when the shown text actually changes.
        if (!title.equals(mTabTitle.getText())) {
            mTabTitle.setText(title);
            setContentDescription(getContext().getString(R.string.accessibility_tabstrip_tab,
                    title));

            // The base direction comes from the title's first strong character and falls back to
            // the system layout direction.
            Bidi bidi = new Bidi(title, LocalizationUtils.isSystemLayoutDirectionRtl()
                    ? Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT : Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);

            // Check to see if the text direction is different from the view direction.
            int truncatorWidth = mCloseButton.getDrawable().getIntrinsicWidth();
            if (LocalizationUtils.isSystemLayoutDirectionRtl() && bidi.baseIsLeftToRight()) {
                // If RTL view and LTR text, put padding at left.
                mShowTitleTruncator = false;
                mTabTitle.setPadding(truncatorWidth, 0, 0, 0);
            } else if (!LocalizationUtils.isSystemLayoutDirectionRtl()
                    && !bidi.baseIsLeftToRight()) {
                // If LTR view and RTL text, put padding at right.
                mShowTitleTruncator = false;
                mTabTitle.setPadding(0, 0, truncatorWidth, 0);
            } else {
                // View direction and text direction is the same.
                mShowTitleTruncator = true;
                mTabTitle.setPadding(0, 0, 0, 0);
            }
            updateTitleTruncator();
        }
    }

    /**
     * Processes a layout change.
     *
     * @param forceLayout Whether to let close button changes animate; if false they finish
     *                    immediately.
     */
    public void updateVisualsFromLayoutParams(boolean forceLayout) {
        // The icon, progress bar and title shift by the covered part of the tab. For example, 0.25
        // * 200 px = 50 px, or -50 px in RTL.
        float xOffset = MathUtils.flipSignIf(
                mLeftSideHiddenAmount * mWidth, LocalizationUtils.isSystemLayoutDirectionRtl());
        mTabIcon.setTranslationX(xOffset);

        mProgressBar.setTranslationX(xOffset);
        mTabTitle.setTranslationX(xOffset);

        // The button shows only while under 1% of the tab is hidden: visible 0.995 leaves hidden
        // 0.005 and shows it, while visible 0.98 leaves hidden 0.02 and hides it.
        float hiddenAmount = 1.0f - mTabVisibleAmount;
        boolean showCloseButton = hiddenAmount < CLOSE_BUTTON_VISIBILITY_FADE_POINT_PERCENTAGE;
        // Animators start only when the wanted visibility differs from mCloseButtonVisible, so
        // repeated layouts do not restart a running fade.
        if (!showCloseButton && mCloseButtonVisible) {
            mCloseButtonVisible = false;

            // Only one close-button animator may run; otherwise two sets would fight over alpha
            // and translationX.
            if (mCurrentCloseButtonAnimator != null) mCurrentCloseButtonAnimator.cancel();

            mCurrentCloseButtonAnimator = new AnimatorSet();
            // The fade-out takes 100 ms, while the button slides its own width over 200 ms. The
            // direction is flipped in RTL, so it always leaves toward the tab's trailing edge.
            mCurrentCloseButtonAnimator.play(ObjectAnimator.ofFloat(mCloseButton, "alpha",
                    0.f).setDuration(CLOSE_BUTTON_FADE_DURATION_MS / 2));
            mCurrentCloseButtonAnimator.play(ObjectAnimator.ofFloat(
                    mCloseButton, "translationX", MathUtils.flipSignIf(
                    mCloseButton.getWidth(), LocalizationUtils.isSystemLayoutDirectionRtl()))
                    .setDuration(CLOSE_BUTTON_FADE_DURATION_MS));
            mCurrentCloseButtonAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also ends an animator, so this callback runs for a cancelled set
                    // too. Callers assign the new set only after cancel(), so this null does not
                    // wipe it.
                    mCurrentCloseButtonAnimator = null;
                }
            });
            mCurrentCloseButtonAnimator.start();
            // When animation is not wanted, end() jumps the set to its final alpha and translation
            // right away.
            if (!forceLayout) mCurrentCloseButtonAnimator.end();
        } else if (showCloseButton && !mCloseButtonVisible) {
            mCloseButtonVisible = true;

            if (mCurrentCloseButtonAnimator != null) mCurrentCloseButtonAnimator.cancel();

            mCurrentCloseButtonAnimator = new AnimatorSet();
            ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(
                    mCloseButton, "alpha", 1.0f).setDuration(CLOSE_BUTTON_FADE_DURATION_MS / 2);
            // The fade-in waits half the duration, so alpha rises from 100 ms to 200 ms while the
            // slide runs the full 200 ms.
            fadeInAnimator.setStartDelay(CLOSE_BUTTON_FADE_DURATION_MS / 2);
            mCurrentCloseButtonAnimator.play(fadeInAnimator);
            mCurrentCloseButtonAnimator.play(ObjectAnimator.ofFloat(
                    mCloseButton, "translationX", 0.f).setDuration(CLOSE_BUTTON_FADE_DURATION_MS));
            mCurrentCloseButtonAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The hide path only fades alpha and never changes visibility, so this ensures
                    // the button is shown before it fades back in.
                    mCloseButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mCurrentCloseButtonAnimator = null;

                    // Force invalidation to ensure we get the appropriate alpha changes drawn.
                    ApiCompatibilityUtils.postInvalidateOnAnimation(mCloseButton);
                }
            });
            mCurrentCloseButtonAnimator.start();
            if (!forceLayout) mCurrentCloseButtonAnimator.end();
        }
    }
}
