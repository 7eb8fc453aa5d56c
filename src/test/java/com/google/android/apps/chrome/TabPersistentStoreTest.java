/*
 * Saves a selector holding four normal tabs, one incognito tab and the third normal tab current,
 * then restores into new selectors to check order, selection, id allocation, skipping of missing,
 * corrupt or undecryptable tab files, clearing of encrypted state and the lazy restore of an
 * evicted tab. setUp makes AsyncTask work run on the calling thread, so idle() on the main looper
 * finishes both saving and loading. The key in use while saving is copied into a Bundle, and each
 * test puts it back, replaces it or leaves it before restoring.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabPersistentStoreTest {
    private Activity mActivity;
    private final Bundle mSavedInstanceState = new Bundle();

    @Before
    public void setUp() throws Exception {
        // Background work runs at once; its results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        TabModelSelectorImpl selector = new TabModelSelectorImpl(mActivity);
        for (String url : new String[] {"http://a/", "http://b/", "http://c/", "http://d/"}) {
            selector.getModel(false).createNewTab(url, null, TabModel$TabLaunchType.FROM_MENU);
        }
        selector.getModel(true).createNewTab("http://i/", null, TabModel$TabLaunchType.FROM_MENU);
        selector.getModel(false).setIndex(2);
        selector.saveState();
        idle();
        // Taken after saving so the Bundle holds the key the saved state was written with.
        Tab.saveEncryptionKey(mSavedInstanceState);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String urls(TabModel model) {
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < model.getCount(); i++) urls.add(model.getTab(i).getUrl());
        return urls.toString();
    }

    private TabModelSelectorImpl restore() {
        TabModelSelectorImpl selector = new TabModelSelectorImpl(mActivity);
        selector.loadState(true);
        // Loading posts its results to the main looper, so they land only once it is idle.
        idle();
        return selector;
    }

    @Test
    public void savedTabsComeBackInOrderAroundTheCurrentOne() {
        Tab.restoreEncryptionKey(mSavedInstanceState);
        TabModelSelectorImpl selector = restore();
        assertEquals("[http://a/, http://b/, http://c/, http://d/]", urls(selector.getModel(false)));
        assertEquals("[http://i/]", urls(selector.getModel(true)));
        assertEquals("http://c/", selector.getCurrentTab().getUrl());
        // Four normal tabs plus one incognito tab make five.
        assertEquals(5, selector.getRestoredTabCount());
        // New tabs get ids that the restored ones do not use.
        assertEquals(5, selector.getModel(false)
                .createNewTab("http://e/", null, TabModel$TabLaunchType.FROM_MENU).getId());
    }

    @Test
    public void missingCorruptAndUndecryptableStateIsSkipped() throws Exception {
        mActivity.deleteFile(Tab.getStateFileName(0, false));
        FileOutputStream out = mActivity.openFileOutput(Tab.getStateFileName(3, false), 0);
        out.write(new byte[] {0, 0, 0, 1, 7});
        out.close();
        Bundle otherKey = new Bundle();
        // Replacing the key with another 16-byte one leaves the incognito tab's file unreadable,
        // so that model restores empty.
        otherKey.putByteArray("tab_state_encryption_key", new byte[16]);
        Tab.restoreEncryptionKey(otherKey);

        TabModelSelectorImpl selector = restore();
        // Only tabs 1 and 2 survive the missing file and the corrupt one.
        assertEquals("[http://b/, http://c/]", urls(selector.getModel(false)));
        assertEquals(0, selector.getModel(true).getCount());

        // Without a tab list there is nothing to restore, and the restore still ends.
        final List<Integer> loaded = new ArrayList<Integer>();
        ChromeNotificationCenter.registerForNotification(
                ChromeNotificationCenter.TABS_STATE_LOADED,
                new ChromeNotificationCenter.ChromeNotificationHandler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loaded.add(msg.what);
                    }
                });
        // Removing the tab list still lets the restore post TABS_STATE_LOADED, exactly once.
        mActivity.deleteFile("tab_state");
        restore();
        assertEquals(1, loaded.size());
    }

    @Test
    public void clearedEncryptedStateLeavesTheNormalTabs() {
        Tab.restoreEncryptionKey(mSavedInstanceState);
        TabModelSelectorImpl selector = new TabModelSelectorImpl(mActivity);
        selector.clearEncryptedState();
        selector.loadState(false);
        idle();
        assertEquals(4, selector.getModel(false).getCount());
        assertEquals(0, selector.getModel(true).getCount());
        assertEquals("http://a/", selector.getCurrentTab().getUrl());
    }

    @Test
    public void anEvictedTabIsRestoredWhenShown() {
        TabModelSelectorImpl selector = restore();
        // Tab 1 is not current after restore, so it comes back with its state saved and no view
        // built.
        Tab tab = selector.getModel(false).getTab(1);
        assertEquals(true, tab.isSavedAndViewDestroyed());
        // Selecting it builds the view from the saved state, which loads its URL.
        selector.getModel(false).setIndex(1);
        assertEquals("http://b/", tab.getContentView().getUrl());
        // Evicting it again keeps its URL readable from the saved state.
        tab.saveStateAndDestroy();
        assertEquals("http://b/", tab.getUrl());
        assertEquals(true, tab.isSavedAndViewDestroyed());
    }
}
