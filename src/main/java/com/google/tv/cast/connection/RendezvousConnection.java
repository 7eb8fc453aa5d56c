/*
 * One end of a session websocket, keyed by session id. Two connections with the same id are paired
 * through connectPeer, and from then on text from one is relayed to the other's socket. Text
 * arriving before pairing closes this socket. Disconnecting unlinks both sides and closes the
 * peer's socket.
 */
package com.google.tv.cast.connection;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;

import java.io.IOException;

public final class RendezvousConnection {

    private HttpConnection socket;
    private HttpServerRequest request;
    private long sessionId;
    private RendezvousConnection peer;
    private boolean connected;

    public RendezvousConnection(HttpConnection socket, HttpServerRequest request, long sessionId) {
        this.socket = socket;
        this.request = request;
        this.sessionId = sessionId;
        this.connected = false;
    }

    private void closeSocket() {
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    /**
     * This side's websocket handshake is completed only now. A side that arrives first therefore
     * waits unanswered until its peer shows up.
     */
    public final void connectPeer(RendezvousConnection peerConnection) throws IOException {
        this.socket.sendHandshake(this.request);
        this.peer = peerConnection;
        this.connected = true;
    }

    public final void forwardMessage(String message) throws IOException {
        // Until connectPeer runs there is no peer to relay to, so the message is dropped and this
        // socket closed.
        if (!this.connected) {
            Log.w("RendezvousConnection", "Data received before connect:" + this.sessionId + "," + this.socket.getConnectionId());
            closeSocket();
        } else if (this.peer != null && this.peer.socket != null) {
            this.peer.socket.sendText(message);
            // Logs at most the first 100 characters; for example, a 250-character message prints
            // 100 characters followed by an ellipsis.
            Log.d("RendezvousConnection", String.format("(%d)Sent message to peer(%d):(size:%d)(%s)", Integer.valueOf(this.socket.getConnectionId()), Integer.valueOf(this.peer.socket.getConnectionId()), Integer.valueOf(message.length()), message.length() > 100 ? message.substring(0, 100) + "..." : message));
        }
    }

    /**
     * Clears the peer's back-reference before closing its socket, so a later disconnect on the
     * peer finds no peer and does nothing.
     */
    public final void disconnect() {
        if (this.peer != null) {
            this.peer.peer = null;
            this.peer.closeSocket();
            this.peer = null;
        }
    }
}
