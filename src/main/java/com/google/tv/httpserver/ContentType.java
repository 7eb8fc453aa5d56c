package com.google.tv.httpserver;

/**
 * The MIME type of a response body.
 */
public enum ContentType {
    HTML("text/html"),
    TEXT("text/plain"),
    XML("text/xml"),
    JSON("application/json");

    private final String value;

    private ContentType(String value) {
        this.value = value;
    }

    /**
     * Returns the value of the Content-Type header.
     */
    public String getValue() {
        return value;
    }
}
