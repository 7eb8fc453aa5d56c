/*
 * Starts the receiver's HTTP server, wires every handler into it before it runs, then advertises
 * the device. onCreate builds the server, the app manager, the registrar and the DIAL routes. It
 * then adds a main-thread Handler for connection and rendezvous events, the connection service,
 * and the rendezvous and system-control paths. Only after that does it start the server and
 * register the description URL. onDestroy undoes this in order: the name receiver first, then the
 * running apps, then the server.
 */
package com.google.tv.dial.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.tv.settings.TvSettings;
import com.google.tv.cast.connection.ConnectionService;
import com.google.tv.cast.connection.RendezvousManager;
import com.google.tv.cast.connection.RendezvousSocketHandler;
import com.google.tv.cast.receiver.CastReceiverWebServer;
import com.google.tv.cast.receiver.SystemControlRegistrar;
import com.google.tv.cast.receiver.VolumeController;
import com.google.tv.httpserver.ServerUtil;

import java.util.List;

/**
 * Runs the receiver's web server on port 8008: DIAL app launching, the cast connection and
 * rendezvous channels and system control. Launched web apps bind it to register themselves.
 */
public class LaunchService extends AppService {
  private static final String TAG = "LaunchService";

  private final ServiceState binder = new ServiceState(this);
  private CastReceiverWebServer webServer;
  private ConnectionService connectionService;
  private BroadcastReceiver nameReceiver;

  @Override
  public void onCreate() {
    super.onCreate();
    webServer = new CastReceiverWebServer();
    // initServer runs before any route or path handler is added, and start() is called only after
    // all of them are in place.
    webServer.initServer(8008);
    AppConfigManager configManager = new AppConfigManager(getContentResolver());
    appManager = new AppManager(this, configManager);
    ServiceRegistrar registrar;
    try {
      // A DialException from ReflectiveRegistrar selects SettingsRegistrar instead; either way,
      // registrar is set before DialService uses it.
      registrar = new ReflectiveRegistrar(this);
    } catch (DialException e) {
      Log.i(TAG, "No platform discovery manager, registering through settings.");
      registrar = new SettingsRegistrar(this);
    }
    final DialService dialService = new DialService(this, registrar,
        TvSettings.System.getUserDeviceName(this), appManager, configManager);
    dialService.registerRoutes(webServer);
    // The device description follows the device name that the user sets.
    nameReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        dialService.setFriendlyName(TvSettings.System.getUserDeviceName(context));
      }
    };
    registerReceiver(nameReceiver,
        new IntentFilter("com.google.android.tv.intent.action.USER_DEVICE_NAME_UPDATED"));

    // Bound to the main looper, so both message kinds are handled on the main thread. It reads
    // connectionService when a message arrives, not when the handler is created.
    Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == 100) {
          // A receiver page registered its connection: its app's status shows the connection
          // URL and protocols.
          Pair<String, Pair<String, List<String>>> data =
              (Pair<String, Pair<String, List<String>>>) msg.obj;
          // A key with no application ignores the message.
          ApplicationState app = appManager.getApplication(data.first);
          if (app != null) {
            app.setUrlTemplate(data.second.first);
            app.setLaunchArgs(data.second.second);
          }
        } else if (msg.what == 101) {
          // A rendezvous session closed: its channel request is no longer pending.
          long sessionId = (Long) msg.obj;
          String name = connectionService.findConnectionName(sessionId);
          // An empty name means no connection owns the session, so there is nothing to consume.
          if (!name.isEmpty()) {
            connectionService.consumePendingRequest(name, sessionId);
          }
        }
      }
    };
    // Read once: the connection host and the advertised URL keep this address for as long as the
    // service lives.
    String ip = ServerUtil.getLocalIpAddress();
    connectionService = new ConnectionService(handler);
    connectionService.setHost(ip + ":8008");
    connectionService.attachHandlers(webServer);
    webServer.addPathHandler("/session",
        new RendezvousSocketHandler(new RendezvousManager(handler)));
    new SystemControlRegistrar(this, new VolumeController(this)).register(webServer);
    webServer.start();

    try {
      // Registration follows start(), so the description URL is already being served when it is
      // advertised. A failure is logged and the server keeps running.
      registrar.register(Uri.parse("http://" + ip + ":8008/ssdp/device-desc.xml"));
    } catch (DialException e) {
      Log.e(TAG, "Failed to register the DIAL service.", e);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(nameReceiver);
    // Apps are stopped before the server shuts down. A shutdown error is logged, and
    // super.onDestroy still runs.
    appManager.stopAll();
    try {
      webServer.shutdown();
    } catch (Exception e) {
      Log.e(TAG, "Failed to stop the server.", e);
    }
    super.onDestroy();
  }
}
