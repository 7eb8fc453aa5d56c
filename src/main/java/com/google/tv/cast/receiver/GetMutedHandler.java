/*
 * Answers a GET_MUTED command by reading the mute state from the session's volume controller and
 * sending a RESPONSE message that echoes the command id.
 */
package com.google.tv.cast.receiver;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GET_MUTED API: return system muted status.
 */
final class GetMutedHandler implements CommandHandler {

  private SystemControlSession controller;

  public GetMutedHandler(SystemControlSession controller) {
    this.controller = controller;
  }

  @Override
  public final boolean handle(HttpConnection connection, JSONObject obj, int cmdId)
      throws JSONException {
    JSONObject replyObj = new JSONObject();
    replyObj.put("cmd_id", cmdId);
    replyObj.put("type", MessageType.RESPONSE.toString());
    replyObj.put("request_type", CommandType.GET_MUTED.toString());
    replyObj.put("success", true);
    replyObj.put("muted", controller.audioController.isMuted());
    // Locks the connection, as VolumeNotifier does, so a reply and a notification sent from
    // another thread do not interleave; a send failure is only logged.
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
