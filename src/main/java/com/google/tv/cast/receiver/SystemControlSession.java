package com.google.tv.cast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.google.tv.httpserver.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class handles the session of system controller connection, like a session handler.
 */
public final class SystemControlSession {

  /**
   * Keyed by CommandType. VOLUME_CHANGED has no entry, so an incoming message of that type is
   * logged and rejected.
   */
  private Map handlers;
  private final HttpConnection connection;
  private final Context context;
  final VolumeController audioController;
  private BroadcastReceiver volumeReceiver;

  public SystemControlSession(Context context, HttpConnection connection,
      VolumeController audioController) {
    this.context = context;
    this.connection = connection;
    this.audioController = audioController;

    // Init command handlers.
    handlers = new HashMap();
    handlers.put(CommandType.GET_VOLUME, new GetVolumeHandler(this));
    handlers.put(CommandType.SET_VOLUME, new SetVolumeHandler(this));
    handlers.put(CommandType.GET_MUTED, new GetMutedHandler(this));
    handlers.put(CommandType.SET_MUTED, new SetMutedHandler(this));

    // Register broadcast receiver for system volume change.
    IntentFilter filter = new IntentFilter();
    // Registered here and undone only by release, which must be called exactly once per session.
    filter.addAction("android.media.MASTER_VOLUME_CHANGED_ACTION");
    filter.addAction("android.media.MASTER_MUTE_CHANGED_ACTION");
    // The receiver pushes notifications on this session's connection.
    volumeReceiver = new VolumeChangeReceiver(this.connection);
    this.context.registerReceiver(volumeReceiver, filter);
  }

  /**
   * Release the session.
   */
  public final void release() {
    context.unregisterReceiver(volumeReceiver);
    volumeReceiver = null;
  }

  /**
   * Handles the message from the system controller connection.
   *
   * @param connection The HttpConnection from system controller.
   * @param message The received message.
   * @return true iff the handler call the request handling.
   */
  public final boolean handleMessage(HttpConnection connection, String message) {
    boolean handleAny = false;
    try {
      JSONObject obj = new JSONObject(message);
      // A missing or non-integer cmd_id, or a missing type, throws JSONException. That is caught
      // below and returns false.
      int cmdId = obj.getInt("cmd_id");
      CommandType type = null;
      try {
        // Needs the exact, case-sensitive enum name. Unknown names leave type null.
        type = CommandType.valueOf(obj.getString("type"));
      } catch (IllegalArgumentException e) {
        // Unknown command type; reported below.
      }
      if (type == null) {
        Log.e("SystemControlConnection", "No matched command type.");
      } else {
        CommandHandler handler = (CommandHandler) handlers.get(type);
        if (handler == null) {
          Log.e("SystemControlConnection", "No matching handler:" + type.toString());
        } else {
          // A JSONException from the handler, such as a missing field, skips the next line, so the
          // message counts as unhandled.
          handler.handle(connection, obj, cmdId);
          handleAny = true;
        }
      }
    } catch (JSONException e) {
      Log.e("SystemControlConnection", "Json error.");
    }
    // False makes SystemControlService close the connection.
    return handleAny;
  }
}
