/*
 * Accepts session websockets whose query string is a positive session id, and pairs the two
 * sockets that open with the same id. The first arrival waits in the manager's map. The second
 * removes it, and both complete their handshakes and start relaying text. Closing either side
 * unlinks the pair, closes the other socket and posts the session id to the manager's Handler.
 */
package com.google.tv.cast.connection;

import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.google.tv.cast.receiver.RequestFilter;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.ServerEventListener;

import java.io.IOException;

public final class RendezvousSocketHandler implements ServerEventListener {
    private final RendezvousManager manager;
    /**
     * Maps server connection id to RendezvousConnection for every open session socket, paired or
     * not.
     */
    private final SparseArray connections = new SparseArray();

    public RendezvousSocketHandler(RendezvousManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectionClosed(HttpConnection conn) {
        RendezvousConnection connection = (RendezvousConnection) this.connections.get(conn.getConnectionId());
        if (connection == null) {
            Log.w("RendezvousService", "No connection exist:" + conn.getConnectionId());
            return;
        }
        long sessionId = connection.getSessionId();
        this.connections.remove(conn.getConnectionId());
        connection.disconnect();
        // Only an unpaired waiting side is still in the manager map, because a paired one was
        // removed when its peer arrived.
        if (this.manager.connections.get(sessionId) != null) {
            this.manager.connections.remove(Long.valueOf(sessionId));
        }
        Message message = Message.obtain(this.manager.handler);
        // Message code 101 carries the closed session id as a Long.
        message.what = 101;
        message.obj = Long.valueOf(sessionId);
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onTextMessage(HttpConnection conn, String message) throws IOException {
        RendezvousConnection connection = (RendezvousConnection) this.connections.get(conn.getConnectionId());
        if (connection == null) {
            Log.i("RendezvousService", "No connection exist:" + conn.getConnectionId());
            conn.close();
            return;
        }
        connection.forwardMessage(message);
    }

    @Override
    public final boolean onHandshakeRequest(HttpConnection conn, HttpServerRequest request) {
        return conn.isLocalConnection() || !RequestFilter.isBrowserRequest(request) || RequestFilter.isAllowedChromeExtension(request);
    }

    @Override
    public final void onWebSocketOpen(HttpConnection conn, HttpServerRequest request) throws IOException {
        long sessionId = -1;
        try {
            // The query is the text after the question mark, so /session?42 gives 42. A
            // non-numeric query closes the socket.
            sessionId = Long.parseLong(request.getQuery());
        } catch (NumberFormatException e) {
            Log.e("RendezvousService", "Invalid seesionId" + sessionId, e);
            conn.close();
            return;
        }
        // Zero and negative ids are refused; ids from nextSessionId are at least 1.
        if (sessionId < 1) {
            Log.e("RendezvousService", "Invalid seesionId" + sessionId);
            conn.close();
            return;
        }
        RendezvousConnection connection = new RendezvousConnection(conn, request, sessionId);
        this.connections.put(conn.getConnectionId(), connection);
        // A waiting side with the same id is taken out of the map before pairing, so a third
        // socket with that id starts a new wait.
        RendezvousConnection std = (RendezvousConnection) this.manager.connections.get(sessionId);
        if (std != null) {
            this.manager.connections.remove(sessionId);
            // Each side sends its own handshake and takes the other as its peer.
            std.connectPeer(connection);
            connection.connectPeer(std);
            Log.i("RendezvousService", "Connection established:" + sessionId);
            return;
        }
        // With no partner yet, this side waits unanswered. A second first arrival with the same id
        // replaces this entry.
        this.manager.connections.put(sessionId, connection);
    }
}
