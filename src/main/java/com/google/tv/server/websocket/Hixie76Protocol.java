/*
 * Implements the older WebSocket handshake and framing, where the client supplies two key headers
 * plus eight raw bytes after the request headers. createHixie76 checks the headers and that eight
 * bytes are buffered, and the constructor consumes those bytes. sendHandshake combines them with
 * the numbers derived from both key headers into an MD5 digest returned as the response body.
 * Frames are a zero byte, UTF-8 text and a 0xFF byte, and parseFrame stores the decoded text in
 * the inherited message field.
 */
package com.google.tv.server.websocket;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpParseException;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;
import com.google.tv.httpserver.ServerUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

final class Hixie76Protocol extends WebSocket {

    private byte[] key;

    /**
     * Concatenates every digit of the header and divides by the number of spaces. For example, "1
     * 2 3" gives 123 / 2 = 61, and a key with no spaces yields 0. The long result is truncated to
     * int.
     */
    static private int parseKeyNumber(String key) {
        int spaceCount = 0;
        long keyNumber = 0;
        for (int i = 0; i < key.length(); ++i) {
            int ch = key.charAt(i);
            if (Character.isDigit((char)ch)) {
                keyNumber *= 10;
                keyNumber += ch - '0';
            } else if (ch == ' ') {
                spaceCount++;
            }
        }
        if (spaceCount != 0) {
            keyNumber /= spaceCount;
        } else {
            keyNumber = 0;
        }
        return (int) keyNumber;
    }

    static WebSocket createHixie76(HttpServerRequest request, HttpConnection connection)
            throws IOException {
        if (request.getHeader("Sec-WebSocket-Key1").isEmpty()) {
            HttpServerResponse.sendStatusWithText(connection, HttpStatus.HTTP_SC_BAD_REQEUST,
                    "Sec-WebSocket-Key1 is emtpy or isn't specified");
            Log.e("WebSocketHixie76", "no Sec-WebSocket-Key1.");
            return null;
        }
        if (request.getHeader("Sec-WebSocket-Key2").isEmpty()) {
            HttpServerResponse.sendStatusWithText(connection, HttpStatus.HTTP_SC_BAD_REQEUST,
                    "Sec-WebSocket-Key2 is emtpy or isn't specified");
            Log.e("WebSocketHixie76" ,"no Sec-WebSocket-Key2.");
            return null;
        }
        // The eight key bytes follow the headers and the constructor reads them, so fewer than
        // eight buffered bytes get a 400 here instead.
        if (connection.availableBytes() < 8) {
            Log.e("WebSocketHixie76", "Remaining buffer size is not enough for handshake.");
            HttpServerResponse.sendStatus(connection, HttpStatus.HTTP_SC_BAD_REQEUST);
            return null;
        }
        return new Hixie76Protocol(connection);
    }

    @Override
    public final FrameResult parseFrame(ByteBuffer buf) throws CharacterCodingException {
        if (buf.get() != 0) {
            Log.e("WebSocketHixie76", "Frame should start with 0");
            return FrameResult.FRAME_ERROR;
        }

        // Bytes between the leading zero and the 0xFF marker are copied out; sizing the buffer to
        // everything remaining bounds the payload.
        ByteBuffer frame = ByteBuffer.allocate(buf.remaining());
        while (buf.remaining() != 0) {
            byte b = buf.get();
            if (b == (byte) 0xFF) {
                frame.flip();
                this.message = ServerUtil.decodeUtf8(frame);
                return FrameResult.FRAME_OK;
            }
            frame.put(b);
        }
        Log.e("WebSocketHixie76", "No end marker.");
        return FrameResult.FRAME_INCOMPLETE;
    }

    @Override
    public final void sendHandshake(HttpServerRequest request) throws IOException {
        String origin = request.getHeader("Origin");
        String location = "ws://" + request.getHeader("Host") + request.getPath();
        HttpServerResponse response = HttpServerResponse.create(this.connection)
                .setStatus(HttpStatus.HTTP_SC_WEBSOCKET_HANDSHAKE)
                .setHeader("Upgrade", "WebSocket")
                .setHeader("Connection", "Upgrade")
                .setHeader("Sec-WebSocket-Origin", origin)
                .setHeader("Sec-WebSocket-Location", location);

        String key1 = request.getHeader("Sec-WebSocket-Key1");
        String key2 = request.getHeader("Sec-WebSocket-Key2");
        // Two key numbers of four big-endian bytes each, followed by the eight body bytes, make
        // the sixteen bytes hashed for the reply.
        ByteBuffer combined = ByteBuffer.allocate(16);
        ServerUtil.putBigEndian(combined, parseKeyNumber(key1), 4);
        ServerUtil.putBigEndian(combined, parseKeyNumber(key2), 4);
        combined.put(this.key);
        response.writeBytes(ServerUtil.md5(combined.array())).send();
    }

    @Override
    public final void sendText(String message) throws IOException {
        sendFrame(ServerUtil.encodeUtf8(message));
    }

    @Override
    public final void sendFrame(ByteBuffer buf) throws IOException {
        // Two extra bytes hold the zero start byte and the 0xFF end byte, which is written as -1.
        ByteBuffer frame = ByteBuffer.allocate(buf.remaining() + 2);
        frame.put((byte)0);
        frame.put(buf);
        frame.put((byte)-1);
        frame.flip();
        this.connection.writeBytes(frame);
    }

    private Hixie76Protocol(HttpConnection connection) {
        super(connection);
        // Consumes the eight key bytes; sendHandshake relies on this field holding exactly eight
        // bytes to fill its 16-byte buffer.
        this.key = connection.readBytes(8);
        if (key.length != 8) {
            Log.e("WebSocketHixie76", "Invalid handshake key value");
            throw new HttpParseException("Invalid handshake key value.");
        }
    }
}
