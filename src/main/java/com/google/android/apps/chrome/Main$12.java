/*
 * Runnable that closes the captured tab in the current tab model when it runs.
 */
package com.google.android.apps.chrome;

class Main$12 implements Runnable {
    final Main outer;
    final TabModel$TabLaunchType type;
    final Tab currentTab;

    Main$12(Main x0, TabModel$TabLaunchType x1, Tab x2) {
        outer = x0;
        type = x1;
        currentTab = x2;
    }

    @Override
    public void run() {
        // The flag passed to closeTab is false only for FROM_EXTERNAL_APP and true for every other
        // launch type, including null.
        boolean uponExit;
        if (type == TabModel$TabLaunchType.FROM_EXTERNAL_APP) {
            uponExit = false;
        } else {
            uponExit = true;
        }
        outer.getCurrentTabModel().closeTab(currentTab, uponExit);
    }
}
