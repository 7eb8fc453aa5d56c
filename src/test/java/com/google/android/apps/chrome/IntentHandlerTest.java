/*
 * Checks how IntentHandler sorts incoming intents. A recording delegate turns each call into one
 * string of open type, URL, headers, snapshot id, application id and tab id, or "search" plus the
 * query, so each case is a single comparison. The handler is built for PACKAGE, and an intent
 * carrying that application id clobbers the current tab. The second test checks which intents
 * shouldIgnoreIntent drops. It also checks that only an intent started through
 * startActivityForTrustedIntent keeps its tab id.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentHandlerTest {
    private static final String PACKAGE = "com.google.android.apps.chrome";

    /**
     * Holds the string built by the last delegate call, or null if no delegate method ran.
     */
    private String mOpened;
    private final IntentHandler mHandler = new IntentHandler(
            new IntentHandler.IntentHandlerDelegate() {
                @Override
                public void processUrlViewIntent(String url, String headers,
                        IntentHandler$TabOpenType tabOpenType, String snapshotId,
                        String externalAppId, int tabIdToBringToFront) {
                    mOpened = tabOpenType + " " + url + " " + headers + " " + snapshotId + " "
                            + externalAppId + " " + tabIdToBringToFront;
                }

                @Override
                public void processWebSearchIntent(String query) {
                    mOpened = "search " + query;
                }
            }, PACKAGE, false);

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private String open(Intent intent) {
        // Cleared first so a case that reaches no delegate method returns null rather than the
        // previous case's string; onNewIntent must also report the intent as handled.
        mOpened = null;
        assertTrue(mHandler.onNewIntent(intent));
        return mOpened;
    }

    @Test
    public void viewAndSearchIntentsChooseWhereTheyOpen() {
        // A bare view intent reuses a tab with the same URL; null fields mean none was given, and
        // tab id -1 means no tab was asked for.
        assertEquals("REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB http://a/ null null null -1",
                open(view("http://a/")));
        // A foreign application id switches to reusing the tab that application opened.
        assertEquals("REUSE_APP_ID_MATCHING_TAB_ELSE_NEW_TAB http://a/ null null mail -1",
                open(view("http://a/").putExtra(Browser.EXTRA_APPLICATION_ID, "mail")));
        // The handler's own package as application id replaces the current tab's page instead.
        assertEquals("CLOBBER_CURRENT_TAB http://a/ null null " + PACKAGE + " -1",
                open(view("http://a/").putExtra(Browser.EXTRA_APPLICATION_ID, PACKAGE)));
        // EXTRA_CREATE_NEW_TAB forces a new tab, and the snapshot id comes from the
        // Chrome_SnapshotID extra.
        assertEquals("OPEN_NEW_TAB http://a/ null doc null -1", open(view("http://a/")
                .putExtra(Browser.EXTRA_CREATE_NEW_TAB, true)
                .putExtra("Chrome_SnapshotID", "doc")));
        Bundle headers = new Bundle();
        headers.putString("X-Test", "1");
        // A headers Bundle with the entry X-Test=1 reaches the delegate as the text "X-Test: 1".
        assertEquals("REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB http://a/ X-Test: 1 null null -1",
                open(view("http://a/").putExtra(Browser.EXTRA_HEADERS, headers)));
        assertEquals("search cats", open(new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, "cats")));
        // ACTION_MAIN is neither a view nor a search, so onNewIntent reports it as not handled.
        assertFalse(mHandler.onNewIntent(new Intent(Intent.ACTION_MAIN)));
    }

    @Test
    public void onlyTheBrowsersOwnIntentsBringATabToFrontOrOpenItsPages() {
        // Made directly rather than through startActivityForTrustedIntent, this intent asks for
        // tab 7.
        Intent untrusted = view("chrome://newtab/").putExtra(IntentHandler.EXTRA_TAB_ID, 7);
        // With no activity given, the intent asking for a tab id and the javascript: URL are both
        // to be ignored, while a plain http URL is not.
        assertTrue(mHandler.shouldIgnoreIntent(null, untrusted));
        assertTrue(mHandler.shouldIgnoreIntent(null, view("javascript:alert(1)")));
        assertFalse(mHandler.shouldIgnoreIntent(null, view("http://a/")));
        // onNewIntent still opens this intent, but it drops the tab id (-1) and treats the intent
        // as a plain view.
        assertEquals("REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB chrome://newtab/ null null null -1",
                open(untrusted));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent that the activity started, read back from its shadow, is accepted and keeps
        // tab 7, so it brings that tab to front.
        IntentHandler.startActivityForTrustedIntent(untrusted, activity);
        Intent trusted = shadowOf(activity).getNextStartedActivity();
        assertFalse(mHandler.shouldIgnoreIntent(activity, trusted));
        assertEquals("BRING_TAB_TO_FRONT chrome://newtab/ null null null 7", open(trusted));
    }
}
