package com.google.android.tv.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

/**
 * A ListView which displays D-Pad navigation hints.
 */
public class EnhancedListView extends ListView {
    /**
     * The horizontal offset for the popup in pixels.
     */
    private static final int POPUP_X_OFFSET = 200;

    /**
     * The vertical offset for the popup in pixels.
     */
    private static final int POPUP_Y_OFFSET = 20;

    /** The list adapter. */
    private ListAdapter mAdapter;

    /**
     * Whether or not to show the hints.
     */
    boolean mShowDpadHints;

    /** The popup window. */
    private PopupWindow mPopupWindow;

    /** The content view for the popup. */
    private View mPopupView;

    /**
     * Whether or not a popup has been shown for this view.
     */
    boolean mHasShownPopup;

    /**
     * Whether or not we've used the D-Pad.
     */
    private boolean mHasUsedDpad;

    /**
     * The data observer class for when the data has changed.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        // Runs on every adapter data change. mHasShownPopup limits the hint to at most one
        // showing.
        public void onChanged() {
            if (mShowDpadHints && !getAdapter().isEmpty() && !mHasShownPopup) {
                showPopup();
            }
        }
    };

    /**
     * Instantiates the view.
     * @param context the context.
     * @param attrs the set of attributes.
     */
    public EnhancedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The returned service is not used. The popup is inflated through GtvResources below.
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopupView = new GtvResources(context).getLayoutInflater()
                .inflate(R.layout.dpad_hint_popup, null);
        mHasShownPopup = false;
        mHasUsedDpad = false;

        // Disable standard scrollbar fading.
        setScrollbarFadingEnabled(false);
    }

    /**
     * Dismisses the popup.
     */
    private void dismissPopup() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Shows the popup.
     */
    final void showPopup() {
        // Shown only once per view, only before any up or down D-pad press, only when no popup is
        // open, and only in touch mode. mHasShownPopup is never reset, so a dismissed hint never
        // comes back.
        if (!mHasShownPopup && !mHasUsedDpad && mPopupWindow == null
                && isInTouchMode()) {
            mHasShownPopup = true;

            mPopupWindow = new PopupWindow(mPopupView);
            mPopupWindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // The popup is anchored below the view and then shifted back up and left. Example: for
            // a 600x400 list the offsets are x=400 and y=-380, which places the popup 20px below
            // the list's top and 200px in from its right edge.
            mPopupWindow.showAsDropDown(this, getWidth() - POPUP_X_OFFSET,
                    POPUP_Y_OFFSET - getHeight());
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
            Rect previouslyFocusedRect) {
        // Losing focus closes the hint, and it still counts as shown.
        if (mShowDpadHints && !gainFocus) {
            dismissPopup();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only up and down count as D-pad use. After one of them the hint can never appear.
        if (mShowDpadHints
                && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            // Dismiss popup immediately after we press the D-Pad.
            mHasUsedDpad = true;
            dismissPopup();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so changes in a replaced adapter
        // no longer trigger the hint. A null adapter is allowed.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        super.setAdapter(adapter);
    }

    /**
     * Sets whether or not the popup should be shown.
     * @param showDpadHints whether or not the popup should be shown.
     */
    public void setShowDpadHints(boolean showDpadHints) {
        // This does not show the hint by itself. It takes effect at the next data change, focus
        // loss or key press.
        mShowDpadHints = showDpadHints;
    }
}
