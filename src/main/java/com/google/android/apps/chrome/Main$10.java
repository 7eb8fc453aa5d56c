/*
 * Runnable that opens the new-tab page in the non-incognito tab model (getModel(false)), using the
 * launch type it was built with.
 */
package com.google.android.apps.chrome;

class Main$10 implements Runnable {
    final Main outer;
    final TabModel$TabLaunchType type;

    Main$10(Main x0, TabModel$TabLaunchType x1) {
        outer = x0;
        type = x1;
    }

    @Override
    public void run() {
        outer.getTabModelSelector().getModel(false).launchUrl("chrome://newtab/", null, type);
    }
}
