/*
 * Layout listener that passes the new size to the tabs view. Example: left 0, right 800, top 0,
 * bottom 1280 gives an 800 by 1280 viewport.
 */
package com.google.android.apps.chrome;

import android.view.View;

class Main$MainWithNative$10 implements View.OnLayoutChangeListener {
    final Main$MainWithNative outer;

    Main$MainWithNative$10(Main$MainWithNative x0) {
        outer = x0;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        outer.main.mTabsView.onViewportSizeChanged(right - left, bottom - top);
        // The old orientation is read before updateOrientation, so the menu bar controls are shown
        // only when that call changes it.
        int prevOrientation = outer.main.mCurrentOrientation;
        outer.updateOrientation();
        if (prevOrientation != outer.main.mCurrentOrientation) {
            outer.main.mContextualMenuBar.showControlsOnOrientationChange();
        }
    }
}
