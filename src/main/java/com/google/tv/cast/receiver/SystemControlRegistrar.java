package com.google.tv.cast.receiver;

import android.content.Context;

/**
 * Registrar for system control service.
 */
public final class SystemControlRegistrar {

  /**
   * Static, so each new registrar replaces these for sessions opened afterward. A registrar must
   * be constructed before any websocket opens, or sessions receive nulls.
   */
  static VolumeController audioController;
  static Context context;

  public SystemControlRegistrar(Context context, VolumeController controller) {
    SystemControlRegistrar.context = context;
    SystemControlRegistrar.audioController = controller;
  }

  /**
   * Register system control service to web server.
   *
   * @param server Web server to register system control service to.
   */
  public final void register(CastReceiverWebServer server) {
    server.addPathHandler("/system/control", new SystemControlService());
  }
}
