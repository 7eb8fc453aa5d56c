package com.google.android.apps.chrome.tabs.layout.tablet;

import android.content.Context;

import com.google.android.apps.chrome.eventfilter.EventFilter;
import com.google.android.apps.chrome.tabs.CompositorButton;
import com.google.android.apps.chrome.tabs.layout.Layout;
import com.google.android.apps.chrome.tabs.layout.LayoutRenderHost;
import com.google.android.apps.chrome.tabs.layout.LayoutTab;
import com.google.android.apps.chrome.tabs.layout.LayoutUpdateHost;
import com.google.android.apps.chrome.tabs.layout.tablet.helper.StripLayoutHelperManager;
import com.google.android.apps.chrome.tabs.layout.tablet.helper.StripLayoutTab;
import com.google.android.apps.chrome.tabs.layout.tablet.helper.StripStacker;

/**
 * A subclass of {@link Layout} that renders the top tab strip.
 */
public abstract class StripLayout extends Layout {
    /** The {@link StripLayoutHelperManager} used to create/manage the strip. */
    private StripLayoutHelperManager mLayoutHelperManager;

    /**
     * Installed on the helper manager each time this layout is shown.
     */
    private StripStacker mStacker;

    /**
     * Creates an instance of the {@link StripLayout}.
     * @param context       The current Android's context.
     * @param updateHost    The {@link LayoutUpdateHost} view for this {@link Layout}.
     * @param renderHost    The {@link LayoutRenderHost} view for this {@link Layout}.
     * @param eventFilter   The {@link EventFilter} that is needed for this view.
     * @param helperManager The {@link StripLayoutHelperManager} used to manage the strip buttons
     * @param stacker       The {@link StripStacker} used to stack the tabs on the strip.
     */
    public StripLayout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost,
            EventFilter eventFilter, StripLayoutHelperManager helperManager, StripStacker stacker) {
        super(context, updateHost, renderHost, eventFilter);
        mLayoutHelperManager = helperManager;
        mStacker = stacker;
    }

    /**
     * Get the {@link LayoutTab} for the given {@link StripLayoutTab}, if a {@link LayoutTab}
     * has been created for this layout.
     *
     * @param tab The {@link StripLayoutTab} to use search the currently created {@link LayoutTab}).
     * @return    The {@link LayoutTab} associated with the given tab.
     */
    public LayoutTab getContentForStripLayoutTab(StripLayoutTab tab) {
        // Returns null before any layout tabs exist and when no layout tab has the strip tab's id.
        if (mLayoutTabs == null) return null;
        int id = tab.getId();
        for (int i = 0; i < mLayoutTabs.length; i++) {
            if (id == mLayoutTabs[i].getId()) {
                return mLayoutTabs[i];
            }
        }
        return null;
    }

    /**
     * @return The button to bring up the model selector.
     */
    public CompositorButton getModelSelectorButton() {
        return mLayoutHelperManager != null ? mLayoutHelperManager.getModelSelectorButton() : null;
    }

    /**
     * @return The new tab button.
     */
    public CompositorButton getNewTabButton() {
        return mLayoutHelperManager != null ? mLayoutHelperManager.getNewTabButton() : null;
    }

    /**
     * @return The brightness of the strip.
     */
    public float getStripBrightness() {
        // Without a helper manager the strip reports full brightness.
        return mLayoutHelperManager != null ? mLayoutHelperManager.getStripBrightness() : 1.f;
    }

    /**
     * @return The height of the tab strip in dp.
     */
    public float getStripHeight() {
        // There is no null check here, so this and getStripWidth() need a helper manager.
        return mLayoutHelperManager.getHeight();
    }

    /**
     * @return The {@link StripLayoutTab} objects that need to be rendered.
     */
    public StripLayoutTab [] getStripLayoutTabsToRender() {
        return mLayoutHelperManager != null ? mLayoutHelperManager.getStripLayoutTabsToRender()
                                            : null;
    }

    /**
     * @return The width of the tab strip in dp.
     */
    public float getStripWidth() {
        return mLayoutHelperManager.getWidth();
    }

    @Override
    public void show(long time, boolean animate) {
        super.show(time, animate);
        if (mLayoutHelperManager != null) {
            // The strip uses this layout's stacker while it is visible, e.g. a StaticStripStacker
            // for SideSwitchLayout.
            mLayoutHelperManager.setTabStacker(mStacker);
        }
    }

    @Override
    public void tabClosed(long time, int tabId, int nextTabId, boolean canUndo) {
        // Each tab event goes to the strip helper first and then to the base Layout. The helper's
        // argument order differs, e.g. canUndo comes before tabId here.
        if (mLayoutHelperManager != null) mLayoutHelperManager.tabClosed(time, canUndo, tabId);
        super.tabClosed(time, tabId, nextTabId, canUndo);
    }

    @Override
    public void tabCreated(long time, int id, int tabIndex, int sourceId,
            boolean newIsIncognito, boolean background) {
        if (mLayoutHelperManager != null) {
            // The helper receives whether the tab opened in the foreground, the inverse of
            // background.
            mLayoutHelperManager.tabCreated(time, newIsIncognito, id, sourceId, !background);
        }
        super.tabCreated(time, id, tabIndex, sourceId, newIsIncognito, background);
    }

    @Override
    public void tabLoadFinished(int tabId, boolean incognito) {
        if (mLayoutHelperManager != null) mLayoutHelperManager.tabLoadFinished(tabId, incognito);
        super.tabLoadFinished(tabId, incognito);
    }

    @Override
    public void tabLoadStarted(int tabId, boolean incognito) {
        if (mLayoutHelperManager != null) mLayoutHelperManager.tabLoadStarted(tabId, incognito);
        super.tabLoadStarted(tabId, incognito);
    }

    @Override
    public void tabModelSwitched(boolean toIncognitoTabModel) {
        if (mLayoutHelperManager != null) {
            mLayoutHelperManager.tabModelSwitched(toIncognitoTabModel);
        }
        super.tabModelSwitched(toIncognitoTabModel);
    }

    @Override
    public void tabMoved(long time, int id, int oldIndex, int newIndex, boolean isIncognito) {
        if (mLayoutHelperManager != null) {
            mLayoutHelperManager.tabMoved(time, isIncognito, id, oldIndex, newIndex);
        }
        super.tabMoved(time, id, oldIndex, newIndex, isIncognito);
    }

    @Override
    public void tabPageLoadFinished(int tabId, boolean incognito) {
        if (mLayoutHelperManager != null) {
            mLayoutHelperManager.tabPageLoadFinished(tabId, incognito);
        }
        super.tabPageLoadFinished(tabId, incognito);
    }

    @Override
    public void tabPageLoadStarted(int tabId, boolean incognito) {
        if (mLayoutHelperManager != null) {
            mLayoutHelperManager.tabPageLoadStarted(tabId, incognito);
        }
        super.tabPageLoadStarted(tabId, incognito);
    }

    @Override
    public void tabSelected(
            long time, int tabId, int prevId, boolean incognito) {
        if (mLayoutHelperManager != null) {
            mLayoutHelperManager.tabSelected(time, incognito, tabId, prevId);
        }
        super.tabSelected(time, tabId, prevId, incognito);
    }

    @Override
    protected void updateLayout(long time, long dt) {
        // Only the strip helper is advanced. The base Layout.updateLayout() is not called from
        // here.
        if (mLayoutHelperManager != null)
            mLayoutHelperManager.updateLayout(time, dt);
    }
}
