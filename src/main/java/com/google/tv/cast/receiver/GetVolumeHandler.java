/*
 * Answers a GET_VOLUME command with the music stream level as a fraction of its maximum, echoing
 * the command id.
 */
package com.google.tv.cast.receiver;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GET_VOLUME API: return system volume.
 */
final class GetVolumeHandler implements CommandHandler {

  private SystemControlSession controller;

  public GetVolumeHandler(SystemControlSession controller) {
    this.controller = controller;
  }

  @Override
  public final boolean handle(HttpConnection connection, JSONObject obj, int cmdId)
      throws JSONException {
    JSONObject replyObj = new JSONObject();
    replyObj.put("cmd_id", cmdId);
    replyObj.put("type", MessageType.RESPONSE.toString());
    replyObj.put("request_type", CommandType.GET_VOLUME.toString());
    double level = controller.audioController.getVolume();
    // Success only when the level is within 0 to 1; e.g. 7 of a maximum 15 gives about 0.467 and
    // true, while a maximum of 0 gives NaN or infinity and false.
    replyObj.put("success", (level >= 0 && level <= 1.0) ? true : false);
    replyObj.put("level", level);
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
