/*
 * Runnable that asks the outer activity to record omnibox interaction statistics.
 */
package com.google.android.apps.chrome;

class Main$7 implements Runnable {
    final Main outer;

    Main$7(Main x0) {
        outer = x0;
    }

    @Override
    public void run() {
        outer.recordOmniboxInteractionStats();
    }
}
