package com.google.tv.dial.launcher;

/**
 * The type of request that's being processed.
 */
enum RequestType {
    // Request app state with HTTP GET method.
    DIAL_REQUEST_GET,

    // Request Apps start with HTTP POST method.
    DIAL_REQUEST_START,

    // Request Apps stop with HTTP DELETE method.
    DIAL_REQUEST_STOP,

    // The method wasn't recognized.
    DIAL_REQUEST_UNKNOWN
}
