/*
 * Delays suspension of the WebKit shared timers while the activity is paused. onPause posts a
 * runnable on the activity handler, onResume either cancels it or resumes timers it already
 * suspended, and onDestroy drops a pending one. A non-null mOnPauseRunnable means a suspension is
 * pending.
 */
package com.google.android.apps.chrome;

import org.chromium.content.browser.ContentViewStatics;

class Main$MainWithNative$BackgroundProcessing {
    /**
     * 0x493e0 is 300000 ms, so timers stop five minutes after pausing.
     */
    private static final int SUSPEND_TIMERS_AFTER_MS = 0x493e0;
    Main$MainWithNative$BackgroundProcessing$OnPauseRunnable mOnPauseRunnable;
    boolean mWebKitTimersAreSuspended;
    final Main$MainWithNative mainWithNative;

    Main$MainWithNative$BackgroundProcessing(Main$MainWithNative mainwithnative) {
        mainWithNative = mainwithnative;
        mWebKitTimersAreSuspended = false;
    }

    final void onDestroy()
    {
        if(mOnPauseRunnable != null)
        {
            mainWithNative.main.mHandler.removeCallbacks(mOnPauseRunnable);
            mOnPauseRunnable = null;
        }
    }

    final void onPause()
    {
        // A repeated pause keeps the first pending post, so the delay is not restarted.
        if(mOnPauseRunnable == null)
        {
            mOnPauseRunnable = new Main$MainWithNative$BackgroundProcessing$OnPauseRunnable(this);
            mainWithNative.main.mHandler.postDelayed(mOnPauseRunnable, SUSPEND_TIMERS_AFTER_MS);
        }
    }

    final void onResume()
    {
        // A pending runnable means nothing was suspended yet, so cancelling it is enough.
        if(mOnPauseRunnable != null)
        {
            mainWithNative.main.mHandler.removeCallbacks(mOnPauseRunnable);
            mOnPauseRunnable = null;
        } else
        {
            if(mWebKitTimersAreSuspended)
            {
                ContentViewStatics.setWebKitSharedTimersSuspended(false);
                mWebKitTimersAreSuspended = false;
            }
            return;
        }
    }

}
