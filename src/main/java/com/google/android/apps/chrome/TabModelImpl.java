/*
 * Keeps one ordered list of tabs with mIndex marking the current one, and works with the selector,
 * which hands out tab ids for both models and owns the fullscreen manager, persistent store,
 * thumbnail cache and listeners. Every way of creating a tab goes through either createTab (new
 * tab, live view, then a URL load) or createFrozenTab (restored tab holding only saved state), and
 * both end in addTab, which inserts the tab, shifts mIndex and then selects the tab or just
 * notifies. setIndex selects a tab and switches the selector to this model when another one is
 * current. closeTab picks the next tab before removing, fixes mIndex, destroys the tab and hands
 * selection to that next tab, which may sit in the other model.
 */
package com.google.android.apps.chrome;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of one kind, normal or incognito, in order, one of them current. Each change is
 * broadcast on the notification center (48 and 2 on creation, 3 on selection, 4 on a move, 36
 * and 5 on a close) and told to the selector's listeners.
 */
class TabModelImpl implements TabModel {
    private static final String NEW_TAB_URL = "chrome://newtab/";

    private final boolean mIncognito;
    private final TabModelSelectorImpl mSelector;
    private final Activity mActivity;
    private final List<Tab> mTabs = new ArrayList<Tab>();
    private int mIndex = INVALID_TAB_INDEX;

    TabModelImpl(boolean incognito, TabModelSelectorImpl selector, Activity activity) {
        mIncognito = incognito;
        mSelector = selector;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Tab getTab(int index) {
        // An index outside 0..size-1 gives null instead of throwing, so getTabById and
        // getCurrentTab return null for an unknown id or an out-of-range mIndex.
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    @Override
    public boolean isIncognito() {
        return mIncognito;
    }

    @Override
    public Tab getTabById(int id) {
        return getTab(getTabIndexById(id));
    }

    @Override
    public int indexOf(Tab tab) {
        return mTabs.indexOf(tab);
    }

    @Override
    public ContentView getCurrentContentView() {
        Tab tab = getCurrentTab();
        return tab == null ? null : tab.getContentView();
    }

    /** A link opens its tab beside the current one; other tabs go last. */
    @Override
    public Tab createNewTab(String url, String referrerUrl, TabModel$TabLaunchType type) {
        Tab current = getCurrentTab();
        // Only a link opened from a current tab is tied to it: with the current tab at index 2,
        // the new tab goes to index 3 and takes the current tab's id as its parent; anything else
        // gets parent -1 and goes last.
        boolean fromLink = type == TabModel$TabLaunchType.FROM_LINK && current != null;
        return createNewTab(url, referrerUrl, type, fromLink ? current.getId() : -1,
                fromLink ? mIndex + 1 : INVALID_TAB_INDEX, false);
    }

    /** @param index Where the tab goes; an index out of range puts it last. */
    @Override
    public Tab createNewTab(String url, String referrerUrl, TabModel$TabLaunchType type,
            int parentId, int index, boolean isBackground) {
        // The selector issues the id, so ids stay unique across the normal and incognito models; a
        // background tab is added without being selected.
        return createTab(mSelector.generateTabId(), url, referrerUrl, type, parentId, index,
                !isBackground);
    }

    private Tab createTab(int id, String url, String referrerUrl, TabModel$TabLaunchType type,
            int parentId, int index, boolean select) {
        // Listeners hear of the id before the Tab exists; the load starts only after addTab, so
        // the tab is already listed, and selected if asked, when its delegate begins broadcasting
        // load events.
        broadcastTabCreating(id, type, select);
        Tab tab = new Tab(mActivity, this, id, parentId, mIncognito, null);
        addTab(tab, index, select);
        tab.loadUrl(url, referrerUrl, 0);
        return tab;
    }

    @Override
    public Tab createFrozenTab(
            int id, int nextIndex, int parentId, String openerAppId, Tab$TabState state) {
        // Reserving the restored id keeps later generated ids from reusing it; the tab keeps its
        // frozen state and builds no view until it is shown.
        mSelector.reserveTabId(id);
        broadcastTabCreating(id, TabModel$TabLaunchType.FROM_RESTORE, false);
        Tab tab = new Tab(mActivity, this, id, parentId, mIncognito, state);
        addTab(tab, nextIndex, false);
        return tab;
    }

    /**
     * The stand-in engine has no native web contents; the tab loads the URL itself.
     * @param id The tab's id, or -1 for a new one.
     */
    @Override
    public Tab createTabWithNativeContents(int parentId, int nextIndex,
            TabModel$TabLaunchType type, int id, int nativeWebContents, String url) {
        // A non-negative id is kept as given, and the tab is always selected.
        return createTab(id >= 0 ? id : mSelector.generateTabId(), url, null, type, parentId,
                nextIndex, true);
    }

    /** The tab goes right after its parent. */
    @Override
    public Tab createTabWithNativeContents(int parentId, int nativeWebContents, String url) {
        // When the parent is not in this model, INVALID_TAB_INDEX is passed and addTab puts the
        // tab last.
        int parentIndex = getTabIndexById(parentId);
        return createTabWithNativeContents(parentId,
                parentIndex < 0 ? INVALID_TAB_INDEX : parentIndex + 1,
                TabModel$TabLaunchType.FROM_LINK, -1, nativeWebContents, url);
    }

    private void broadcastTabCreating(int id, TabModel$TabLaunchType type, boolean select) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", id);
        bundle.putString("type", type.name());
        bundle.putBoolean("willBeSelected", select);
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_CREATING,
                bundle);
    }

    private void addTab(Tab tab, int index, boolean select) {
        // An index equal to the size is valid and appends.
        if (index < 0 || index > mTabs.size()) index = mTabs.size();
        mTabs.add(index, tab);
        tab.setFullscreenManager(mSelector.getFullscreenManager());
        // The current tab keeps its identity: with the current tab at 2, inserting at 1 or 2
        // pushes it to 3, while inserting at 3 or later leaves mIndex alone.
        if (mIndex >= index) mIndex++;
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tab.getId());
        bundle.putBoolean("willBeSelected", select);
        bundle.putBoolean("incognito", mIncognito);
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_CREATED,
                bundle);
        mSelector.notifyNewTabCreated(tab);
        // setIndex does the selector notification itself, so listeners are told of the change once
        // on either path.
        if (select) {
            setIndex(index);
        } else {
            mSelector.notifyChanged();
        }
    }

    @Override
    public boolean isSessionRestoreInProgress() {
        return mSelector.isSessionRestoreInProgress();
    }

    /** Selects the tab at the index, and this model if another one is current. */
    @Override
    public void setIndex(int i) {
        Tab tab = getTab(i);
        if (tab == null) return;
        // The previous tab is read before mIndex changes so the selection broadcast can name it as
        // lastId.
        Tab last = getCurrentTab();
        mIndex = i;
        if (mSelector.getCurrentModel() != this) mSelector.selectModel(mIncognito);
        // show runs even when the tab was already current, stamping its last-shown time and
        // restoring it if frozen; only the broadcast and notification are skipped in that case.
        tab.show();
        if (tab == last) return;
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tab.getId());
        bundle.putInt("lastId", last == null ? -1 : last.getId());
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_SELECTED,
                bundle);
        mSelector.notifyChanged();
    }

    @Override
    public int index() {
        return mIndex;
    }

    @Override
    public Tab getCurrentTab() {
        return getTab(mIndex);
    }

    @Override
    public void moveTab(int fromPosition, int toPosition) {
        Tab tab = getTab(fromPosition);
        if (tab == null) return;
        Tab current = getCurrentTab();
        // The target is clamped into the list: with five tabs, 9 becomes 4 and -2 becomes 0; after
        // the remove it is the tab's final position.
        toPosition = Math.max(0, Math.min(toPosition, mTabs.size() - 1));
        mTabs.add(toPosition, mTabs.remove(fromPosition));
        // The current tab is found again by identity rather than shifted arithmetically, since the
        // move can pass it in either direction.
        mIndex = mTabs.indexOf(current);
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tab.getId());
        bundle.putInt("fromPosition", fromPosition);
        bundle.putInt("toPosition", toPosition);
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_MOVED,
                bundle);
        mSelector.notifyChanged();
    }

    @Override
    public boolean closeTabByIndex(int index) {
        return closeTab(getTab(index));
    }

    @Override
    public boolean closeTabById(int id) {
        return closeTab(getTabById(id));
    }

    @Override
    public boolean closeTab(Tab tab) {
        return closeTab(tab, true);
    }

    /**
     * Closes the tab, deletes its saved state and, if it was current, selects the tab that
     * getNextTabIfClosed names.
     */
    @Override
    public boolean closeTab(Tab tab, boolean animate) {
        int index = mTabs.indexOf(tab);
        if (index < 0) return false;
        // The next tab is chosen before removal because getNextTabIfClosed looks up the closing
        // tab's position and neighbours.
        Tab next = getNextTabIfClosed(tab.getId());
        boolean wasCurrent = index == mIndex;
        // The tab is marked closing before the closing broadcast so listeners that query it see
        // the flag.
        tab.setClosing(true);
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tab.getId());
        bundle.putBoolean("animate", animate);
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_CLOSING,
                bundle);

        mTabs.remove(index);
        // Closing a tab left of the current one shifts it down: current 3, closing 1, gives
        // current 2; closing the current tab leaves none until next is selected below.
        if (wasCurrent) {
            mIndex = INVALID_TAB_INDEX;
        } else if (index < mIndex) {
            mIndex--;
        }
        // The tab leaves the persistent store's queues before destroy drops its view.
        mSelector.getTabPersistentStore().removeTabFromQueues(tab);
        tab.destroy();
        bundle = new Bundle();
        bundle.putInt("tabId", tab.getId());
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_CLOSED,
                bundle);

        if (wasCurrent && next != null) {
            // The next tab may belong to the other model, as when the last incognito tab closes,
            // so its own model selects it, which also switches the selector's current model.
            TabModel nextModel = mSelector.getModel(next.isIncognito());
            nextModel.setIndex(nextModel.indexOf(next));
        } else {
            mSelector.notifyChanged();
        }
        return true;
    }

    @Override
    public boolean closeCurrentTab() {
        return closeTab(getCurrentTab());
    }

    @Override
    public Tab launchNTP() {
        return launchUrl(NEW_TAB_URL, null, TabModel$TabLaunchType.FROM_MENU);
    }

    @Override
    public void bringToFrontOrLaunchUrl(
            String url, String referrerUrl, TabModel$TabLaunchType type) {
        int index = getTabIndexByUrl(url);
        if (index >= 0) {
            setIndex(index);
        } else {
            launchUrl(url, referrerUrl, type);
        }
    }

    @Override
    public Tab launchUrl(String url, String referrerUrl, TabModel$TabLaunchType type) {
        return createNewTab(url, referrerUrl, type);
    }

    /**
     * Loads the URL in the tab this application opened before, unless forceNewTab is set or
     * there is none; else opens it in a new tab that the application owns.
     */
    @Override
    public Tab launchUrlFromExternalApp(
            String url, String appId, String externalAppReferrer, boolean forceNewTab) {
        // The first tab in list order opened by the same application is reused; it is selected
        // before the load so the load happens in the front tab.
        if (!forceNewTab && appId != null) {
            for (int i = 0; i < mTabs.size(); i++) {
                Tab tab = mTabs.get(i);
                if (appId.equals(tab.getOpenerAppId())) {
                    setIndex(i);
                    tab.loadUrl(url, externalAppReferrer, 0);
                    return tab;
                }
            }
        }
        Tab tab = launchUrl(url, externalAppReferrer, TabModel$TabLaunchType.FROM_EXTERNAL_APP);
        // Recording the application lets its next launch reuse this tab unless forceNewTab is set.
        tab.setOpenerAppId(appId);
        return tab;
    }

    @Override
    public void closeAllTabs() {
        // Closing from the end keeps the indexes not yet visited valid as tabs are removed.
        for (int i = mTabs.size() - 1; i >= 0; i--) closeTabByIndex(i);
    }

    /**
     * The current tab if another one closes; else the closing tab's parent, its left then its
     * right neighbour, and for the last incognito tab the normal model's current tab.
     */
    @Override
    public Tab getNextTabIfClosed(int id) {
        Tab closing = getTabById(id);
        if (closing == null) return null;
        Tab current = getCurrentTab();
        // Closing a background tab leaves the current tab selected.
        if (current != null && current != closing) return current;
        Tab parent = getTabById(closing.getParentId());
        if (parent != null) return parent;
        int index = mTabs.indexOf(closing);
        if (index > 0) return mTabs.get(index - 1);
        if (index + 1 < mTabs.size()) return mTabs.get(index + 1);
        // Closing the only incognito tab falls back to the normal model's current tab; a normal
        // model's only tab has no successor.
        return mIncognito ? mSelector.getModel(false).getCurrentTab() : null;
    }

    @Override
    public void destroy() {
        // Unlike closeTab, this broadcasts nothing, notifies no listener and leaves the persistent
        // store's queues alone.
        for (Tab tab : mTabs) tab.destroy();
        mTabs.clear();
        mIndex = INVALID_TAB_INDEX;
    }

    /** The stand-in engine has no profiles. */
    @Override
    public Profile getProfile() {
        return null;
    }

    @Override
    public PageInfo getCurrentPageInfo() {
        Tab tab = getCurrentTab();
        return tab == null ? null : tab.getPageInfo();
    }

    /** The engine extracts no search terms from the stand-in's pages. */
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
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).getId() == id) return i;
        }
        return INVALID_TAB_INDEX;
    }

    @Override
    public int getTabIndexByUrl(String url) {
        for (int i = 0; i < mTabs.size(); i++) {
            // A frozen tab's URL comes from its saved state, so frozen tabs are matched too; the
            // first match in list order wins.
            if (mTabs.get(i).getUrl().equals(url)) return i;
        }
        return INVALID_TAB_INDEX;
    }

    @Override
    public ThumbnailCache getThumbnailCache() {
        return mSelector.getThumbnailCache();
    }
}
