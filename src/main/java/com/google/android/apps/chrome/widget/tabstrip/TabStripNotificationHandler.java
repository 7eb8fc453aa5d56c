package com.google.android.apps.chrome.widget.tabstrip;

import android.os.Message;

import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.Tab;

/**
 * Maps Chrome notification ids to TabStrip calls, reading the tab id under "tabId". The ids
 * TabStrip listens for are listed in its NOTIFICATIONS.
 */
class TabStripNotificationHandler extends ChromeNotificationHandler {
    final TabStrip tabStrip;

    /**
     * Creates a new TabStripNotificationHandler.
     * @param tabStrip TabStrip to be acted upon upon for Chrome notifications.
     */
    TabStripNotificationHandler(TabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                tabStrip.tabCreated(msg.getData().getInt("tabId"),
                        msg.getData().getBoolean("willBeSelected"));
                break;
            case 3:
                tabStrip.tabSelected(msg.getData().getInt("tabId"), false);
                break;
            case 4:
                // The model gives the tab's final position; tabMoved counts a move to the right
                // before the tab leaves its old place.
                int from = msg.getData().getInt("fromPosition");
                int to = msg.getData().getInt("toPosition");
                tabStrip.tabMoved(msg.getData().getInt("tabId"), from, to > from ? to + 1 : to,
                        false);
                break;
            case 20:
                tabStrip.tabFaviconChanged(msg.getData().getInt("tabId"));
                break;
            case 5:
                tabStrip.tabClosed(msg.getData().getInt("tabId"));
                break;
            case 6:
                tabStrip.tabCrashed(msg.getData().getInt("tabId"));
                break;
            case 26:
                tabStrip.tabLoadStarted(msg.getData().getInt("tabId"));
                break;
            case 27:
                tabStrip.tabLoadFinished(msg.getData().getInt("tabId"));
                break;
            case 10:
                tabStrip.tabTitleChanged(
                        msg.getData().getInt("tabId"),
                        msg.getData().getString("title"));
                break;
            case 17:
                tabStrip.setBackgroundTabFading(true);
                break;
            case 18:
                tabStrip.setBackgroundTabFading(false);
                break;
            case 8:
                tabStrip.tabPageLoadStarted(msg.getData().getInt("tabId"));
                break;
            case 9:
            case 28:
                tabStrip.tabPageLoadFinished(msg.getData().getInt("tabId"));
                break;
            case 21:
                tabStrip.tabSelected(msg.getData().getInt("tabId"), false);
                // Reveals the tab even when it is selected. An unknown id finds no view, the
                // offset is 0, and startFastExpand ignores it.
                tabStrip.startFastExpand((int) tabStrip.calculateOffsetToMakeTabVisible(
                        tabStrip.findTabViewById(msg.getData().getInt("tabId")), true, true, true));
                break;
            case 7: {
                // Update the page loading state from the tab itself.
                Tab tab = tabStrip.mTabModel != null
                        ? tabStrip.mTabModel.getTabById(msg.getData().getInt("tabId")) : null;
                if (tab != null) {
                    if (tab.isLoading()) {
                        tabStrip.tabPageLoadStarted(tab.getId());
                    } else {
                        tabStrip.tabPageLoadFinished(tab.getId());
                    }
                }
                break;
            }
            default:
                // Only fires when assertions are enabled; otherwise unexpected ids are ignored.
                assert false : "Unexpected Chrome Notification Received";
        }
    }
}
