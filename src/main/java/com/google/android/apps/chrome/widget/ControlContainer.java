package com.google.android.apps.chrome.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;

/**
 * ControlContainer layout that alerts its listener when it's been invalidated, so that an updated
 * bitmap can be captured.
 */
public class ControlContainer extends FrameLayout {

    /**
     * Handled only by mNotificationHandler, which reacts to PAGE_URL_CHANGED alone.
     */
    static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.PAGE_URL_CHANGED,
    };

    public interface OnHierarchyInvalidateListener {

        void onHierarchyInalidated(Rect dirty);
    }

    private OnHierarchyInvalidateListener mInvalidationListener;

    // The invalidation listener is only notified once this is set.
    boolean mReadyForBitmapCapture;

    /**
     * Turns on bitmap capture the first time PAGE_URL_CHANGED arrives, then stops listening,
     * since the flag cannot change again.
     */
    ChromeNotificationHandler mNotificationHandler = new ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ChromeNotificationCenter.PAGE_URL_CHANGED) {
                // Once set, the flag is never cleared.
                mReadyForBitmapCapture = true;
                ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS,
                        mNotificationHandler);
            }
        }
    };

    public ControlContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // super runs first, and its result is always returned. The listener sees dirty only after
        // super has handled it.
        ViewParent toReturn = super.invalidateChildInParent(location, dirty);
        if (mReadyForBitmapCapture && mInvalidationListener != null) {
            mInvalidationListener.onHierarchyInalidated(dirty);
        }
        return toReturn;
    }

    /**
     * With hardware drawing the platform tells of a child's invalidation here instead of through
     * invalidateChildInParent; the whole container is then dirty.
     */
    @Override
    public void onDescendantInvalidated(View child, View target) {
        super.onDescendantInvalidated(child, target);
        if (mReadyForBitmapCapture && mInvalidationListener != null) {
            mInvalidationListener.onHierarchyInalidated(null);
        }
    }

    public boolean isReadyForBitmapCapture() {
        return mReadyForBitmapCapture;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Once ready, the flag is never cleared, so later attaches skip registering.
        if (!mReadyForBitmapCapture) {
            ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregisters even if 25 never arrived, so a detached view holds no registration.
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    /**
     * Sets the {@link OnHierarchyInvalidateListener} to be notified when a child of this
     * ViewGroup is invalidated.
     *
     * @param eventListener The event listener to be notified upon hierarchy invalidation. Pass in
     *                      null to deactivate.
     */
    public void setOnHierarchyInvalidateListener(OnHierarchyInvalidateListener eventListener) {
        mInvalidationListener = eventListener;
    }

}
