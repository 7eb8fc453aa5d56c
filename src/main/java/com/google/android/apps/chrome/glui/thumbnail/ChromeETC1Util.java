package com.google.android.apps.chrome.glui.thumbnail;

import android.opengl.ETC1Util;

import com.google.android.apps.chrome.utilities.LeakDetector;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;

/**
 * This helper class provides methods to load compressed textures in the ETC1 format.
 *
 * The backing buffers for the compressed data are taken from a small cache and can be handed
 * back with {@link #recycleTexture}.
 */
public class ChromeETC1Util {

    /**
     * Caches objects that are expensive to allocate.
     */
    static class ByteBufferCache {
        /**
         * Raw list of direct ByteBuffers, with the most recently returned buffer first.
         */
        private LinkedList mCache;
        /**
         * Maximum number of buffers kept. It starts at CACHE_ACTIVE_SIZE, which is 1.
         */
        private int mSize;

        private LeakDetector mLeakDetector;
        private static final boolean DETECT_LEAKS = false;

        ByteBufferCache() {
            mCache = new LinkedList();
            mSize = CACHE_ACTIVE_SIZE;
        }

        /**
         * Reuses a buffer only if its capacity matches exactly. A 32768-byte request never takes a
         * 65536-byte buffer. A reused buffer is removed from the list, so two callers never share
         * it.
         */
        final synchronized ByteBuffer getBuffer(int size) {
            for (int i = 0, e = mCache.size(); i < e; i++) {
                if (((ByteBuffer) mCache.get(i)).capacity() == size) {
                    ByteBuffer buf = (ByteBuffer) mCache.remove(i);
                    buf.position(0);
                    return buf;
                }
            }

            // No existing buffer - allocate a new one of the appropriate size.
            return ByteBuffer.allocateDirect(size);
        }

        /**
         * Drops the least recently returned buffers until the cache fits its size.
         */
        private synchronized void prune() {
            while (mCache.size() > mSize) {
                mCache.removeLast();
            }
        }

        final synchronized void returnBuffer(ByteBuffer buffer) {
            // Added at the front so that prune drops the buffers returned longest ago.
            mCache.addFirst(buffer);
            prune();
        }

        /**
         * A size of 0, such as CACHE_INACTIVE_SIZE, empties the cache at once.
         */
        final synchronized void setSize(int newSize) {
            mSize = newSize;
            prune();
        }
    }

    /**
     * Number of cached buffers while active.
     */
    public static final int CACHE_ACTIVE_SIZE = 1;

    /**
     * Cache zero inactive ETC1 textures.
     */
    public static final int CACHE_INACTIVE_SIZE = 0;

    private static final ByteBufferCache mByteBufferCache = new ByteBufferCache();

    /**
     * This shared scratch array is why createTexture is synchronized.
     */
    private static final byte[] mIoBuffer = new byte[4096];

    /**
     * Holds the PKM header while it is parsed.
     */
    private static final ByteBuffer mHeaderBuffer =
            ByteBuffer.allocateDirect(android.opengl.ETC1.ETC_PKM_HEADER_SIZE).order(
                    ByteOrder.nativeOrder());

    /**
     * Load a PKM formatted texture from an {@link InputStream}.
     *
     * @param in A {@link InputStream} that contains a PKM formated etc1 texture.
     * @return A {@link ETC1Util.ETC1Texture} that holds the backing texture data.
     * @throws IOException There was a problem with loading the data.
     */
    public static synchronized ETC1Util.ETC1Texture createTexture(InputStream in)
            throws IOException {
        // Reads are repeated until the whole header is in. Fewer bytes before the end of the
        // stream throw.
        int numBytes = 0;
        while (numBytes < android.opengl.ETC1.ETC_PKM_HEADER_SIZE) {
            int read = in.read(mIoBuffer, numBytes,
                    android.opengl.ETC1.ETC_PKM_HEADER_SIZE - numBytes);
            if (read < 0) break;
            numBytes += read;
        }
        if (numBytes != android.opengl.ETC1.ETC_PKM_HEADER_SIZE) {
            throw new IOException("Unable to read PKM file header.");
        }
        mHeaderBuffer.position(0);
        mHeaderBuffer.put(mIoBuffer, 0, android.opengl.ETC1.ETC_PKM_HEADER_SIZE).position(0);
        if (!android.opengl.ETC1.isValid(mHeaderBuffer))
        throw new IOException("Not a PKM file.");
        int width = android.opengl.ETC1.getWidth(mHeaderBuffer);
        int height = android.opengl.ETC1.getHeight(mHeaderBuffer);
        // The data is copied in chunks of at most 4096 bytes. For example, 10000 bytes may arrive
        // as 4096, 4096 and 1808.
        int encodedSize = android.opengl.ETC1.getEncodedDataSize(width, height);
        ByteBuffer encodedImage = mByteBufferCache.getBuffer(encodedSize)
                .order(ByteOrder.nativeOrder());

        int totalBytes = 0;
        while (totalBytes < encodedSize) {
            numBytes = in.read(mIoBuffer, 0, Math.min(mIoBuffer.length, encodedSize - totalBytes));
            // The stream ending before all data is read throws an IOException.
            if (numBytes < 0) {
                throw new IOException("Unable to read PKM file data.");
            }
            encodedImage.put(mIoBuffer, 0, numBytes);
            totalBytes += numBytes;
        }
        // Rewound so consumers of the texture read from the first byte.
        encodedImage.position(0);

        return new ETC1Util.ETC1Texture(width, height, encodedImage);
    }

    /**
     * Recycles the given texture. The caller must not use the texture afterwards.
     *
     * @param texture A {@link ETC1Util.ETC1Texture} that holds the backing texture data.
     */
    public static synchronized void recycleTexture(ETC1Util.ETC1Texture texture) {
        // A null texture or null data is ignored. The buffer may be handed to the next
        // createTexture call, so the caller must be done with it.
        if (texture != null && texture.getData() != null) {
            mByteBufferCache.returnBuffer(texture.getData());
        }
    }

    /**
     * Changes the number of cached textures.
     * @param size The number of textures to cache.
     */
    public static synchronized void setByteBufferCacheSize(int size) {
        mByteBufferCache.setSize(size);
    }
}
