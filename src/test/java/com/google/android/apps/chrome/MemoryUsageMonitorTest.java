/*
 * Checks MemoryUsageMonitor's tab eviction twice. One test uses a real TabModelSelectorImpl on a
 * bare Activity; the other uses FakeDelegate, whose loaded-tab list and clock the test sets
 * directly. Times, cutoffs and trim levels are traced through to the ids that remain loaded.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoryUsageMonitorTest {
    /**
     * Lists, in model order, the ids of tabs whose view has not been saved and destroyed, as
     * List.toString, e.g. "[0, 4]".
     */
    private static String loaded(TabModel model) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < model.getCount(); i++) {
            if (!model.getTab(i).isSavedAndViewDestroyed()) ids.add(model.getTab(i).getId());
        }
        return ids.toString();
    }

    @Test
    public void lowMemoryEvictsTheLeastRecentlyUsedTabsButNotTheCurrentOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabModelSelectorImpl selector = new TabModelSelectorImpl(activity);
        MemoryUsageMonitor monitor = new MemoryUsageMonitor(
                MemoryUsageMonitor.getDefaultUnusedTabCutoffMsec(),
                MemoryUsageMonitor.getDefaultDelegate(selector));
        TabModel model = selector.getModel(false);
        for (int i = 0; i < 5; i++) {
            model.createNewTab("http://" + i + "/", null, TabModel$TabLaunchType.FROM_MENU);
        }
        // Makes the first tab current; idle then runs the posted work before eviction.
        model.setIndex(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Five loaded: three go, least recently used first; tab 0 is current.
        monitor.onLowMemory();
        // Low memory leaves two of the five loaded: the current tab 0 and tab 4, the most recently
        // used.
        assertEquals("[0, 4]", loaded(model));
        monitor.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertEquals("[0]", loaded(model));
        monitor.destroy();
    }

    /** Tabs and a clock of the test's own. */
    private static class FakeDelegate implements MemoryUsageMonitor.Delegate {
        final List<Integer> mLoaded = new ArrayList<Integer>();
        long mNow;

        @Override
        public boolean isTabLoaded(int id) {
            return mLoaded.contains(id);
        }

        @Override
        public void purgeTabs() {
        }

        @Override
        public void clearCachedNtpAndThumbnails() {
        }

        @Override
        public void evictTab(int id) {
            // Integer.valueOf makes this remove the element id; remove(int) would remove by
            // position.
            mLoaded.remove(Integer.valueOf(id));
        }

        @Override
        public void registerForNotifications(
                int[] notifications, ChromeNotificationCenter.ChromeNotificationHandler handler) {
        }

        @Override
        public void unregisterForNotifications(
                int[] notifications, ChromeNotificationCenter.ChromeNotificationHandler handler) {
        }

        @Override
        public long getReferenceTimestamp() {
            return mNow;
        }

        @Override
        public long getTimestampForTabAction() {
            return mNow;
        }
    }

    @Test
    public void unusedAndUnseenTabsGoByTheCutoffAndTrimLevel() {
        FakeDelegate delegate = new FakeDelegate();
        MemoryUsageMonitor monitor = new MemoryUsageMonitor(1000, delegate);
        for (int id = 0; id < 4; id++) delegate.mLoaded.add(id);
        // Tabs 0 and 1 are created at time 0, and only tab 0 is passed true.
        monitor.onTabCreating(0, TabModel$TabLaunchType.FROM_MENU, true);
        monitor.onTabCreating(1, TabModel$TabLaunchType.FROM_MENU, false);
        delegate.mNow = 500;
        // At 500 ms tab 2 is selected with no previous tab (-1), then tab 3 with tab 2 as
        // previous, which leaves tab 3 current.
        monitor.onTabSelected(2, -1);
        monitor.onTabSelected(3, 2);

        // At 1200 ms tab 0 (used at 0) is past the cutoff, tab 2 (used at 500) is not; tab 1 was
        // never seen.
        delegate.mNow = 1200;
        // Tab 0 is gone (1200 - 0 > 1000), tab 1 too as never seen, and tab 2 stays (1200 - 500 =
        // 700).
        monitor.evictUnusedTabs(1000);
        assertEquals("[2, 3]", delegate.mLoaded.toString());

        // Running low doubles the cutoff: tab 2 (used at 500) stays until 2500 ms.
        delegate.mNow = 2400;
        // At 2400 ms tab 2 has been unused for 1900 ms, under the doubled 2000 ms cutoff; the
        // critical level then evicts it.
        monitor.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals("[2, 3]", delegate.mLoaded.toString());
        monitor.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals("[3]", delegate.mLoaded.toString());

        // After the app stops, every tab but the current one counts as unseen.
        delegate.mLoaded.add(2);
        monitor.onStop();
        // Even with an unlimited cutoff, tab 2, reloaded after the stop, is evicted as unseen,
        // while the current tab 3 stays.
        monitor.evictUnusedTabs(Long.MAX_VALUE);
        assertEquals("[3]", delegate.mLoaded.toString());
    }
}
