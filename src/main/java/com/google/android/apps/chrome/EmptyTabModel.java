/*
 * A tab model that never holds a tab. Every query answers as an empty model would, with zero,
 * false, null or INVALID_TAB_INDEX, and every call that would open, move, close or select a tab
 * changes nothing. The model keeps no state, so getInstance hands the same shared object to every
 * caller.
 */
package com.google.android.apps.chrome;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.PageInfo;

/**
 * A tab model that holds no tabs and opens none: what an activity without a tab model selector
 * shows.
 */
public class EmptyTabModel implements TabModel {
    /**
     * Created once, when the class loads; since the model has no fields, one object can serve all
     * callers.
     */
    private static final EmptyTabModel INSTANCE = new EmptyTabModel();

    public static TabModel getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so the object from getInstance is the only instance there can be.
     */
    private EmptyTabModel() {
    }

    @Override
    public int getCount() {
        // With a count of zero, a loop from 0 to getCount() - 1 never reaches getTab.
        return 0;
    }

    @Override
    public Tab getTab(int index) {
        // Any index, including a negative or out-of-range one, gives null here rather than an
        // exception.
        return null;
    }

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public Tab getTabById(int id) {
        return null;
    }

    @Override
    public int indexOf(Tab tab) {
        // Any tab, including null or a tab from another model, is reported as not found.
        return INVALID_TAB_INDEX;
    }

    @Override
    public ContentView getCurrentContentView() {
        return null;
    }

    @Override
    public Tab createNewTab(String url, String referrerUrl, TabModel$TabLaunchType type) {
        // No tab is created, so callers must handle a null result instead of assuming a new tab.
        return null;
    }

    @Override
    public Tab createNewTab(String url, String referrerUrl, TabModel$TabLaunchType type,
            int parentId, int index, boolean isBackground) {
        return null;
    }

    @Override
    public Tab createFrozenTab(
            int id, int nextIndex, int parentId, String openerAppId, Tab$TabState state) {
        return null;
    }

    @Override
    public Tab createTabWithNativeContents(int parentId, int nextIndex,
            TabModel$TabLaunchType type, int id, int nativeWebContents, String url) {
        return null;
    }

    @Override
    public Tab createTabWithNativeContents(int parentId, int nativeWebContents, String url) {
        return null;
    }

    @Override
    public boolean isSessionRestoreInProgress() {
        return false;
    }

    /**
     * The index is discarded, so index() still returns INVALID_TAB_INDEX after this call.
     */
    @Override
    public void setIndex(int i) {
    }

    @Override
    public int index() {
        return INVALID_TAB_INDEX;
    }

    @Override
    public Tab getCurrentTab() {
        return null;
    }

    @Override
    public void moveTab(int fromPosition, int toPosition) {
    }

    /**
     * The close methods all return false, since there is never a tab to close.
     */
    @Override
    public boolean closeTabByIndex(int index) {
        return false;
    }

    @Override
    public boolean closeTabById(int id) {
        return false;
    }

    @Override
    public boolean closeTab(Tab tab) {
        return false;
    }

    @Override
    public boolean closeTab(Tab tab, boolean animate) {
        return false;
    }

    @Override
    public boolean closeCurrentTab() {
        return false;
    }

    @Override
    public Tab launchNTP() {
        return null;
    }

    /**
     * Nothing opens here, unlike launchUrl, which at least returns null to show that no tab came
     * of it.
     */
    @Override
    public void bringToFrontOrLaunchUrl(
            String url, String referrerUrl, TabModel$TabLaunchType type) {
    }

    @Override
    public Tab launchUrl(String url, String referrerUrl, TabModel$TabLaunchType type) {
        return null;
    }

    @Override
    public Tab launchUrlFromExternalApp(
            String url, String appId, String externalAppReferrer, boolean forceNewTab) {
        return null;
    }

    @Override
    public void closeAllTabs() {
    }

    /**
     * No tab can be closed, so there is no next tab to move to.
     */
    @Override
    public Tab getNextTabIfClosed(int id) {
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public Profile getProfile() {
        return null;
    }

    @Override
    public PageInfo getCurrentPageInfo() {
        return null;
    }

    @Override
    public String getSearchTermsForCurrentTab() {
        return null;
    }

    @Override
    public String getCorpusChipTextForCurrentTab() {
        return null;
    }

    @Override
    public int getSecurityLevelForCurrentTab() {
        return 0;
    }

    @Override
    public String getQueryExtractionParam() {
        return null;
    }

    @Override
    public int getTabIndexById(int id) {
        // Lookups by id or by URL both report that no tab was found.
        return INVALID_TAB_INDEX;
    }

    @Override
    public int getTabIndexByUrl(String url) {
        return INVALID_TAB_INDEX;
    }

    @Override
    public ThumbnailCache getThumbnailCache() {
        return null;
    }
}
