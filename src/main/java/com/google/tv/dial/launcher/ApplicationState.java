package com.google.tv.dial.launcher;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.tv.cast.connection.SignalingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent information of application to manage.
 */
public final class ApplicationState implements IBinder.DeathRecipient {
  private static final String TAG = "ApplicationState";

  /**
   * Time to wait for registration, if app does not register in a time window
   * since launching, remove the session.
   */
  private static final long REGISTER_TO = 5000;

  /**
   * AppManager for the application state.
   */
  private final AppManager manager;

  /**
   * Launch url used for channel App.
   */
  private String channelUrl;

  /**
   * Launch url template.
   */
  private String urlTemplate;

  /**
   * List of arguments used to replace placeholders in the template.
   */
  private final List<String> launchArgs = new ArrayList<String>();

  /**
   * Name of the application.
   */
  private final String name;

  /**
   * session id.
   */
  private final int id;

  /**
   * time, in milli-second, when registration expires; -1 once watching started.
   */
  private long deadline;

  /**
   * Binder instance to watch application status.
   */
  private IBinder binder;

  /**
   * Application configuration.
   */
  private final AppConfig config;

  /**
   * @param manager AppManager
   * @param name Name of application.
   * @param id id of application.
   * @param config application config, null allowed which will fail
   *        getLaunchUrl()
   */
  public ApplicationState(AppManager manager, String name, int id, AppConfig config) {
    this.manager = manager;
    this.name = name;
    this.id = id;
    this.config = config;

    this.deadline = System.currentTimeMillis() + REGISTER_TO;
  }

  /**
   * Gets application name.
   * 
   * @return application name.
   */
  public String getName() {
    return name;
  }

  /**
   * Starts watching application representing object using the IBinder.
   * 
   * @param binder Binder instance to watch.
   * @throws RemoteException in case of RemoteException.
   */
  public void startWatching(IBinder binder) throws RemoteException {
    Log.i(TAG, "Start watching application " + name);
    binder.linkToDeath(this, 0);
    this.binder = binder;
    this.deadline = -1;
  }

  /**
   * Sets channel url of the app state.
   * 
   * @param channelUrl url for channel used by this app.
   */
  public void setChannelUrl(String channelUrl) {
    this.channelUrl = channelUrl;
  }

  /**
   * Sets launch parameters of application after StartActivity. The
   * parameterValuse will be used as arg parameter for placeholder with format
   * $&lt;n&gt;.
   * 
   * @param args parameters to start the application.
   */
  public void setLaunchArgs(List<String> args) {
    launchArgs.clear();
    launchArgs.addAll(args);
  }

  /**
   * check if the state is expired.
   * 
   * @param time time in milli-second
   * @return true if expired at given time.
   */
  public boolean isExpired(long time) {
    return (deadline != -1 && time > deadline);
  }

  /**
   * @return the session id
   */
  public int getId() {
    return id;
  }

  /**
   * Sets url template.
   * 
   * @param template url template string.
   */
  public void setUrlTemplate(String template) {
    urlTemplate = template;
  }

  /*
   * @see android.os.IBinder.DeathRecipient#binderDied()
   */
  @Override
  public void binderDied() {
    manager.removeApplication(id);
  }

  /**
   * Gets launch url for 'start' action.
   * 
   * @return url used to start the application
   */
  public String getLaunchUrl() {
    String url = "";
    if (config != null && config.isUseChannel()) {
      url = TextUtils.isEmpty(channelUrl) ?
          SignalingUtil.buildServiceDataXml(urlTemplate, launchArgs) : channelUrl;
    }
    return url;
  }

  /**
   * Stops watching the binder of the application.
   */
  public void stopWatching() {
    // Unlink binder
    if (binder != null) {
      Log.i(TAG, "Stop watching application " + name);
      binder.unlinkToDeath(this, 0);
      binder = null;
    }
  }

  /**
   * Sends stop message to application.
   */
  public void sendStopMessage() {
    if (binder != null) {
      Messenger messenger = new Messenger(binder);
      Message msg = Message.obtain(null, 1);
      try {
        messenger.send(msg);
        Log.i(TAG, "Sent stop message to " + name);
      } catch (RemoteException e) {
        Log.e(TAG, "Failed to send stop command to app " + name, e);
      }
    }
  }

  /**
   * Returns config of the app.
   * 
   * @return configuration of this application.
   */
  public AppConfig getConfig() {
    return config;
  }
}
