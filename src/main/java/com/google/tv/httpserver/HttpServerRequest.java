/*
 * Parses an HTTP/1.1 request from a byte buffer in two steps: parseHeaders runs a character-class
 * state machine over the request line and header lines, filling method, target, path, query,
 * version and the header map, and readBody then takes as many bytes as Content-Length gives. Both
 * return -1 when the buffer holds too little data, so the caller can rewind and retry once more
 * bytes arrive.
 */
package com.google.tv.httpserver;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a parsed HTTP request.
 */
public final class HttpServerRequest {
    private String path;
    private String method;
    private String version;
    private String body;
    /**
     * Header names mapped to values, String to String; a repeated name keeps its last value.
     */
    private Map headers;
    private String query;

    // The entire first line.
    private String requestLine;

    /**
     * Every field starts as an empty string, so getters return "" rather than null when parsing
     * stops early.
     */
    public HttpServerRequest() {
        headers = new HashMap();
        path = "";
        method = "";
        version = "";
        body = "";
        query = "";
        requestLine = "";
    }

    /**
     * Flip exposes what was appended as the token text, and clear readies the buffer for the next
     * token.
     */
    private static String drainToString(CharBuffer b) {
        b.flip();
        String s = b.toString();
        b.clear();
        return s;
    }

    /**
     * Parses the content length headers in request.
     * Returns 0 if content length is not specified.
     */
    private int parseContentLength() {
        // A missing header gives "" from getHeader, which fails to parse and so yields 0, as does
        // any non-numeric value.
        int length = 0;
        try {
            length = Integer.parseInt(getHeader("Content-Length"));
        } catch (NumberFormatException ex) {
            // There is no body content.
        }
        return length;
    }

    public int readBody(ByteBuffer b) {
        int l = parseContentLength();
        // Nothing is consumed when the body is incomplete: Content-Length 5 with 3 bytes left
        // returns -1 and keeps the position.
        if (l > b.remaining()) {
            return -1;
        }

        if (l > 0) {
            body = ServerUtil.readUtf8(b, l);
        } else {
            body = "";
        }

        return l;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the header field of this request.
     * Returns empty string if no such header exists.
     */
    public String getHeader(String key) {
        // Exact match first; otherwise a linear case-insensitive scan returns the first matching
        // key in map iteration order, so "host" finds "Host".
        Object value = headers.get(key);
        if (value == null) {
            for (Object k : headers.keySet()) {
                if (((String) k).equalsIgnoreCase(key)) {
                    value = headers.get(k);
                    break;
                }
            }
        }
        return (value == null) ? "" : (String) value;
    }

    /**
     * Parses the request line and headers.
     * Returns 0 when the headers are complete, -1 if more data is needed.
     */
    public int parseHeaders(ByteBuffer src) {
        int state = 0;
        int next;
        int charClass;
        char c;
        boolean foundToken;
        String key = "";
        // Each input byte adds at most one char, so a capacity equal to the remaining bytes is
        // enough.
        CharBuffer b = CharBuffer.allocate(src.remaining());

        while (src.remaining() != 0) {
            // Each byte becomes one char without UTF-8 decoding, and its class (space, CR, LF,
            // colon, other) selects the table column.
            c = (char) src.get();
            switch (c) {
            case ' ':
                charClass = 0;
                break;
            case '\r':
                charClass = 1;
                break;
            case '\n':
                charClass = 2;
                break;
            case ':':
                charClass = 3;
                break;
            default:
                charClass = 4;
                break;
            }
            next = transitionTable[state][charClass];
            foundToken = (next != state);

            // Staying in a state appends the char to the current token; states 3 and 5 drop
            // separators, such as spaces after the colon.
            if (!foundToken) {
                switch (state) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 6:
                    b.append(c);
                    break;
                // State 7 is entered on a CR at the start of a header line, the blank line; the LF
                // after it ends the headers and leaves src just past it, where readBody starts.
                case 7:
                    if (c != '\n') {
                        throw new HttpParseException("Invalid header data.");
                    }
                    return 0;
                // State 8 is the error state; the exception comes on the char after the one that
                // led into it.
                case 8:
                    throw new HttpParseException("");
                case 3:
                case 5:
                default:
                    break;
                }
                continue;
            }

            // Completes the token of the state being left.
            switch (state) {
            case 0:
                method = drainToString(b);
                break;
            case 2:
                version = drainToString(b);
                // The version must be exactly "HTTP/1.1"; "HTTP/1.0" throws.
                if (!"HTTP/1.1".equals(version)) {
                    throw new HttpParseException("Only supports HTTP/1.1.");
                }
                break;
            case 1:
                requestLine = drainToString(b);
                splitPathAndQuery();
                break;
            case 4:
                key = drainToString(b);
                break;
            // The char that leaves state 5 is the first value character, so it starts the value
            // token instead of being lost.
            case 5:
                b.append(c);
                break;
            case 6:
                if (key.isEmpty()) {
                    // There is no key exist. Just drops the value charaters and keeps the state.
                    Log.e(TAG, "No key exist.");
                    b.clear();
                    continue;
                } else {
                    String value = drainToString(b);
                    headers.put(key, value);
                    key = "";
                }
                break;
            default:
                break;
            }
            state = next;
        }

        // Input ran out before the blank line; src is fully consumed, so callers reset its
        // position themselves.
        return -1;
    }

    public String getMethod() {
        return method;
    }

    public String getQuery() {
        return query;
    }

    public String getBody() {
        return body;
    }

    private void splitPathAndQuery() {
        // HTTP request line could have URL query string in format:
        //     METHOD /URL?QUERY_STRING HTTP/1.1
        int pos = requestLine.indexOf('?');
        if (pos == -1) {
            query = "";
            path = requestLine;
            return;
        }
        // Splits at the first '?': "/a?b=1" gives path "/a" and query "b=1", and "/a?x?y" gives
        // query "x?y".
        query = requestLine.substring(pos + 1, requestLine.length());
        path = requestLine.substring(0, pos);
    }

    /**
     * Rows are states, columns char classes: 0 method, 1 target, 2 version, 3 after CR, 4 header
     * name, 5 between name and value, 6 value, 7 blank line, 8 error. For "GET /a
     * HTTP/1.1\r\nHost: x\r\n\r\n", spaces move 0 to 1 to 2, CR and LF go 2 to 3 to 4, ':' moves 4
     * to 5, 'x' moves 5 to 6, CR LF return to 4, and the last CR enters 7.
     */
    private static final int transitionTable[][] = new int[][] {
        { 1, 8, 8, 8, 0 },
        { 2, 8, 8, 1, 1 },
        { 8, 3, 4, 8, 2 },
        { 8, 8, 4, 8, 8 },
        { 5, 7, 8, 5, 4 },
        { 5, 8, 8, 5, 6 },
        { 6, 3, 4, 6, 6 },
        { 7, 7, 7, 7, 7 },
        { 8, 8, 8, 8, 8 },
    };

    private static final String TAG = "HttpServerRequest";
}
