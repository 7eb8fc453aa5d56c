/*
 * Contract for the handler of one receiver message type; returning false makes the receiver
 * connection close.
 */
package com.google.tv.cast.connection;

import java.io.IOException;

import org.json.JSONObject;

interface JsonMessageHandler {
    boolean handle(JSONObject data) throws IOException;
}
