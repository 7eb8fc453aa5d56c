/*
 * Opens a NewTabPage over the current tab of a freshly started main screen. It checks the page's
 * title and where each of its buttons leads; the search box only calls the click listener passed
 * in, which the test sees through a flag.
 */
package com.google.android.apps.chrome.ntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.MainTest;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The native New Tab Page over a tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NewTabPageTest {
    @Test
    public void buttonsOpenTheBookmarksAndOpenTabsSectionsInTheTab() throws Exception {
        ActivityController<Main> controller = MainTest.startFresh();
        Main main = controller.get();
        Tab tab = main.getCurrentTab();
        // A one-element array, because the anonymous listener cannot assign a local variable.
        final boolean[] searched = new boolean[1];
        NewTabPage page = new NewTabPage(main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searched[0] = true;
            }
        }, tab);
        assertEquals(main.getString(R.string.newtab), page.getTitle());

        page.getView().findViewById(R.id.bookmarks_button).performClick();
        // The bookmarks and open-tabs buttons load fragment URLs of the new tab page in the same
        // tab, not in a new one.
        assertEquals("chrome://newtab/#bookmarks", tab.getUrl());
        page.getView().findViewById(R.id.other_devices_button).performClick();
        assertEquals("chrome://newtab/#open_tabs", tab.getUrl());
        page.getView().findViewById(R.id.search_box).performClick();
        assertTrue(searched[0]);
        // Tears the activity down here, because the class has no tearDown.
        controller.pause().stop().destroy();
    }
}
