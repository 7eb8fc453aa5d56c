package com.google.tv.httpserver;

/**
 * The parse cannot be continued.
 */
public final class HttpParseException extends RuntimeException {
    public HttpParseException(String s) {
        super(s);
    }
}
