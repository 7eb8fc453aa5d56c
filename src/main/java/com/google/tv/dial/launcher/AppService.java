package com.google.tv.dial.launcher;

import android.app.Service;
import android.os.RemoteException;

/**
 * The part of the launch service that launched web apps talk to: they register the run id that
 * their launch intent carried, and their Messenger through appConnections.
 */
public abstract class AppService extends Service {
  /**
   * The message that a registered app's Messenger gets when the app is stopped.
   */
  static final int MESSAGE_STOP_APP = 1;

  AppManager appManager;

  final Object appConnections = new AppConnections(this);

  /**
   * Registers a launched app.
   *
   * @param appId the run id from the launch intent.
   * @return the registration id, used to unregister.
   * @throws RemoteException if no app runs under that id (it stopped or never started).
   */
  public Integer registerApp(int appId) throws RemoteException {
    if (appManager.getApplicationById(appId) == null) {
      throw new RemoteException("No running application " + appId);
    }
    return appId;
  }

  /**
   * Unregisters an app, which stops it.
   *
   * @param id the registration id.
   */
  public void unregisterApp(Integer id) throws RemoteException {
    appManager.removeApplication(id);
  }
}
