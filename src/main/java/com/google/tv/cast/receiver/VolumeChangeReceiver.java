package com.google.tv.cast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.tv.httpserver.HttpConnection;

/**
 * Receiver to catch volume change broadcast. Once the system volume is changed, it broadcast out
 * a message. Get the message and sync volume change notification.
 */
public final class VolumeChangeReceiver extends BroadcastReceiver {

  private final HttpConnection connection;

  public VolumeChangeReceiver(HttpConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Only the two registered actions trigger a notification. Other intents are ignored.
    if ("android.media.MASTER_VOLUME_CHANGED_ACTION".equals(intent.getAction())
        || "android.media.MASTER_MUTE_CHANGED_ACTION".equals(intent.getAction())) {
      // Sending happens on a new thread so that network I/O does not block onReceive.
      new Thread(new VolumeNotifier(connection)).start();
    }
  }
}
