/*
 * Unchecked exception carrying a message about a server failure.
 */
package com.google.tv.httpserver;

public final class HttpServerException extends RuntimeException {
    public HttpServerException(String message) {
        super(message);
    }
}
