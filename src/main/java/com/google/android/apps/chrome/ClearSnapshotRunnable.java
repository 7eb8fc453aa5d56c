/*
 * Posted task that starts the handler's fade-out animation, unless it has already started or the
 * snapshot view is not shown.
 */
package com.google.android.apps.chrome;

class ClearSnapshotRunnable implements Runnable {
    final StartUpSnapshotHandler handler;
    ClearSnapshotRunnable(StartUpSnapshotHandler handler){
        this.handler=handler;
    }
    @Override
    public void run() {
        if (!handler.mSnapshotAlphaAnimation.isStarted()
                && handler.mSnapshot.isShown()) {
            handler.mSnapshotAlphaAnimation.start();
        }
    }
}
