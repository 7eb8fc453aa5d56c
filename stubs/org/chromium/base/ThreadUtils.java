// Stand-in for the browser engine's thread helpers (org.chromium, not rebuilt here).
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.FutureTask;

public class ThreadUtils {
    public static boolean runningOnUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /** Runs the runnable on the main thread: at once when already there, else posted. */
    public static void runOnUiThread(Runnable runnable) {
        if (runningOnUiThread()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the runnable on the main thread and waits for it; at once when already there. */
    public static void runOnUiThreadBlocking(Runnable runnable) {
        if (runningOnUiThread()) {
            runnable.run();
            return;
        }
        FutureTask<Void> task = new FutureTask<Void>(runnable, null);
        new Handler(Looper.getMainLooper()).post(task);
        try {
            task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
