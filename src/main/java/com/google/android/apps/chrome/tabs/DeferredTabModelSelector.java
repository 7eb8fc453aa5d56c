/*
 * Mirrors the normal and incognito tab models of a TabModelSelector in two DeferredTabModel
 * copies. Tab creation, moves, closes and selection apply only to these copies until they are
 * pushed back to the real selector. The constructor and init copy the real state. propagateAll
 * then selects the model, sets the current tab and closes the recorded tabs, in that order.
 * Lookups by id try the current model first, then the other.
 */
package com.google.android.apps.chrome.tabs;

import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;

import java.util.ArrayList;

public class DeferredTabModelSelector {
    protected static final String TAG = DeferredTabModelSelector.class.getSimpleName();

    private final TabModelSelector mTabModelSelector;
    /**
     * Slot 0 is the normal model and slot 1 the incognito one, matching the incognito ? 1 : 0
     * mapping used throughout.
     */
    private final DeferredTabModel[] mDeferredTabModels = new DeferredTabModel[2];
    /**
     * 0 or 1, so 1 - mCurrentTabModelIndex always names the other model.
     */
    private int mCurrentTabModelIndex;

    public DeferredTabModelSelector(TabModelSelector tabModelSelector) {
        mTabModelSelector = tabModelSelector;
        mDeferredTabModels[0] = new DeferredTabModel();
        mDeferredTabModels[1] = new DeferredTabModel();
        init();
    }

    /**
     * The list is raw, so each element is cast to Integer. Ids with no tab in the real model are
     * skipped.
     */
    private void removeIdsFromModel(ArrayList removedIds, boolean incognito) {
        assert removedIds != null;
        TabModel model = mTabModelSelector.getModel(incognito);
        for (int i = 0, I = removedIds.size(); i < I; i++) {
            Tab tab = model.getTabById((Integer) removedIds.get(i));
            if (tab != null) model.closeTab(tab);
        }
    }

    public void closeAllTabs(boolean incognito) {
        DeferredTabModel deferredTabModel = getDeferredTabModel(incognito);
        deferredTabModel.removeAllTabs();
    }

    /**
     * An id found in neither model changes nothing.
     */
    public void closeTab(int id, int currentTabId) {
        // Try the current model first, then the other one.
        if (!mDeferredTabModels[mCurrentTabModelIndex].removeTabById(id, currentTabId)) {
            int otherIndex = 1 - mCurrentTabModelIndex;
            mDeferredTabModels[otherIndex].removeTabById(id, currentTabId);
        }
    }

    public void createTab(int id, int index, boolean incognito, boolean selected) {
        DeferredTabModel deferredTabModel = getDeferredTabModel(incognito);
        deferredTabModel.addTab(id, index, selected);
    }

    public DeferredTabModel getCurrentModel() {
        return mDeferredTabModels[mCurrentTabModelIndex];
    }

    public int getCurrentModelIndex() {
        return mCurrentTabModelIndex;
    }

    public int getCurrentTabId() {
        return mDeferredTabModels[mCurrentTabModelIndex].getCurrentTabId();
    }

    public DeferredTabModel getDeferredTabModel(int index) {
        assert (index < 2 && index >= 0);
        return mDeferredTabModels[index];
    }

    public DeferredTabModel getDeferredTabModel(boolean incognito) {
        return mDeferredTabModels[incognito ? 1 : 0];
    }

    /**
     * Returns null when neither model holds the id.
     */
    public DeferredTabModel getModelFromTabId(int tabId) {
        if (mDeferredTabModels[mCurrentTabModelIndex].contains(tabId))
            return mDeferredTabModels[mCurrentTabModelIndex];
        if (mDeferredTabModels[1 - mCurrentTabModelIndex].contains(tabId))
            return mDeferredTabModels[1 - mCurrentTabModelIndex];
        return null;
    }

    public int getTabId(int index) {
        return mDeferredTabModels[mCurrentTabModelIndex].getTabId(index);
    }

    public int getTabId(int index, boolean incognito) {
        return getDeferredTabModel(incognito).getTabId(index);
    }

    /**
     * Overwrites both copies' ids, current tabs and the selected model with the real selector's
     * state.
     */
    public void init() {
        mCurrentTabModelIndex = mTabModelSelector.getCurrentModelIndex();
        mDeferredTabModels[0].init(mTabModelSelector.getModel(false));
        mDeferredTabModels[1].init(mTabModelSelector.getModel(true));
    }

    public boolean isIncognitoSelected() {
        return mCurrentTabModelIndex == 1;
    }

    public void moveTab(int id, int index, boolean incognito) {
        getDeferredTabModel(incognito).moveTab(id, index);
    }

    /**
     * Tab closing runs last, after the new current tab has been set in the real model.
     */
    public void propagateAll() {
        propagateModel();
        propagateCurrentTab();
        propagateTabClosing();
    }

    public void propagateCurrentTab() {
        int currentTabId = getCurrentModel().getCurrentTabId();
        TabModel tabModel = mTabModelSelector.getModel(isIncognitoSelected());
        // Acts only when the real model has no current tab or a different one from the deferred
        // copy.
        if (tabModel != null
                && (tabModel.getCurrentTab() == null || currentTabId != tabModel.getCurrentTab()
                        .getId())) {
            // The real model may still hold tabs closed or moved in the deferred one, so the tab
            // is found there by its id.
            int currentTabIndex = tabModel.indexOf(tabModel.getTabById(currentTabId));
            // If the id is not found and the real model has no current tab, the last tab is
            // chosen. Example: count 3 gives index 2; count 0 gives -1, so nothing is set.
            if (currentTabIndex == -1 && tabModel.getCurrentTab() == null) {
                currentTabIndex = tabModel.getCount();
                currentTabIndex = (currentTabIndex == 0 ? -1 : currentTabIndex - 1);
            }
            if (currentTabIndex != -1) {
                tabModel.setIndex(currentTabIndex);
                Tab newCurrentTab = tabModel.getTab(tabModel.index());
                // Focus is requested only when the new current tab has a view.
                if (newCurrentTab != null && newCurrentTab.getView() != null) {
                    newCurrentTab.requestFocus(false);
                }
            }
        }
    }

    public void propagateModel() {
        mTabModelSelector.selectModel(isIncognitoSelected());
    }

    public void propagateTabClosing() {
        // The normal model's removals are closed first, then the incognito ones. Flushing empties
        // each list, so a second call closes nothing again.
        ArrayList tabIds = mDeferredTabModels[0].flushRemovedIds();
        if (tabIds != null) {
            removeIdsFromModel(tabIds, false);
        }
        tabIds = mDeferredTabModels[1].flushRemovedIds();
        if (tabIds != null) {
            removeIdsFromModel(tabIds, true);
        }
    }

    public void selectModel(boolean incognito) {
        mCurrentTabModelIndex = incognito ? 1 : 0;
    }

    /**
     * An id of -1 returns the current tab id and changes nothing. If the id is found only in the
     * other model, that model becomes current. Either way the result is the current model's
     * current tab id, which is the given id when it was found.
     */
    public int setCurrentTabId(int id) {
        int resultTabId = id;
        if (id == -1) resultTabId = getCurrentTabId();
        else {
            if (!mDeferredTabModels[mCurrentTabModelIndex].setCurrentTabId(id)) {
                int otherIndex = 1 - mCurrentTabModelIndex;
                if (mDeferredTabModels[otherIndex].setCurrentTabId(id)) {
                    mCurrentTabModelIndex = otherIndex;
                }
            }
            resultTabId = getCurrentTabId();
        }
        return resultTabId;
    }
}
