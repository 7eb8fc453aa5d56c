package com.google.android.apps.chrome;

import android.view.View;

/**
 * The bookmark button shows the bookmarks, on the New Tab Page's bookmarks section.
 */
class Main$MainWithNative$8 implements View.OnClickListener {
    final Main$MainWithNative mainWithNative;

    Main$MainWithNative$8(Main$MainWithNative mainwithnative) {
        mainWithNative = mainwithnative;
    }

    @Override
    public void onClick(View v) {
        mainWithNative.main.getCurrentTabModel().launchUrl("chrome://newtab/#bookmarks", null,
                TabModel$TabLaunchType.FROM_MENU);
    }
}
