/*
 * Callbacks for web socket events: a handshake request answered with a boolean, a socket opening,
 * a text message arriving and a connection closing.
 */
package com.google.tv.httpserver;

import java.io.IOException;

/**
 * Receives web socket events.
 */
public interface ServerEventListener {
    public boolean onHandshakeRequest(HttpConnection c, HttpServerRequest req);
    public void onWebSocketOpen(HttpConnection c, HttpServerRequest req) throws IOException;
    public void onTextMessage(HttpConnection c, String payload) throws IOException;
    public void onConnectionClosed(HttpConnection c) throws IOException;
}
