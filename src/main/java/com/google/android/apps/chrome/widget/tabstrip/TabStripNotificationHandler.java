/*
 * Routes Chrome notifications to a TabStrip, which registers this handler for its NOTIFICATIONS
 * ids while attached to a window. Each case reads the tab id and any other fields from the
 * message's data bundle and calls the matching TabStrip method. TAB_MOVED positions are converted
 * before the call, and TAB_PRE_SELECTED both selects the tab and scrolls it into view.
 */
package com.google.android.apps.chrome.widget.tabstrip;

import android.os.Message;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.Tab;

class TabStripNotificationHandler extends ChromeNotificationHandler {
    /**
     * The strip every case acts on, set once by the constructor; TabStrip builds this handler with
     * itself.
     */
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
            case ChromeNotificationCenter.TAB_CREATED:
                tabStrip.tabCreated(msg.getData().getInt("tabId"),
                        msg.getData().getBoolean("willBeSelected"));
                break;
            case ChromeNotificationCenter.TAB_SELECTED:
                // Passing false makes tabSelected return early when this tab is already the
                // selected view.
                tabStrip.tabSelected(msg.getData().getInt("tabId"), false);
                break;
            case ChromeNotificationCenter.TAB_MOVED:
                // The model gives the tab's final position; tabMoved counts a move to the right
                // before the tab leaves its old place.
                int from = msg.getData().getInt("fromPosition");
                int to = msg.getData().getInt("toPosition");
                // For example, from 1 and to 3 passes 4: tabMoved removes the view at 1, then
                // decrements 4 to 3. Passing false skips the neighbor slide animation that drag
                // swaps use.
                tabStrip.tabMoved(msg.getData().getInt("tabId"), from, to > from ? to + 1 : to,
                        false);
                break;
            case ChromeNotificationCenter.FAVICON_CHANGED:
                tabStrip.tabFaviconChanged(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.TAB_CLOSED:
                tabStrip.tabClosed(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.TAB_CRASHED:
                tabStrip.tabCrashed(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.LOAD_STARTED:
                tabStrip.tabLoadStarted(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.LOAD_STOPPED:
                tabStrip.tabLoadFinished(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.PAGE_TITLE_CHANGED:
                tabStrip.tabTitleChanged(
                        msg.getData().getInt("tabId"),
                        msg.getData().getString("title"));
                break;
            case ChromeNotificationCenter.SIDE_SWITCH_MODE_START:
                // setBackgroundTabFading returns at once when the fade state already matches, so
                // repeated start or end notifications change nothing.
                tabStrip.setBackgroundTabFading(true);
                break;
            case ChromeNotificationCenter.SIDE_SWITCH_MODE_END:
                tabStrip.setBackgroundTabFading(false);
                break;
            case ChromeNotificationCenter.PAGE_LOAD_STARTED:
                tabStrip.tabPageLoadStarted(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.PAGE_LOAD_FINISHED:
            // A failed page load ends the tab's loading state just as a finished one does.
            case ChromeNotificationCenter.PAGE_LOAD_FAILED:
                tabStrip.tabPageLoadFinished(msg.getData().getInt("tabId"));
                break;
            case ChromeNotificationCenter.TAB_PRE_SELECTED:
                tabStrip.tabSelected(msg.getData().getInt("tabId"), false);
                // An unknown id gives a null view, so the offset is 0 and startFastExpand returns
                // without scrolling.
                tabStrip.startFastExpand((int) tabStrip.calculateOffsetToMakeTabVisible(
                        tabStrip.findTabViewById(msg.getData().getInt("tabId")), true, true, true));
                break;
            case ChromeNotificationCenter.TAB_PREFETCH_COMMITTED: {
                // Update the page loading state from the tab itself.
                Tab tab = tabStrip.mTabModel != null
                        ? tabStrip.mTabModel.getTabById(msg.getData().getInt("tabId")) : null;
                // The tab is null when the strip has no model yet or the id is unknown; the
                // loading state is then left as it was.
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
                // With assertions disabled, any other id is silently ignored.
                assert false : "Unexpected Chrome Notification Received";
        }
    }
}
