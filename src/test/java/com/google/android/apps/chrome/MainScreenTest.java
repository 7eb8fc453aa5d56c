/*
 * Drives the main screen under Robolectric and checks the features it joins as they react to
 * notifications, broadcasts, clicks and lifecycle calls. Each test calls launch, which uses
 * MainTest's helpers: setUp prepares the device, and start waits until the UI is initialised.
 * tearDown then winds down whatever controller the test left in mController. Time moves only
 * through MainTest.run or explicit looper idling, so every check on delayed work depends on the
 * milliseconds a test passes in. Two private helpers find a direct child view by class and read
 * the title that text selection gives its action mode.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.chrome.infobar.InfoBarContainer;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.ContentViewStatics;
import org.chromium.content.common.CommandLine;
import org.chromium.content.common.TraceEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The parts that the main screen joins: the New Tab Page's toolbar, the find bar, the start-up
 * snapshot, the usage-statistics infobar, voice search, the window's warning, text selection,
 * fullscreen and the pages' timers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by launch, or by a test that rebuilds the activity; tearDown ends only the controller
     * stored here, so a rebuilt activity must be assigned back to this field.
     */
    private ActivityController<Main> mController;
    private Main mMain;

    @Before
    public void setUp() throws Exception {
        MainTest.prepare();
        // Appended after prepare, which initialises the command line from a file that does not
        // exist, so each launch opens a fresh New Tab Page rather than restoring saved tabs.
        CommandLine.getInstance().appendSwitch("no-restore-state");
    }

    @After
    public void tearDown() {
        if (mController != null) mController.pause().stop().destroy();
    }

    /**
     * MainTest.start polls for up to 500 steps of 10 ms (5 s of looper time) until mUIInitialized
     * is set, then runs 100 ms more.
     */
    private void launch() throws Exception {
        mController = MainTest.start(MainTest.launcherIntent());
        mMain = mController.get();
    }

    /**
     * Looks only at direct children, not deeper, and returns the first match or null; several
     * tests rely on null to show that a view was removed.
     */
    private static <T extends View> T find(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) return type.cast(parent.getChildAt(i));
        }
        return null;
    }

    @Test
    public void newTabPageToolbarCallsIntoThePage() throws Exception {
        launch();
        ContentView page = mMain.getCurrentTab().getContentView();
        NewTabPageToolbar toolbar = find(page, NewTabPageToolbar.class);
        // getDeclaredField searches only the runtime class of the content view core, not its
        // superclasses, and setAccessible is needed because the field is private.
        java.lang.reflect.Field field =
                page.getContentViewCore().getClass().getDeclaredField("mScripts");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<String> scripts = (List<String>) field.get(page.getContentViewCore());
        // contains is used because the order of these start-up calls is not checked.
        assertTrue(scripts.contains("ntp.setIncognitoMode(false);"));
        assertTrue(scripts.contains("ntp.setSyncEnabled(false)"));
        assertTrue(scripts.contains("ntp.snapshots([])"));

        toolbar.findViewById(R.id.bookmarks_button).performClick();
        assertEquals("ntp.openSection('bookmarks')", scripts.get(scripts.size() - 1));

        // The print-job service's news of its documents sends them to the page again.
        int sent = scripts.size();
        mMain.sendBroadcast(new Intent(
                "com.google.android.apps.chrome.snapshot.ACTION_SNAPSHOT_STATE_UPDATE"));
        // Lets the broadcast receiver run on the main looper.
        MainTest.run(50);
        assertEquals("ntp.snapshots([])", scripts.get(scripts.size() - 1));
        // Counting before the broadcast proves that exactly one script was sent, not several.
        assertEquals(sent + 1, scripts.size());

        // Leaving the New Tab Page takes the toolbar away.
        mMain.getCurrentTab().loadUrl("http://example.com/", null, 0);
        MainTest.run(150);
        // find sees only direct children, so null means the toolbar is no longer attached to the
        // page view.
        assertNull(find(page, NewTabPageToolbar.class));
    }

    @Test
    public void findBarShowsOn44AndHidesOn45() throws Exception {
        launch();
        Bundle text = new Bundle();
        text.putString("text", "needle");
        // Notification 44 carries the query in the bundle under the key "text", and the find field
        // shows it.
        ChromeNotificationCenter.broadcastNotification(44, text);
        MainTest.run(50);
        assertTrue(mMain.mFindToolbarWrapper.isShowing());
        assertEquals("needle", ((TextView) mMain.findViewById(R.id.find_query)).getText()
                .toString());
        mMain.findViewById(R.id.close_find_button).performClick();
        MainTest.run(50);
        assertFalse(mMain.mFindToolbarWrapper.isShowing());
    }

    @Test
    public void snapshotOfTheLastPageShowsAtTheNextStartThenFades() throws Exception {
        // Reinitialising from a missing file drops the no-restore-state switch that setUp added,
        // so the second start restores the tab loaded here.
        CommandLine.initFromFile("/nonexistent");
        launch();
        mMain.getCurrentTab().loadUrl("http://example.com/", null, 0);
        MainTest.run(150);
        mController.pause().stop().destroy();
        // The flag is read only after the full pause, stop and destroy sequence.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(mMain)
                .getBoolean("Snapshot taken", false));

        // Shown from the start; faded once the restored page has loaded.
        mController = Robolectric.buildActivity(Main.class, MainTest.launcherIntent()).setup();
        // The second start uses setup without MainTest.start's wait loop, so the snapshot is
        // checked before start-up has finished running.
        mMain = mController.get();
        StartUpSnapshotHandler snapshots = mMain.mStartUpSnapshotHandler;
        assertSame(mMain.mContentContainer, snapshots.mSnapshot.getParent());
        // After 1500 ms of looper time the URL bar shows only the host, and the snapshot view has
        // been detached from the container.
        MainTest.run(1500);
        assertEquals("example.com", mMain.getLocationBar().getUrlBar().getText().toString());
        assertNull(snapshots.mSnapshot.getParent());
    }

    @Test
    public void disableSnapshotSwitchTakesNoSnapshot() throws Exception {
        CommandLine.getInstance().appendSwitch("disable-snapshot");
        launch();
        mMain.getCurrentTab().loadUrl("http://example.com/", null, 0);
        MainTest.run(150);
        // The flag is checked right after the pause; resume puts the activity back so that
        // tearDown's pause acts on a resumed activity.
        mController.pause();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(mMain)
                .getBoolean("Snapshot taken", false));
        mController.resume();
    }

    @Test
    public void usageStatisticsInfobarAfterTwentyPageLoadsSetsCrashUploads() throws Exception {
        // Seeded at 19 before launch, so the single page load below brings the count to twenty and
        // the infobar appears.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(UmaStatsOptInListener.PAGE_LOADS_UMA_OPT_IN, 19).commit();
        launch();
        Tab tab = mMain.getCurrentTab();
        tab.loadUrl("http://example.com/", null, 0);
        MainTest.run(50);
        InfoBarContainer infoBars = find(tab.getContentView(), InfoBarContainer.class);
        assertEquals(1, infoBars.getChildCount());
        ViewGroup bar = (ViewGroup) infoBars.getChildAt(0);
        // The bar's second child is clicked; afterwards crash uploads are allowed, the counter is
        // set to -1, and the bar is removed.
        bar.getChildAt(1).performClick();
        assertFalse(ChromePreferenceManager.getInstance(mMain).isNeverUploadCrashDump());
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(mMain)
                .getInt(UmaStatsOptInListener.PAGE_LOADS_UMA_OPT_IN, 0));
        assertEquals(0, infoBars.getChildCount());
    }

    @Test
    public void voiceSearchAsksTheRecognizerAndSearchesForWhatWasSaid() throws Exception {
        launch();
        // With activity checking on, starting an activity that nothing resolves fails, so the
        // first voice request ends in the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ChromeNotificationCenter.broadcastNotification(56);
        MainTest.run(20);
        assertEquals(mMain.getString(R.string.voice_search_error),
                ShadowToast.getTextOfLatestToast());

        // Registers a resolvable recognizer for ACTION_RECOGNIZE_SPEECH, so the second request is
        // started for a result.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognizer";
        shadowOf(mMain.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        ChromeNotificationCenter.broadcastNotification(56);
        MainTest.run(20);
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(104, request.requestCode);
        assertEquals("web_search",
                request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        // Of the two results only the first, "weather today", becomes the search, and its space is
        // encoded as '+'.
        shadowOf(mMain).receiveResult(request.intent, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                        new ArrayList<String>(Arrays.asList("weather today", "whether"))));
        MainTest.run(20);
        assertEquals("https://google.com/search?q=weather+today", mMain.getCurrentTab().getUrl());
    }

    @Test
    public void missingResultCallbackWarnsOnTheCurrentTab() throws Exception {
        launch();
        // The message becomes the text of the first child of the bar that is added to the current
        // tab's infobar container.
        mMain.mChromeWindow.showCallbackNonExistentError("The page asked for a file");
        InfoBarContainer infoBars =
                find(mMain.getCurrentTab().getContentView(), InfoBarContainer.class);
        ViewGroup bar = (ViewGroup) infoBars.getChildAt(0);
        assertEquals("The page asked for a file", ((TextView) bar.getChildAt(0)).getText());
        // It stays when the tab navigates.
        mMain.getCurrentTab().loadUrl("http://example.com/", null, 0);
        // The check runs right after loadUrl, without running the looper.
        assertEquals(1, infoBars.getChildCount());
    }

    /** Records the title that the action mode is given. */
    private static class TitledActionMode extends ActionMode {
        CharSequence mTitle = "unset";

        @Override public void setTitle(CharSequence title) { mTitle = title; }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(View view) { }
        @Override public void invalidate() { }
        @Override public void finish() { }
        @Override public Menu getMenu() { return null; }
        @Override public CharSequence getTitle() { return mTitle; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return null; }
    }

    /**
     * Calls the selection callback's onCreateActionMode directly with a fake mode and a null menu,
     * then returns whatever title was recorded.
     */
    private CharSequence selectionTitle() {
        TitledActionMode mode = new TitledActionMode();
        mMain.getCurrentTab().getContentView().getContentViewCore().getSelectActionModeCallback()
                .onCreateActionMode(mode, null);
        return mode.getTitle();
    }

    @Test
    public void textSelectionHasNoTitleOnPhones() throws Exception {
        launch();
        assertNull(selectionTitle());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void textSelectionIsTitledOnTablets() throws Exception {
        // The sw600dp qualifier and this switch are both in place before launch.
        CommandLine.getInstance().appendSwitch("enable-compositor-tab-strip");
        launch();
        assertEquals(mMain.getString(R.string.actionbar_textselection_title), selectionTitle());
    }

    @Test
    public void longPressOnThePageStartsTextSelection() throws Exception {
        launch();
        mMain.getCurrentTab().loadUrl("http://example.com/", null, 0);
        MainTest.run(150);
        int[] xy = new int[2];
        mMain.getCurrentTab().getContentView().getLocationInWindow(xy);
        // Only ACTION_DOWN is sent, 10 px inside the page, with no up event, so the touch is still
        // held once the long-press timeout plus 100 ms has passed.
        mMain.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0] + 10, xy[1] + 10, 0));
        MainTest.run(ViewConfiguration.getLongPressTimeout() + 100);
        // The bar is looked up by the framework's own id name "action_mode_bar" in the android
        // package.
        View modeBar = mMain.findViewById(android.content.res.Resources.getSystem()
                .getIdentifier("action_mode_bar", "id", "android"));
        assertEquals(View.VISIBLE, modeBar.getVisibility());
    }

    @Test
    public void fullscreenHidesTheControlsUnlessAPartHoldsThem() throws Exception {
        launch();
        View controls = mMain.mControlContainer;
        assertTrue(controls.getHeight() > 0);
        // Right after the mode is switched on the controls stay at 0; after 3100 ms they are
        // translated up by their full height.
        mMain.getFullscreenManager().setPersistentFullscreenMode(true);
        // Shown for a while after the browser came to the front, then hidden.
        assertEquals(0f, controls.getTranslationY(), 0f);
        MainTest.run(3100);
        assertEquals(-controls.getHeight(), controls.getTranslationY(), 0f);
        // The find bar holds them while it shows.
        ChromeNotificationCenter.broadcastNotification(59);
        MainTest.run(20);
        assertEquals(0f, controls.getTranslationY(), 0f);
        ChromeNotificationCenter.broadcastNotification(45);
        MainTest.run(20);
        assertEquals(-controls.getHeight(), controls.getTranslationY(), 0f);
    }

    @Test
    public void gpuProfilerFollowsItsBroadcastsWhileTheBrowserIsInFront() throws Exception {
        launch();
        mMain.sendBroadcast(new Intent(mMain.getPackageName() + ".GPU_PROFILER_START"));
        MainTest.run(20);
        assertTrue(TraceEvent.enabled());
        // While paused, the stop broadcast leaves tracing on; only after resume does the same
        // broadcast turn it off.
        mController.pause();
        mMain.sendBroadcast(new Intent(mMain.getPackageName() + ".GPU_PROFILER_STOP"));
        MainTest.run(20);
        assertTrue(TraceEvent.enabled());
        mController.resume();
        mMain.sendBroadcast(new Intent(mMain.getPackageName() + ".GPU_PROFILER_STOP"));
        MainTest.run(20);
        assertFalse(TraceEvent.enabled());
    }

    @Test
    public void pageTimersAreSuspendedFiveMinutesAfterPause() throws Exception {
        launch();
        mController.pause();
        // 299 s after the pause the timers still run; 2 s more (301 s in all) passes five minutes
        // and suspends them. Resume unsuspends them at once, without running the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertFalse(ContentViewStatics.areWebKitSharedTimersSuspended());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ContentViewStatics.areWebKitSharedTimersSuspended());
        mController.resume();
        assertFalse(ContentViewStatics.areWebKitSharedTimersSuspended());
    }
}
