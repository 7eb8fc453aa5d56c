package com.google.android.apps.chrome.tabs.layout.tablet.helper;

/**
 * Decides where the tabs of the strip go.
 */
public abstract class StripStacker {
    /**
     * Places the tabs, in their order, along the strip.
     * @param stripWidth The width the tabs have, in dp.
     */
    public abstract void setTabOffsets(StripLayoutTab[] tabs, float stripWidth);
}
