package com.google.android.apps.chrome.tabs.layout.tablet.helper;

import android.content.Context;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.tabs.CompositorButton;
import com.google.android.apps.chrome.tabs.TabDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip that the compositor draws along the top of a strip layout: the tabs of the
 * current tab model in their order, each marked while its page loads, then the new-tab button,
 * and the model selector button at the end. Positions are in dp.
 */
public class StripLayoutHelperManager {
    private final float mHeight;
    private float mWidth;
    private final CompositorButton mNewTabButton;
    private final CompositorButton mModelSelectorButton;
    private final List<StripLayoutTab> mNormalTabs = new ArrayList<StripLayoutTab>();
    private final List<StripLayoutTab> mIncognitoTabs = new ArrayList<StripLayoutTab>();
    private TabModelSelector mTabModelSelector;
    private StripStacker mStacker = new StaticStripStacker();
    private boolean mIncognito;

    public StripLayoutHelperManager(Context context) {
        mHeight = context.getResources().getDimension(R.dimen.tab_strip_height)
                / context.getResources().getDisplayMetrics().density;
        mNewTabButton = new CompositorButton(TabDecoration.RES_NEW_BUTTON,
                TabDecoration.RES_NEW_BUTTON, mHeight, mHeight);
        mModelSelectorButton = new CompositorButton(TabDecoration.RES_MODEL_SELECTOR_BUTTON,
                TabDecoration.RES_INCOGNITO_MODEL_SELECTOR_BUTTON, mHeight, mHeight);
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
        tabModelSwitched(selector.isIncognitoSelected());
        updateTabs(false);
        updateTabs(true);
    }

    /** The width of the view the strip is drawn along, in dp. */
    public void setWidth(float width) {
        mWidth = width;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /** No layout here dims the strip. */
    public float getStripBrightness() {
        return 1.f;
    }

    public CompositorButton getNewTabButton() {
        return mNewTabButton;
    }

    public CompositorButton getModelSelectorButton() {
        return mModelSelectorButton;
    }

    public void setTabStacker(StripStacker stacker) {
        mStacker = stacker;
    }

    public StripLayoutTab[] getStripLayoutTabsToRender() {
        List<StripLayoutTab> tabs = mIncognito ? mIncognitoTabs : mNormalTabs;
        return tabs.toArray(new StripLayoutTab[tabs.size()]);
    }

    // Tab events.

    public void tabCreated(long time, boolean incognito, int id, int sourceId, boolean selected) {
        updateTabs(incognito);
    }

    public void tabClosed(long time, boolean canUndo, int id) {
        updateTabs(false);
        updateTabs(true);
    }

    public void tabMoved(long time, boolean incognito, int id, int oldIndex, int newIndex) {
        updateTabs(incognito);
    }

    /** The strip draws every tab alike; the selected one is the page shown below it. */
    public void tabSelected(long time, boolean incognito, int id, int prevId) {
    }

    public void tabModelSwitched(boolean incognito) {
        mIncognito = incognito;
        mModelSelectorButton.setIncognito(incognito);
        mNewTabButton.setIncognito(incognito);
    }

    public void tabLoadStarted(int id, boolean incognito) {
        setLoading(id, incognito, true);
    }

    public void tabLoadFinished(int id, boolean incognito) {
        setLoading(id, incognito, false);
    }

    public void tabPageLoadStarted(int id, boolean incognito) {
        setLoading(id, incognito, true);
    }

    public void tabPageLoadFinished(int id, boolean incognito) {
        setLoading(id, incognito, false);
    }

    /** Places the tabs with the stacker, the new-tab button after them, the selector last. */
    public void updateLayout(long time, long dt) {
        float tabsWidth = mWidth - mNewTabButton.getWidth() - mModelSelectorButton.getWidth();
        StripLayoutTab[] tabs = getStripLayoutTabsToRender();
        mStacker.setTabOffsets(tabs, Math.max(0, tabsWidth));
        StripLayoutTab last = tabs.length == 0 ? null : tabs[tabs.length - 1];
        mNewTabButton.setPosition(last == null ? 0 : last.getDrawX() + last.getWidth(), 0);
        mModelSelectorButton.setPosition(mWidth - mModelSelectorButton.getWidth(), 0);
    }

    private void setLoading(int id, boolean incognito, boolean loading) {
        for (StripLayoutTab tab : incognito ? mIncognitoTabs : mNormalTabs) {
            if (tab.getId() == id) tab.setLoading(loading);
        }
    }

    /** Follows the order of the model's tabs, keeping the strip tabs it already has. */
    private void updateTabs(boolean incognito) {
        if (mTabModelSelector == null) return;
        List<StripLayoutTab> tabs = incognito ? mIncognitoTabs : mNormalTabs;
        List<StripLayoutTab> old = new ArrayList<StripLayoutTab>(tabs);
        tabs.clear();
        TabModel model = mTabModelSelector.getModel(incognito);
        for (int i = 0; i < model.getCount(); i++) {
            Tab tab = model.getTab(i);
            StripLayoutTab stripTab = null;
            for (StripLayoutTab oldTab : old) {
                if (oldTab.getId() == tab.getId()) stripTab = oldTab;
            }
            if (stripTab == null) {
                stripTab = new StripLayoutTab(tab.getId());
                stripTab.setLoading(tab.isLoading());
            }
            tabs.add(stripTab);
        }
    }
}
