/*
 * Static helpers for server I/O: UTF-8 conversion between strings, byte arrays and buffers,
 * big-endian integer output, MD5 and SHA-1 digests, and lookup of the device's local IPv4 address.
 * The digests and charset are created once in the static initializer and shared by every call.
 */
package com.google.tv.httpserver;

import android.util.Base64;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

/**
 * Utilities for WebSocket IO.
 *
 * Provides conversion between UTF-8 text and buffers.
 *
 * Provides utilities for calculating MD5 and SHA1 code.
 */
public class ServerUtil {
    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
     * there is none or the interfaces cannot be listed.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                    enumIpAddr.hasMoreElements(); ) {
                    InetAddress address = enumIpAddr.nextElement();
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            return address.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(TAG, "Failed to get local ip address." + ex);
        }

        return null;
    }

    private ServerUtil() {
        // Not instantiable.
    }

    /**
     * Returns the SHA1 digest in base64 format of the source string.
     */
    public static String sha1Base64(String source) {
        // Hashes the UTF-8 bytes; NO_WRAP keeps the Base64 text on one line with no trailing
        // newline.
        byte[] digest = sha1.digest(source.getBytes(utf8));
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    public static String decodeUtf8(ByteBuffer buffer) throws CharacterCodingException {
        // A fresh decoder reports malformed input by throwing CharacterCodingException, unlike
        // readUtf8, whose Charset.decode replaces bad bytes.
        return utf8.newDecoder().decode(buffer).toString();
    }

    public static String readUtf8(ByteBuffer input, int length) {
        byte[] payload = new byte[length];
        // Consumes exactly length bytes; if fewer remain this throws BufferUnderflowException, so
        // callers check remaining first.
        input.get(payload);
        return utf8.decode(ByteBuffer.wrap(payload)).toString();
    }

    public static void putBigEndian(ByteBuffer input, long payload, int len) {
        assert(len >= 0);
        assert(len <= 8);

        // Put in big endian.
        for (int i = 0; i < len; i++) {
            // Shifts byte number len-1-i down to the low byte, so payload 0x0102 with len 2 writes
            // 0x01 then 0x02; bytes above len are dropped.
            byte b = (byte) ((payload >>> (len - i - 1) * 8) & 0xffL);
            input.put(b);
        }
    }

    public static byte[] md5(byte[] source) {
        return md5.digest(source);
    }

    public static byte[] toUtf8Bytes(String source) {
        return source.getBytes(utf8);
    }

    /**
     * Converts charactor string to bytes.
     */
    public static ByteBuffer encodeUtf8(String s) throws CharacterCodingException {
        // The returned buffer is ready for reading, with position 0 and limit equal to the encoded
        // length.
        return utf8.newEncoder().encode(CharBuffer.wrap(s));
    }

    private static MessageDigest md5;
    private static MessageDigest sha1;
    private static Charset utf8;

    private static final String TAG = "ServerUtil";

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException ex) {
            // If the algorithm is missing, the digest field stays null.
            Log.e(TAG, "Cannot create message digest.", ex);
        }

        try {
            utf8 = Charset.forName("UTF-8");
        } catch (UnsupportedCharsetException ex) {
            Log.e(TAG, "Unsupported charset.", ex);
        }
    }
}
