package com.google.android.apps.chrome;

import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

/**
 * The action bar that text selection shows on tablets: while it is shown the top controls stay
 * shown too, and they are shown again after an orientation change.
 */
public class ContextualMenuBar {
    private final ChromeActivity mActivity;
    private final CustomSelectionActionModeCallback mCustomSelectionActionModeCallback =
            new CustomSelectionActionModeCallback();
    private int mFullscreenToken = -1;

    public ContextualMenuBar(ChromeActivity activity) {
        mActivity = activity;
    }

    public CustomSelectionActionModeCallback getCustomSelectionActionModeCallback() {
        return mCustomSelectionActionModeCallback;
    }

    public void showControls() {
        FullscreenManager manager = mActivity.getFullscreenManager();
        if (manager != null) {
            mFullscreenToken = manager.showControlsPersistentAndClearOldToken(mFullscreenToken);
        }
    }

    public void hideControls() {
        FullscreenManager manager = mActivity.getFullscreenManager();
        if (manager != null) manager.hideControlsPersistent(mFullscreenToken);
        mFullscreenToken = -1;
    }

    public void showControlsOnOrientationChange() {
        if (mFullscreenToken != -1) showControls();
    }
}
