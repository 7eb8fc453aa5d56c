package com.google.android.apps.chrome.glui.thumbnail;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Implements the Java native interface to the native ETC1 encoding routines.
 */
public class ETC1 {
    /**
     * The native library that implements these methods must be loaded before the first call, or
     * Java throws UnsatisfiedLinkError.
     */
    public static native int nativeEncodeImage(Bitmap bitmap, ByteBuffer output);
    public static native int nativeGetEncodedDataSize(Bitmap bitmap);
    public static native int nativeGetEncodedWidth(Bitmap bitmap);
    public static native int nativeGetEncodedHeight(Bitmap bitmap);

}
