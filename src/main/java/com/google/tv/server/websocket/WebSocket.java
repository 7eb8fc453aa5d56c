/*
 * Base class for the two WebSocket protocol versions. create picks one from the request headers,
 * and each subclass parses frames into the shared message field, which getMessage returns as the
 * text of the last frame parsed.
 */
package com.google.tv.server.websocket;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public abstract class WebSocket {
    protected final HttpConnection connection;
    protected String message;

    protected WebSocket(HttpConnection connection) {
        this.connection = connection;
    }

    public static WebSocket create(HttpServerRequest request, HttpConnection connection)
            throws IOException {
        // A client that gives no version speaks the legacy handshake.
        if (request.getHeader("Sec-WebSocket-Version").isEmpty())
            return Hixie76Protocol.createHixie76(request, connection);
        // Any request that names a version goes to the newer protocol, which itself rejects
        // versions other than 8 and 13; both factories return null after sending an error
        // response.
        return Hybi17Protocol.createHybi17(request, connection);
    }

    public abstract FrameResult parseFrame(ByteBuffer buf) throws CharacterCodingException;

    public final String getMessage() {
        return this.message;
    }

    public abstract void sendFrame(ByteBuffer buf) throws IOException;

    public abstract void sendHandshake(HttpServerRequest request) throws IOException;

    public abstract void sendText(String message) throws IOException;
}
