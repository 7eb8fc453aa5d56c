package com.google.tv.dial.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Application manager to support DIAL launch, stop and get app status.
 */
public final class AppManager {
  private static final String TAG = "AppManager";

  private static final ArrayList<String> chromePackages = new ArrayList<String>();
  static {
    chromePackages.add("com.google.android.apps.chrome");
    chromePackages.add("com.android.chrome");
  }

  /**
   * Used to generate new session id.
   */
  private int nextSessionId = 1;

  /**
   * Running application states in order of activated time (most recently
   * activated at tail). This list is protected by itself.
   */
  private List<ApplicationState> applications = new LinkedList<ApplicationState>();

  /**
   * Id of current running application.
   */
  private int currentAppId;

  private Context context;

  private AppConfigManager configManager;

  /**
   * @param context Receiver application context.
   */
  public AppManager(Context context, AppConfigManager configManager) {
    this.context = context;
    this.configManager = configManager;
    this.currentAppId = -1;
  }

  /**
   * Stops an application.
   * 
   * @param app application to stop.
   */
  private void stopApplication(ApplicationState app) {
    app.sendStopMessage();
    app.stopWatching();

    // Remove the id from current id
    if (currentAppId == app.getId()) {
      currentAppId = -1;
    }
  }

  /**
   * Returns true if there is an intent that can be resolved to activity to
   * handle.
   * 
   * @param intent the Intent to be resolved.
   * @return true if resolvable.
   */
  private boolean canResolve(Intent intent) {
    return context.getPackageManager().queryIntentActivities(intent, 2).size() > 0;
  }

  /*
   * Application state related operations.
   */

  /**
   * Finds application state by application name. This function will attempt to
   * remove expired application during running. Call under synchronized list.
   * 
   * @param appName application name
   * @return application state found in running application list or null.
   */
  private ApplicationState findApplication(String appName) {
    ApplicationState found = null;
    long now = System.currentTimeMillis();
    Iterator<ApplicationState> it = applications.iterator();
    while (it.hasNext()) {
      ApplicationState app = it.next();
      if (app.isExpired(now)) {
        it.remove();
        stopApplication(app);
        continue;
      }

      if (app.getName().equals(appName)) {
        found = app;
        break;
      }
    }

    return found;
  }

  /**
   * Remove application matching the specified id. This function will attempt to
   * remove expired application during running. Call under synchronized list
   * 
   * @param appId application id to match.
   */
  private void removeMatching(int appId) {
    long now = System.currentTimeMillis();

    // Remove application from list.
    Iterator<ApplicationState> it = applications.iterator();
    while (it.hasNext()) {
      ApplicationState app = it.next();
      if (app.isExpired(now) || app.getId() == appId) {
        it.remove();
        stopApplication(app);
      }
    }
  }

  /**
   * @return the current app id.
   */
  public int getCurrentAppId() {
    return currentAppId;
  }

  /**
   * Create intent to launch given app with POST body.
   * 
   * @param appName application to launch.
   * @param postData POST BODY.
   * @return Intent to start activity to launch the app or null.
   */
  public Intent createLaunchIntent(String appName, String postData) {
    if (configManager.isUseChannel(appName)) {
      // If app use channel, start intent to webapp launcher
      String launchUrl = configManager.buildLaunchUrl(appName, postData);
      Intent webappIntent = WebappLauncherActivity.createIntent(appName, launchUrl, context);
      // Test if the webapp launcher can be resolved
      if (!canResolve(webappIntent)) {
        webappIntent = null;
      }

      if (webappIntent == null) {
        // Launch directly to Chrome
        if (launchUrl != null) {
          for (String chromePackage : chromePackages) {
            webappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl));
            webappIntent.setPackage(chromePackage);
            webappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            webappIntent.putExtra("com.google.android.apps.chrome.FULLSCREEN", "1");
            if (canResolve(webappIntent)) {
              return webappIntent;
            }
          }
          Log.e(TAG, "There is no available chrome to launch receiver page.");
          return null;
        }
      }

      return webappIntent;
    } else {
      Uri.Builder builder = new Uri.Builder()
          .scheme("dial")
          .authority(appName);
      Intent dialIntent = new Intent("org.dialmultiscreen.action.DIAL_LAUNCH",
          builder.build());
      if (!TextUtils.isEmpty(postData)) {
        dialIntent.putExtra("org.dialmultiscreen.intent.extra.LAUNCH_DATA", postData);
      }
      dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      return dialIntent;
    }
  }

  /**
   * Register application. Return a non-null ApplicationState if succeeded.
   * 
   * @param appName application name for the registration
   * @return Registered application state
   */
  public ApplicationState registerApplication(String appName) {
    ApplicationState app;

    synchronized (applications) {
      ApplicationState existingApp = findApplication(appName);
      if (existingApp != null) {
        removeMatching(existingApp.getId());
      }
      app = new ApplicationState(this,
          appName,
          nextSessionId++,
          configManager.getConfig(appName));
      applications.add(app);
    }
    
    return app;
  }

  /**
   * Set current running application id.
   * 
   * @param appId current running application id.
   */
  public void setCurrentAppId(int appId) {
    currentAppId = appId;
  }

  /**
   * Get application with app name.
   * 
   * @param appName name of application.
   * @return app state of the application.
   */
  public ApplicationState getApplication(String appName) {
    synchronized (applications) {
      ApplicationState existingApp = findApplication(appName);
      return existingApp;
    }
  }

  /**
   * Get running application name.
   * 
   * @return application name of receiver
   */
  public String getCurrentAppName() {
    String appName = null;
    if (currentAppId != -1) {
      ApplicationState app = getApplicationById(currentAppId);
      appName = app != null ? app.getName() : appName;
    }

    return appName;
  }

  /**
   * Remove application with a matching id.
   * @param appId session id of application.
   */
  public void removeApplication(int appId) {
    synchronized (applications) {
      removeMatching(appId);
    }
  }

  /**
   * Gets application state by id.
   * 
   * @param appId application id.
   * @return application state.
   */
  public ApplicationState getApplicationById(int appId) {
    synchronized (applications) {
      long now = System.currentTimeMillis();
      Iterator<ApplicationState> it = applications.iterator();
      while (it.hasNext()) {
        ApplicationState app = it.next();
        if (app.isExpired(now)) {
          it.remove();
          stopApplication(app);
          continue;
        }

        if (app.getId() == appId) {
          return app;
        }
      }
    }

    return null;
  }

  /**
   * Stops all started application.
   */
  public void stopAll() {
    synchronized (applications) {
      for (ApplicationState app : applications) {
        stopApplication(app);
      }
      applications.clear();
    }
  }

  /**
   * Check ignorePostIfRunning field in config of app with given name.
   * 
   * @param name the name of the app to check
   * @return true to ignore post if running
   */
  public boolean isIgnorePostIfRunning(String name) {
    return configManager.isIgnorePostIfRunning(name);
  }
}
