/*
 * Keeps two tab models in a fixed array, normal at index 0 and incognito at index 1, and sends
 * each current-model query to the one at mActiveModelIndex, which starts at 0. Selecting the other
 * model shows that model's current tab, broadcasts the switch and then calls every registered
 * listener's onChange. One counter hands out tab ids for both models, and reserveTabId raises it
 * past the ids of restored tabs. Saving, loading and clearing of state are passed on to the
 * TabPersistentStore that the constructor builds around this selector.
 */
package com.google.android.apps.chrome;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import org.chromium.content.browser.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser's normal and incognito tab models, with the store that saves and restores their
 * tabs. Selecting a model broadcasts TAB_MODEL_SELECTED with "incognito" and the "tabId" of its
 * current tab.
 */
public class TabModelSelectorImpl implements TabModelSelector {
    /**
     * Every index lookup here relies on this order: 0 is the normal model, 1 the incognito one.
     */
    private final TabModelImpl[] mModels;
    private final TabPersistentStore mTabSaver;
    private final List<TabModelSelector$ChangeListener> mChangeListeners =
            new ArrayList<TabModelSelector$ChangeListener>();
    /**
     * Starts at 0, so the normal model is current until selectModel(true); isIncognitoSelected
     * compares it with 1.
     */
    private int mActiveModelIndex;
    /**
     * Starts at 0 and only grows, through generateTabId and reserveTabId.
     */
    private int mNextTabId;
    /**
     * Null until onNativeLibraryReady, so getThumbnailCache can return null and
     * clearCachedNtpAndThumbnails checks for it.
     */
    private ThumbnailCache mThumbnailCache;
    private FullscreenManager mFullscreenManager;
    /**
     * While null, notifyNewTabCreated adds no views but still tells the listeners.
     */
    private FrameLayout mPreloadWebViewContainer;

    public TabModelSelectorImpl(Activity activity) {
        mModels = new TabModelImpl[] {
            new TabModelImpl(false, this, activity), new TabModelImpl(true, this, activity)};
        mTabSaver = new TabPersistentStore(this, activity);
    }

    @Override
    public TabModel getModel(boolean incognito) {
        return mModels[incognito ? 1 : 0];
    }

    @Override
    public TabModel getCurrentModel() {
        return mModels[mActiveModelIndex];
    }

    @Override
    public int getCurrentModelIndex() {
        return mActiveModelIndex;
    }

    @Override
    public Tab getCurrentTab() {
        return getCurrentModel().getCurrentTab();
    }

    @Override
    public Tab getTabById(int id) {
        // The normal model is searched before the incognito one, and the first match is returned.
        for (TabModel model : mModels) {
            Tab tab = model.getTabById(id);
            if (tab != null) return tab;
        }
        return null;
    }

    @Override
    public PageInfo getCurrentPageInfo() {
        return getCurrentModel().getCurrentPageInfo();
    }

    @Override
    public boolean isIncognitoSelected() {
        return mActiveModelIndex == 1;
    }

    @Override
    public void selectModel(boolean incognito) {
        int index = incognito ? 1 : 0;
        // Selecting the model that is already current does nothing: no show, no broadcast and no
        // listener call.
        if (index == mActiveModelIndex) return;
        mActiveModelIndex = index;
        // The newly current model's tab, which is null when that model has no tabs.
        Tab tab = getCurrentTab();
        if (tab != null) tab.show();
        Bundle bundle = new Bundle();
        bundle.putBoolean("incognito", incognito);
        // An empty model is reported with tabId -1; a current tab with id 5 gives 5.
        bundle.putInt("tabId", tab == null ? -1 : tab.getId());
        ChromeNotificationCenter.broadcastNotification(
                ChromeNotificationCenter.TAB_MODEL_SELECTED, bundle);
        // Listeners are called only after the broadcast has been sent.
        notifyChanged();
    }

    /** Models switch at once here. */
    @Override
    public boolean isSwitchInProgress() {
        return false;
    }

    @Override
    public int getRestoredTabCount() {
        return mTabSaver.getRestoredTabCount();
    }

    @Override
    public void closeAllTabs() {
        // The normal model's tabs are closed before the incognito ones.
        for (TabModel model : mModels) model.closeAllTabs();
    }

    @Override
    public TabModel[] getAllModels() {
        // Returns a copy of the array holding the same model objects, so a caller can reorder or
        // overwrite entries without changing mModels.
        return mModels.clone();
    }

    @Override
    public ThumbnailCache getThumbnailCache() {
        return mThumbnailCache;
    }

    @Override
    public FullscreenManager getFullscreenManager() {
        return mFullscreenManager;
    }

    public void setFullscreenManager(FullscreenManager fullscreenManager) {
        mFullscreenManager = fullscreenManager;
    }

    @Override
    public void registerChangeListener(TabModelSelector$ChangeListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice, and none is ever
        // removed.
        mChangeListeners.add(listener);
    }

    public void onNativeLibraryReady(ThumbnailCache thumbnailCache) {
        mThumbnailCache = thumbnailCache;
    }

    /** Deletes the saved incognito tabs, whose key is lost. */
    public void clearEncryptedState() {
        mTabSaver.clearEncryptedState();
    }

    public void clearState() {
        mTabSaver.clearState();
    }

    /** @param selectActiveTab Whether the saved current tab becomes current again. */
    public void loadState(boolean selectActiveTab) {
        mTabSaver.loadState(selectActiveTab);
    }

    public void saveState() {
        mTabSaver.saveState();
    }

    public void notifyChanged() {
        // Listeners are called in the order they were registered.
        for (TabModelSelector$ChangeListener listener : mChangeListeners) listener.onChange();
    }

    /**
     * The pages of tabs opened in the background are laid out in this hidden container, so that
     * they are ready when shown.
     */
    public void setPreloadWebViewContainer(FrameLayout container) {
        mPreloadWebViewContainer = container;
    }

    void notifyNewTabCreated(Tab tab) {
        // Only a tab that is not the current one and already has a view goes into the preload
        // container.
        if (mPreloadWebViewContainer != null && tab != getCurrentTab() && tab.getView() != null) {
            mPreloadWebViewContainer.addView(tab.getView());
        }
        for (TabModelSelector$ChangeListener listener : mChangeListeners) {
            listener.onNewTabCreated(tab);
        }
    }

    /** The renderers' memory is the engine's; the stand-in engine has none to purge. */
    public void purgeInactiveRenderersNativeMemory() {
    }

    public void clearCachedNtpAndThumbnails() {
        // Does nothing until onNativeLibraryReady has supplied a cache.
        if (mThumbnailCache != null) mThumbnailCache.handleLowMemory(false);
    }

    int generateTabId() {
        // Returns the counter's value, then increments it: 0 on the first call, then 1, and so on.
        return mNextTabId++;
    }

    /** Keeps new ids clear of an id restored from the saved state. */
    void reserveTabId(int id) {
        // Keeps the counter above every reserved id: with the counter at 3, reserving 7 moves it
        // to 8, and reserving 2 leaves it at 3.
        mNextTabId = Math.max(mNextTabId, id + 1);
    }

    boolean isSessionRestoreInProgress() {
        // True while the store's restore position has not yet passed the end of its saved id list.
        return mTabSaver.isRestoreInProgress();
    }

    TabPersistentStore getTabPersistentStore() {
        return mTabSaver;
    }
}
