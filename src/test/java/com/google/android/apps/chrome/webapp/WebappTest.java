/*
 * Runs the Webapp activity under Robolectric and checks how it starts, loads its page, routes
 * keys, ends with a result and cleans up after itself. webappIntent builds an intent that names an
 * app and a URL. start checks that the intent resolves to Webapp, sets the activity up and lets
 * the main looper run for 100 ms. field and bridges then reach private state of the activity and
 * its content view. Metrics actions are observed by scanning the shadow log with logged. The
 * remaining tests cover the URL checker, the page's device-info bridge, cache and data clearing,
 * and playback quality reports.
 */
package com.google.android.apps.chrome.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.chrome.AppHost;
import com.google.android.apps.chrome.ExternalVideoSurfaceContainer;
import com.google.android.tv.settings.TvSettings;
import com.google.tv.Loopback;
import com.google.tv.dial.launcher.LaunchServiceTest;
import com.google.tv.dial.launcher.WebappLauncherActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.chromium.chrome.browser.ChromeWebContentsDelegateAndroid;
import org.chromium.content.browser.ContentViewClient;
import org.chromium.content.browser.WebContentsObserverAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebappTest {
    private static final String YOUTUBE = "https://www.youtube.com/tv";
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent webappIntent(String appName, String url) {
        // The app name becomes the host of a webapp: URI, and the page URL travels as the "url"
        // extra.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("webapp://" + appName)).putExtra("url", url);
    }

    /** Starts the activity the intent resolves to, as the system does; it must be Webapp. */
    private ActivityController<Webapp> start(Intent intent) {
        // Fails if the manifest would route the intent elsewhere, because building the activity
        // directly would skip that routing.
        assertEquals(Webapp.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<Webapp> webapp = Robolectric.buildActivity(Webapp.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page arrives
        return webapp;
    }

    private static <T> T field(Object object, String name) {
        // Reads a private field by name. The result type is inferred from the caller, so a wrong
        // type fails only where the value is assigned.
        return ReflectionHelpers.getField(object, name);
    }

    private static Map<String, Object> bridges(Webapp webapp) {
        // The JavaScript interfaces the content view offers to the page, keyed by name.
        return field(webapp.mContentView.getContentViewCore(), "mJavascriptInterfaces");
    }

    private static boolean logged(String tag, String message) {
        // The whole message must match exactly, so a metric carrying different numbers is not
        // found.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }

    @Test
    public void dialLaunchRunsTheWebappUntilItsPageCloses() throws Exception {
        // The services started here are destroyed in finally so they do not outlive the test.
        List<ServiceController<? extends Service>> services = AppHost.startServices();
        try (Loopback dial = new Loopback()) {
            // A launch POST for the app with payload v=abc must get a 201 answer.
            assertTrue(dial.http("POST", "/apps/ChromeCast", "", "v=abc")
                    .startsWith("HTTP/1.1 201 "));
            // The launch starts the launcher activity, which in turn starts the web app for a
            // result. That intent is copied before it is started.
            ActivityController<WebappLauncherActivity> launcher = Robolectric.buildActivity(
                    WebappLauncherActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            Intent intent = shadowOf(launcher.get()).getNextStartedActivityForResult().intent;
            Webapp webapp = start(new Intent(intent)).get();

            // The page of the DIAL launch is loaded under the splash, which then hides.
            assertEquals("https://www.gstatic.com/cv/receiver.html?v=abc",
                    webapp.mContentView.getUrl());
            assertEquals(View.GONE, webapp.mLoadingView.getVisibility());
            // The page gets a device-info bridge named webappInfo.
            assertTrue(bridges(webapp).get("webappInfo") instanceof DeviceInfoProvider);
            // Both the app start and the page load are recorded as metrics actions.
            assertTrue(logged("UmaRecordAction", "AppStarted.ChromeCast"));
            assertTrue(logged("UmaRecordAction", "PageLoaded"));

            // A video of the page gets a surface below the page, where the page shows it.
            ContentViewClient client = ReflectionHelpers.callInstanceMethod(webapp,
                    "createContentViewClient");
            // Video 4 asks for a surface and is then given a geometry. The numbers after the id
            // must reach the surface's layout as width 320 and top margin 20.
            client.onExternalVideoSurfaceRequested(4);
            client.onGeometryChanged(4, 10, 20, 320, 180);
            ViewGroup surfaces = ExternalVideoSurfaceContainer.getInstance();
            ViewGroup holder = webapp.findViewById(R.id.content_view_holder);
            // Index 0 puts the surface container first in the holder, beneath the page.
            assertEquals(0, holder.indexOfChild(surfaces));
            FrameLayout.LayoutParams place = (FrameLayout.LayoutParams)
                    ((SurfaceView) surfaces.getChildAt(0)).getLayoutParams();
            assertEquals(320, place.width);
            assertEquals(20, place.topMargin);

            // The page closes itself: the web app ends with RESULT_OK, and its launcher with it.
            ((ChromeWebContentsDelegateAndroid) field(webapp, "mWebContentsDelegate"))
                    .closeContents();
            assertTrue(webapp.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(webapp).getResultCode());
            // The launcher finishes only after it receives the web app's result.
            shadowOf(launcher.get()).receiveResult(intent, Activity.RESULT_OK, null);
            assertTrue(launcher.get().isFinishing());
        } finally {
            for (ServiceController<? extends Service> service : services) {
                service.destroy();
            }
        }
    }

    @Test
    public void webappEndsWithTheResultOfWhatStoppedIt() {
        // A URL outside the app's pattern: no page at all, through resume and pause.
        ActivityController<Webapp> refused =
                start(webappIntent("chromecast", "https://evil.example/")).pause();
        assertTrue(refused.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused.get()).getResultCode());
        assertNull(refused.get().mContentView);

        // Only a failed load of the launch URL ends the web app, with the error.
        Webapp failed = start(webappIntent("YouTube", YOUTUBE)).get();
        WebContentsObserverAndroid loads = field(failed, "mWebContentsObserver");
        // A failed load of a URL other than the launch URL leaves the activity running.
        loads.didFailLoad(false, false, -2, "failed", "https://www.youtube.com/ad");
        assertFalse(failed.isFinishing());
        // A failed load of the launch URL gives the result RESULT_FIRST_USER + 1, with the error
        // code and description as extras.
        loads.didFailLoad(true, true, -105, "net::ERR_NAME_NOT_RESOLVED", YOUTUBE);
        assertEquals(Activity.RESULT_FIRST_USER + 1, shadowOf(failed).getResultCode());
        Intent error = shadowOf(failed).getResultIntent();
        assertEquals(-105, error.getIntExtra("ErrorCode", 0));
        assertEquals("net::ERR_NAME_NOT_RESOLVED", error.getStringExtra("Description"));

        // A crashed renderer.
        Webapp crashed = start(webappIntent("youtube", YOUTUBE)).get();
        ((ContentViewClient) ReflectionHelpers.callInstanceMethod(crashed,
                "createContentViewClient")).onTabCrash();
        // A renderer crash ends the activity with RESULT_FIRST_USER + 2, one above the
        // load-failure result.
        assertEquals(Activity.RESULT_FIRST_USER + 2, shadowOf(crashed).getResultCode());
    }

    @Test
    public void urlsMustMatchTheirAppsPatternFromTheDeviceSettingsFirst() {
        ContentResolver resolver = app.getContentResolver();
        // For this app, an https URL on its domain passes while the same domain over plain http
        // fails.
        assertTrue(WebappUrlChecker.isValidUrl(resolver, "netflix", "https://api.netflix.com/x"));
        assertFalse(WebappUrlChecker.isValidUrl(resolver, "netflix", "http://www.netflix.com/"));
        // A host that only begins with the expected domain is refused, so matching a prefix of the
        // host is not enough.
        assertFalse(WebappUrlChecker.isValidUrl(resolver, "bbc", "https://www.bbc.com.evil.example/"));
        // An app name with no known pattern is refused.
        assertFalse(WebappUrlChecker.isValidUrl(resolver, "other", "https://www.bbc.com/"));

        // The device settings' pattern wins; one without a scheme is for https.
        LaunchServiceTest.Gservices.values.put("webapp:bbc", "www\\.bbc\\.co\\.uk");
        Robolectric.setupContentProvider(LaunchServiceTest.Gservices.class,
                "com.google.android.gsf.gservices");
        assertTrue(WebappUrlChecker.isValidUrl(resolver, "bbc", "https://www.bbc.co.uk/iplayer"));
        // Once the override exists, the host the app accepted before no longer passes.
        assertFalse(WebappUrlChecker.isValidUrl(resolver, "bbc", "https://www.bbc.com/"));
        assertFalse(WebappUrlChecker.isValidUrl(resolver, "bbc", "http://www.bbc.co.uk/"));
    }

    private static KeyEvent key(int keyCode, int metaState) {
        // A key-down event with zero times, no repeat and the given meta state.
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, metaState);
    }

    @Test
    public void keysAreRemappedKeptFromThePageOrLeftToTheSystem() {
        // An odd last code has no pair and is left out.
        ActivityController<Webapp> controller = start(webappIntent("youtube", YOUTUBE).putExtra(
                "custom_key_code", new int[] {KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_MEDIA_PLAY,
                        KeyEvent.KEYCODE_Y}));
        Webapp webapp = controller.get();
        final List<Integer> page = new ArrayList<>();
        View.OnKeyListener pageKeys = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                page.add(keyCode);
                return true;
            }
        };
        // The listener records every key the content view passes on to the page and consumes each
        // one.
        webapp.mContentView.setOnKeyListener(pageKeys);
        assertTrue(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_X, 0)));
        assertTrue(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_Y, 0)));
        // The TV key is not consumed, so it goes on to the system.
        assertFalse(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_TV, 0)));
        // Menu and search are consumed but never reach the page, since the recorded list holds
        // only three keys.
        assertTrue(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_MENU, 0)));
        assertTrue(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_SEARCH, 0)));
        // Ctrl+A is consumed without reaching the page, while a plain A does reach it.
        assertTrue(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON)));
        assertTrue(webapp.dispatchKeyEvent(key(KeyEvent.KEYCODE_A, 0)));
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_Y, KeyEvent.KEYCODE_A),
                page);

        // The page hears of pauses and resumes.
        controller.pause().resume();
        // The resume from setup plus this pause and resume give three scripts. Each is guarded so
        // that a page without a webapp object is unaffected.
        List<String> scripts = field(webapp.mContentView.getContentViewCore(), "mScripts");
        assertEquals(List.of("if (typeof(webapp) != 'undefined') { webapp.onResume(); }",
                "if (typeof(webapp) != 'undefined') { webapp.onPause(); }",
                "if (typeof(webapp) != 'undefined') { webapp.onResume(); }"), scripts);

        // With media keys only, other keys are swallowed.
        Webapp mediaOnly = start(webappIntent("youtube", YOUTUBE).putExtra(
                "com.google.android.apps.chrome.PROCESS_MEDIA_KEY_ONLY", true)).get();
        mediaOnly.mContentView.setOnKeyListener(pageKeys);
        page.clear();
        assertTrue(mediaOnly.dispatchKeyEvent(key(KeyEvent.KEYCODE_A, 0)));
        assertTrue(mediaOnly.dispatchKeyEvent(key(KeyEvent.KEYCODE_MEDIA_PAUSE, 0)));
        // A is consumed, but only MEDIA_PAUSE reaches the page.
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PAUSE), page);
    }

    @Test
    public void pageBridgeTellsTheDevicesNameModelAndKeyboard() {
        // The model and device name are set before the activity starts, so the bridge reports
        // them.
        ShadowBuild.setModel("TV-42");
        TvSettings.System.setUserDeviceName(app, "Living room");
        DeviceInfoProvider info = (DeviceInfoProvider) bridges(
                start(webappIntent("youtube", YOUTUBE)).get()).get("webappInfo");
        assertEquals("Living room", info.getFriendlyName());
        assertEquals("TV-42", info.getOemModelName());
        assertFalse(info.isQwertyKeyboardPresent());
        RuntimeEnvironment.setQualifiers("+qwerty");
        // Keyboard presence is read at each call, so changing the qualifiers after start flips the
        // answer.
        assertTrue(info.isQwertyKeyboardPresent());
    }

    @Test
    public void webappsCacheAndDataAreCleared() throws Exception {
        // The web app's data directory. Its cache subdirectory is seeded with one file.
        File data = app.getDir("webapp", Context.MODE_PRIVATE);
        File cache = new File(data, "cache");
        assertTrue(new File(cache, "pages").mkdirs());
        assertTrue(new File(cache, "pages/page").createNewFile());
        // The clear_cache extra removes the cache directory but keeps the data directory.
        start(webappIntent("youtube", YOUTUBE).putExtra("clear_cache", true));
        assertFalse(cache.exists());
        assertTrue(data.exists());

        assertTrue(new File(data, "Local Storage").mkdir());
        // The clear-data receiver removes the whole data directory, including the Local Storage
        // folder just made.
        new ClearDataReceiver().onReceive(app, new Intent());
        assertFalse(data.exists());
    }

    @Test
    public void playbackQualityIsReportedEveryFiveSecondsForTheRunningCastApp() {
        // Reports are tagged with the name of the app recorded as started.
        CastMetricsHelper.getInstance().recordAppStarted("Netflix");
        PlaybackQualityReporter reporter = new PlaybackQualityReporter();
        // A first report with no frames, two seconds before the video shows frames.
        reporter.processFpsInfo(0, 0, 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        reporter.processFpsInfo(24, 0, 0);
        for (int i = 0; i < 4; i++) reporter.processFpsInfo(60, 1, 2);
        // The video started 24 frames of the steady 60 fps (16 ms each) before its first report.
        assertTrue(logged("UmaRecordAction", "Cast.Netflix.StartupTimeToDisplayVideo 1616"));
        // The per-five-seconds summaries are not written by the reports so far; the next report
        // writes them.
        assertFalse(logged("UmaRecordAction", "Cast.Netflix.DisplayedFramesPerSecond 49 of 50"));
        reporter.processFpsInfo(60, 1, 2);
        assertTrue(logged("UmaRecordAction", "Cast.Netflix.DisplayedFramesPerSecond 49 of 50"));
        assertTrue(logged("UmaRecordAction", "Cast.Netflix.DelayedAndDroppedFramesPer5Sec 15 of 50"));

        // Once the app has stopped, nothing more is recorded.
        CastMetricsHelper.getInstance().recordAppStopped("Netflix");
        CastMetricsHelper.getInstance().recordMediaStart();
        assertFalse(logged("UmaRecordAction", "MediaPlay.Netflix"));
    }
}
