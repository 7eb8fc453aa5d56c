/*
 * Runnable that gets the overview layout, setting it up if needed, and shows it with argument
 * true.
 */
package com.google.android.apps.chrome;

class Main$13 implements Runnable {
    final Main outer;

    Main$13(Main x0) {
        outer = x0;
    }

    @Override
    public void run() {
        outer.getAndSetupOverviewLayout().showOverview(true);
    }
}
