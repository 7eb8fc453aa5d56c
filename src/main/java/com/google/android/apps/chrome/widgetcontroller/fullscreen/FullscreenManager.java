package com.google.android.apps.chrome.widgetcontroller.fullscreen;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.apps.chrome.TabModelSelectorImpl;
import com.google.android.apps.chrome.widget.ControlContainer;

import java.util.HashSet;
import java.util.Set;

/**
 * Hides the top controls (toolbar and tab strip) in fullscreen mode, when the page asks for the
 * whole screen. They stay shown while anyone holds a token from
 * {@link #showControlsPersistent()}, and a transient show keeps them up for a few seconds.
 */
public class FullscreenManager implements ControlContainer.OnHierarchyInvalidateListener {
    static final long TRANSIENT_SHOW_MS = 3000;

    private final Window mWindow;
    private final ControlContainer mControlContainer;
    private final boolean mEnabled;
    private final boolean mPersistentFullscreenSupported;
    private final Set<Integer> mPersistentTokens = new HashSet<Integer>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHideTransientControls = new Runnable() {
        @Override
        public void run() {
            mTransientShow = false;
            updateControls();
        }
    };
    private int mNextToken;
    private boolean mPersistentFullscreen;
    private boolean mTransientShow;

    /**
     * @param enabled Whether the controls may be hidden at all.
     * @param persistentFullscreenSupported Whether pages may ask for fullscreen mode.
     */
    public FullscreenManager(Window window, ControlContainer controlContainer, boolean enabled,
            boolean persistentFullscreenSupported, TabModelSelectorImpl tabModelSelector) {
        mWindow = window;
        mControlContainer = controlContainer;
        mEnabled = enabled;
        mPersistentFullscreenSupported = persistentFullscreenSupported;
        controlContainer.setOnHierarchyInvalidateListener(this);
        tabModelSelector.setFullscreenManager(this);
    }

    /** @return A token that keeps the controls shown until it is given back. */
    public int showControlsPersistent() {
        int token = mNextToken++;
        mPersistentTokens.add(token);
        updateControls();
        return token;
    }

    /** Gives back the old token (if it is one) and takes a new one. */
    public int showControlsPersistentAndClearOldToken(int oldToken) {
        mPersistentTokens.remove(oldToken);
        return showControlsPersistent();
    }

    public void hideControlsPersistent(int token) {
        if (mPersistentTokens.remove(token)) updateControls();
    }

    /** Shows the controls for a few seconds. */
    public void showControlsTransient() {
        mTransientShow = true;
        mHandler.removeCallbacks(mHideTransientControls);
        mHandler.postDelayed(mHideTransientControls, TRANSIENT_SHOW_MS);
        updateControls();
    }

    /** Enters or leaves fullscreen mode; only where pages may ask for it. */
    public void setPersistentFullscreenMode(boolean enabled) {
        if (!mPersistentFullscreenSupported) return;
        mPersistentFullscreen = enabled;
        if (enabled) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        updateControls();
    }

    public int getTopControlsHeight() {
        return mControlContainer.getHeight();
    }

    /** @return How far the controls are moved up: 0 when shown, minus their height when hidden. */
    public float getControlOffset() {
        return mControlContainer.getTranslationY();
    }

    /** The controls are views here and draw themselves, so a change needs no further work. */
    @Override
    public void onHierarchyInalidated(Rect dirty) {
    }

    private void updateControls() {
        boolean hidden = mEnabled && mPersistentFullscreen && mPersistentTokens.isEmpty()
                && !mTransientShow;
        mControlContainer.setTranslationY(hidden ? -getTopControlsHeight() : 0);
    }
}
