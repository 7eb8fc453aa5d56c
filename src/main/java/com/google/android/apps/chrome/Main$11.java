/*
 * Runnable that opens the new-tab page in the incognito tab model (getModel(true)), using the
 * launch type it was built with.
 */
package com.google.android.apps.chrome;

class Main$11 implements Runnable {
    final Main outer;
    final TabModel$TabLaunchType type;

    Main$11(Main x0, TabModel$TabLaunchType x1) {
        outer = x0;
        type = x1;
    }

    @Override
    public void run() {
        outer.getTabModelSelector().getModel(true).launchUrl("chrome://newtab/", null, type);
    }
}
