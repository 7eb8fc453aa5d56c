package com.google.android.apps.chrome;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.PageInfo;

/**
 * Represents a ordered collection of Tabs.
 *
 * @see TabModelSelector
 */
public interface TabModel {
    /**
     * Sentinel meaning no tab. Restore code uses the same value, -1, to mean that no position has
     * been chosen yet.
     */
    public static final int INVALID_TAB_INDEX = -1;

    public int getCount();

    public Tab getTab(int index);

    /**
     * Restore picks a model with TabModelSelector.getModel(isIncognito), so every tab placed in a
     * model is expected to match this flag.
     */
    public boolean isIncognito();

    /**
     * May return null. Restore checks for that when the saved active tab is not in this model.
     */
    public Tab getTabById(int id);

    /**
     * Restore treats a negative result as the tab not being in this model.
     */
    public int indexOf(Tab tab);

    public ContentView getCurrentContentView();

    public Tab createNewTab(String url, String referrerUrl, TabModel$TabLaunchType type);

    /**
     * parentId and index are adjacent ints, so swapping them still compiles. The other overloads
     * order their int arguments differently again.
     */
    public Tab createNewTab(String url, String referrerUrl, TabModel$TabLaunchType type,
            int parentId, int index, boolean isBackground);

    /**
     * Creates a new tab to hold a frozen tab's state.
     * @param id The tab's id.
     * @param nextIndex The index to place the new tab at.
     * @param parentId The id of the tab that caused this tab to be open.
     * @param openerAppId The app ID of the process that the tab should be associated with.
     * @param state The state to unfreeze for the webContents.
     * @return The new tab.
     */
    public Tab createFrozenTab(
            int id, int nextIndex, int parentId, String openerAppId, Tab$TabState state);


    /**
     * Creates a new tab with the given URL.
     * @param url The URL to be loaded in the new tab.
     * @param type How this tab was launched.
     * @param nativeWebContents The native web contents.
     * @return The newly created tab.
     */
    public Tab createTabWithNativeContents(
            int parentId, int nextIndex, TabModel$TabLaunchType type, int id, int nativeWebContents,
            String url);

    /**
     * Creates a new tab with the given URL and native WebContents.
     * @param parentId The id of the Tab hosting the new Tab.
     * @param nativeWebContents Pointer to the native WebContents to associate the Tab with.
     * @param url The url to load in the new Tab.
     * @return The newly created tab.
     */
    public Tab createTabWithNativeContents(int parentId, int nativeWebContents, String url);

    public boolean isSessionRestoreInProgress();

    public void setIndex(int i);

    public int index();

    public Tab getCurrentTab();

    public void moveTab(int fromPosition, int toPosition);

    public boolean closeTabByIndex(int index);

    public boolean closeTabById(int id);

    public boolean closeTab(Tab tab);

    public boolean closeTab(Tab tab, boolean animate);

    public boolean closeCurrentTab();

    public Tab launchNTP();

    public void bringToFrontOrLaunchUrl(String url, String referrerUrl, TabModel$TabLaunchType type);

    public Tab launchUrl(String url, String referrerUrl, TabModel$TabLaunchType type);

    public Tab launchUrlFromExternalApp(
            String url, String appId, String externalAppReferrer, boolean forceNewTab);

    public void closeAllTabs();

    /**
     * @param id The Id of the {@link Tab} we want to close.
     * @return   The next {@link Tab} that will take focus if the {@link Tab} associated with
     *           {@code id} is closed; null if nothing will take focus.
     */
    public Tab getNextTabIfClosed(int id);

    public void destroy();

    public Profile getProfile();

    public PageInfo getCurrentPageInfo();

    /**
     * @return A string containing the search terms for the current (frozen) page.
     */
    public String getSearchTermsForCurrentTab();

    public String getCorpusChipTextForCurrentTab();

    public int getSecurityLevelForCurrentTab();

    public String getQueryExtractionParam();

    public int getTabIndexById(int id);

    public int getTabIndexByUrl(String url);

    public ThumbnailCache getThumbnailCache();
}
