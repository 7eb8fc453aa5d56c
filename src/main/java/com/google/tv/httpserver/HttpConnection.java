package com.google.tv.httpserver;

import android.util.Log;

import com.google.tv.server.websocket.FrameResult;
import com.google.tv.server.websocket.WebSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * A wrapper for client socket which could handle both web socket
 * and plain HTTP message.
 */
public final class HttpConnection {
    private static final String TAG = "HttpConnection";
    private final ClientChannel channel;
    private final SimpleHttpServer server;
    private ByteBuffer inputBuffer;
    private WebSocket webSocket;
    private static int nextConnectionId = 0;
    private int connectionId;
    private boolean upgraded;

    /**
     * Constructs a connection for the client channel.
     */
    public HttpConnection(ClientChannel c, SimpleHttpServer s) {
        channel = c;
        server = s;
        connectionId = ++nextConnectionId;
        inputBuffer = ByteBuffer.allocate(1024 * 1024);
    }

    public ClientChannel getChannel() {
        return channel;
    }

    /**
     * Reads up to maxBytes bytes of the input buffer as UTF-8 text.
     */
    public String readString(int maxBytes) {
        return ServerUtil.readUtf8(inputBuffer, maxBytes);
    }

    /** Reads the given number of raw bytes from the received data. */
    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        inputBuffer.get(bytes);
        return bytes;
    }

    private void closeConnection() {
        server.closeConnection(connectionId);
    }

    /**
     * Sends the handshake for the request over the web socket.
     */
    public void sendHandshake(HttpServerRequest req) throws IOException {
        if (!upgraded) {
            Log.e(TAG, "This is not websocket request. ");
            closeConnection();
            return;
        }
        webSocket.sendHandshake(req);
    }

    /**
     * Sends text message.
     */
    public void sendText(String msg) throws IOException {
        if (!upgraded) {
            Log.e(TAG, "This is not websocket request:" + connectionId);
            closeConnection();
            return;
        }
        webSocket.sendText(msg);
    }

    /**
     * Writes raw bytes to client. The caller should make sure
     * it represents a valid HTTP response.
     */
    public void writeBytes(ByteBuffer buffer) throws IOException {
        channel.write(buffer);
    }

    /**
     * Processes raw data received from client.
     */
    public void processReceivedData(ByteBuffer buffer, ConnectionHandler requestHandler) throws IOException {
        boolean success = false;

        // Accumulate received data in input buffer.
        inputBuffer.put(buffer);
        inputBuffer.flip();

        while (inputBuffer.remaining() != 0) {
            int pos = inputBuffer.position();

            if (upgraded) {
                Log.d(TAG, "New message received:" + connectionId);
                FrameResult result = webSocket.parseFrame(inputBuffer);

                switch (result) {
                    case FRAME_OK:
                        requestHandler.handleWebSocketMessage(this, webSocket.getMessage());
                        success = true;
                        break;
                    case FRAME_INCOMPLETE:
                        success = false;
                        break;
                    case FRAME_CLOSE:
                        closeConnection();
                        success = true;
                        break;
                    case FRAME_ERROR:
                    default:
                        Log.e(TAG, "Frame Error");
                        closeConnection();
                        success = false;
                }

                if (!success) {
                    inputBuffer.position(pos);
                    break;
                } else {
                    continue;
                }
            }

            HttpServerRequest req = new HttpServerRequest();
            int nread = req.parseHeaders(inputBuffer);
            if (nread == -1) {
                // Data is not enough to support the creation of complete http headers.
                Log.d(TAG, "Not enough data.");
                inputBuffer.position(pos);
                break;
            }

            String updateHeader = req.getHeader("Connection");
            if ("Upgrade".equals(updateHeader)) {
                // Create the web socket for this client.
                webSocket = WebSocket.create(req, this);
                if (webSocket == null) {
                    Log.e(TAG, "Failed to create websocket:" + connectionId);
                    success = false;
                } else {
                    upgraded = true;
                    requestHandler.handleWebSocketConnection(this, req);
                    success = true;
                }
                if (success) {
                    Log.i(TAG, "New websocket connection started:" + connectionId);
                } else {
                    Log.e(TAG, "Failed to handle new websocket request.");
                    inputBuffer.position(pos);
                    break;
                }
            } else {
                // Handle ordinary HTTP request.
                if (req.readBody(inputBuffer) == -1) {
                    // The body data is not enough.
                    Log.e(TAG, "Data is not enough:"  + connectionId);
                    success = false;
                } else {
                    requestHandler.handleRequest(this, req);
                    success = true;
                }
                if (!success) {
                    Log.d(TAG, "Not enough data.");
                    inputBuffer.position(pos);
                    break;
                }
            }
        }

        // Remove processed data in the input buffer.
        inputBuffer.compact();
    }

    /**
     * Returns the connection id.
     */
    public int getConnectionId() {
        return connectionId;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    public void sendBinary(ByteBuffer msg) throws IOException {
        if (!upgraded) {
            Log.e(TAG, "This is not websocket request:" + connectionId);
            closeConnection();
            return;
        }
        webSocket.sendFrame(msg);
    }

    public int availableBytes() {
        return inputBuffer.remaining();
    }

    public void close() {
        closeConnection();
    }

    public boolean isLocalConnection() {
        Socket socket = channel.getChannel().socket();
        InetAddress address = socket.getInetAddress();

        if (address == null) {
            return false;
        }

        boolean localAddress = address.isAnyLocalAddress()
            || address.isLoopbackAddress()
            || address.isLinkLocalAddress();

        return localAddress;
    }
}
