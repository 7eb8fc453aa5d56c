package com.google.android.apps.chrome;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.chrome.utilities.HttpClientFactoryImpl;
import com.google.tv.dial.launcher.LaunchService;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import printjobserver.PrintJobServer;

/**
 * Hosts the app under Robolectric until it is stopped (the README's start command): starts the
 * services that run by themselves, the print-job server's replacement and the launcher activity, then runs the main looper, starts
 * each activity that the app starts and that the manifest holds, and prints every start and what
 * the main screen shows each time it changes.
 */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startServices();
        startPrintJobServer();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher != null) {
            app.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        System.out.println("Started " + SERVICES.length + " service(s); the server answers on "
                + "127.0.0.1:8008, the print-job server on 127.0.0.1:" + PRINT_JOB_SERVER_PORT
                + ". Stop with Ctrl-C.");
        Main main = null;
        String shown = "";
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                ResolveInfo activity = app.getPackageManager().resolveActivity(intent, 0);
                System.out.println("Activity started: " + intent.toUri(0)
                        + (activity == null ? " (no activity here handles it)" : ""));
                if (activity != null && main != null
                        && Main.class.getName().equals(activity.activityInfo.name)) {
                    // A single task: the running main screen gets the intent.
                    main.onNewIntent(intent);
                } else if (activity != null) {
                    android.app.Activity started = Robolectric.buildActivity(Class.forName(
                            activity.activityInfo.name).asSubclass(android.app.Activity.class),
                            intent).setup().get();
                    if (started instanceof Main) main = (Main) started;
                }
            }
            if (main != null && main.mUIInitialized && !describe(main).equals(shown)) {
                shown = describe(main);
                System.out.println("Main screen: " + shown);
            }
            Thread.sleep(50);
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
