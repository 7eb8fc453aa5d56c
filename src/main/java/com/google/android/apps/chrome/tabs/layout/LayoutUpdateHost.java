package com.google.android.apps.chrome.tabs.layout;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;

/**
 * Runs the frames of a layout and decides which layout shows.
 */
public interface LayoutUpdateHost {
    /** Asks for the layout to be updated at the next frame. */
    void requestUpdate();

    /**
     * The layout is to go once its animations have ended.
     * @param nextTabId The tab that shows when it has gone.
     */
    void startHiding(int nextTabId);

    /** @return The thumbnails of the tabs, or null before there are any. */
    ThumbnailCache getThumbnailCache();
}
