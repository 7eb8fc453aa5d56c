/*
 * Idle handler that runs deferred start-up when the message queue goes idle; returning false
 * removes it after one run.
 */
package com.google.android.apps.chrome;

import android.os.MessageQueue;

class Main$9$1$1 implements MessageQueue.IdleHandler {
    final Main$9$1 outer;

    Main$9$1$1(Main$9$1 x0) {
        outer = x0;
    }

    @Override
    public boolean queueIdle() {
        outer.outer.outer.onDeferredStartup();
        return false;
    }
}
