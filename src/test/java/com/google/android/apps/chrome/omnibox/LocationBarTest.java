/*
 * Types into the url bar of a freshly started main screen and presses keys, with MainTest.run
 * giving delayed work time to run. The tests check what loads in the current tab, the suggestion
 * popup's contents, inline completion and arrow-key selection. Each test starts its own activity
 * in setUp and destroys it in tearDown.
 */
package com.google.android.apps.chrome.omnibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.MainTest;
import com.google.android.apps.chrome.Tab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The omnibox of a started main screen: what the user types loads, as a URL or a search, with
 * suggestions that follow the typing.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationBarTest {
    private ActivityController<Main> mController;
    private Main mMain;
    private LocationBar mLocationBar;

    @Before
    public void setUp() throws Exception {
        mController = MainTest.startFresh();
        mMain = mController.get();
        mLocationBar = mMain.getLocationBar();
    }

    @After
    public void tearDown() {
        mController.pause().stop().destroy();
    }

    private void type(String text) {
        // Focus comes first, so the text is handled as user typing in the omnibox.
        mLocationBar.mUrlBar.requestFocus();
        mLocationBar.mUrlBar.setText(text);
        // Putting the cursor at the end makes the text read as typed up to there.
        mLocationBar.mUrlBar.setSelection(text.length());
    }

    private void press(int keyCode) {
        // A full key press is a down event then an up event.
        mLocationBar.mUrlBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        mLocationBar.mUrlBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void typedUrlLoadsInTheCurrentTabAndOtherTextIsSearched() throws Exception {
        Tab tab = mMain.getCurrentTab();
        type("example.com/page");
        // Waits past the suggestion delay before pressing Enter.
        MainTest.run(50);
        press(KeyEvent.KEYCODE_ENTER);
        MainTest.run(50);
        assertEquals("http://example.com/page", tab.getUrl());
        // The load replaces the current tab's page; no tab is opened.
        assertEquals(1, mMain.getCurrentTabModel().getCount());

        type("funny cats");
        MainTest.run(50);
        press(KeyEvent.KEYCODE_ENTER);
        MainTest.run(50);
        // Text with a space is not a URL, so it becomes a search query with + for the space.
        assertEquals("https://google.com/search?q=funny+cats", tab.getUrl());
    }

    @Test
    public void suggestionsFollowTypingAndArrowKeysChooseThem() throws Exception {
        // Loading the page first makes it available as a suggestion and for inline completion.
        mMain.getCurrentTab().loadUrl("http://example.com/", null, 0);
        MainTest.run(50);
        type("exa");
        // Suggestions are asked for once the text has stayed for 30 ms.
        assertTrue(mLocationBar.mSuggestionItems.isEmpty());
        MainTest.run(50);
        assertTrue(mLocationBar.mSuggestionListPopup.isShowing());
        // The first suggestion is the typed text as a search; the second is the page that is open.
        assertEquals("exa", mLocationBar.mSuggestionItems.get(0).getSuggestion().getDisplayText());
        assertEquals("http://example.com/",
                mLocationBar.mSuggestionItems.get(1).getSuggestion().getUrl());
        // The open page completes the text inline.
        assertEquals("example.com/", mLocationBar.mUrlBar.getText().toString());

        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // One press down selects position 0, the search suggestion.
        assertEquals(0, mLocationBar.mSuggestionListPopup.getListView()
                .getSelectedItemPosition());
        press(KeyEvent.KEYCODE_ENTER);
        MainTest.run(50);
        // Enter on the selected item loads it, and the popup closes.
        assertEquals("https://google.com/search?q=exa", mMain.getCurrentTab().getUrl());
        assertFalse(mLocationBar.mSuggestionListPopup.isShowing());
    }
}
