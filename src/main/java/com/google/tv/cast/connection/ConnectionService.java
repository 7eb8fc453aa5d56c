/*
 * Tracks receiver connections by registered name and installs the /connection websocket and HTTP
 * handlers on the web server. A receiver opens a websocket and sends REGISTER, and
 * registerConnection then stores it here and posts its connection URL and protocols to the Android
 * Handler. Senders then POST channel requests, which are routed to a receiver by name. Each
 * connection's pending session ids can be queried or consumed through this class.
 */
package com.google.tv.cast.connection;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.tv.cast.receiver.CastReceiverWebServer;
import com.google.tv.cast.receiver.RequestFilter;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages connections from senders and handles their requests.
 */
public final class ConnectionService {

    /**
     * Methods listed in the CORS Access-Control-Allow-Methods header.
     */
    private static final String[] allowedMethods = {"POST", "OPTIONS"};
    private final Handler handler;
    private String host;
    /**
     * ConnectionRequestHandler increments this before each channel request, giving ids 1, 2, 3 and
     * so on across all receivers.
     */
    int nextRequestId;
    /**
     * Maps receiver name to ReceiverConnection. registerConnection fills it after REGISTER, and
     * unregisterConnection empties it when the websocket closes.
     */
    Map connections = new HashMap();

    public ConnectionService(Handler handler) {
        this.handler = handler;
        this.nextRequestId = 0;
    }

    /**
     * A null receiver connection only skips the close; the status is still sent on the sender
     * socket.
     */
    static void rejectRequest(ReceiverConnection conn, HttpConnection socket, HttpStatus status) throws IOException {
        if (conn != null) {
            conn.close();
        }
        HttpServerResponse.sendStatus(socket, status);
    }

    /**
     * Grants access to local connections, to requests not classified as browser requests, and to
     * allowed browser extensions; every other request is refused.
     */
    public static boolean canAccess(HttpConnection conn, HttpServerRequest request) {
        return conn.isLocalConnection() || !RequestFilter.isBrowserRequest(request) || RequestFilter.isAllowedChromeExtension(request);
    }

    static HttpServerResponse createCorsResponse(HttpConnection conn) {
        return SignalingUtil.buildCorsHeaders(conn, allowedMethods).setHeader("Access-Control-Allow-Headers", "Content-Type");
    }

    protected final ReceiverConnection createConnection(HttpConnection conn) {
        return new ReceiverConnection(conn, this);
    }

    public final String getHost() {
        return this.host;
    }

    /**
     * Scans each connection's pending session ids. The first match returns that connection's name;
     * if nothing matches, the result is an empty string.
     */
    public final String findConnectionName(long requestId) {
        for (Map.Entry entry : (Set<Map.Entry>) this.connections.entrySet()) {
            Iterator iterator = ((ReceiverConnection) entry.getValue()).getPendingRequestIds().iterator();
            while (iterator.hasNext()) {
                if (requestId == ((Long) iterator.next()).longValue()) {
                    return (String) entry.getKey();
                }
            }
        }
        return "";
    }

    /**
     * A second REGISTER with a name already in use is logged and ignored and posts no message, so
     * the first connection keeps the name.
     */
    public final void registerConnection(ReceiverConnection conn) {
        if (this.connections.containsKey(conn.getId())) {
            Log.w("ConnectionService", "Already existing connection:" + conn.getId());
            return;
        }
        this.connections.put(conn.getId(), conn);
        // setHost should run before registration, because a null host is concatenated into the URL
        // as the text null.
        String connectionUrl = SignalingUtil.buildConnectionUrl(this.host, conn.getId());
        String id = conn.getId();
        List protocols = conn.getProtocols();
        Message message = Message.obtain(this.handler);
        // Message code 100 carries a Pair of the connection name and a Pair of connection URL and
        // protocol list.
        message.what = 100;
        message.obj = Pair.create(id, Pair.create(connectionUrl, protocols));
        this.handler.sendMessage(message);
    }

    /**
     * Installs both the websocket listener for receivers and the HTTP handler for sender channel
     * requests on the /connection path.
     */
    public final void attachHandlers(CastReceiverWebServer server) {
        server.addPathHandler("/connection", new ConnectionSocketHandler(this));
        server.addRequestHandler("/connection", new ConnectionRequestHandler(this));
    }

    public final void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns true only if the named connection held the session id and removed it. The name must
     * be registered, because the lookup result is used without a null check.
     */
    public final boolean consumePendingRequest(String conn, long requestId) {
        ReceiverConnection connection = (ReceiverConnection) this.connections.get(conn);
        return connection.removePendingRequest(requestId);
    }

    public final void unregisterConnection(ReceiverConnection conn) {
        this.connections.remove(conn.getId());
    }

    /**
     * Same precondition as consumePendingRequest: connectionName must be registered.
     */
    public final boolean hasPendingRequests(String connectionName) {
        ReceiverConnection conn = (ReceiverConnection) this.connections.get(connectionName);
        return !conn.getPendingRequestIds().isEmpty();
    }

    /**
     * Unknown names are ignored. Closing also clears that connection's pending session ids.
     */
    public final void closeConnection(String connectioName) {
        ReceiverConnection conn = (ReceiverConnection) this.connections.get(connectioName);
        if (conn != null) {
            conn.close();
        }
    }
}
