/*
 * Starts Main the way the launcher does and checks start-up, tab restore, view and search intents,
 * test-only intents and activity results. Its static helpers prepare, launcherIntent, run, start
 * and startFresh are also used by MainScreenTest. prepare must come before start, and run is the
 * only way looper time advances; start polls mUIInitialized through it. The controller a test
 * leaves in mController is destroyed after each test.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import java.io.File;
import java.time.Duration;

import org.chromium.content.common.CommandLine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen started as the launcher starts it: start-up, tabs, intents, debug intents and
 * activity results.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<Main> mController;

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /** A device whose first run is done, with an empty command line. */
    public static void prepare() throws Exception {
        // Resets process state and empties the command line, then marks the first run and the
        // data-reduction promo as done, so a launch goes straight to the browser.
        TestProcess.reset();
        CommandLine.initFromFile("/nonexistent");
        ChromePreferenceManager prefs =
                ChromePreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setFirstRunFlowComplete(true);
        prefs.setDisplayedDataReductionPromo(true);
    }

    @After
    public void tearDown() {
        if (mController != null) mController.pause().stop().destroy();
    }

    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Runs the main looper, its clock following the time that background threads take. */
    public static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    /** Starts Main with the intent, as the system does, and runs it until start-up has ended. */
    public static ActivityController<Main> start(Intent intent) throws InterruptedException {
        // setup runs create, start, postCreate, resume and visible. The loop then waits up to 500
        // × 10 ms for mUIInitialized, and the final 100 ms runs work posted at the end of
        // start-up. It returns even if the flag never became true, so callers assert it
        // themselves.
        ActivityController<Main> controller =
                Robolectric.buildActivity(Main.class, intent).setup();
        for (int i = 0; i < 500 && !controller.get().mUIInitialized; i++) run(10);
        run(100);
        return controller;
    }

    /** Starts Main on a prepared device that has no tabs to restore. */
    public static ActivityController<Main> startFresh() throws Exception {
        prepare();
        // Appended after prepare, in the same order as MainScreenTest's setUp.
        CommandLine.getInstance().appendSwitch("no-restore-state");
        return start(launcherIntent());
    }

    private Main launch(Intent intent) throws InterruptedException {
        mController = start(intent);
        return mController.get();
    }

    @Test
    public void launchShowsTheNewTabPageAndNextLaunchRestoresTheTabs() throws Exception {
        Main main = launch(launcherIntent());
        assertTrue(main.mUIInitialized);
        assertEquals("chrome://newtab/", main.getCurrentTab().getUrl());
        // The current tab's view must be a direct child of the compositor view holder.
        assertTrue(main.mCompositorViewHolder.indexOfChild(main.getCurrentTab().getView()) >= 0);
        main.getCurrentTab().loadUrl("http://example.com/", null, 0);
        main.getCurrentTab().loadUrl("http://example.com/b", null, 0);
        run(150);
        mController.pause().resume(); // saves the tab at /b
        run(50);
        // The tab goes back to the first URL after the save at /b, and the relaunch expects that
        // first URL, not /b.
        main.getCurrentTab().goBack();
        run(150);
        mController.pause().stop().destroy();
        // Cleared so tearDown does not end this destroyed activity again if the relaunch fails.
        mController = null;

        main = launch(launcherIntent());
        assertEquals(1, main.getCurrentTabModel().getCount());
        assertEquals("http://example.com/", main.getCurrentTab().getUrl());
        // The first screen's memory monitor went with it: out of memory reaches this one's only.
        ChromeNotificationCenter.broadcastNotification(49);
        run(20);
    }

    @Test
    public void homepageSwitchOpensTheHomepage() throws Exception {
        // The file holds "chrome" followed by the switches, the first token standing in the
        // program-name position.
        CommandLine.initFromFile(
                writeCommandLine("--no-restore-state --homepage=http://home.example/"));
        Main main = launch(launcherIntent());
        assertEquals("http://home.example/", main.getCurrentTab().getUrl());
    }

    private static String writeCommandLine(String switches) throws Exception {
        // Written to the application's cache directory with the platform's default charset; the
        // path is returned for initFromFile.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "command-line");
        java.nio.file.Files.write(file.toPath(), ("chrome " + switches).getBytes());
        return file.getPath();
    }

    @Test
    public void viewAndSearchIntentsOpenTabsAndEarlyIntentsAreReplayedInOrder() throws Exception {
        // Start-up waits for the first frame, so intents that come before it wait too.
        mController = Robolectric.buildActivity(Main.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://first.example/"))).create();
        // Only create has run, so the two intents below reach the activity before start-up.
        run(100);
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://second.example/")));
        mController.newIntent(new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, "funny cats"));
        assertFalse(mController.get().mUIInitialized);
        mController.start().postCreate(null).resume().visible();
        for (int i = 0; i < 500 && !mController.get().mUIInitialized; i++) run(10);
        run(100);
        Main main = mController.get();
        TabModel model = main.getCurrentTabModel();
        assertEquals(2, model.getCount());
        assertEquals("http://first.example/", model.getTab(0).getUrl());
        // The search loads in the tab that the second URL opened.
        assertEquals("https://google.com/search?q=funny+cats", model.getTab(1).getUrl());
        assertEquals(model.getTab(1), main.getCurrentTab());

        // The same URL again brings its tab to the front.
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://first.example/")));
        run(50);
        assertEquals(2, model.getCount());
        assertEquals(model.getTab(0), main.getCurrentTab());
    }

    @Test
    public void debugIntentsActOnlyWithTheTestIntentsSwitch() throws Exception {
        Main main = launch(launcherIntent());
        // Opens a second tab so that the close-tabs intent has something to close.
        main.getCurrentTabModel().launchUrl("http://a.example/", null,
                TabModel$TabLaunchType.FROM_MENU);
        run(50);
        Intent closeTabs = new Intent("com.google.android.apps.chrome.ACTION_CLOSE_TABS");
        mController.newIntent(closeTabs);
        run(50);
        // Without the switch, the intent leaves both tabs open.
        assertEquals(2, main.getCurrentTabModel().getCount());

        // Appended to the live command line, so the next identical intent acts.
        CommandLine.getInstance().appendSwitch("enable-test-intents");
        mController.newIntent(closeTabs);
        run(50);
        assertEquals(1, main.getCurrentTabModel().getCount());
        // The tab left open is the one opened from the menu, which is current.
        assertEquals("http://a.example/", main.getCurrentTab().getUrl());
    }

    @Test
    public void activityResultsOfFirstRunAndAccountsAct() throws Exception {
        Main main = launch(launcherIntent());
        ChromePreferenceManager prefs = ChromePreferenceManager.getInstance(main);
        // Cleared so launchFirstRunExperience starts the flow; request code 101 is checked, and
        // RESULT_OK marks the flow complete.
        prefs.setFirstRunFlowComplete(false);
        main.launchFirstRunExperience();
        org.robolectric.shadows.ShadowActivity.IntentForResult firstRun =
                shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, firstRun.requestCode);
        assertTrue(main.isOnFirstRun());
        shadowOf(main).receiveResult(firstRun.intent, android.app.Activity.RESULT_OK,
                new Intent());
        assertFalse(main.isOnFirstRun());
        assertTrue(prefs.getFirstRunFlowComplete());

        // A one-element array, so the anonymous handler can change the count.
        final int[] accountAdded = new int[1];
        ChromeNotificationCenter.ChromeNotificationHandler handler =
                new ChromeNotificationCenter.ChromeNotificationHandler() {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        accountAdded[0]++;
                    }
                };
        ChromeNotificationCenter.registerForNotification(50, handler);
        main.startAccountRequest();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, null);
        run(20);
        // Unregistered before the assert, so the handler does not stay in the static notification
        // center.
        ChromeNotificationCenter.unregisterForNotification(50, handler);
        assertEquals(1, accountAdded[0]);

        prefs.setFirstRunFlowComplete(false);
        main.launchFirstRunExperience();
        // A cancel with "Close App" set to true closes every tab and finishes the activity.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_CANCELED, new Intent().putExtra("Close App", true));
        assertEquals(0, main.getCurrentTabModel().getCount());
        assertTrue(main.isFinishing());
    }
}
