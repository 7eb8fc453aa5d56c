/*
 * Lists the response statuses the server can send, each pairing a numeric code with its reason
 * phrase; toStatusLine renders a pair as the first line of a response.
 */
package com.google.tv.httpserver;

/**
 * The status of response.
 */
public enum HttpStatus {
    HTTP_SC_WEBSOCKET_HANDSHAKE(101, "WebSocket Protocol Handshake"),
    HTTP_SC_OK(200, "OK"),
    HTTP_SC_CREATED(201, "Created"),
    HTTP_SC_NO_CONTENT(204, "No Content"),
    HTTP_SC_FOUND(302, "Found"),
    HTTP_SC_BAD_REQEUST(400, "Bad Request"),
    HTTP_SC_UNAUTHORIZED(401, "Unauthorized"),
    HTTP_SC_NOT_FOUND(404, "Not Found"),
    HTTP_SC_METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    HTTP_SC_INTERNAL_ERROR(500, "Internal Error"),
    HTTP_SC_METHOD_NOT_IMPLEMENTED(501, "Not Implemented");

    private int code;
    private String reason;
    private HttpStatus(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /**
     * Returns the first line of HTTP response.
     */
    final String toStatusLine() {
        // HTTP_SC_NOT_FOUND gives "HTTP/1.1 404 Not Found" plus CRLF, so header lines can follow
        // directly.
        return String.format("HTTP/1.1 %d %s", code, reason) + "\r\n";
    }
}
