package com.google.android.apps.chrome.widget.findinpage;

import android.app.Activity;
import android.os.Message;
import android.view.ActionMode;
import android.view.View;

import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.widget.lazyloading.LazyViewLoader;

/**
 * A wrapper around {@link FindToolbar} that makes use of {@link LazyViewLoader} and is
 * responsible for handling the notifications it needs and creating the FindToolbar.
 */
public class FindToolbarWrapper extends LazyViewLoader {
    
    /** The list of notifications to register. */
    private static final int[] NOTIFICATIONS = {
        45,
        44
    };
    
    private final TabModelSelector mTabModelSelector;
    private final ActionMode.Callback mCallback;
    
    private FindToolbar mFindToolbar;
    
    /**
     * Constructor for a new FindToolbarWrapper.
     * 
     * @param tabModelSelector The selector handed to the FindToolbar once it is inflated.
     * @param callback The action mode callback for the FindToolbar's text edit.
     * @param activity The activity passed on to the {@link LazyViewLoader}.
     * @param inflaterId The first id passed on to the {@link LazyViewLoader}.
     * @param stubId The second id passed on to the {@link LazyViewLoader}.
     */
    public FindToolbarWrapper(TabModelSelector tabModelSelector, ActionMode.Callback callback, Activity activity,
            int inflaterId, int stubId) {
        super(activity, inflaterId, stubId);
        mTabModelSelector = tabModelSelector;
        mCallback = callback;
    }
    
    @Override
    protected int[] getNotificationsToRegister() {
        return NOTIFICATIONS;
    }

    @Override
    protected void handleNotificationMessage(Message msg) {
        switch (msg.what) {
            case 45:
                // A 45 never inflates the toolbar just to hide it; before inflation there is
                // nothing to deactivate.
                if (mFindToolbar != null) mFindToolbar.deactivate();
                break;
            case 44:
                // A 44 goes on only when inflateIfNecessary returns true; otherwise the request is
                // dropped.
                if (inflateIfNecessary()) {
                    // Get the search text as the client sent it.
                    String text = msg.getData().getString("text");
                    
                    // Written this way so a null text passes; both null and "" reach the toolbar
                    // as null.
                    if ("".equals(text)) {
                        // An empty search text is treated as no search text.
                        text = null;
                    }

                    // A hidden toolbar is activated even with null text, but a visible one keeps
                    // its current text unless new text is given.
                    if (mFindToolbar.getVisibility() != View.VISIBLE) {
                        mFindToolbar.activate(text);
                    } else if (text != null) {
                        // The view is visible, so just set the search text
                        // to the search text provided, if any.
                        mFindToolbar.setFindText(text);
                    }
                }
                break;
        }
    }
    
    /** @return Whether or not the FindToolbar is showing. */
    public boolean isShowing() {
        // Before inflation this is false rather than failing on null.
        return mFindToolbar != null && mFindToolbar.getVisibility() == View.VISIBLE;
    }

    @Override
    protected boolean shouldInflate() {
        return true;
    }
    
    @Override
    protected void viewInflated(View view) {
        // The inflated view must be a FindToolbar; any other type throws ClassCastException.
        viewInflated((FindToolbar) view);
    }
    
    protected void viewInflated(FindToolbar toolbar) {
        // The selector and callback are kept from construction because the toolbar only exists
        // once inflated.
        mFindToolbar = toolbar;
        mFindToolbar.setTabModelSelector(mTabModelSelector);
        mFindToolbar.setActionModeCallbackForTextEdit(mCallback);
    }
}
