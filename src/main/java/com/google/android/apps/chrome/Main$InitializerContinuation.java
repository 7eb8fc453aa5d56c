/*
 * Drives Main's staged start-up and holds back lifecycle events until native-backed initialization
 * is done. startBackgroundTasks loads the native library on a background thread, and the result
 * returns to onLibraryLoaded on the UI thread. If the toolbar has already drawn, onLibraryLoaded
 * creates Main$MainWithNative at once; otherwise it sets mWaitingForFirstDraw, and
 * firstDrawComplete posts the next step. Until onMainWithNativeCreated sets
 * mInitializationComplete, new intents, activity results and a resume are queued; afterwards they
 * go straight to mMainWithNative.
 */
package com.google.android.apps.chrome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.apps.chrome.gl.GLPreLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.content.app.LibraryLoader;
import org.chromium.content.common.ProcessInitException;

class Main$InitializerContinuation {
    private static final boolean assertionsOff;
    /**
     * Handler on mBackgroundHandlerThread; null before startBackgroundTasks and again after the
     * cleanup task runs.
     */
    Handler mBackgroundHandler;
    /**
     * Set on the background thread when preloading works, left null on LinkageError, and destroyed
     * by the cleanup task.
     */
    GLPreLoader mGLPreLoader;
    HandlerThread mBackgroundHandlerThread;
    /**
     * Creation bundle passed to MainWithNative.onCreate, then dropped in onMainWithNativeCreated.
     */
    private Bundle mSavedInstance;
    /**
     * Queued Main$ActivityResult entries; the list is created on first use and is null when
     * nothing is queued.
     */
    private List mPendingActivityResults;
    /**
     * Intents queued before initialization; the list is created on first use and set back to null
     * once replayed.
     */
    private List mPendingNewIntents;
    /**
     * Set when the library finished loading before the toolbar's first draw; firstDrawComplete
     * clears it and posts the next step.
     */
    private boolean mWaitingForFirstDraw;
    /**
     * Records an onResume that came too early. onPause clears it, so a pause before initialization
     * ends cancels the deferred resume.
     */
    private boolean mOnResumePending;
    private boolean mInitializationComplete;
    private Main$MainWithNative mMainWithNative;
    final Main outer;

    /**
     * Returns false instead of throwing when the library fails to load, after logging the error.
     */
    final boolean loadLibraryNow() {
        try {
            LibraryLoader.loadNow();
            return true;
        } catch (ProcessInitException e) {
            Log.e("Main", "Failed to load native library.", e);
            return false;
        }
    }

    /**
     * The compositor is shut down whenever its holder exists. Background processing is torn down
     * only after initialization completed, because mMainWithNative may be null before then.
     */
    final void onDestroy() {
        if (outer.mCompositorViewHolder != null) {
            outer.mCompositorViewHolder.shutDown();
        }
        if (mInitializationComplete) {
            Main$MainWithNative.destroyBackgroundProcessing(mMainWithNative);
        }
    }

    /**
     * A first-draw time of 0 means the toolbar has not drawn yet. Example: load succeeds with time
     * 0, so mWaitingForFirstDraw is set and the next step waits for firstDrawComplete.
     */
    final void onLibraryLoaded(boolean success) {
        if (!success) {
            outer.showInvalidStartupErrorDialog(R.string.os_version_missing_features);
        } else if (outer.mToolbar.getDelegate().getFirstDrawTime() != 0L) {
            onNativeLibraryLoaded();
        } else {
            mWaitingForFirstDraw = true;
        }
    }

    /**
     * Must run at most once; with assertions on, a second call while mMainWithNative is set
     * throws. If the activity is already destroyed, nothing is created and mMainWithNative stays
     * null.
     */
    final void onNativeLibraryLoaded() {
        if (!assertionsOff && mMainWithNative != null) {
            throw new AssertionError();
        }
        if (!outer.mDestroyed) {
            mMainWithNative = new Main$MainWithNative(outer);
            mMainWithNative.onCreate(mSavedInstance);
        }
    }

    final void onNewIntent(Intent intent) {
        if (!mInitializationComplete) {
            if (mPendingNewIntents == null) {
                mPendingNewIntents = new ArrayList(1);
            }
            mPendingNewIntents.add(intent);
        } else {
            mMainWithNative.onNewIntent(intent);
        }
    }

    final void onPause() {
        if (outer.mTabsView != null) {
            outer.mTabsView.onPause();
        }
        mOnResumePending = false;
        if (mInitializationComplete) {
            mMainWithNative.onPause();
        }
    }

    final void onResume() {
        if (!mInitializationComplete) {
            mOnResumePending = true;
        } else {
            resumeNowAndProcessPendingItems();
        }
        if (outer.mTabsView != null) {
            outer.mTabsView.onResume();
        }
    }

    /**
     * Replays queued intents first, then queued activity results in arrival order, and then the
     * resume itself. Each list is nulled afterwards so nothing is delivered twice.
     */
    private void resumeNowAndProcessPendingItems() {
        if (mPendingNewIntents != null) {
            Iterator iterator = mPendingNewIntents.iterator();
            while (iterator.hasNext()) {
                Intent it = (Intent)iterator.next();
                mMainWithNative.onNewIntent(it);
            }
            mPendingNewIntents = null;
        }
        if (mPendingActivityResults != null) {
            Iterator iterator = mPendingActivityResults.iterator();
            while (iterator.hasNext()) {
                Main$ActivityResult result = (Main$ActivityResult)iterator.next();
                mMainWithNative.onActivityResult(result.requestCode, result.resultCode, result.data);
            }
            mPendingActivityResults = null;
        }
        mMainWithNative.onResume();
    }

    /**
     * Must be called once and before firstDrawComplete: starting a HandlerThread twice throws, and
     * firstDrawComplete posts to the handler made here.
     */
    final void startBackgroundTasks() {
        mBackgroundHandlerThread.start();
        mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
        mBackgroundHandler.post(new Main$InitializerContinuation$1(this));
    }

    /**
     * The broadcast goes out on every call, before anything else. The next start-up step is posted
     * only if the library was waiting, but background cleanup is posted every time.
     */
    public void firstDrawComplete() {
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.FIRST_DRAW_COMPLETE);
        if (mWaitingForFirstDraw) {
            mWaitingForFirstDraw = false;
            outer.mHandler.post(new Main$InitializerContinuation$2(this));
        }
        mBackgroundHandler.post(new Main$InitializerContinuation$3(this));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mInitializationComplete) {
            if (mPendingActivityResults == null) {
                mPendingActivityResults = new ArrayList(1);
            }
            mPendingActivityResults.add(new Main$ActivityResult(requestCode, resultCode, data));
        } else {
            mMainWithNative.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * mOnResumePending is cleared before the replay so the deferred resume runs only once.
     */
    public void onMainWithNativeCreated() {
        mInitializationComplete = true;
        mSavedInstance = null;
        outer.mCompositorViewHolder.resetFlags();
        if (mOnResumePending) {
            mOnResumePending = false;
            resumeNowAndProcessPendingItems();
        }
    }

    /**
     * The background thread is only created here; startBackgroundTasks starts it.
     */
    Main$InitializerContinuation(Main x0, Bundle savedInstance) {
        outer = x0;
        mOnResumePending = false;
        mInitializationComplete = false;
        mBackgroundHandlerThread = new HandlerThread("BackgroundHandlerThread");
        mSavedInstance = savedInstance;
    }

    static {
        boolean bool;
        if (!Main.class.desiredAssertionStatus()) {
            bool = true;
        } else {
            bool = false;
        }
        assertionsOff = bool;
    }
}
