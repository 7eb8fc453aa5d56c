package com.google.android.apps.chrome;

import android.opengl.ETC1;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of the platform's ETC1 helper ({@link ETC1}), whose native methods Robolectric
 * leaves empty: the PKM file header that ETC1Util writes and the app reads back (the magic
 * "PKM 10", format 0, then the padded and the real width and height, each big-endian), and the
 * size of ETC1 data. Encoding and decoding, which the app does not ask of it, stay empty.
 * robolectric.properties installs it for every run.
 */
@Implements(ETC1.class)
public class ShadowETC1 {
    private static final byte[] MAGIC = {'P', 'K', 'M', ' ', '1', '0'};

    @Implementation
    protected static int getEncodedDataSize(int width, int height) {
        return (((width + 3) & ~3) * ((height + 3) & ~3)) >> 1;
    }

    @Implementation
    protected static void formatHeader(Buffer header, int width, int height) {
        ByteBuffer bytes = (ByteBuffer) header;
        int start = bytes.position();
        for (int i = 0; i < MAGIC.length; i++) bytes.put(start + i, MAGIC[i]);
        int[] fields = {0, (width + 3) & ~3, (height + 3) & ~3, width, height};
        for (int i = 0; i < fields.length; i++) {
            bytes.put(start + 6 + 2 * i, (byte) (fields[i] >> 8));
            bytes.put(start + 7 + 2 * i, (byte) fields[i]);
        }
    }

    @Implementation
    protected static boolean isValid(Buffer header) {
        ByteBuffer bytes = (ByteBuffer) header;
        for (int i = 0; i < MAGIC.length; i++) {
            if (bytes.get(bytes.position() + i) != MAGIC[i]) return false;
        }
        int width = getWidth(header);
        int height = getHeight(header);
        return field(bytes, 0) == 0 && field(bytes, 1) == ((width + 3) & ~3)
                && field(bytes, 2) == ((height + 3) & ~3);
    }

    @Implementation
    protected static int getWidth(Buffer header) {
        return field((ByteBuffer) header, 3);
    }

    @Implementation
    protected static int getHeight(Buffer header) {
        return field((ByteBuffer) header, 4);
    }

    /** The header's 16-bit field of the index, after the magic. */
    private static int field(ByteBuffer bytes, int index) {
        int at = bytes.position() + 6 + 2 * index;
        return (bytes.get(at) & 0xff) << 8 | (bytes.get(at + 1) & 0xff);
    }
}
