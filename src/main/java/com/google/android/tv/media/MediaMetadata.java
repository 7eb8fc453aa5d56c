package com.google.android.tv.media;

import java.util.HashMap;

/**
 * Metadata keyed by int. The key's high bits give the value's type: 0x80000000 String,
 * 0x40000000 int, 0x10000000 long, 0x02000000 boolean, 0x00800000 byte array. A value of another
 * type than its key's is refused.
 */
public class MediaMetadata {
    private static final int TYPE_STRING = 0x80000000;
    private static final int TYPE_INTEGER = 0x40000000;
    private static final int TYPE_LONG = 0x10000000;
    private static final int TYPE_BOOLEAN = 0x02000000;
    private static final int TYPE_BYTE_ARRAY = 0x00800000;

    private final HashMap<Integer, Object> mValues = new HashMap<Integer, Object>();

    private void put(int key, int type, Object value) {
        if ((key & type) == 0) {
            throw new IllegalArgumentException("Key " + Integer.toHexString(key)
                    + " does not hold type " + Integer.toHexString(type));
        }
        mValues.put(key, value);
    }

    public boolean containsKey(int key) {
        return mValues.containsKey(key);
    }

    public void setString(int key, String value) {
        put(key, TYPE_STRING, value);
    }

    public void setInteger(int key, int value) {
        put(key, TYPE_INTEGER, value);
    }

    public void setLong(int key, long value) {
        put(key, TYPE_LONG, value);
    }

    public void setBoolean(int key, boolean value) {
        put(key, TYPE_BOOLEAN, value);
    }

    public void setByteArray(int key, byte[] value) {
        put(key, TYPE_BYTE_ARRAY, value);
    }

    /** Returns the int stored under the key, or 0 when none is. */
    public int getInteger(int key) {
        Object value = mValues.get(key);
        return (value instanceof Integer) ? (Integer) value : 0;
    }
}
