package com.google.tv.dial.launcher;

import android.os.Binder;

/**
 * The binder that LaunchService hands to the activities it binds in its own process: it gives
 * them the service itself.
 */
public final class ServiceState extends Binder {
  private final AppService service;

  ServiceState(AppService service) {
    this.service = service;
  }

  public AppService getService() {
    return service;
  }
}
