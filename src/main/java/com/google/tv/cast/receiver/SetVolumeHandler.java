/*
 * Answers a SET_VOLUME command by setting the music stream to the requested fraction and checking
 * that the read-back level is in range.
 */
package com.google.tv.cast.receiver;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SET_VOLUME API: set system volume.
 */
final class SetVolumeHandler implements CommandHandler {

  private SystemControlSession controller;

  public SetVolumeHandler(SystemControlSession controller) {
    this.controller = controller;
  }

  @Override
  public final boolean handle(HttpConnection connection, JSONObject obj, int cmdId)
      throws JSONException {
    String strLevel = obj.getString("level");
    double toLevel;
    try {
      // An unparsable level is rethrown as JSONException so the session reports failure and the
      // connection is closed.
      toLevel = Double.parseDouble(strLevel);
    } catch (NumberFormatException e) {
      throw new JSONException("level is not a number: " + strLevel);
    }
    JSONObject replyObj = new JSONObject();
    replyObj.put("cmd_id", cmdId);
    replyObj.put("type", MessageType.RESPONSE.toString());
    replyObj.put("request_type", CommandType.SET_VOLUME.toString());

    // The controller unmutes first, then truncates: 0.5 with a maximum of 15 sets step 7 and
    // returns 7/15, about 0.467.
    double currentLevel = controller.audioController.setVolume(toLevel);
    // Success reflects the level read back, not whether it matches the request.
    replyObj.put("success",
        (currentLevel >= 0 && currentLevel <= 1.0) ? true : false);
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
