/*
 * Each system control command implements this to answer a parsed message with its command id.
 */
package com.google.tv.cast.receiver;

import com.google.tv.httpserver.HttpConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface of handling commands.
 */
interface CommandHandler {
  boolean handle(HttpConnection connection, JSONObject obj, int cmdId) throws JSONException;
}
