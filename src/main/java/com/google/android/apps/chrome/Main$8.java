/*
 * Runnable that calls showUpdateInfoBar and stores the negated result in mShowUpdateInfoBar.
 */
package com.google.android.apps.chrome;

class Main$8 implements Runnable {
    final Main outer;

    Main$8(Main x0) {
        outer = x0;
    }

    @Override
    public void run() {
        outer.mShowUpdateInfoBar = !outer.showUpdateInfoBar();
    }
}
