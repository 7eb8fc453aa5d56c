package com.google.tv;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/** A plain HTTP and WebSocket client on a socket to 127.0.0.1:8008, for the tests. */
public final class Loopback implements Closeable {
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;

    /** Connects, waiting up to 5 s for the server to listen. */
    public Loopback() throws IOException, InterruptedException {
        Socket connected = null;
        for (int tries = 50; connected == null; tries--) {
            try {
                connected = new Socket("127.0.0.1", 8008);
            } catch (ConnectException e) {
                if (tries == 0) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        socket = connected;
        socket.setSoTimeout(5000);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
    }

    /** Sends one request (extra header lines end with CRLF each) and returns the response. */
    public String http(String method, String path, String headers, String body)
            throws IOException {
        send(method, path, headers, body);
        return response();
    }

    public void send(String method, String path, String headers, String body)
            throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        out.write((method + " " + path + " HTTP/1.1\r\nHost: 127.0.0.1:8008\r\n" + headers
                + "Content-Length: " + data.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.flush();
    }

    /** Reads one response: status line, headers and the body that Content-Length gives. */
    public String response() throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString("UTF-8").endsWith("\r\n\r\n")) {
            head.write(in.readUnsignedByte());
        }
        String text = head.toString("UTF-8");
        int at = text.indexOf("Content-Length: ");
        byte[] body = new byte[at < 0 ? 0
                : Integer.parseInt(text.substring(at + 16, text.indexOf('\r', at)))];
        in.readFully(body);
        return text + new String(body, StandardCharsets.UTF_8);
    }

    /** Sends the WebSocket (version 13) upgrade for the path. */
    public void upgrade(String path) throws IOException {
        out.write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1:8008\r\nUpgrade: websocket\r\n"
                + "Connection: Upgrade\r\nSec-WebSocket-Version: 13\r\n"
                + "Sec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Sends a masked frame: text (opcode 1) or close (opcode 8). */
    public void frame(int opcode, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] mask = {1, 2, 3, 4};
        out.write(0x80 | opcode);
        if (data.length < 126) {
            out.write(0x80 | data.length);
        } else {
            out.write(new byte[] {(byte) (0x80 | 126), (byte) (data.length >> 8),
                    (byte) data.length});
        }
        out.write(mask);
        for (int i = 0; i < data.length; i++) {
            out.write(data[i] ^ mask[i % 4]);
        }
        out.flush();
    }

    public void text(String text) throws IOException {
        frame(1, text);
    }

    /** Reads one unmasked text frame from the server. */
    public String receive() throws IOException {
        in.readUnsignedByte();
        int length = in.readUnsignedByte();
        if (length == 126) {
            length = in.readUnsignedShort();
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    /** True when the server has closed the socket (within the read timeout). */
    public boolean closedByServer() {
        try {
            return in.read() == -1;
        } catch (SocketTimeoutException e) {
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
