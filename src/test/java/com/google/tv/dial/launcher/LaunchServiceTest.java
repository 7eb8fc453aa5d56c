/*
 * Exercises the DIAL side of the started services over local HTTP: the device description, app
 * listing and launch, stop, and the launcher activity that hosts a web app. start registers
 * DiscoveryService in the shadow package manager and routes binds for its interface action to that
 * instance's binder, then starts all services and opens one client socket. Tests send requests
 * through client.http and watch the effects through the shadow application's queue of started
 * activities, main-looper idling, and the ApplicationState held by LaunchService. Gservices is a
 * content provider whose static values map supplies app configs once a test installs it under the
 * gservices authority.
 */
package com.google.tv.dial.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.apps.chrome.AppHost;
import com.google.android.tv.settings.TvSettings;
import com.google.android.tv.discovery.IDiscoveryListener$Stub;
import com.google.android.tv.discovery.IDiscoveryService$Stub;
import com.google.android.tv.discovery.Protocol;
import com.google.android.tv.discovery.RecordType;
import com.google.android.tv.discovery.ServiceRecord;
import com.google.tv.Loopback;
import com.google.tv.discovery.DiscoveryService;
import com.google.tv.httpserver.ServerUtil;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LaunchServiceTest {
    /**
     * Header line that marks a request as coming from a browser; with it, only plain reads and
     * whitelisted extension origins get through.
     */
    private static final String BROWSER = "User-Agent: Mozilla/5.0\r\n";
    private final Application app = RuntimeEnvironment.getApplication();
    private List<ServiceController<? extends Service>> services;
    private Loopback client;
    private DiscoveryService discoveryService;

    @Before
    public void start() throws Exception {
        // The device's discovery service, found by its interface name.
        ComponentName discovery = new ComponentName(app, DiscoveryService.class);
        // The intent filter lets an intent whose action is the interface name resolve to
        // DiscoveryService.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(discovery);
        shadowOf(app.getPackageManager()).addIntentFilterForService(discovery,
                new IntentFilter("com.google.android.tv.discovery.IDiscoveryService"));
        // One instance, so that the bound binder and the listener registered in the advertising
        // test reach the same service state.
        discoveryService = Robolectric.buildService(DiscoveryService.class).create().get();
        // Any bindService with this exact intent gets this instance's binder, so records the
        // started services register land on discoveryService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(discovery).setAction(
                        "com.google.android.tv.discovery.IDiscoveryService"),
                discovery, discoveryService.onBind(null));
        // Started only after the bind routing is set up, so a service that binds while it starts
        // already finds the discovery service.
        services = AppHost.startServices();
        client = new Loopback();
    }

    @After
    public void stop() throws Exception {
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        client.close();
    }

    /**
     * Plain GET with no extra headers and an empty body.
     */
    private String get(String path) throws Exception {
        return client.http("GET", path, "", "");
    }

    @Test
    public void deviceDescriptionNamesTheDevice() throws Exception {
        String response = get("/ssdp/device-desc.xml");
        assertTrue(response, response.startsWith("HTTP/1.1 200 OK\r\n"));
        // The Application-URL header uses the loopback address the client connected to.
        assertTrue(response.contains("Application-URL: http://127.0.0.1:8008/apps/\r\n"));
        assertTrue(response.contains("<friendlyName>" + Build.MODEL + "</friendlyName>"));
        assertTrue(response.contains("<manufacturer>" + Build.MANUFACTURER + "</manufacturer>"));
        // The UDN is the secure ANDROID_ID with a uuid: prefix.
        assertTrue(response.contains("<UDN>uuid:" + Settings.Secure.getString(
                app.getContentResolver(), Settings.Secure.ANDROID_ID) + "</UDN>"));

        // Renaming the device must show in the description once the looper has run, without
        // restarting any service.
        TvSettings.System.setUserDeviceName(app, "Living room");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(get("/ssdp/device-desc.xml").contains("<friendlyName>Living room<"));
    }

    @Test
    public void deviceDescriptionIsAdvertisedThroughTheDiscoveryService() throws Exception {
        // Runs queued main-looper work first, so the record is already in place when the listener
        // registers.
        shadowOf(Looper.getMainLooper()).idle();
        final List<ServiceRecord> found = new ArrayList<>();
        IDiscoveryService$Stub.asInterface(discoveryService.onBind(null)).registerListener(
                new RecordType(Protocol.SSDP, "urn:dial-multiscreen-org:service:dial:1"),
                new IDiscoveryListener$Stub() {
                    public void onServiceFound(ServiceRecord record) {
                        found.add(record);
                    }

                    public void onServiceLost(ServiceRecord record) {
                    }
                });
        // The assertion runs right after registerListener, so the existing record must be reported
        // during that call, and exactly one record matches the DIAL type.
        assertEquals(1, found.size());
        // The advertised location uses the network address, while the description's
        // Application-URL uses loopback.
        assertEquals(Uri.parse("http://" + ServerUtil.getLocalIpAddress()
                + ":8008/ssdp/device-desc.xml"), found.get(0).getDescription().getLocation());
        assertEquals(Settings.Secure.getString(app.getContentResolver(),
                Settings.Secure.ANDROID_ID), found.get(0).getDescription().getInstanceName());
    }

    @Test
    public void channelAppStartsThroughTheLauncherActivity() throws Exception {
        // With no app running, the listing answers 204.
        assertTrue(get("/apps/").startsWith("HTTP/1.1 204 "));

        // The POST body v=abc is appended as the query of the receiver URL given to the launcher.
        String response = client.http("POST", "/apps/ChromeCast", "", "v=abc");
        assertTrue(response, response.startsWith("HTTP/1.1 201 Created\r\n"));
        // This is the first run, so run id 1 appears both in Location and in the APP_ID extra.
        assertTrue(response.contains("Location: http://127.0.0.1:8008/apps/ChromeCast/1\r\n"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebappLauncherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ChromeCast", started.getStringExtra("appName"));
        assertEquals("https://www.gstatic.com/cv/receiver.html?v=abc",
                started.getStringExtra("url"));
        assertEquals(1, started.getIntExtra("org.dialmultiscreen.intent.extra.APP_ID", -1));

        // Once an app runs, the listing points its Location at that app.
        assertTrue(get("/apps/").contains("Location: http://127.0.0.1:8008/apps/ChromeCast\r\n"));
        response = get("/apps/ChromeCast");
        assertTrue(response, response.contains("<state>running</state>"));
        assertTrue(response.contains("<options allowStop=\"true\"/>"));
        // The run link's href is the run id, relative to the app's URL.
        assertTrue(response.contains("<link rel=\"run\" href=\"1\"/>"));
    }

    @Test
    public void launcherActivityRegistersAndStopsWithItsApp() throws Exception {
        client.http("POST", "/apps/PlayMovies", "", "");
        ActivityController<WebappLauncherActivity> activity = Robolectric.buildActivity(
                WebappLauncherActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult webapp = shadowOf(activity.get()).getNextStartedActivityForResult();
        assertEquals(Uri.parse("webapp://PlayMovies"), webapp.intent.getData());
        // An empty POST body leaves the app's base URL ending in a bare '?'.
        assertEquals("https://play.google.com/video/avi/eureka?",
                webapp.intent.getStringExtra("url"));
        assertTrue(webapp.intent.getBooleanExtra(
                "com.google.android.apps.chrome.LAUNCHED_FROM_CAST", false));
        // Registered: the app's state watches the activity's Messenger, so it does not expire.
        ApplicationState state = ((LaunchService) services.get(0).get()).appManager
                .getApplication("PlayMovies");
        // Sixty seconds on, the state is still live because it watches the activity's Messenger.
        assertFalse(state.isExpired(System.currentTimeMillis() + 60000));

        // DELETE stops the run; idling lets the stop reach the activity, which must then be
        // finishing.
        assertTrue(client.http("DELETE", "/apps/PlayMovies", "", "").startsWith("HTTP/1.1 200 "));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.get().isFinishing());
        activity.destroy();
        // After the activity is destroyed, the app reports stopped.
        assertTrue(get("/apps/PlayMovies").contains("<state>stopped</state>"));
    }

    @Test
    public void launcherActivityFinishesOnItsWebappResultOrWithoutRunId() throws Exception {
        // An intent built without a run id makes the launcher finish at once.
        Intent noRunId = WebappLauncherActivity.createIntent("Fling", "http://x/", app);
        assertTrue(Robolectric.buildActivity(WebappLauncherActivity.class, noRunId).setup().get()
                .isFinishing());

        client.http("POST", "/apps/Fling", "", "http://x/");
        WebappLauncherActivity activity = Robolectric.buildActivity(WebappLauncherActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Any result from the web app, here code 0 with no data, ends the launcher.
        shadowOf(activity).receiveResult(
                shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherActivityTakesARelaunchAndEndsWithoutCrashing() throws Exception {
        client.http("POST", "/apps/Fling", "", "http://x/");
        ActivityController<WebappLauncherActivity> activity = Robolectric.buildActivity(
                WebappLauncherActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Discards the web app's start, so the next queued start is the one caused by the
        // relaunch.
        shadowOf(app).getNextStartedActivity(); // the web app it started
        client.http("POST", "/apps/Fling", "", "http://y/");
        // The relaunch goes to the existing activity through onNewIntent instead of creating a
        // second one.
        activity.newIntent(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Handling the relaunch starts the web app again.
        assertEquals("webapp://Fling", shadowOf(app).getNextStartedActivity().getDataString());
        // Tearing down fully after a relaunch must not throw.
        activity.pause().stop().destroy();
    }

    @Test
    public void headerNamesAreMatchedWithoutCase() throws Exception {
        // The lowercase content-length must still be honoured, or the body would be lost.
        try (Socket socket = new Socket("127.0.0.1", 8008)) {
            socket.getOutputStream().write(("POST /apps/ChromeCast HTTP/1.1\r\n"
                    + "content-length: 5\r\n\r\nv=abc").getBytes(StandardCharsets.UTF_8));
            socket.setSoTimeout(5000);
            // Reading one byte waits for the server's reply, so the launch has happened before the
            // check below.
            socket.getInputStream().read();
        }
        assertEquals("https://www.gstatic.com/cv/receiver.html?v=abc",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void dialLaunchIntentStartsOtherApps() throws Exception {
        ResolveInfo netflix = new ResolveInfo();
        netflix.activityInfo = new ActivityInfo();
        netflix.activityInfo.packageName = "com.example.netflix";
        netflix.activityInfo.name = "Player";
        Intent dial = new Intent("org.dialmultiscreen.action.DIAL_LAUNCH", Uri.parse("dial://Netflix"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, netflix);

        assertTrue(client.http("POST", "/apps/Netflix", "", "m=1").startsWith("HTTP/1.1 201 "));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("org.dialmultiscreen.action.DIAL_LAUNCH", started.getAction());
        assertEquals(Uri.parse("dial://Netflix"), started.getData());
        // The POST body is passed on as the LAUNCH_DATA extra.
        assertEquals("m=1", started.getStringExtra("org.dialmultiscreen.intent.extra.LAUNCH_DATA"));
        // The status carries this app's extra port and capability data.
        assertTrue(get("/apps/Netflix").contains(
                "<port>9080</port><capabilities>websocket</capabilities>"));
        // Netflix ignores a POST while it runs: no second start.
        assertTrue(client.http("POST", "/apps/Netflix", "", "m=2").startsWith("HTTP/1.1 201 "));
        // The second POST still answers 201 but queues no new activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void badAppRequestsAreRefused() throws Exception {
        // Netflix and unknown apps have no activity to start.
        assertTrue(client.http("POST", "/apps/Netflix", "", "x").startsWith("HTTP/1.1 404 "));
        // After the refused POST, neither this app's status nor an unknown app is served.
        assertTrue(get("/apps/Netflix").startsWith("HTTP/1.1 404 "));
        assertTrue(get("/apps/Unknown").startsWith("HTTP/1.1 404 "));
        // Run id 3 never existed, so 404.
        assertTrue(get("/apps/ChromeCast/3").startsWith("HTTP/1.1 404 "));
        // A known channel app that never ran reports stopped rather than 404.
        assertTrue(get("/apps/ChromeCast").contains("<state>stopped</state>"));
        // Stopping an app that is not running gives 404, while DELETE with no app name is a 400.
        assertTrue(client.http("DELETE", "/apps/ChromeCast", "", "").startsWith("HTTP/1.1 404 "));
        assertTrue(client.http("DELETE", "/apps/", "", "").startsWith("HTTP/1.1 400 "));
        // PUT is not a supported method on an app and gets 400.
        assertTrue(client.http("PUT", "/apps/ChromeCast", "", "").startsWith("HTTP/1.1 400 "));
        assertTrue(get("/other").startsWith("HTTP/1.1 404 "));
        // None of the refused requests started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Without the launcher activity and without a browser a channel app has no intent.
        shadowOf(app.getPackageManager()).removeActivity(
                new ComponentName(app, WebappLauncherActivity.class));
        // With both the launcher activity and the browser main activity gone, no launch intent can
        // be built.
        shadowOf(app.getPackageManager()).removeActivity(
                new ComponentName(app, com.google.android.apps.chrome.Main.class));
        // 400 rather than 404, because the app is known but cannot be launched.
        assertTrue(client.http("POST", "/apps/ChromeCast", "", "v=1").startsWith("HTTP/1.1 400 "));
    }

    @Test
    public void browserRequestsPassOnlyAsPlainReadsOrFromWhitelistedExtensions() throws Exception {
        // A plain browser GET with no Origin is allowed.
        assertTrue(client.http("GET", "/apps/ChromeCast", BROWSER, "").startsWith("HTTP/1.1 200 "));
        // A browser POST without an allowed Origin is refused with 404.
        assertTrue(client.http("POST", "/apps/ChromeCast", BROWSER, "v=1")
                .startsWith("HTTP/1.1 404 "));
        // An unlisted Origin is refused even on a GET.
        assertTrue(client.http("GET", "/apps/ChromeCast", BROWSER + "Origin: http://a.example\r\n",
                "").startsWith("HTTP/1.1 404 "));
        // An Origin from the whitelisted extension id passes, and the reply carries the CORS
        // method list.
        String response = client.http("POST", "/apps/ChromeCast",
                BROWSER + "Origin: chrome-extension://boadgeojelhgndaghljhdicfkmllpafd\r\n", "v=1");
        assertTrue(response, response.startsWith("HTTP/1.1 201 "));
        assertTrue(response.contains("Access-Control-Allow-Methods: GET, POST, DELETE, OPTIONS\r\n"));
    }

    @Test
    public void appStateExpiresUnlessItsAppRegistersWithinFiveSeconds() throws Exception {
        long now = System.currentTimeMillis();
        // Built directly, with null for its first and last arguments, to test expiry on its own.
        ApplicationState state = new ApplicationState(null, "ChromeCast", 1, null);
        assertFalse(state.isExpired(now));
        // 5100 ms is past the five-second window, so an unwatched state expires.
        assertTrue(state.isExpired(now + 5100));
        // Watching any binder stops the expiry.
        state.startWatching(new Binder());
        assertFalse(state.isExpired(now + 5100));
    }

    @Test
    public void appConfigsComeFromTheDeviceSettings() throws Exception {
        // The config's ${POST_DATA} is filled from the POST body; with an empty body the expected
        // URL takes v=none, the config's fourth field.
        Gservices.values.put("cast:app_config.YouTube",
                "YouTube|https://tv.example/?${POST_DATA}||v=none|1|1|||");
        Gservices.values.put("cast:app_config.PlayMovies", "PlayMovies|x|1||1|1|0||");
        // Installed after the services started, so configs must be read at request time through
        // com.google.android.c.a's CONTENT_URI.
        Robolectric.setupContentProvider(Gservices.class, "com.google.android.gsf.gservices");

        assertTrue(client.http("POST", "/apps/YouTube", "", "").startsWith("HTTP/1.1 201 "));
        assertEquals("https://tv.example/?v=none",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // Disabled: PlayMovies is no channel app any more, and nothing handles its DIAL intent.
        assertTrue(get("/apps/PlayMovies").startsWith("HTTP/1.1 404 "));
    }

    /** The device settings provider, holding the values a test puts. */
    public static class Gservices extends ContentProvider {
        /**
         * Static, so a test can fill it before Robolectric creates the provider instance.
         */
        public static final Map<String, String> values = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String sortOrder) {
            // The columns follow the caller's projection; the reader asks only for value, so a row
            // holds one cell.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the first selection argument, the key, is used; a missing key gives an empty
            // cursor, and the reader then falls back to its default.
            if (values.containsKey(args[0])) {
                cursor.addRow(new Object[] {values.get(args[0])});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
