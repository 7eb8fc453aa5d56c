package com.google.android.apps.chrome;

import android.content.ComponentCallbacks2;
import android.os.Message;

import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.uma.MemoryUsageMonitorUma;

import java.util.ArrayList;

/**
 * This class evicts tabs from memory based on whether they have been seen in the foreground, how
 * long they have gone unused, and how much memory is available.
 *
 * Tabs are kept track of in a list ordered by most recently used to least recently used, and
 * evictions are done from least recently used to most recently used. The first entry is the
 * current tab and is never evicted.
 *
 * Evictions happen when:
 * The system reports low memory
 * An out of memory notification is received
 * The system calls onTrimMemory()
 *
 * Tabs are evicted when:
 * Half of the loaded tabs on low memory, or all of them when out of memory
 * A tab has not been seen during this foreground session
 * A tab has not been used for more time than mUnusedTabCutoffMsec msec
 */
class MemoryUsageMonitor {
    private static final String TAG = "MemoryUsageMonitor";

    /**
     * Every id listed here needs a matching case in mNotificationHandler; an id without one
     * reaches the assert false default.
     */
    private static final int[] NOTIFICATIONS = new int[] {
        ChromeNotificationCenter.OUT_OF_MEMORY, // Out of memory.
        ChromeNotificationCenter.TAB_CREATING, // Tab creating.
        ChromeNotificationCenter.TAB_SELECTED, // Tab selected.
        ChromeNotificationCenter.TAB_CLOSING // Tab closing.
    };
    /**
     * 2 * 60 * 1000 = 120000 ms, two minutes.
     */
    private final static int DEFAULT_UNUSED_TAB_CUTOFF_MSEC = 2 * 60 * 1000;

    /**
     * When passed as the limit, the eviction count cannot run out before the list does, so every
     * loaded tab except the current one goes.
     */
    static final int EVICT_ALL_TABS = Integer.MAX_VALUE;

    private final long mUnusedTabCutoffMsec;
    private Delegate mDelegate;
    private final MemoryUsageMonitorUma mUma;
    private final ArrayList mTabLruList = new ArrayList();

    /**
     * Gives the monitor access to the tabs, the notifications and the clock.
     */
    public interface Delegate {

        /**
         * @return Whether the TabId is currently loaded.
         */
        public boolean isTabLoaded(int id);

        /**
         * Purges the renderer to free the memory in the App.
         */
        public void purgeTabs();

        /**
         * Force all NTPs or NTP Adapters to be cleared from memory.
         */
        public void clearCachedNtpAndThumbnails();

        /**
         * Evict the tab with |id|.
         * @param id The id of the Tab to destroy.
         */
        public void evictTab(int id);

        /**
         * Register to receive notifications from another object.
         * @param notifications List of notifications.
         * @param handler       Handler for resulting messages.
         */
        public void registerForNotifications(int[] notifications, ChromeNotificationHandler handler);

        /**
         * Unregister to receive notifications from another object.
         * @param notifications List of notifications.
         * @param handler       Handler for resulting messages.
         */
        public void unregisterForNotifications(int[] notifications, ChromeNotificationHandler handler);

        /**
         * @return A timestamp that the Monitor will use as a reference point for tab age.
         */
        public long getReferenceTimestamp();

        /**
         * @return A timestamp that represents the current moment when creating, opening or selecting
         *         a tab.
         */
        public long getTimestampForTabAction();

    }

    /**
     * POJO used to track tabs by the MemoryUsageMonitor.
     */
    static class TabEntry {
        private final int mId;
        private final long mTimestamp;
        private boolean mSeenSinceInForeground;

        TabEntry(int id, long timestamp, boolean seenSinceInForeground) {
            mId = id;
            mTimestamp = timestamp;
            mSeenSinceInForeground = seenSinceInForeground;
        }

        int getId() {
            return mId;
        }

        long getTimestamp() {
            return mTimestamp;
        }

        boolean seenSinceInForeground() {
            return mSeenSinceInForeground;
        }

        void setSeenSinceInForeground(boolean seen) {
            mSeenSinceInForeground = seen;
        }
    }

    /**
     * A tab counts as loaded until its state is saved and its view destroyed; evicting does
     * exactly that.
     */
    static Delegate getDefaultDelegate(final TabModelSelectorImpl modelSelector) {
        return new Delegate() {
            @Override
            public boolean isTabLoaded(int id) {
                Tab tab = modelSelector.getTabById(id);
                return !tab.isSavedAndViewDestroyed();
            }

            @Override
            public void purgeTabs() {
                modelSelector.purgeInactiveRenderersNativeMemory();
            }

            @Override
            public void clearCachedNtpAndThumbnails() {
                modelSelector.clearCachedNtpAndThumbnails();
            }

            @Override
            public void evictTab(int id) {
                modelSelector.getTabById(id).saveStateAndDestroy();
            }

            @Override
            public void registerForNotifications(
                    final int[] notifications, ChromeNotificationHandler handler) {
                ChromeNotificationCenter.registerForNotifications(notifications, handler);
            }

            @Override
            public void unregisterForNotifications(
                    final int[] notifications, ChromeNotificationHandler handler) {
                ChromeNotificationCenter.unregisterForNotifications(notifications, handler);
            }

            @Override
            public long getReferenceTimestamp() {
                return System.currentTimeMillis();
            }

            @Override
            public long getTimestampForTabAction() {
                return System.currentTimeMillis();
            }
        };
    }

    static long getDefaultUnusedTabCutoffMsec() {
        return DEFAULT_UNUSED_TAB_CUTOFF_MSEC;
    }

    MemoryUsageMonitor(long unusedTabCutoffMsec, Delegate delegate) {
        mUma = new MemoryUsageMonitorUma();
        mUnusedTabCutoffMsec = unusedTabCutoffMsec;
        mDelegate = delegate;
        // Registration is undone only by destroy(), so each monitor must be destroyed to stop
        // receiving notifications.
        mDelegate.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    /**
     * Includes the current tab at index 0, although eviction never touches it.
     */
    private int loadedTabsCount() {
        int result = 0;
        for (int i = 0; i < mTabLruList.size(); i++) {
            int id = ((TabEntry) mTabLruList.get(i)).getId();
            if (mDelegate.isTabLoaded(id)) result++;
        }
        return result;
    }

    private final ChromeNotificationHandler mNotificationHandler = new ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ChromeNotificationCenter.OUT_OF_MEMORY:
                    onOutOfMemory();
                    break;
                case ChromeNotificationCenter.TAB_CREATING:
                    onTabCreating(msg.getData().getInt("tabId"),
                            TabModel$TabLaunchType.valueOf(msg.getData().getString("type")),
                            msg.getData().getBoolean("willBeSelected"));
                    break;
                case ChromeNotificationCenter.TAB_CLOSING:
                    onTabClosing(msg.getData().getInt("tabId"));
                    break;
                case ChromeNotificationCenter.TAB_SELECTED:
                    onTabSelected(msg.getData().getInt("tabId"), msg.getData().getInt("lastId"));
                    break;
                default:
                    assert false;
            }
        }
    };

    private void onTabClosing(final int id) {
        removeTabEntry(id);
    }

    final void onTabCreating(final int id, TabModel$TabLaunchType type, boolean willBeSelected) {
        assert id != -1;
        // The first restored tab into an empty list becomes the current tab, because nothing is
        // yet in front of it.
        if (willBeSelected
                || (mTabLruList.size() == 0 && type == TabModel$TabLaunchType.FROM_RESTORE)) {
            // New tab is in the foreground, so insert at the front (MRU order).
            mTabLruList.add(0, new TabEntry(
                    id, mDelegate.getTimestampForTabAction(), true));
        } else {
            // add(1, ...) needs at least one entry; on an empty list ArrayList throws
            // IndexOutOfBoundsException.
            assert mTabLruList.size() > 0;
            // New tab was created in the background, but it WAS NOT seen during this foreground
            // session. Insert after the current (first) element in the list.
            mTabLruList.add(1, new TabEntry(
                    id, mDelegate.getTimestampForTabAction(), false));
        }
    }

    final void onTabSelected(int id, int lastId) {
        // If the previous tab is valid, move it to the front of |mTabLruList| so eviction is
        // done based on MRU order.
        if (lastId >= 0) {
            removeTabEntry(lastId);
            // Both tabs get fresh timestamps and are marked seen; the selected tab then goes in
            // front of it, leaving order id, lastId, rest.
            mTabLruList.add(0, new TabEntry(
                    lastId, mDelegate.getTimestampForTabAction(), true));
        }
        // Remove the tab that is selected from the list, and add it to the front of the list.
        removeTabEntry(id);
        mTabLruList.add(0, new TabEntry(
                id, mDelegate.getTimestampForTabAction(), true));
    }

    /**
     * Removes only the first match and does nothing when the id is absent.
     */
    final void removeTabEntry(int id) {
        for (int i = 0; i < mTabLruList.size(); i++) {
            if (((TabEntry) mTabLruList.get(i)).getId() == id) {
                mTabLruList.remove(i);
                break;
            }
        }
    }

    void destroy() {
        mDelegate.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
        // The monitor must not be used after this, since every event and eviction path calls the
        // delegate.
        mDelegate = null;
    }

    public void evictLoadedTabs(int maxTabsToEvict) {
        final boolean evictAll = maxTabsToEvict == EVICT_ALL_TABS;
        // Prune, starting with the LRU and stopping at 1, the 0th tab is the current tab.
        for (int i = mTabLruList.size() - 1; i > 0 && maxTabsToEvict > 0; i--) {
            int id = ((TabEntry) mTabLruList.get(i)).getId();
            if (mDelegate.isTabLoaded(id)) {
                if (evictAll) {
                    mUma.onEvictTab(4);
                } else {
                    mUma.onEvictTab(3);
                }
                mDelegate.evictTab(id);
                --maxTabsToEvict;
            }
        }
    }

    public void evictUnusedTabs(long unusedMsec) {
        // Starts at 1 so the current tab is never evicted.
        for (int i = 1; i < mTabLruList.size(); i++) {
            TabEntry entry = (TabEntry)mTabLruList.get(i);
            // An unseen tab is evicted whatever its age; a seen one only when strictly older than
            // unusedMsec.
            if (entry.seenSinceInForeground()) {
                if (mDelegate.getReferenceTimestamp() - entry.getTimestamp() > unusedMsec) {
                    if (mDelegate.isTabLoaded(entry.getId())) {
                        mUma.onEvictTab(0);
                    }
                    // evictTab is called even for tabs already unloaded; only loaded ones are
                    // recorded in UMA.
                    mDelegate.evictTab(entry.getId());
                }
            } else {
                if (mDelegate.isTabLoaded(entry.getId())) {
                    mUma.onEvictTab(1);
                }
                mDelegate.evictTab(entry.getId());
            }
        }
    }

    public void onLowMemory() {
        int numLoadedTabs = loadedTabsCount();
        // 5 loaded gives 3, 1 gives 1, 0 gives 0; the count includes the current tab, which is
        // spared, so fewer may actually go.
        evictLoadedTabs((numLoadedTabs + 1) / 2); // Rounded up of numLoadedTabs / 2.
        // Runs after the half eviction, so any tab left unseen or older than the cutoff also goes.
        evictUnusedTabs(mUnusedTabCutoffMsec);
        mDelegate.purgeTabs();
        mDelegate.clearCachedNtpAndThumbnails();
        mUma.onLowMemory(numLoadedTabs);
    }

    public void onOutOfMemory() {
        evictLoadedTabs(EVICT_ALL_TABS);
        mDelegate.clearCachedNtpAndThumbnails();
    }

    public void onStop() {
        // Flip all flags forcing them to go through a pruning cycle.
        for (TabEntry entry : (ArrayList<TabEntry>) mTabLruList)
            entry.setSeenSinceInForeground(false);
        mUma.onStop();
    }

    public void onTrimMemory(int level) {
        // RUNNING_LOW up to, but not including, RUNNING_CRITICAL: the cutoff is doubled, 120000 ms
        // becomes 240000 ms with the default.
        if (ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW <= level
                && level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            evictUnusedTabs(mUnusedTabCutoffMsec << 1);
            mDelegate.purgeTabs();
            mDelegate.clearCachedNtpAndThumbnails();
        } else if (ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL <= level
                && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            evictUnusedTabs(mUnusedTabCutoffMsec);
            mDelegate.purgeTabs();
            mDelegate.clearCachedNtpAndThumbnails();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            evictLoadedTabs(EVICT_ALL_TABS);
            mDelegate.clearCachedNtpAndThumbnails();
        }
        // Recorded for every level, including those that caused no eviction.
        mUma.onTrimMemory(level);
    }
}
