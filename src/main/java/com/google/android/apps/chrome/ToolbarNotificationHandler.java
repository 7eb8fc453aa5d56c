/*
 * Turns ChromeNotificationCenter messages into calls on one ToolbarDelegate. It reads the tab id,
 * title, progress and flags from each message's data bundle. The delegate registers this handler
 * in onNativeLibraryReady and unregisters it in onDetachedFromWindow. The handler also writes the
 * delegate's package-private state directly: the pre-selected tab index that getCurrentTab
 * prefers, and the fullscreen tokens that keep controls shown while the find bar or popup menu is
 * open.
 */
package com.google.android.apps.chrome;

import android.os.Message;

/**
 * Handles notifications for the {@link ToolbarDelegate} class.
 */
class ToolbarNotificationHandler extends ChromeNotificationCenter.ChromeNotificationHandler {

    /**
     * The delegate that each message is forwarded to; its package-private fields are also read and
     * written here.
     */
    final ToolbarDelegate toolbarDelegate;

    /**
     * Constructor.
     * @param toolbarDelegate ToolbarDelegate instance to send messages to.
     */
    ToolbarNotificationHandler(ToolbarDelegate toolbarDelegate) {
        this.toolbarDelegate = toolbarDelegate;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what holds the notification type; each type the delegate registers for has a case
        // below.
        switch (msg.what) {
            case ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START:
                toolbarDelegate.setOverviewMode(true);
                break;
            case ChromeNotificationCenter.TAB_CREATED:
                toolbarDelegate.updateTabCount();
                break;
            case ChromeNotificationCenter.TAB_SELECTED:
                // Clearing the pre-selection first makes getCurrentTab fall back to the model's
                // selected index, so the refresh shows the selected tab rather than the
                // pre-selected one.
                toolbarDelegate.mPreselectedTabIndex = -1;
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case ChromeNotificationCenter.TAB_CLOSED:
                toolbarDelegate.updateTabCount();
                break;
            case ChromeNotificationCenter.TAB_CRASHED:
                toolbarDelegate.onTabCrash(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.TAB_PREFETCH_COMMITTED:
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case ChromeNotificationCenter.PAGE_LOAD_STARTED:
                toolbarDelegate.updateButtonStatus();
                // Passing updateUrl as true also pushes the tab's progress, raised to at least
                // MINIMUM_LOAD_PROGRESS; for example, progress 0 is shown as 5.
                toolbarDelegate.updateTabLoadingState(
                        msg.getData().getInt("tabId"), true, true);
                break;
            case ChromeNotificationCenter.PAGE_LOAD_FINISHED:
                toolbarDelegate.onPageLoadFinished(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.PAGE_TITLE_CHANGED:
                toolbarDelegate.updateTabTitle(
                        msg.getData().getInt("tabId"), msg.getData().getString("title"));
                break;
            case ChromeNotificationCenter.LOAD_PROGRESS_CHANGED:
                // updateLoadProgress ignores other tabs and raises low values to 5; at 100 it
                // refreshes all buttons, otherwise only the reload state.
                toolbarDelegate.updateLoadProgress(
                        msg.getData().getInt("tabId"), msg.getData().getInt("progress"));
                break;
            case ChromeNotificationCenter.TAB_MODEL_SELECTED:
                toolbarDelegate.onTabModelSelected(msg.getData().getBoolean("incognito"));
                break;
            case ChromeNotificationCenter.OVERVIEW_MODE_HIDE_START:
                toolbarDelegate.setOverviewMode(false);
                break;
            case ChromeNotificationCenter.SIDE_SWITCH_MODE_END:
                toolbarDelegate.mPreselectedTabIndex = -1;
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case ChromeNotificationCenter.TAB_PRE_SELECTED:
                // While this index is set, getCurrentTab returns the tab at it, falling back to
                // the model's index if that slot is null, until TAB_SELECTED or
                // SIDE_SWITCH_MODE_END resets it to -1.
                toolbarDelegate.mPreselectedTabIndex =
                        toolbarDelegate.mTabModelSelector.getCurrentModel()
                        .getTabIndexById(msg.getData().getInt("tabId"));
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case ChromeNotificationCenter.PAGE_URL_CHANGED:
                // URL changes in background tabs are ignored, so the location bar only tracks the
                // current tab.
                if (toolbarDelegate.getCurrentTab() != null &&
                        msg.getData().getInt("tabId") ==
                                toolbarDelegate.getCurrentTab().getId()) {
                    toolbarDelegate.getLocationBar().setUrlToPageUrl();
                }
                break;
            case ChromeNotificationCenter.PAGE_LOAD_FAILED:
                toolbarDelegate.onPageLoadFailed(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.DEFAULT_SEARCH_ENGINE_CHANGED:
                toolbarDelegate.onDefaultSearchEngineChanged();
                break;
            case ChromeNotificationCenter.FIND_TOOLBAR_HIDE:
                toolbarDelegate.handleFindToolbarStateChange(false);
                if (toolbarDelegate.mFullscreenManager == null) break;
                // Releases the token taken on FIND_TOOLBAR_SHOWN; resetting it to -1 marks that no
                // find-in-page token is held.
                toolbarDelegate.mFullscreenManager.hideControlsPersistent(
                        toolbarDelegate.mFullscreenFindInPageToken);
                toolbarDelegate.mFullscreenFindInPageToken = -1;
                break;
            case ChromeNotificationCenter.POP_UP_MENU_SHOWN:
                if (toolbarDelegate.mFullscreenManager == null) break;
                // The previous token is passed in and the returned one is stored, so a later
                // POP_UP_MENU_HIDDEN releases only the latest token.
                toolbarDelegate.mFullscreenMenuToken =
                        toolbarDelegate.mFullscreenManager
                        .showControlsPersistentAndClearOldToken(
                        toolbarDelegate.mFullscreenMenuToken);
                break;
            case ChromeNotificationCenter.POP_UP_MENU_HIDDEN:
                if (toolbarDelegate.mFullscreenManager == null) break;
                toolbarDelegate.mFullscreenManager.hideControlsPersistent(
                        toolbarDelegate.mFullscreenMenuToken);
                toolbarDelegate.mFullscreenMenuToken = -1;
                break;
            case ChromeNotificationCenter.FIND_TOOLBAR_SHOWN:
                toolbarDelegate.handleFindToolbarStateChange(true);
                if (toolbarDelegate.mFullscreenManager == null) break;
                // Same pattern as the menu token; FIND_TOOLBAR_HIDE hands this token back to the
                // fullscreen manager.
                toolbarDelegate.mFullscreenFindInPageToken =
                        toolbarDelegate.mFullscreenManager.showControlsPersistentAndClearOldToken(
                        toolbarDelegate.mFullscreenFindInPageToken);
                break;
            case ChromeNotificationCenter.ACCESSIBILITY_STATE_CHANGED:
                // The new accessibility state arrives as the boolean under the key "enabled".
                toolbarDelegate.onAccessibilityStatusChanged(msg.getData().getBoolean("enabled"));
                break;
            default:
                break;
        }
    }
}
