package com.google.android.apps.chrome.utilities;

/**
 * Checks that an object is used from one thread: the first thread that asks after construction
 * or after detachFromThread() becomes the valid one.
 */
public class NonThreadSafe {
    private Thread mThread;

    public NonThreadSafe() {
        mThread = Thread.currentThread();
    }

    public synchronized boolean calledOnValidThread() {
        if (mThread == null) mThread = Thread.currentThread();
        return mThread == Thread.currentThread();
    }

    /** Lets the next thread that asks become the valid one. */
    public synchronized void detachFromThread() {
        mThread = null;
    }
}
