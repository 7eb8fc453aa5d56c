/*
 * Listens for the snapshot fade-out to finish, then hides the handler's snapshot view and removes
 * it from the parent group stored here.
 */
package com.google.android.apps.chrome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AlphaAnimationListener extends AnimatorListenerAdapter {
    final StartUpSnapshotHandler handler;
    final ViewGroup parent;
    AlphaAnimationListener(StartUpSnapshotHandler handler,ViewGroup parent){
        this.handler=handler;
        this.parent=parent;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // Reads mSnapshot when the animation ends, not when constructed.
        handler.mSnapshot.setVisibility(View.GONE);
        parent.removeView(handler.mSnapshot);
    }
}
