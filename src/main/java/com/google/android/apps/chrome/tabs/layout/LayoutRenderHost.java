package com.google.android.apps.chrome.tabs.layout;

/**
 * Draws the frames of a layout.
 */
public interface LayoutRenderHost {
    /** Asks for a frame to be drawn. */
    void requestRender();
}
