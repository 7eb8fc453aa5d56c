/*
 * Wires up the toolbar buttons found in onFinishInflate to a ToolbarDelegate subclass. Clicks on
 * back, forward and reload go to the delegate, and the delegate's update callbacks set the enabled
 * state, text or selection of the buttons. The bookmark, new-tab and tab-switcher buttons get
 * their click handlers through the delegate's setters. A one-shot pre-draw listener is registered
 * on attach and removed once it fires or on detach. onFinishInflate must run before the view is
 * attached, because it creates the delegate that onAttachedToWindow calls.
 */
package com.google.android.apps.chrome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The browser's toolbar: back, forward, reload or stop, the location bar, the bookmark star, new
 * tab, the tab switcher with the tab count, and the menu (tablets only; phones use the menu key).
 * Its {@link ToolbarDelegate} keeps the buttons in step with the current tab, and hears of the
 * toolbar's first frame as it is about to be drawn.
 */
public class ToolbarView extends LinearLayout implements Toolbar {
    private ToolbarDelegate mDelegate;
    private Button mBackButton;
    private Button mForwardButton;
    private Button mReloadButton;
    private Button mBookmarkButton;
    private Button mNewTabButton;
    private Button mTabSwitcherButton;
    /**
     * Non-null exactly while the first-draw listener is registered, and the listener is removed
     * from this saved observer rather than from a new getViewTreeObserver() result.
     */
    private ViewTreeObserver mFirstDrawObserver;
    /**
     * Once set, later attaches no longer register the first-draw listener.
     */
    private boolean mFirstDrawRecorded;
    private final ViewTreeObserver.OnPreDrawListener mFirstDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The flag is set before the delegate is told, and returning true lets the
                    // draw go ahead.
                    mFirstDrawRecorded = true;
                    mDelegate.recordFirstDrawTime();
                    // Removing the listener inside its own callback makes it fire at most once.
                    removeFirstDrawListener();
                    return true;
                }
            };

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBackButton = (Button) findViewById(R.id.back_button);
        mForwardButton = (Button) findViewById(R.id.forward_button);
        mReloadButton = (Button) findViewById(R.id.refresh_button);
        mBookmarkButton = (Button) findViewById(R.id.bookmark_button);
        mNewTabButton = (Button) findViewById(R.id.new_tab_button);
        mTabSwitcherButton = (Button) findViewById(R.id.tab_switcher_button);
        // Created after the buttons are found, because the delegate's callbacks write to those
        // fields.
        mDelegate = new Delegate(this);
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBackButton) {
                    mDelegate.back();
                } else if (v == mForwardButton) {
                    mDelegate.forward();
                } else {
                    // Only the back, forward and reload buttons get this listener, so any other
                    // view reaching this branch is the reload button.
                    mDelegate.stopOrReloadCurrentTab();
                }
            }
        };
        mBackButton.setOnClickListener(listener);
        mForwardButton.setOnClickListener(listener);
        mReloadButton.setOnClickListener(listener);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ToolbarDelegate getDelegate() {
        return mDelegate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach before the first draw removes the listener and clears the observer, so the next
        // attach registers it again; after a recorded draw it is never added again.
        if (!mFirstDrawRecorded && mFirstDrawObserver == null) {
            mFirstDrawObserver = getViewTreeObserver();
            mFirstDrawObserver.addOnPreDrawListener(mFirstDrawListener);
        }
        mDelegate.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before the delegate and the superclass hear of the detach.
        removeFirstDrawListener();
        mDelegate.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    private void removeFirstDrawListener() {
        if (mFirstDrawObserver == null) return;
        mFirstDrawObserver.removeOnPreDrawListener(mFirstDrawListener);
        mFirstDrawObserver = null;
    }

    /** Shows the current tab's state on the buttons. */
    private class Delegate extends ToolbarDelegate {
        Delegate(View view) {
            super(view);
        }

        /** The buttons show the current tab's state from the moment the engine is ready. */
        @Override
        public void onNativeLibraryReady() {
            super.onNativeLibraryReady();
            // Brings the buttons up to date with the current tab as soon as the engine is ready.
            updateCurrentTabDisplayStatus();
        }

        @Override
        protected void updateBackButtonVisibility(boolean enabled) {
            // Back stays visible; only its enabled state follows the flag.
            mBackButton.setEnabled(enabled);
        }

        @Override
        protected void updateForwardButtonVisibility(boolean enabled) {
            mForwardButton.setEnabled(enabled);
        }

        @Override
        protected void updateReloadButtonVisibility(boolean isLoading) {
            // Reload changes only its label, to stop while the page loads and to refresh
            // otherwise.
            mReloadButton.setText(isLoading ? R.string.accessibility_toolbar_btn_stop_loading
                    : R.string.accessibility_toolbar_btn_refresh);
        }

        @Override
        protected void updateBookmarkButtonVisibility(boolean isBookmarked) {
            mBookmarkButton.setSelected(isBookmarked);
        }

        @Override
        protected void updateTabCountVisuals(int numberOfTabs) {
            // The count is shown as text on the tab-switcher button: 3 tabs show as "3".
            mTabSwitcherButton.setText(Integer.toString(numberOfTabs));
        }

        @Override
        public void setBookmarkClickHandler(OnClickListener listener) {
            mBookmarkButton.setOnClickListener(listener);
        }

        @Override
        public void setOnNewTabClickHandler(OnClickListener listener) {
            mNewTabButton.setOnClickListener(listener);
        }

        @Override
        public void setOnOverviewClickHandler(OnClickListener listener) {
            mTabSwitcherButton.setOnClickListener(listener);
        }
    }
}
