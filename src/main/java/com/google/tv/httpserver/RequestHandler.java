package com.google.tv.httpserver;

import java.io.IOException;

/**
 * Handles one or more types of HTTP request.
 */
public interface RequestHandler {
    public void handleRequest(HttpConnection c, HttpServerRequest req) throws IOException;

    public boolean acceptRequest(HttpConnection c, HttpServerRequest req);
}
