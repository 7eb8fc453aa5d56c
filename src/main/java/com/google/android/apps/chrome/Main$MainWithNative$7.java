/*
 * Opens a new tab from the toolbar's button, in the incognito or the normal model, whichever is
 * selected.
 */
package com.google.android.apps.chrome;

import android.view.View;

/**
 * The new-tab button opens a New Tab Page in the model shown.
 */
class Main$MainWithNative$7 implements View.OnClickListener {
    final Main$MainWithNative mainWithNative;

    Main$MainWithNative$7(Main$MainWithNative mainwithnative) {
        mainWithNative = mainwithnative;
    }

    @Override
    public void onClick(View v) {
        Main main = mainWithNative.main;
        // Both runnables use the FROM_MENU launch type; only the selected model decides which is
        // built.
        Runnable newTab = main.getTabModelSelector().isIncognitoSelected()
                ? new Main$11(main, TabModel$TabLaunchType.FROM_MENU)
                : new Main$10(main, TabModel$TabLaunchType.FROM_MENU);
        // The runnable is given to hideKeyboard rather than run here.
        main.mContentViewHolder.hideKeyboard(newTab);
    }
}
