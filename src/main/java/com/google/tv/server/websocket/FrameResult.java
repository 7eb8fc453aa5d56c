/*
 * Outcome of parsing one WebSocket frame from a buffer.
 */
package com.google.tv.server.websocket;

public enum FrameResult {
    FRAME_OK,
    FRAME_INCOMPLETE,
    FRAME_CLOSE,
    FRAME_ERROR;
}
