/*
 * Runnable that tells the outer activity's initializer continuation that the first draw has
 * completed.
 */
package com.google.android.apps.chrome;

class Main$3$1 implements Runnable {
    final Main$3 outer;

    Main$3$1(Main$3 x0) {
        outer = x0;
    }

    @Override
    public void run() {
        outer.outer.mInitializerContinuation.firstDrawComplete();
    }
}
