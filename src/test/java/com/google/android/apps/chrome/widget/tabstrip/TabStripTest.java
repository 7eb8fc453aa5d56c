/*
 * Runs the main activity in a 1024 by 600 dp configuration with smallest width 600 dp and drives
 * its tab strip. It covers taps, the close and new-tab buttons, the incognito strip and toggle,
 * the empty background, back, long-press drag reordering, model moves and fling scrolling. Set-up
 * starts the activity fresh and caches the current tab model, the strip manager and the normal
 * strip. Tests change the model and let time pass with MainTest.run, or with frames where the
 * strip animates, then check both model and strip. Touch helpers build events at the strip's
 * vertical middle, sharing one down time per gesture, and the tests read strip fields such as
 * mTabViews and mScrollOffset directly.
 */
package com.google.android.apps.chrome.widget.tabstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.MainTest;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModel$TabLaunchType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The tablet's tab strip as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w1024dp-h600dp")
public class TabStripTest {
    private ActivityController<Main> mController;
    private Main mMain;
    private TabModel mModel;
    private TabStripManager mManager;
    /**
     * The strip for the normal model; incognito tabs get a separate strip that the manager adds.
     */
    private TabStrip mStrip;

    @Before
    public void setUp() throws Exception {
        mController = MainTest.startFresh();
        mMain = mController.get();
        mModel = mMain.getCurrentTabModel();
        mManager = (TabStripManager) mMain.findViewById(R.id.tabstrip);
        mStrip = (TabStrip) mManager.findViewById(R.id.tab_strip);
    }

    @After
    public void tearDown() {
        mController.pause().stop().destroy();
    }

    /**
     * Launches a tab from the menu and gives it 100 ms to reach the strip; the new tab becomes
     * current, so one open after a fresh start leaves the index at 1.
     */
    private void open(String url) throws InterruptedException {
        mModel.launchUrl(url, null, TabModel$TabLaunchType.FROM_MENU);
        MainTest.run(100);
    }

    /** Robolectric draws no frames: the strip is drawn as the display would, as time goes. */
    private void frames(int millis) throws InterruptedException {
        // Each round runs 20 ms and then draws once, so frames(300) makes 15 draws; the integer
        // division means frames(30) makes only 1 and frames(10) none, and a 1 by 1 bitmap is
        // enough because only the strip's state is checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < millis / 20; i++) {
            MainTest.run(20);
            mStrip.draw(canvas);
        }
    }

    /**
     * Down time of the current gesture, set only on ACTION_DOWN and reused by every later event,
     * since all events of one gesture share their down time.
     */
    private long mDownTime;

    private void touch(int action, float x) {
        if (action == MotionEvent.ACTION_DOWN) mDownTime = SystemClock.uptimeMillis();
        // The y value is half the strip's height so each touch lands inside the strip; the meta
        // state is 0.
        MotionEvent event = MotionEvent.obtain(mDownTime, SystemClock.uptimeMillis(), action, x,
                mStrip.getHeight() / 2f, 0);
        mStrip.dispatchTouchEvent(event);
        // Recycling hands the event back to MotionEvent's pool, so it must not be used after this.
        event.recycle();
    }

    private void touchAndRun(int action, float x) throws InterruptedException {
        touch(action, x);
        // Running 10 ms after each event lets work posted by the strip happen between the events
        // of a gesture.
        MainTest.run(10);
    }

    private float centerOf(TabView view) {
        // Adds the translation to the left edge so a tab shifted by an animation is hit where it
        // is drawn; left 0, translation 10 and width 200 give 110.
        return view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
    }

    @Test
    public void stripShowsTheTabsAndTapCloseAndNewTabAct() throws Exception {
        open("http://a.example/");
        assertEquals(2, mStrip.getTabCount());
        assertEquals(1, mModel.index());

        TabView first = mStrip.mTabViews.get(0);
        // A down and an up at the same point with no time between them make a tap, which selects
        // the first tab; its URL shows it is the start-up New Tab Page.
        touch(MotionEvent.ACTION_DOWN, centerOf(first));
        touch(MotionEvent.ACTION_UP, centerOf(first));
        MainTest.run(100);
        assertEquals(0, mModel.index());
        assertEquals("chrome://newtab/", mMain.getCurrentTab().getUrl());

        // The close takes effect through the strip's animation, so frames are drawn before the
        // counts are checked.
        first.mCloseButton.performClick();
        frames(300);
        assertEquals(1, mModel.getCount());
        assertEquals(1, mStrip.getTabCount());

        mStrip.mNewTabButton.performClick();
        MainTest.run(100);
        assertEquals(2, mModel.getCount());
        assertEquals(2, mStrip.getTabCount());
    }

    @Test
    public void incognitoTabsGetTheirStripIndicatorAndToggle() throws Exception {
        mMain.getTabModelSelector().getModel(true).launchUrl("http://secret.example/", null,
                TabModel$TabLaunchType.FROM_MENU);
        MainTest.run(100);
        // The incognito strip is the manager's last child and the indicator its first.
        TabStrip incognitoStrip = (TabStrip) mManager.getChildAt(mManager.getChildCount() - 1);
        assertNotSame(mStrip, incognitoStrip);
        assertEquals(View.VISIBLE, incognitoStrip.getVisibility());
        assertEquals(View.GONE, mStrip.getVisibility());
        assertEquals(1, incognitoStrip.getTabCount());
        View indicator = mManager.getChildAt(0);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        View toggle = mManager.findViewById(R.id.incognito_button);
        toggle.performClick();
        MainTest.run(100);
        assertFalse(mMain.getTabModelSelector().isIncognitoSelected());
        assertEquals(View.VISIBLE, mStrip.getVisibility());
        assertEquals(View.GONE, indicator.getVisibility());

        // Closing the last incognito tab takes its strip, indicator and toggle away.
        toggle.performClick();
        // The toggle first switches back to incognito, so the indicator is visible again before
        // the last incognito tab is closed.
        MainTest.run(100);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        mMain.getTabModelSelector().getModel(true).closeTabByIndex(0);
        MainTest.run(100);
        assertEquals(View.VISIBLE, mStrip.getVisibility());
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(View.GONE, toggle.getVisibility());
    }

    @Test
    public void closingTheLastTabShowsTheEmptyBackgroundUntilATabOpens() throws Exception {
        // Closing the only tab of the fresh start leaves the model empty.
        mModel.closeTabByIndex(0);
        MainTest.run(100);
        View empty = mMain.findViewById(R.id.empty_container);
        assertEquals(View.VISIBLE, empty.getVisibility());
        open("http://a.example/");
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void backGoesBackInTheTabBesideTheStrip() throws Exception {
        // Back must go back in the current tab's history, returning it to the New Tab Page.
        mMain.getCurrentTab().loadUrl("http://a.example/", null, 0);
        MainTest.run(50);
        mMain.onBackPressed();
        assertEquals("chrome://newtab/", mMain.getCurrentTab().getUrl());
    }

    @Test
    public void longPressDragReordersTheModelAndFadesTheStrip() throws Exception {
        open("http://a.example/");
        open("http://b.example/");
        final List<Integer> drags = new ArrayList<Integer>();
        ChromeNotificationCenter.ChromeNotificationHandler handler =
                new ChromeNotificationCenter.ChromeNotificationHandler() {
                    @Override
                    public void handleMessage(Message msg) {
                        drags.add(msg.what);
                    }
                };
        // Only codes 46 and 47 are recorded, in the order they are heard.
        ChromeNotificationCenter.registerForNotifications(new int[] {46, 47}, handler);
        int firstId = mModel.getTab(0).getId();
        float x = centerOf(mStrip.mTabViews.get(0));
        touchAndRun(MotionEvent.ACTION_DOWN, x);
        // Holding still for 600 ms must make exactly one code, 46, before any move.
        MainTest.run(600);
        assertEquals(Arrays.asList(46), drags);
        // Ten moves of 20 px take the finger 200 px to the right of the first tab's centre, and on
        // release the first tab must sit at index 1 in both the model and the strip.
        for (int i = 1; i <= 10; i++) touchAndRun(MotionEvent.ACTION_MOVE, x + 20 * i);
        touchAndRun(MotionEvent.ACTION_UP, x + 200);
        ChromeNotificationCenter.unregisterForNotifications(new int[] {46, 47}, handler);
        assertEquals(Arrays.asList(46, 47), drags);
        assertEquals(1, mModel.getTabIndexById(firstId));
        assertEquals(firstId, mStrip.mTabViews.get(1).getTabId());
    }

    @Test
    public void movesInTheModelReachTheStrip() throws Exception {
        open("http://a.example/");
        open("http://b.example/");
        int firstId = mModel.getTab(0).getId();
        // moveTab(0, 2) takes the first of three tabs to the end and moveTab(2, 0) brings it back;
        // the strip must follow both without any touch.
        mModel.moveTab(0, 2);
        MainTest.run(50);
        assertEquals(firstId, mStrip.mTabViews.get(2).getTabId());
        mModel.moveTab(2, 0);
        MainTest.run(50);
        assertEquals(firstId, mStrip.mTabViews.get(0).getTabId());
    }

    @Test
    public void flingScrollsTheStripWithinItsLimits() throws Exception {
        // Seven more tabs, eight in all, overflow the strip so that its minimum scroll offset
        // drops below 0.
        for (int i = 0; i < 7; i++) open("http://" + i + ".example/");
        frames(500);
        assertTrue(mStrip.mMinScrollOffset < 0);
        // The last tabs are shown; a short quick swipe to the right: the strip follows the
        // finger, then flies on toward the first tabs, up to its limit.
        float shown = mStrip.mScrollOffset;
        // Three 10 px steps 10 ms apart make a short, fast swipe to the right, which raises the
        // offset toward 0 while the finger is down.
        touchAndRun(MotionEvent.ACTION_DOWN, 300);
        touchAndRun(MotionEvent.ACTION_MOVE, 310);
        touchAndRun(MotionEvent.ACTION_MOVE, 320);
        touchAndRun(MotionEvent.ACTION_UP, 330);
        float released = mStrip.mScrollOffset;
        assertTrue(released > shown);
        // During a second of frames the fling keeps raising the offset, but it must never pass 0.
        frames(1000);
        assertTrue(mStrip.mScrollOffset > released);
        assertTrue(mStrip.mScrollOffset <= 0);
    }
}

