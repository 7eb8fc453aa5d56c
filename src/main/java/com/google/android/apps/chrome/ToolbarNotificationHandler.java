package com.google.android.apps.chrome;

import android.os.Message;

/**
 * Handles notifications for the {@link ToolbarDelegate} class.
 */
class ToolbarNotificationHandler extends ChromeNotificationCenter.ChromeNotificationHandler {

    /**
     * Holds the delegate strongly; the delegate in turn owns this handler through a final field.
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
        // Every case value appears in ToolbarDelegate's notifications array and vice versa. An id
        // added there without a case here falls to default and is ignored.
        switch (msg.what) {
            case 0:
                toolbarDelegate.setOverviewMode(true);
                break;
            case 2:
                toolbarDelegate.updateTabCount();
                break;
            case 3:
                // The preselection is cleared before refreshing, so getCurrentTab falls back to
                // the model's own selected index.
                toolbarDelegate.mPreselectedTabIndex = -1;
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case 5:
                toolbarDelegate.updateTabCount();
                break;
            case 6:
                // Bundle.getInt yields 0 when "tabId" is absent. That value is then matched
                // against the current tab's id like any other.
                toolbarDelegate.onTabCrash(msg.getData().getInt("tabId"));
                break;
            case 7:
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case 8:
                // The buttons are refreshed before the loading state, which then pushes progress
                // for the matching tab.
                toolbarDelegate.updateButtonStatus();
                toolbarDelegate.updateTabLoadingState(
                        msg.getData().getInt("tabId"), true, true);
                break;
            case 9:
                toolbarDelegate.onPageLoadFinished(msg.getData().getInt("tabId"));
                break;
            case 10:
                toolbarDelegate.updateTabTitle(
                        msg.getData().getInt("tabId"), msg.getData().getString("title"));
                break;
            case 11:
                toolbarDelegate.updateLoadProgress(
                        msg.getData().getInt("tabId"), msg.getData().getInt("progress"));
                break;
            case 12:
                toolbarDelegate.onTabModelSelected(msg.getData().getBoolean("incognito"));
                break;
            case 15:
                toolbarDelegate.setOverviewMode(false);
                break;
            case 18:
                toolbarDelegate.mPreselectedTabIndex = -1;
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case 21:
                // The preselected index comes from the message's tab id. If it does not resolve to
                // a tab, getCurrentTab falls back to the model's selection.
                toolbarDelegate.mPreselectedTabIndex =
                        toolbarDelegate.mTabModelSelector.getCurrentModel()
                        .getTabIndexById(msg.getData().getInt("tabId"));
                toolbarDelegate.updateCurrentTabDisplayStatus();
                break;
            case 25:
                if (toolbarDelegate.getCurrentTab() != null &&
                        msg.getData().getInt("tabId") ==
                                toolbarDelegate.getCurrentTab().getId()) {
                    toolbarDelegate.getLocationBar().setUrlToPageUrl();
                }
                break;
            case 28:
                toolbarDelegate.onPageLoadFailed(msg.getData().getInt("tabId"));
                break;
            case 42:
                toolbarDelegate.onDefaultSearchEngineChanged();
                break;
            case 45:
                // The find toolbar state changes even without a fullscreen manager; only the token
                // handling is skipped.
                toolbarDelegate.handleFindToolbarStateChange(false);
                if (toolbarDelegate.mFullscreenManager == null) break;
                toolbarDelegate.mFullscreenManager.hideControlsPersistent(
                        toolbarDelegate.mFullscreenFindInPageToken);
                toolbarDelegate.mFullscreenFindInPageToken = -1;
                break;
            case 54:
                if (toolbarDelegate.mFullscreenManager == null) break;
                // The old menu token is handed back so only one menu request is held; the hide
                // case below resets it to -1.
                toolbarDelegate.mFullscreenMenuToken =
                        toolbarDelegate.mFullscreenManager
                        .showControlsPersistentAndClearOldToken(
                        toolbarDelegate.mFullscreenMenuToken);
                break;
            case 55:
                if (toolbarDelegate.mFullscreenManager == null) break;
                toolbarDelegate.mFullscreenManager.hideControlsPersistent(
                        toolbarDelegate.mFullscreenMenuToken);
                toolbarDelegate.mFullscreenMenuToken = -1;
                break;
            case 59:
                toolbarDelegate.handleFindToolbarStateChange(true);
                if (toolbarDelegate.mFullscreenManager == null) break;
                toolbarDelegate.mFullscreenFindInPageToken =
                        toolbarDelegate.mFullscreenManager.showControlsPersistentAndClearOldToken(
                        toolbarDelegate.mFullscreenFindInPageToken);
                break;
            case 62:
                // Bundle.getBoolean yields false when "enabled" is absent.
                toolbarDelegate.onAccessibilityStatusChanged(msg.getData().getBoolean("enabled"));
                break;
            default:
                break;
        }
    }
}
