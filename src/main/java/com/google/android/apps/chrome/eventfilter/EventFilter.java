package com.google.android.apps.chrome.eventfilter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.google.android.apps.chrome.R;

/**
 * Watches the touches on the tabs' view for a sideways drag that starts at its left or right
 * edge, and hands such a drag to its {@link EdgeSwipeHandler} as a swipe, in dp. The touches of a
 * swipe are taken from the page.
 */
public class EventFilter {
    /** Receives the edge swipes. */
    public interface EdgeSwipeHandler {
        void swipeStarted(boolean onLeftEdge);

        void swipeUpdated(float dx, float dy);

        void swipeFlingOccurred(float x, float y, float tx, float ty);

        void swipeFinished();
    }

    private final EdgeSwipeHandler mHandler;
    private final float mEdgeWidth;
    private final float mTouchSlop;
    private final float mMinFlingVelocity;
    private final float mPxToDp;
    private boolean mEnabled;
    private boolean mFromEdge;
    private boolean mSwiping;
    private boolean mOnLeftEdge;
    private float mStartX;
    private float mStartY;
    private VelocityTracker mVelocityTracker;

    public EventFilter(Context context, EdgeSwipeHandler handler) {
        mHandler = handler;
        mEdgeWidth = context.getResources().getDimension(R.dimen.swipe_region);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mPxToDp = 1.0f / context.getResources().getDisplayMetrics().density;
    }

    /** Swipes are only taken while enabled; one in progress goes on. */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * @param width The width of the view the events are on.
     * @return Whether a swipe has started, so the following touches go to {@link #onTouchEvent}.
     */
    public boolean onInterceptTouchEvent(MotionEvent event, int width) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mOnLeftEdge = event.getX() < mEdgeWidth;
                mFromEdge = mEnabled && (mOnLeftEdge || event.getX() > width - mEdgeWidth);
                mSwiping = false;
                mStartX = event.getX();
                mStartY = event.getY();
                if (mVelocityTracker != null) mVelocityTracker.clear();
                trackVelocity(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mStartX;
                if (mFromEdge && !mSwiping && Math.abs(dx) > mTouchSlop
                        && Math.abs(dx) > Math.abs(event.getY() - mStartY)) {
                    mSwiping = true;
                    mHandler.swipeStarted(mOnLeftEdge);
                    onTouchEvent(event);
                } else {
                    trackVelocity(event);
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    /** @return Whether the event belongs to a swipe. */
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwiping) return false;
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mHandler.swipeUpdated((event.getX() - mStartX) * mPxToDp,
                        (event.getY() - mStartY) * mPxToDp);
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                float vx = mVelocityTracker.getXVelocity();
                if (Math.abs(vx) > mMinFlingVelocity) {
                    mHandler.swipeFlingOccurred(event.getX() * mPxToDp, event.getY() * mPxToDp,
                            vx * mPxToDp, mVelocityTracker.getYVelocity() * mPxToDp);
                }
                // Fall through: the swipe ends.
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                mFromEdge = false;
                mHandler.swipeFinished();
                break;
            default:
                break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
    }
}
