/*
 * Delayed runnable posted by BackgroundProcessing.onPause; when it fires it clears its slot there,
 * records the suspension and then suspends the shared timers.
 */
package com.google.android.apps.chrome;

import org.chromium.content.browser.ContentViewStatics;

class Main$MainWithNative$BackgroundProcessing$OnPauseRunnable implements Runnable {
    final Main$MainWithNative$BackgroundProcessing backgroundProcessing;
    private static final boolean assertionsDisabled = !Main.class.desiredAssertionStatus();

    Main$MainWithNative$BackgroundProcessing$OnPauseRunnable(Main$MainWithNative$BackgroundProcessing mainwithnativebackgroundprocessing)
    {
        backgroundProcessing = mainwithnativebackgroundprocessing;
    }

    // Suspends the WebKit shared timers once the activity has stayed paused long enough.
    public void run()
    {
        // Clearing the slot first makes onResume resume the timers rather than cancel, and lets a
        // later onPause post a new runnable.
        backgroundProcessing.mOnPauseRunnable = null;
        // With assertions on, firing while already suspended fails.
        if(!assertionsDisabled && backgroundProcessing.mWebKitTimersAreSuspended)
        {
            throw new AssertionError();
        } else
        {
            backgroundProcessing.mWebKitTimersAreSuspended = true;
            ContentViewStatics.setWebKitSharedTimersSuspended(true);
            return;
        }
    }
}
