package com.google.tv.httpserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Constructs an HTTP response. The content type is HTML text by default, and
 * could be changed by "setMimeType" method.
 */
public final class HttpServerResponse {
    private HttpStatus status;
    private ContentType mimeType;
    private ByteBuffer body;
    private HttpConnection connection;
    private HashMap headers;

    private HttpServerResponse(HttpConnection connection) {
        headers = new HashMap();
        status = HttpStatus.HTTP_SC_OK;
        mimeType = ContentType.HTML;
        body = ByteBuffer.allocate(16 * 1024);
        this.connection = connection;
    }

    /**
     * Creates a new HTTP response for the connection.
     */
    public static HttpServerResponse create(HttpConnection connection) {
        return new HttpServerResponse(connection);
    }

    /**
     * Sends a response with the given status and no body.
     */
    public static void sendStatus(HttpConnection connection, HttpStatus status) throws IOException {
        HttpServerResponse response = create(connection);
        response.setStatus(status);
        response.send();
    }

    public static void sendStatusWithText(HttpConnection connection, HttpStatus status, String text) throws IOException {
        HttpServerResponse response = create(connection);
        response.setStatus(status);
        response.writeText(text).send();
    }

    /**
     * Sets the MIME type used in response.
     * @param mime The MIME type used in response.
     * @return The instance of HttpServerResponse.
     */
    public HttpServerResponse setMimeType(ContentType mime) {
        mimeType = mime;
        return this;
    }
    /**
     * Sets the status of response.
     * @param status The status of response.
     * @return The instance of HttpServerResponse.
     */
    public HttpServerResponse setStatus(HttpStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Translates header fields into textual format.
     * @return The textual format of HTTP header fields.
     */
    private String buildHeaders() {
        StringBuilder sb = new StringBuilder();
        for (Object obj : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            sb.append(String.format("%s: %s", key, value) + "\r\n");
        }
        return sb.toString();
    }

    /**
     * Writes text content into body.
     * @throws CharacterCodingException
     */
    public HttpServerResponse writeText(String text) throws CharacterCodingException {
        ByteBuffer b = ServerUtil.encodeUtf8(text);
        ensureCapacity(b.remaining());
        body.put(b);
        return this;
    }

    /**
     * Sets header field of this response.
     * @param key The dictionary key in header.
     * @param value The dictionary value in header.
     * @return The instance of HttpServerResponse.
     */
    public HttpServerResponse setHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Writes raw bytes into body.
     * @param bytes The raw data to be written in
     * @return The instance of HttpServerResponse.
     */
    public HttpServerResponse writeBytes(byte[] bytes) {
        ensureCapacity(bytes.length);
        body.put(bytes);
        return this;
    }

    private void ensureCapacity(int extra) {
        if (body.remaining() < extra) {
            ByteBuffer bigger =
                    ByteBuffer.allocate(Math.max(body.capacity() * 2, body.position() + extra));
            body.flip();
            bigger.put(body);
            body = bigger;
        }
    }

    public void send() throws IOException {
        body.flip();

        setHeader("Content-Length", Integer.toString(body.limit()));

        if (body.limit() != 0) {
            setHeader("Content-Type", mimeType.getValue());
        }

        String responseHeaders = status.toStatusLine() + buildHeaders() + "\r\n";

        ByteBuffer header = ServerUtil.encodeUtf8(responseHeaders);
        ByteBuffer result = ByteBuffer.allocate(header.limit() + body.limit());
        result.put(header);
        if (body.limit() != 0) {
            result.put(body);
        }
        result.flip();
        connection.writeBytes(result);

        // Discard the data left in the body buffer.
        body.clear();
    }

    /**
     * Sends the response body only, in binary format.
     * @throws IOException
     */
    public void sendBody() throws IOException {
        body.flip();
        ByteBuffer response = ByteBuffer.allocate(body.limit());
        response.put(body);
        response.flip();

        connection.sendBinary(response);
        body.clear();
    }
}
