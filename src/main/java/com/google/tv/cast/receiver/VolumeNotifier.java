package com.google.tv.cast.receiver;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a volume change notification to the system controller connection.
 */
final class VolumeNotifier implements Runnable {
  private final HttpConnection connection;

  public VolumeNotifier(HttpConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void run() {
    // Notify volume change.
    try {
      // Runs on its own thread per broadcast, so notifications can reach the connection in any
      // order.
      JSONObject obj = new JSONObject();
      // Because this is an volume notification, the command id is always 0.
      obj.put("cmd_id", 0);
      // Carries no level or mute state. Controllers must send GET_VOLUME or GET_MUTED to read the
      // new values.
      obj.put("type", MessageType.NOTIFICATION.toString());
      obj.put("request_type", CommandType.VOLUME_CHANGED.toString());

      // Same lock the command handlers use for replies on this connection.
      synchronized (connection) {
        try {
          connection.sendText(obj.toString());
        } catch (IOException e) {
          Log.e("SystemControlConnection", "IOException:" + e.getMessage());
        }
      }
    } catch (JSONException e) {
      Log.e("SystemControlConnection", "JSONException:" + e.getMessage());
    }
  }
}
