/*
 * Answers HTTP requests under /connection for a ConnectionService. A POST names a registered
 * receiver by its last path segment and is handed to that receiver as a channel request. OPTIONS
 * gets a CORS preflight reply, and any other method gets 405. An unknown name gets 404; a receiver
 * that cannot take the request is closed and the sender also gets 404.
 */
package com.google.tv.cast.connection;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;
import com.google.tv.httpserver.RequestHandler;

import java.io.IOException;

class ConnectionRequestHandler implements RequestHandler {
    private ConnectionService service;

    ConnectionRequestHandler(ConnectionService service) {
        this.service = service;
    }

    @Override
    public final void handleRequest(HttpConnection conn, HttpServerRequest request) throws IOException {
        if ("POST".equals(request.getMethod())) {
            // For example, /connection/MyApp yields MyApp. Because split drops trailing empty
            // strings, /connection/MyApp/ gives the same name, and a path of only slashes gives an
            // empty array, leaving lastToken null.
            String[] tokens = request.getPath().split("/");
            String lastToken = null;
            if (tokens.length > 0) {
                lastToken = tokens[tokens.length - 1];
            }
            if (lastToken == null) {
                Log.e("ConnectionService", "Request doesn't have valid app name:" + lastToken);
                ConnectionService.rejectRequest(null, conn, HttpStatus.HTTP_SC_NOT_FOUND);
                return;
            }
            ReceiverConnection receiverConnection = (ReceiverConnection) this.service.connections.get(lastToken);
            if (receiverConnection == null) {
                Log.e("ConnectionService", "There is no related receiver connection:" + lastToken);
                ConnectionService.rejectRequest(receiverConnection, conn, HttpStatus.HTTP_SC_NOT_FOUND);
            } else if (!receiverConnection.handleChannelRequest(++this.service.nextRequestId, conn, request)) {
                Log.e("ConnectionService", "Cannot handle channel request:" + lastToken);
                ConnectionService.rejectRequest(receiverConnection, conn, HttpStatus.HTTP_SC_NOT_FOUND);
            }
        } else if ("OPTIONS".equals(request.getMethod())) {
            // Preflight reply listing POST and OPTIONS as allowed methods and Content-Type as an
            // allowed header.
            ConnectionService.createCorsResponse(conn).send();
        } else {
            Log.w("ConnectionService", "Invalid request for http /connection request.");
            HttpServerResponse.sendStatus(conn, HttpStatus.HTTP_SC_METHOD_NOT_ALLOWED);
        }
    }

    /**
     * Uses the same access rule as the websocket handshake in ConnectionSocketHandler.
     */
    @Override
    public final boolean acceptRequest(HttpConnection conn, HttpServerRequest request) {
        return ConnectionService.canAccess(conn, request);
    }
}
