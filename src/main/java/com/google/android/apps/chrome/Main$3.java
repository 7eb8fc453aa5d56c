/*
 * One-shot pre-draw listener: on the control container's first pre-draw it unregisters itself and
 * clears the stored reference.
 */
package com.google.android.apps.chrome;

import android.view.ViewTreeObserver;

class Main$3 implements ViewTreeObserver.OnPreDrawListener {
    final Main outer;

    Main$3(Main x0) {
        outer = x0;
    }

    @Override
    public boolean onPreDraw() {
        outer.mControlContainer.getViewTreeObserver().removeOnPreDrawListener(outer.mFirstDrawListener);
        outer.mFirstDrawListener = null;
        // firstDrawComplete is posted, not called, so it runs after this pass; returning true lets
        // the frame draw.
        outer.mHandler.post(new Main$3$1(this));
        return true;
    }
}
