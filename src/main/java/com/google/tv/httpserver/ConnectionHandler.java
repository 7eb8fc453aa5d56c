/*
 * Routes HTTP requests and WebSocket traffic by matching the request path against registered path
 * prefixes. Plain requests go through handleRequest to the first RequestHandler whose prefix
 * matches. WebSocket upgrades go through handleWebSocketConnection to a ServerEventListener. Once
 * a listener accepts a handshake, it is stored under the connection's id. handleWebSocketMessage
 * and closeWebSocket look it up there, so a connection must be opened through
 * handleWebSocketConnection before its messages or close can reach a listener. Each prefix takes
 * one handler; a second registration for the same prefix is logged and ignored.
 */
package com.google.tv.httpserver;

import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ConnectionHandler handles request based on corresponding path.
 */
public class ConnectionHandler {

    /**
     * Maps a path prefix to its RequestHandler; keys are matched with startsWith, so a handler
     * under "/api" also serves "/api/users".
     */
    private final HashMap requestHandlers = new HashMap();
    private final HashMap webSocketHandlers = new HashMap();
    /**
     * Maps a connection id to the listener that accepted its handshake; entries are added on a
     * successful handshake and removed in closeWebSocket.
     */
    private final SparseArray webSocketConnections = new SparseArray();

    /**
     * Notifies the listener bound to this connection and then drops the binding; for an id with no
     * binding it only logs.
     */
    public void closeWebSocket(HttpConnection connection) throws IOException {
        ServerEventListener listener = (ServerEventListener)this.webSocketConnections
                .get(connection.getConnectionId());
        if (listener == null) {
            Log.e("ContextPathRequestHandler",
                    "No handler for web socket message:" + connection.getConnectionId());
        }
        else{
            listener.onConnectionClosed(connection);
            this.webSocketConnections.remove(connection.getConnectionId());
        }
    }

    public void handleRequest(HttpConnection connection, HttpServerRequest request)
            throws IOException {
        // HashMap iteration order is unspecified, so when two registered prefixes both match a
        // path, which handler serves it is not fixed.
        Iterator rit = this.requestHandlers.entrySet().iterator();
        while (rit.hasNext()) {
            Map.Entry entry = (Map.Entry)rit.next();
            if (!request.getPath().startsWith((String) entry.getKey())) {
                continue;
            }
            if (((RequestHandler) entry.getValue()).acceptRequest(connection,
                    request)) {
                ((RequestHandler) entry.getValue()).handleRequest(connection,
                        request);
            } else {
                Log.w("ContextPathRequestHandler",
                        "Connection refused:" + request.getPath());
                HttpServerResponse.sendStatus(connection,
                        HttpStatus.HTTP_SC_NOT_FOUND);
            }
            // Only the first matching prefix is tried; a refusal answers 404 rather than falling
            // through to another prefix.
            return;
        }

        Log.w("ContextPathRequestHandler", "No request handler found.");
        HttpServerResponse.sendStatus(connection,
                HttpStatus.HTTP_SC_NOT_FOUND);
    }

    public void handleWebSocketMessage(HttpConnection connection, String message)
            throws IOException {
        ServerEventListener listener = (ServerEventListener)webSocketConnections
                .get(connection.getConnectionId());
        // A message on a connection that never completed a handshake, or was already closed, ends
        // the connection.
        if (listener == null) {
            Log.e("ContextPathRequestHandler",
                    "No handler for web socket message:" + connection.getConnectionId());
            connection.close();
            return;
        }

        listener.onTextMessage(connection, message);
    }

    public void registerRequestHandler(String path, RequestHandler handler) {
        if (this.requestHandlers.containsKey(path))
            Log.e("ContextPathRequestHandler", "Duplicated request handler:" + path);
        else
            this.requestHandlers.put(path, handler);
    }

    public void registerWebSocketHandler(String path, ServerEventListener listener) {
        if (this.webSocketHandlers.containsKey(path)) {
            Log.e("ContextPathRequestHandler",
                    "Duplicated web socket request handler:" + path);
            return;
        }
        this.webSocketHandlers.put(path, listener);
    }

    public void handleWebSocketConnection(HttpConnection connection, HttpServerRequest request)
            throws IOException {
        Iterator wit = this.webSocketHandlers.entrySet().iterator();
        while (wit.hasNext()) {
            Map.Entry entry = (Map.Entry)wit.next();
            if (!request.getPath().startsWith((String) entry.getKey())) {
                continue;
            }
            if (((ServerEventListener) entry.getValue()).onHandshakeRequest(connection,
                    request)) {
                ((ServerEventListener) entry.getValue()).onWebSocketOpen(connection,
                        request);
                // The binding is made after onWebSocketOpen; until it exists, messages for this id
                // are refused and the connection is closed.
                this.webSocketConnections.put(connection.getConnectionId(), entry.getValue());
            }
            else {
                Log.w("ContextPathRequestHandler", "Connection refused:" + request.getPath());
                connection.close();
            }
            return;
        }

        Log.w("ContextPathRequestHandler",
                "No connection handler for " + request.getPath());
        connection.close();
    }
}
