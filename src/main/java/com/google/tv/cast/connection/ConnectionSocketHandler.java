/*
 * Listens for receiver websockets on /connection. Each opened socket gets a ReceiverConnection
 * keyed by the server's connection id, and incoming text goes to that connection's message
 * dispatch. A close fails the connection's waiting channel requests and unregisters it. A message
 * the connection rejects closes it.
 */
package com.google.tv.cast.connection;

import android.util.Log;
import android.util.SparseArray;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.ServerEventListener;

import java.io.IOException;

final class ConnectionSocketHandler implements ServerEventListener {
    /**
     * Maps server connection id to ReceiverConnection. This is separate from the name-keyed map in
     * ConnectionService, which is only filled after REGISTER.
     */
    private final SparseArray connections = new SparseArray();
    private final ConnectionService service;

    public ConnectionSocketHandler(ConnectionService service) {
        this.service = service;
    }

    private ReceiverConnection getConnection(int connectionId) {
        return (ReceiverConnection) this.connections.get(connectionId);
    }

    @Override
    public final void onConnectionClosed(HttpConnection conn) throws IOException {
        ReceiverConnection connection = getConnection(conn.getConnectionId());
        if (connection == null) {
            Log.e("ConnectionService", "No registered connection for " + conn.getConnectionId());
            return;
        }
        Log.i("ConnectionService", "Connection service websocket closed.");
        // Answers every waiting sender with 500 and removes the name from the service before the
        // local entry is dropped.
        connection.closeAllChannels();
        this.connections.remove(conn.getConnectionId());
    }

    @Override
    public final void onTextMessage(HttpConnection conn, String message) throws IOException {
        ReceiverConnection connection = getConnection(conn.getConnectionId());
        if (connection == null) {
            Log.e("ConnectionService", "No registered connection for " + conn.getConnectionId());
            conn.close();
        } else if (!connection.handleMessage(message)) {
            connection.close();
        }
    }

    @Override
    public final boolean onHandshakeRequest(HttpConnection conn, HttpServerRequest request) {
        return ConnectionService.canAccess(conn, request);
    }

    @Override
    public final void onWebSocketOpen(HttpConnection conn, HttpServerRequest request) throws IOException {
        // The handshake reply is sent first. The new connection stays unnamed until its REGISTER
        // message arrives.
        conn.sendHandshake(request);
        ReceiverConnection connection = this.service.createConnection(conn);
        this.connections.append(conn.getConnectionId(), connection);
    }
}
