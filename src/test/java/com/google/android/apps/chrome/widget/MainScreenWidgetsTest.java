/*
 * Drives the main activity under Robolectric to check three parts of the main screen. The first is
 * the tooltip bubble that the welcome page shows, and the popup-menu notification that hides it.
 * The second is the new-tab button's text colour and compound padding. The third is the control
 * container's readiness for bitmap capture and its invalidation listener. Each test starts the
 * activity through MainTest helpers and keeps the controller in one shared field, which the
 * teardown then winds down, so each test has to set that field first.
 */
package com.google.android.apps.chrome.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.MainTest;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.widget.bubble.TextBubble;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The main screen's welcome-page tooltips, new-tab button and control container. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenWidgetsTest {
    private ActivityController<Main> mController;

    @After
    public void tearDown() {
        // Ends the activity's lifecycle in the order pause, stop, destroy, the reverse of how the
        // tests bring it up.
        mController.pause().stop().destroy();
    }

    @Test
    public void welcomePageShowsTooltipsUntilThePopupMenuShows() throws Exception {
        mController = MainTest.startFresh();
        Main main = mController.get();
        // Loading the welcome page is what brings up the tooltip, and the run that follows gives
        // it time to show before the latest popup window is read.
        main.getCurrentTab().loadUrl("chrome://welcome/", null, 0);
        MainTest.run(100);
        // The application's most recent popup window is taken to be the bubble; the cast below
        // requires it to be a TextBubble anchored on the tab switcher button.
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bubble.isShowing());
        assertSame(main.findViewById(R.id.tab_switcher_button),
                ((TextBubble) bubble).getAnchorView());
        // The content view's toString is the failure message, so a mismatch shows what the bubble
        // held instead.
        assertTrue(bubble.getContentView().toString(), containsText(bubble,
                main.getString(R.string.fre_welcome_page_tabs)));

        // Broadcasting that the popup menu was shown must dismiss the tooltip; run(50) gives the
        // dismissal time to happen before the check.
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.POP_UP_MENU_SHOWN);
        MainTest.run(50);
        assertFalse(bubble.isShowing());
    }

    /**
     * Looks only at the direct children of the bubble's content, which must be a ViewGroup or the
     * cast throws, so a TextView nested deeper is not found; the match is exact string equality,
     * so text with a trailing space returns false.
     */
    private static boolean containsText(PopupWindow bubble, String text) {
        android.view.ViewGroup content = (android.view.ViewGroup) bubble.getContentView();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView
                    && text.equals(((TextView) content.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newTabButtonPullsItsTextToItsImageInTheTabCountColour() throws Exception {
        mController = MainTest.startFresh();
        Main main = mController.get();
        Button button = (Button) main.findViewById(R.id.new_tab_button);
        assertEquals(main.getResources().getColor(R.color.toolbar_switcher_tab_count_color),
                button.getCurrentTextColor());
        // The expected pull-in is the image's right padding minus the text's left padding; with 8
        // px and 3 px the offset is 5, so the compound left padding must be the plain left padding
        // less 5.
        int offset = main.getResources().getDimensionPixelSize(
                R.dimen.toolbar_new_tab_image_right_padding) - main.getResources()
                .getDimensionPixelSize(R.dimen.toolbar_new_tab_text_left_padding);
        assertEquals(button.getPaddingLeft() - offset, button.getCompoundPaddingLeft());
    }

    @Test
    public void controlContainerTellsOfInvalidationsOnceAPageUrlChanged() throws Exception {
        // Prepared without startFresh so the activity can be created alone and the container
        // checked before start, when it must not yet be ready.
        MainTest.prepare();
        mController = Robolectric.buildActivity(Main.class, MainTest.launcherIntent()).create();
        ControlContainer container =
                (ControlContainer) mController.get().findViewById(R.id.control_container);
        assertFalse(container.isReadyForBitmapCapture());
        mController.start().postCreate(null).resume().visible();
        // The New Tab Page's URL comes in as start-up ends.
        for (int i = 0; i < 500 && !container.isReadyForBitmapCapture(); i++) MainTest.run(10);
        // The loop above gives up after 500 rounds of 10 ms, about 5 s, so this fails if the page
        // URL never arrives.
        assertTrue(container.isReadyForBitmapCapture());

        // Final so the anonymous listener can add to it; every rectangle reported as invalidated
        // is kept.
        final List<Rect> dirty = new ArrayList<Rect>();
        container.setOnHierarchyInvalidateListener(
                new ControlContainer.OnHierarchyInvalidateListener() {
                    @Override
                    public void onHierarchyInalidated(Rect rect) {
                        dirty.add(rect);
                    }
                });
        // Robolectric draws no frames: the screen is drawn once, as the display would.
        container.getRootView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // After that single draw, invalidating the tab switcher button must reach the listener
        // with at least one rectangle.
        mController.get().findViewById(R.id.tab_switcher_button).invalidate();
        assertFalse(dirty.isEmpty());
    }
}
