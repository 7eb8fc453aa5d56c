package com.google.android.apps.chrome.tabs.layout;

import com.google.android.apps.chrome.tabs.TabDecoration;
import com.google.android.apps.chrome.tabs.TabShadow;

/**
 * Gives the compositor the layout to draw and the measurements of the tabs' decorations.
 */
public interface LayoutProvider {
    /** @return The layout shown now, or null when the page of the current tab is. */
    Layout getLayoutToRender();

    TabDecoration getTabDecoration();

    TabShadow getTabShadow();
}
