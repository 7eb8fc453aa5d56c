package com.google.tv.dial.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

/**
 * Webapp launcher activity. Launches the webapp specified by intent extras and
 * registers it to LaunchService.
 */

public class WebappLauncherActivity extends Activity {
  private static final String TAG = "WebappLauncherActivity";

  private static final int ACTIVITY_REQEST_CODE = 1;

  // Service connection and IPC message status
  private ServiceConnection serviceConnection;
  private boolean bound;
  Handler handler;
  AppService service;
  Messenger messenger;
  Integer registrationId;
  
  // Application launch parameters
  String appName;

  int appId;

  /**
   * Creates the intent used to start the WebappLauncherActivity.
   * 
   * @param appName application name.
   * @param url webapp launch url.
   * @param context the caller's context.
   * @return Intent to start WebappLauncherActivity.
   */
  public static Intent createIntent(String appName, String url, Context context) {
    Intent intent = new Intent();
    intent.setClass(context, WebappLauncherActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    intent.putExtra("appName", appName);
    intent.putExtra("url", url);
    return intent;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == ACTIVITY_REQEST_CODE) {
      Log.i(TAG, "Finishing " + appName);
    } else {
      Log.w(TAG, String.format("Unhandled activity result(%s):requestCode(%d), " +
      		"resultCode(%d), intent:%s", appName, requestCode, resultCode, data));
    }
    finishActivity(ACTIVITY_REQEST_CODE);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = new ServiceHandler();
    serviceConnection = new AppServiceConnection();
    handleIntent(getIntent());
  }

  @Override
  protected void onDestroy() {
    this.unregisterApp();
    if (serviceConnection != null) {
      unbindAppService();
      serviceConnection = null;
    }
    service = null;
    registrationId = null;
    messenger = null;
    super.onDestroy();
  }

  /**
   * Handles a newly delivered intent.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    finishActivity(ACTIVITY_REQEST_CODE);
    this.unregisterApp();
    unbindAppService();
    service = null;
    registrationId = null;
    handleIntent(intent);
  }

  /**
   * Unbinds from the launch service if this activity is bound to it.
   */
  private void unbindAppService() {
    if (bound) {
      unbindService(serviceConnection);
      bound = false;
    }
  }

  /**
   * Finishes the started webapp and this activity.
   */
  private void finishWebapp() {
    finishActivity(ACTIVITY_REQEST_CODE);
    finish();
  }

  /**
   * Unregister id from AppService.
   */
  private void unregisterApp() {
    // Unregister id
    if (service != null && registrationId != null) {
      try {
        service.unregisterApp(registrationId);
      } catch (RemoteException e) {
        Log.e(TAG, "Failed to unregisterapp:" + appName);
      }
    }
  }

  /**
   * Handles intent.
   * 
   * @param intent intent to process.
   */
  private void handleIntent(Intent intent) {
    String appName = intent.getStringExtra("appName");
    String url = intent.getStringExtra("url");
    int appId = intent.getIntExtra("org.dialmultiscreen.intent.extra.APP_ID", -1);
    if (appId == -1) {
      Log.e(TAG, "App id should be specified.");
      finish();

      return;
    }
    if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(url)) {
      Log.w(TAG, "app name or url is null");
      finish();

      return;
    }

    // Save parameters and start service binding.
    this.appName = appName;
    this.appId = appId;
    bindService(new Intent(this, LaunchService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    bound = true;
    
    // Start activity
    Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("webapp://" + appName));
    startIntent.putExtra("url", url);
    startIntent.putExtra("com.google.android.apps.chrome.PROCESS_MEDIA_KEY_ONLY", true);
    startIntent.putExtra("com.google.android.apps.chrome.LAUNCHED_FROM_CAST", true);
    startActivityForResult(startIntent, ACTIVITY_REQEST_CODE);
    Log.d(TAG, String.format("Started new app(%s):%s", appName, url));
  }

  /**
   * Handles IPC message from service.
   */
  private class ServiceHandler extends Handler {
    /*
     * handle application stopping from AppService
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case AppService.MESSAGE_STOP_APP:
          finishWebapp();
          break;

        default:
          super.handleMessage(msg);
      }
    }
  }
  
  /**
   * Binds service and register to it.
   */
  class AppServiceConnection implements ServiceConnection {
    /*
     * succeed to bind service, register app id.
     * @see android.content.ServiceConnection#onServiceConnected(android.content.ComponentName, android.os.IBinder)
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
      // Cast the IBinder to get the service instance.
      ServiceState appService = (ServiceState) binder;

      WebappLauncherActivity.this.service = appService.getService();
      
      // Register application id
      try {
        WebappLauncherActivity.this.registrationId = WebappLauncherActivity.this.service.registerApp(WebappLauncherActivity.this.appId);
        ((AppConnections)WebappLauncherActivity.this.service.appConnections).registerWebappLauncherActivity(
            WebappLauncherActivity.this.registrationId, new Messenger(WebappLauncherActivity.this.handler));
      } catch (RemoteException e) {
        Log.e(TAG, "Failed to register app.");
        WebappLauncherActivity.this.service = null;
        WebappLauncherActivity.this.finish();
      }      
    }
    
    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      WebappLauncherActivity.this.service = null;
      WebappLauncherActivity.this.finish();
    }
  }
}
