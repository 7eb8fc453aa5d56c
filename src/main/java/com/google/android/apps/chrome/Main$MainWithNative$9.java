/*
 * Tab-model change listener registered in initializeUI; each change refreshes the toolbar tab
 * count, and new-tab creation is ignored.
 */
package com.google.android.apps.chrome;

class Main$MainWithNative$9 implements TabModelSelector$ChangeListener {
    final Main$MainWithNative mainWithNative;

    Main$MainWithNative$9(Main$MainWithNative mainwithnative) {
        mainWithNative = mainwithnative;
    }

    @Override
    public void onChange() {
        mainWithNative.main.mToolbar.getDelegate().updateTabCount();
    }

    @Override
    public void onNewTabCreated(Tab tab) {
    }
}
