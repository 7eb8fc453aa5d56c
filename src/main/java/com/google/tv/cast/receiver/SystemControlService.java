/*
 * Keeps one control session per WebSocket connection, keyed by connection id. A handshake is
 * accepted only when ConnectionService allows the request; on open the handshake reply is sent and
 * a session is created, which registers volume broadcast receivers. Text messages go to that
 * connection's session, and a missing session or unhandled message closes the connection. On close
 * the session unregisters its receiver and is dropped.
 */
package com.google.tv.cast.receiver;

import android.util.Log;
import android.util.SparseArray;

import com.google.tv.cast.connection.ConnectionService;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.ServerEventListener;

import java.io.IOException;

/**
 * Service for receiving messages from a System Controller.
 */
public final class SystemControlService implements ServerEventListener {

  private final SparseArray sessions;

  SystemControlService() {
    sessions = new SparseArray();
  }

  @Override
  public final void onConnectionClosed(HttpConnection connection) {
    // Release session.
    SystemControlSession session = (SystemControlSession) sessions.get(connection.getConnectionId());
    session.release();
    sessions.remove(connection.getConnectionId());
  }

  @Override
  public final void onTextMessage(HttpConnection connection, String message) {
    SystemControlSession session = (SystemControlSession) sessions.get(connection.getConnectionId());
    if (session == null) {
      // Not registered. Disconnects.
      Log.e("SystemControlService", "No registered system control service.");
      connection.close();
    } else if (!session.handleMessage(connection, message)) {
      Log.e("SystemControlService", "Failed to handle message:" + message);
      connection.close();
    }
  }

  @Override
  public final boolean onHandshakeRequest(HttpConnection connection, HttpServerRequest request) {
    return ConnectionService.canAccess(connection, request);
  }

  @Override
  public final void onWebSocketOpen(HttpConnection connection, HttpServerRequest request)
      throws IOException {
    connection.sendHandshake(request);
    // Context and controller come from the static fields set by the SystemControlRegistrar
    // constructor, so that constructor must run before any connection opens.
    SystemControlSession session =
        new SystemControlSession(SystemControlRegistrar.context, connection,
            SystemControlRegistrar.audioController);
    sessions.put(connection.getConnectionId(), session);
  }
}
