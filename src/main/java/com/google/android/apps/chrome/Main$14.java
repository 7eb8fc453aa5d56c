/*
 * Runnable that opens the new-tab page as a keyboard launch, in the incognito or normal model
 * chosen by the captured flag.
 */
package com.google.android.apps.chrome;

class Main$14 implements Runnable {
    final Main outer;
    final boolean incognito;

    Main$14(Main x0, boolean x1) {
        outer = x0;
        incognito = x1;
    }

    @Override
    public void run() {
        outer.getTabModelSelector().getModel(incognito).launchUrl("chrome://newtab/", null, TabModel$TabLaunchType.FROM_KEYBOARD);
    }
}
