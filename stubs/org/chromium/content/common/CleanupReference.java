// Stand-in for the browser engine's CleanupReference (org.chromium, not rebuilt here): runs its
// cleanup task once, when cleanupNow is called.
package org.chromium.content.common;

public class CleanupReference {
    private Runnable mCleanupTask;

    public CleanupReference(Object obj, Runnable cleanupTask) {
        mCleanupTask = cleanupTask;
    }

    public void cleanupNow() {
        if (mCleanupTask != null) mCleanupTask.run();
        mCleanupTask = null;
    }
}
