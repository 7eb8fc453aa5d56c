package com.google.android.apps.chrome;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.chrome.utilities.HttpClientFactoryImpl;
import com.google.tv.dial.launcher.LaunchService;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

import printjobserver.PrintJobServer;

/**
 * Hosts the app under Robolectric until it is stopped (the README's start command), on a TV's
 * screen: gives the device an Android id, starts the services that run by themselves, the
 * print-job server's replacement and the launcher activity, then runs the main looper and does the host's part: runs each service that
 * the app starts, starts each activity that the app starts and that the manifest holds (a single
 * task's running one gets the intent), destroys the activities that finish and gives their
 * results back, and prints every start and what the main screen shows each time it changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi", shadows = AppHost.HostActivity.class)
public class AppHost {
    /** The services that run by themselves. */
    @SuppressWarnings("unchecked")
    static final Class<? extends Service>[] SERVICES = new Class[] {LaunchService.class};

    /**
     * Creates and starts each service; the binder it gives answers the app's bindService calls,
     * as the host's activity manager does.
     */
    public static List<ServiceController<? extends Service>> startServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<ServiceController<? extends Service>> services = new ArrayList<>();
        for (Class<? extends Service> type : SERVICES) {
            ServiceController<? extends Service> service =
                    Robolectric.buildService(type).create().startCommand(0, 1);
            IBinder binder = service.get().onBind(new Intent(app, type));
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent(app, type), new ComponentName(app, type), binder);
            }
            services.add(service);
        }
        return services;
    }

    /** The port of the print-job server's replacement that runs beside the app. */
    static final int PRINT_JOB_SERVER_PORT = 8009;

    /**
     * Starts the print-job server's replacement on 127.0.0.1 and points the app at it. The
     * device's account gives a print-job token that the server accepts.
     */
    public static PrintJobServer startPrintJobServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        PrintJobServer server = new PrintJobServer(PRINT_JOB_SERVER_PORT);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(HttpClientFactoryImpl.SERVER_URL_KEY, server.getUrl()).commit();
        Account account = new Account("user@example.com", "com.google");
        shadowOf(AccountManager.get(app)).addAccount(account);
        AccountManager.get(app).setAuthToken(account, "cloudprint", "device-token");
        server.authorize("device-token");
        return server;
    }

    /** An activity that runs, and the activity that started it for a result (request code). */
    static class Running {
        final ActivityController<? extends Activity> controller;
        final Activity parent;
        final int requestCode;
        boolean finishedByParent;

        Running(ActivityController<? extends Activity> controller, Activity parent,
                int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    /** The activities that run, the last on top. */
    static final List<Running> sActivities = new ArrayList<>();

    /** The activity manager's finishActivity(requestCode): finishes the request's child. */
    @Implements(Activity.class)
    public static class HostActivity extends ShadowActivity {
        @Implementation
        protected void finishActivity(int requestCode) {
            for (Running child : sActivities) {
                if (child.parent == realActivity && child.requestCode == requestCode) {
                    child.finishedByParent = true;
                    child.controller.get().finish();
                }
            }
        }
    }

    private final Map<String, ServiceController<? extends Service>> mServices = new HashMap<>();
    private final Map<String, Integer> mStartIds = new HashMap<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device's first boot gives it its Android id, a random 64-bit number in hex.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new SecureRandom().nextLong()));
        for (ServiceController<? extends Service> service : startServices()) {
            mServices.put(service.get().getClass().getName(), service);
            mStartIds.put(service.get().getClass().getName(), 1);
        }
        startPrintJobServer();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher != null) {
            app.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        System.out.println("Started " + SERVICES.length + " service(s); the server answers on "
                + "127.0.0.1:8008, the print-job server on 127.0.0.1:" + PRINT_JOB_SERVER_PORT
                + ". Stop with Ctrl-C.");
        ShadowInstrumentation instrumentation = shadowOf(
                ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        String shown = "";
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runStartedServices(app);
            for (ShadowActivity.IntentForResult next; (next = ReflectionHelpers.callInstanceMethod(
                    instrumentation, "getNextStartedActivityForResult")) != null; ) {
                startActivity(app, next.intent, next.requestCode);
            }
            finishActivities();
            Main main = null;
            for (Running running : sActivities) {
                Activity activity = running.controller.get();
                if (activity instanceof Main) main = (Main) activity;
            }
            if (main != null && main.mUIInitialized && !describe(main).equals(shown)) {
                shown = describe(main);
                System.out.println("Main screen: " + shown);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Runs each service intent that the app started: the running service of its class takes it,
     * else a new one is created; a service that stopped itself after its last start is destroyed.
     * (Robolectric lists the intents of bindService among them too; the app's bound service,
     * LaunchService, ignores a start.)
     */
    private void runStartedServices(Application app) throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            System.out.println("Service started: " + intent.toUri(0)
                    + (info == null ? " (no service here handles it)" : ""));
            if (info == null) continue;
            String name = info.serviceInfo.name;
            ServiceController<? extends Service> service = mServices.get(name);
            if (service == null) {
                service = Robolectric.buildService(
                        Class.forName(name).asSubclass(Service.class), intent).create();
                mServices.put(name, service);
            }
            mStartIds.merge(name, 1, Integer::sum);
            service.withIntent(intent).startCommand(0, mStartIds.get(name));
        }
        for (Iterator<Map.Entry<String, ServiceController<? extends Service>>> i =
                mServices.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<String, ServiceController<? extends Service>> service = i.next();
            ShadowService shadow = shadowOf(service.getValue().get());
            int stopId = Math.max(shadow.getStopSelfId(), shadow.getStopSelfResultId());
            if (shadow.isStoppedBySelf()
                    && (stopId == 0 || stopId == mStartIds.get(service.getKey()))) {
                service.getValue().destroy();
                i.remove();
                System.out.println("Service stopped: " + service.getKey());
            }
        }
    }

    /**
     * Starts an activity of the manifest, or hands the intent to the running one of a single
     * task; one started for a result belongs to the activity on top.
     */
    private static void startActivity(Application app, Intent intent, int requestCode)
            throws Exception {
        ResolveInfo activity = app.getPackageManager().resolveActivity(intent, 0);
        System.out.println("Activity started: " + intent.toUri(0)
                + (activity == null ? " (no activity here handles it)" : ""));
        if (activity == null) return;
        Class<? extends Activity> type =
                Class.forName(activity.activityInfo.name).asSubclass(Activity.class);
        if (activity.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (Running running : sActivities) {
                if (running.controller.get().getClass() == type) {
                    running.controller.newIntent(intent);
                    return;
                }
            }
        }
        Activity parent = requestCode < 0 || sActivities.isEmpty() ? null
                : sActivities.get(sActivities.size() - 1).controller.get();
        Running running = new Running(Robolectric.buildActivity(type, intent), parent, requestCode);
        sActivities.add(running);
        running.controller.setup();
    }

    /**
     * Destroys each activity that finished, and gives its result to the activity that started
     * it for one, unless that one finished it.
     */
    private static void finishActivities() {
        for (boolean finished = true; finished; ) {
            finished = false;
            for (Running running : new ArrayList<>(sActivities)) {
                Activity activity = running.controller.get();
                if (!activity.isFinishing()) continue;
                sActivities.remove(running);
                running.controller.pause().stop().destroy();
                System.out.println("Activity finished: " + activity.getClass().getName());
                finished = true;
                if (running.parent != null && !running.finishedByParent
                        && !running.parent.isFinishing()) {
                    shadowOf(running.parent).callOnActivityResult(running.requestCode, shadowOf(
                            activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
            }
        }
    }

    /** What the main screen shows: the current tab's page and the toolbar's state. */
    static String describe(Main main) {
        Tab tab = main.getCurrentTab();
        View toolbar = main.mToolbar.getView();
        return (tab == null ? "no tab" : "tab " + tab.getUrl())
                + " (" + main.getCurrentTabModel().getCount() + " tab(s)"
                + (main.getTabModelSelector().isIncognitoSelected() ? ", incognito" : "") + ")"
                + "; URL bar \"" + main.getLocationBar().getUrlBar().getText() + "\""
                + "; back " + state(toolbar, R.id.back_button)
                + ", forward " + state(toolbar, R.id.forward_button)
                + ", " + ((Button) toolbar.findViewById(R.id.refresh_button)).getText();
    }

    private static String state(View toolbar, int id) {
        return toolbar.findViewById(id).isEnabled() ? "enabled" : "disabled";
    }
}
