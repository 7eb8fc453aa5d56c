/*
 * Answers a SET_MUTED command by applying the requested mute state and reporting whether it was
 * applied.
 */
package com.google.tv.cast.receiver;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SET_MUTED API: set system muted.
 */
final class SetMutedHandler implements CommandHandler {

  private SystemControlSession controller;

  public SetMutedHandler(SystemControlSession controller) {
    this.controller = controller;
  }

  @Override
  public final boolean handle(HttpConnection connection, JSONObject obj, int cmdId)
      throws JSONException {
    // A missing or non-boolean muted value throws JSONException, which makes the session's
    // handleMessage return false so the service closes the connection.
    boolean toMuted = obj.getBoolean("muted");
    JSONObject replyObj = new JSONObject();
    replyObj.put("cmd_id", cmdId);
    replyObj.put("type", MessageType.RESPONSE.toString());
    replyObj.put("request_type", CommandType.SET_MUTED.toString());
    // False only when the reflective setMasterMute call throws; the stream-mute fallback always
    // reports true.
    replyObj.put("success", controller.audioController.setMuted(toMuted));
    synchronized (connection) {
      try {
        connection.sendText(replyObj.toString());
      } catch (IOException e) {
        Log.e("SystemControlConnection", "IOException:" + e.getMessage());
      }
    }
    return true;
  }
}
