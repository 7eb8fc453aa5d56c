package com.google.android.apps.chrome.tabs;

import android.view.View;

import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.tabs.layout.LayoutManager;

/**
 * View that renders tabs through a LayoutManager. Its owner forwards pause, resume and viewport
 * size changes, and supplies the TabModelSelector.
 */
public interface TabsView {

    /**
     * @return The {@link LayoutManager} used by this view.
     */
    LayoutManager getLayoutManager();

    /**
     * @return The root {@link View} that this view draws into.
     */
    View getView();

    /**
     * @return Whether the {@link TabsView} is interactive.
     */
    boolean isTabInteractive();

    /** Called when the {@link TabsView} should stop updating. */
    void onPause();

    /** Called when the {@link TabsView} should start updating. */
    void onResume();

    /** Called when the viewport size has changed and needs to be updated. */
    void onViewportSizeChanged(int widthSP, int heightSP);

    /**
     * Sets the {@link TabModelSelector} so that the view can use it when needed.
     * @param selector The {@link TabModelSelector} to set.
     */
    void setTabModelSelector(TabModelSelector selector);
}
