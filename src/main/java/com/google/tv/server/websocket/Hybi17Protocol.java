/*
 * Implements the newer WebSocket handshake and framing for protocol versions 8 and 13.
 * createHybi17 checks the version and key headers, and sendHandshake answers with the SHA-1 based
 * accept value. parseFrame reads one masked client frame, unmasks it and decodes it as UTF-8 into
 * the inherited message field. Only text and close frames are accepted. A close frame sets the
 * closed flag, after which sendFrame writes nothing, so parsing and sending share that state.
 */
package com.google.tv.server.websocket;

import android.util.Log;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;
import com.google.tv.httpserver.ServerUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

final class Hybi17Protocol extends WebSocket {
    /**
     * Set once a close frame is parsed and never cleared; sendFrame checks it.
     */
    private boolean closed = false;
    private int opcode = 0;
    private int payloadLength = 0;
    private boolean masked = false;


    /**
     * Decodes the 7-bit length from the second header byte; 126 means a 2-byte big-endian length
     * follows, and 127 means an 8-byte one. For example, 0xFE followed by 0x01 0x00 gives 126 and
     * then 256. Returns -1 when the extended length bytes are not yet buffered.
     */
    private static long readPayloadLength(byte b, ByteBuffer buffer) {
        long length = b & 0x7f;
        if (length > 125) {
            int bytes;
            if (length == 126) {
                bytes = 2;
            } else {
                assert length == 127;
                bytes = 8;
            }
            length = 0;
            if (buffer.remaining() < bytes) {
                return -1;
            }
            for (int i = 0; i < bytes; i++) {
                length = (length<<8) + ((long)buffer.get()&0xff);
            }
        }
        return length;
    }

    public static WebSocket createHybi17(HttpServerRequest request, HttpConnection connection)
            throws IOException {
        String version = request.getHeader("Sec-WebSocket-Version");
        // Versions other than "8" or "13" get a not-implemented status and no socket.
        boolean supported = "8".equals(version) || "13".equals(version);
        if (!supported) {
            HttpServerResponse.sendStatus(connection, HttpStatus.HTTP_SC_METHOD_NOT_IMPLEMENTED);
            Log.e("WebSocketHybi17", "Unsupported websocket.");
            return null;
        }
        if (request.getHeader("Sec-WebSocket-Key").isEmpty()) {
            Log.e("WebSocketHybi17", "No Sec-WebSocket-Key");
            HttpServerResponse.sendStatusWithText(connection, HttpStatus.HTTP_SC_BAD_REQEUST,
                    "Sec-WebSocket-Key is emtpy or isn't specified");
            return null;
        }

        return new Hybi17Protocol(connection);
    }

    private ByteBuffer unmaskPayload(ByteBuffer buffer) {
        ByteBuffer payload = ByteBuffer.allocate(this.payloadLength);
        byte[] maskKey = new byte[4];
        buffer.get(maskKey);
        // Each payload byte is XORed with the mask key byte at i % 4, so the four mask bytes
        // repeat over the payload.
        for (int i = 0; i < this.payloadLength; i++) {
            payload.put((byte)(buffer.get() ^ maskKey[i % 4]));
        }
        payload.flip();
        return payload;
    }

    @Override
    public final FrameResult parseFrame(ByteBuffer buffer) throws CharacterCodingException {
        if (buffer.remaining() < 2) {
            return FrameResult.FRAME_INCOMPLETE;
        }

        byte b = buffer.get();
        byte b1 = buffer.get();

        this.opcode = b & 0xF;
        this.masked = (b1 & 0x80) != 0;

        // Opcode 8 (close) sets the flag and falls through to share the text case; any other
        // opcode, including continuation and binary, is rejected.
        switch (this.opcode) {
            case 8:
                this.closed = true;
            case 1:
                break;
            default:
                Log.e("WebSocketHybi17", "Upsupported opcode:" + this.opcode);
                return FrameResult.FRAME_ERROR;
        }

        // Client frames must be masked.
        if (!this.masked)
            return FrameResult.FRAME_ERROR;

        long length = readPayloadLength(b1, buffer);
        if (length == -1) {
            Log.w("WebSocketHybi17", "Not enough payload:" + buffer.remaining());
            return FrameResult.FRAME_INCOMPLETE;
        }

        // A negative value comes from an 8-byte length with its top bit set; lengths that would
        // overflow an int together with the 4 mask bytes are rejected too.
        if (length < 0 || length + 4 > Integer.MAX_VALUE) {
            Log.w("WebSocketHybi17", "Too long frame:" + length);
            return FrameResult.FRAME_ERROR;
        }

        this.payloadLength = (int)length;
        // The 4-byte mask key and the whole payload must be buffered before anything is unmasked.
        if (buffer.remaining() < this.payloadLength + 4) {
            Log.w("WebSocketHybi17", String
                  .format("Incomplete buffer:remaining(%d), required(%d)",
                          buffer.remaining(), this.payloadLength + 4));
            return FrameResult.FRAME_INCOMPLETE;
        }

        ByteBuffer payload = unmaskPayload(buffer);
        if (this.closed && payload.remaining() >= 2) {
            // Skip the two-byte close status code; only the reason is text.
            payload.position(payload.position() + 2);
        }
        this.message = ServerUtil.decodeUtf8(payload);
        return this.closed ? FrameResult.FRAME_CLOSE : FrameResult.FRAME_OK;
    }

    @Override
    public final void sendHandshake(HttpServerRequest request) throws IOException {
        String key = request.getHeader("Sec-WebSocket-Key");
        // Appends the fixed handshake GUID; the base64 SHA-1 of the result becomes
        // Sec-WebSocket-Accept.
        key = key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
        String base64Hash = ServerUtil.sha1Base64(key);
        if(base64Hash == null) {
            HttpServerResponse.sendStatusWithText(this.connection,
                    HttpStatus.HTTP_SC_INTERNAL_ERROR, "Failed to parse key.");
        }
        else {
            HttpServerResponse.create(this.connection)
                    .setStatus(HttpStatus.HTTP_SC_WEBSOCKET_HANDSHAKE)
                    .setHeader("Upgrade", "WebSocket")
                    .setHeader("Connection", "Upgrade")
                    .setHeader("Sec-WebSocket-Accept", base64Hash)
                    .send();
        }
    }


    @Override
    public final void sendText(String message) throws IOException {
        sendFrame(ServerUtil.encodeUtf8(message));
    }

    @Override
    public final void sendFrame(ByteBuffer data) throws IOException {
        // After a close frame has been parsed, every send is dropped with a warning.
        if (this.closed) {
            Log.w("WebSocketHybi17", "Socket already closed.");
            return;
        }

        // The frame holds opcode(1 byte) + payload length(1, 3 or 9 bytes) + data.
        ByteBuffer frame = ByteBuffer.allocate(data.limit() + 10);
        final int length = data.limit();

        // FIN bit set, text frame opcode.
        byte opcode = (byte)0x81;
        frame.put(opcode);
        // A 300-byte payload, for example, is written as 126 followed by 0x01 0x2C; lengths above
        // 65535 use 127 and eight bytes.
        if (length <= 125) {
            frame.put((byte)length);
        } else if (length <= 65535) {
            frame.put((byte)126);
            ServerUtil.putBigEndian(frame, (long) length & 0x0000ffffL, 2);
        } else {
            frame.put((byte)127);
            ServerUtil.putBigEndian(frame, (long)length & 0xffffffffL, 8);
        }

        frame.put(data);
        frame.flip();
        this.connection.writeBytes(frame);
    }

    private Hybi17Protocol(HttpConnection connection) {
        super(connection);
    }
}
