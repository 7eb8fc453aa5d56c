/*
 * Starts a fresh main screen before each test and checks its toolbar against the current tab:
 * back, forward and refresh state, progress bar visibility and value, URL bar text and the tab
 * count, then that the menu key opens a popup whose first item opens a new tab. The toolbar view
 * is read once in setUp, and buttons are looked up by id inside it each time.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The toolbar, the location bar and the menu of a started main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    private ActivityController<Main> mController;
    private Main mMain;
    private View mToolbar;

    @Before
    public void setUp() throws Exception {
        mController = MainTest.startFresh();
        mMain = mController.get();
        mToolbar = mMain.mToolbar.getView();
    }

    @After
    public void tearDown() {
        // Runs the activity down to destroy so it does not carry into the next test.
        mController.pause().stop().destroy();
    }

    private Button button(int id) {
        return (Button) mToolbar.findViewById(id);
    }

    @Test
    public void buttonsFollowTheTabsNavigation() throws Exception {
        Tab tab = mMain.getCurrentTab();
        assertFalse(button(R.id.back_button).isEnabled());
        tab.loadUrl("http://a.example/", null, 0);
        tab.loadUrl("http://b.example/", null, 0);
        // 150 ms lets both loads finish: the bar hides, refresh reads Reload, and a.example is
        // there to go back to.
        MainTest.run(150);
        ProgressBar bar = (ProgressBar) mToolbar.findViewById(R.id.progress);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(button(R.id.back_button).isEnabled());
        assertFalse(button(R.id.forward_button).isEnabled());
        assertEquals("Reload", button(R.id.refresh_button).getText().toString());
        // The URL bar shows the host only, without scheme or trailing slash.
        assertEquals("b.example", mMain.getLocationBar().getUrlBar().getText().toString());

        // Going back loads a.example again, which enables forward.
        button(R.id.back_button).performClick();
        MainTest.run(50);
        assertEquals("http://a.example/", tab.getUrl());
        assertEquals("a.example", mMain.getLocationBar().getUrlBar().getText().toString());
        assertTrue(button(R.id.forward_button).isEnabled());
        // Still loading: the bar shows less than 100, and Stop ends the load for good.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getProgress() < 100);
        // While a load runs, this button stops it; afterwards it reads Reload again and the bar
        // hides.
        button(R.id.refresh_button).performClick();
        TestProcess.idle();
        assertEquals("Reload", button(R.id.refresh_button).getText().toString());
        assertEquals(View.GONE, bar.getVisibility());

        Bundle progress = new Bundle();
        progress.putInt("tabId", tab.getId());
        progress.putInt("progress", 40);
        // A broadcast with this tab's id and a progress of 40 shows the bar again at 40, even
        // after the stop.
        ChromeNotificationCenter.broadcastNotification(11, progress);
        MainTest.run(150); // past when the stopped load would have finished
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // The tab switcher button shows the tab count, one here.
        assertEquals("1", button(R.id.tab_switcher_button).getText().toString());
    }

    @Test
    public void menuKeyShowsTheMenuWhoseItemsAct() throws Exception {
        assertTrue(mMain.onKeyDown(KeyEvent.KEYCODE_MENU,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(mMain.getPopupMenu().isShowing());
        android.widget.ListView list = (android.widget.ListView) mMain.getPopupMenu()
                .getContentView();
        list.performItemClick(null, 0, 0);
        MainTest.run(50);
        assertFalse(mMain.getPopupMenu().isShowing());
        assertEquals(2, mMain.getCurrentTabModel().getCount());
        assertEquals("chrome://newtab/", mMain.getCurrentTab().getUrl());
    }
}
