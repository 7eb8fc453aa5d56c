package com.google.tv.dial.launcher;

import android.os.Messenger;
import android.os.RemoteException;

/**
 * Keeps the Messengers of registered apps: their app state watches each one, which ends its
 * registration deadline and is how a stop reaches the app.
 */
final class AppConnections {
  private final AppService service;

  AppConnections(AppService service) {
    this.service = service;
  }

  void registerWebappLauncherActivity(Integer registrationId, Messenger messenger)
      throws RemoteException {
    ApplicationState app = service.appManager.getApplicationById(registrationId);
    if (app == null) {
      throw new RemoteException("No running application " + registrationId);
    }
    app.startWatching(messenger.getBinder());
  }
}
