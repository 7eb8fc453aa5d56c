/*
 * Runnable that registers the deferred start-up idle handler at most once, and only while the
 * activity is not destroyed.
 */
package com.google.android.apps.chrome;

import android.os.Looper;

class Main$9$1 implements Runnable {
    final Main$9 outer;

    Main$9$1(Main$9 x0) {
        outer = x0;
    }

    @Override
    public void run() {
        if (!outer.outer.mDeferedStartupNotified && !outer.outer.mDestroyed) {
            // The flag is set before the handler is added, so any later run of this task finds it
            // set and does nothing.
            outer.outer.mDeferedStartupNotified = true;
            Looper.myQueue().addIdleHandler(new Main$9$1$1(this));
        }
    }
}
