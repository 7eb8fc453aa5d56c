package com.google.android.apps.chrome;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import org.chromium.content.browser.PageInfo;

/**
 * Holds the normal (index 0) and the incognito (index 1) tab models, one of them current.
 */
public interface TabModelSelector {
    TabModel getModel(boolean incognito);

    TabModel getCurrentModel();

    int getCurrentModelIndex();

    Tab getCurrentTab();

    /** The tab with this id in either model; null if there is none. */
    Tab getTabById(int id);

    PageInfo getCurrentPageInfo();

    boolean isIncognitoSelected();

    void selectModel(boolean incognito);

    /** Whether a switch between the models has begun and not yet ended. */
    boolean isSwitchInProgress();

    /** The number of tabs restored from the saved state. */
    int getRestoredTabCount();

    void closeAllTabs();

    TabModel[] getAllModels();

    ThumbnailCache getThumbnailCache();

    /** The manager of the top controls that the tabs hide and show; null until there is one. */
    FullscreenManager getFullscreenManager();

    void registerChangeListener(TabModelSelector$ChangeListener listener);
}
