package com.google.android.apps.chrome.tabs.layout.tablet.helper;

/**
 * Stacks the tabs of the strip side by side, each with an equal share of its width, without
 * moving them for the selected one.
 */
public class StaticStripStacker extends StripStacker {
    @Override
    public void setTabOffsets(StripLayoutTab[] tabs, float stripWidth) {
        float width = tabs.length == 0 ? 0 : stripWidth / tabs.length;
        for (int i = 0; i < tabs.length; i++) tabs[i].setPlace(i * width, width);
    }
}
