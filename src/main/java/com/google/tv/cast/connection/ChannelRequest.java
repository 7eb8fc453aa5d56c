/*
 * Holds a sender's pending HTTP channel request until the receiver answers it: the requested
 * channel type, the parsed request and the socket that the reply goes out on.
 */
package com.google.tv.cast.connection;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;

import java.io.IOException;

final class ChannelRequest {
    private ChannelType channelType;
    private HttpConnection socket;
    private HttpServerRequest request;

    ChannelRequest(ChannelType channelType, HttpServerRequest request, HttpConnection socket) {
        this.channelType = channelType;
        this.socket = socket;
        this.request = request;
    }

    public final HttpConnection getSocket() {
        return this.socket;
    }

    /**
     * Builds a status-only response on the stored sender socket. Denied requests use it, and so do
     * requests still waiting when the receiver websocket closes.
     */
    public final void sendStatus(HttpStatus status) throws IOException {
        HttpServerResponse.create(this.socket).setStatus(status).send();
    }

    public final HttpServerRequest getRequest() {
        return this.request;
    }

    public final ChannelType getChannelType() {
        return this.channelType;
    }
}
