/*
 * Exercises the selector that owns a normal and an incognito tab model: which tab is current after
 * tabs are created, moved and closed, how URLs reuse open tabs, what a page load broadcasts, and
 * which URLs are kept out of a tab. Each test builds a new selector on a Robolectric activity. A
 * handler registered for a fixed set of notification codes records each delivery as "code:tabId",
 * and notifications() runs the main looper before copying and clearing that record, so each
 * assertion sees only what the steps since the last call posted.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabModelSelectorImplTest {
    /**
     * Only these codes reach mHandler, so a code missing here never appears in an expected list.
     */
    private static final int[] NOTIFICATIONS = {48, 2, 3, 4, 36, 5, 12};

    /**
     * Filled by mHandler in delivery order and emptied by notifications().
     */
    private final List<String> mNotifications = new ArrayList<String>();
    private final ChromeNotificationCenter.ChromeNotificationHandler mHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
                @Override
                public void handleMessage(Message msg) {
                    // Bundle.getInt gives 0 for a missing key, so an entry for tab 0 looks the
                    // same as one sent without a tabId.
                    mNotifications.add(msg.what + ":" + msg.getData().getInt("tabId"));
                }
            };
    private Activity mActivity;
    private TabModelSelectorImpl mSelector;
    private TabModel mNormal;
    private TabModel mIncognito;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSelector = new TabModelSelectorImpl(mActivity);
        mNormal = mSelector.getModel(false);
        mIncognito = mSelector.getModel(true);
        // The notification center is reached through static calls, so the handler is added per
        // test and removed in tearDown; one left behind would keep recording later tests'
        // broadcasts.
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mHandler);
    }

    @After
    public void tearDown() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mHandler);
    }

    private List<String> notifications() {
        // Running the looper 100 ms ahead lets delayed posts deliver before the list is copied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // pages arrive
        List<String> result = new ArrayList<String>(mNotifications);
        mNotifications.clear();
        return result;
    }

    private Tab open(TabModel model, String url) {
        // FROM_MENU is the plain launch type; only the child tab in the parent test uses
        // FROM_LINK.
        return model.createNewTab(url, null, TabModel$TabLaunchType.FROM_MENU);
    }

    @Test
    public void tabsAreCreatedSelectedMovedAndClosedAcrossBothModels() {
        Tab a = open(mNormal, "http://a/");
        Tab b = open(mNormal, "http://b/");
        assertSame(b, mSelector.getCurrentTab());
        assertEquals("http://b/", b.getUrl());
        // Each new tab yields the same three codes in the same order, tagged with its id; ids
        // start at 0 and follow creation order.
        assertEquals("[48:0, 2:0, 3:0, 48:1, 2:1, 3:1]", notifications().toString());

        mNormal.setIndex(0);
        // Moving index 0 to 1 swaps a and b; selection follows the tab, not the index, so a stays
        // current at its new index 1. The setIndex and the move each post one entry for tab 0.
        mNormal.moveTab(0, 1);
        assertSame(b, mNormal.getTab(0));
        assertSame(a, mSelector.getCurrentTab());
        assertEquals("[3:0, 4:0]", notifications().toString());

        Tab incognito = open(mIncognito, "http://i/");
        // Opening an incognito tab switches the selector to that model; in this test code 12
        // appears at this switch and at the switch back.
        assertTrue(mSelector.isIncognitoSelected());
        assertSame(incognito, mSelector.getCurrentTab());
        assertEquals("[48:2, 2:2, 12:2, 3:2]", notifications().toString());

        // Closing the last incognito tab goes back to the normal model's current tab.
        mIncognito.closeTab(incognito);
        assertFalse(mSelector.isIncognitoSelected());
        assertSame(a, mSelector.getCurrentTab());
        assertEquals("[36:2, 5:2, 12:0]", notifications().toString());

        // After closing every tab there is no current tab, so getCurrentTab returns null rather
        // than throwing.
        mSelector.closeAllTabs();
        assertNull(mSelector.getCurrentTab());
        assertEquals(0, mNormal.getCount());
    }

    @Test
    public void closingTheCurrentTabSelectsItsParentThenItsNeighbours() {
        Tab first = open(mNormal, "http://first/");
        Tab second = open(mNormal, "http://second/");
        mNormal.setIndex(0);
        // A FROM_LINK tab is inserted right after its opener at index 0, so child lands at 1 and
        // pushes second to 2.
        Tab child = mNormal.createNewTab("http://child/", null, TabModel$TabLaunchType.FROM_LINK);
        assertEquals(1, mNormal.indexOf(child));
        mNormal.setIndex(2);
        assertSame(second, mNormal.getCurrentTab());

        mNormal.setIndex(1);
        // With child current, closing it would select its opener, first, rather than a neighbour.
        assertSame(first, mNormal.getNextTabIfClosed(child.getId()));
        // Closing a tab that is not current leaves the current one, child, selected.
        assertSame(child, mNormal.getNextTabIfClosed(second.getId()));
        mNormal.setIndex(0);
        // first has no opener, so closing it falls to the neighbour that takes index 0, which is
        // child.
        assertSame(child, mNormal.getNextTabIfClosed(first.getId()));
        mNormal.closeCurrentTab();
        assertSame(child, mNormal.getCurrentTab());
    }

    @Test
    public void urlsAreReusedByUrlAndByTheApplicationThatOpenedThem() {
        Tab page = open(mNormal, "http://page/");
        // The URL is already open, so the existing tab is brought forward and no tab is added.
        mNormal.bringToFrontOrLaunchUrl("http://page/", null, TabModel$TabLaunchType.FROM_EXTERNAL_APP);
        assertEquals(1, mNormal.getCount());

        // Both calls carry the same app id "app", so the second reuses the first tab and loads its
        // URL there instead of opening another.
        Tab app = mNormal.launchUrlFromExternalApp("http://one/", "app", null, false);
        assertSame(app, mNormal.launchUrlFromExternalApp("http://two/", "app", null, false));
        assertEquals("http://two/", app.getUrl());
        // With the last argument true a new tab opens even for the same app, giving page, app and
        // this one: three.
        mNormal.launchUrlFromExternalApp("http://three/", "app", null, true);
        assertEquals(3, mNormal.getCount());
        assertSame(page, mNormal.getTab(0));
    }

    @Test
    public void aPageLoadIsBroadcastWithItsProgressAndTitle() {
        final int[] loads = {8, 26, 25, 11, 10, 9, 27};
        final List<String> received = new ArrayList<String>();
        ChromeNotificationCenter.ChromeNotificationHandler handler =
                new ChromeNotificationCenter.ChromeNotificationHandler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Bundle data = msg.getData();
                        // Progress and title are appended only when the message carries them, so
                        // the expected list shows which codes hold which extra.
                        received.add(msg.what + ":" + data.getInt("tabId")
                                + (data.containsKey("progress") ? " " + data.getInt("progress") : "")
                                + (data.containsKey("title") ? " " + data.getString("title") : ""));
                    }
                };
        ChromeNotificationCenter.registerForNotifications(loads, handler);
        open(mNormal, "http://page/");
        // Called only to run the looper; its result is discarded.
        notifications();
        ChromeNotificationCenter.unregisterForNotifications(loads, handler);
        assertEquals("[8:0, 26:0, 25:0, 11:0 100, 10:0 http://page/, 9:0, 27:0]",
                received.toString());
    }

    @Test
    public void printJobAndExternalUrlsAreNotLoadedInTheTab() {
        Tab tab = open(mNormal, "http://start/");
        // A snapshot URL is not navigated to, so the tab keeps its URL.
        tab.loadUrl("chrome://snapshot/doc1", null, 0);
        assertEquals("http://start/", tab.getUrl());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app"));
        market.addCategory(Intent.CATEGORY_BROWSABLE);
        // Registering a resolver for the browsable VIEW intent lets the market URL go to another
        // activity; the tab keeps its URL and the started intent carries that URI.
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        tab.loadUrl("market://details?id=app", null, 0);
        assertEquals("http://start/", tab.getUrl());
        assertEquals(Uri.parse("market://details?id=app"),
                shadowOf(mActivity).getNextStartedActivity().getData());

        // A tab opened only for such a URL has nothing to show and closes.
        open(mNormal, "market://details?id=app");
        // The tab opened for the market URL closed itself, leaving only the first tab.
        assertEquals(1, mNormal.getCount());
    }
}
