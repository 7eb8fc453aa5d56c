package com.google.android.apps.chrome.tabs.layout;

import android.view.ViewGroup;

import com.google.android.apps.chrome.OverviewBehavior;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityOverviewLayout;

/**
 * Decides how the tabs are shown in the container of the tabs view: one tab at a time, or all of
 * them in the overview, which here is the tab switcher of views that lists the tabs of each model.
 */
public class LayoutManager {
    private final AccessibilityOverviewLayout mOverviewLayout;

    public LayoutManager(ViewGroup container) {
        mOverviewLayout = new AccessibilityOverviewLayout(container);
        mOverviewLayout.registerForNotifications();
    }

    public OverviewBehavior getOverviewBehavior() {
        return mOverviewLayout;
    }

    public void destroy() {
        mOverviewLayout.unregisterForNotifications();
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mOverviewLayout.setTabModelSelector(selector);
    }
}
