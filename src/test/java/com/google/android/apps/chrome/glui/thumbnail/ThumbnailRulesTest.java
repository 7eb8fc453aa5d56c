package com.google.android.apps.chrome.glui.thumbnail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.apps.chrome.compositor.CompositorView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import org.chromium.content.app.LibraryLoader;
import org.chromium.content.common.CommandLine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the thumbnails: ETC1 encoding and the file of a compressed thumbnail, and which
 * thumbnails the cache keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailRulesTest {
    @After
    public void tearDown() {
        CommandLine.initFromFile("/nonexistent");
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void thumbnailsAreEncodedAsEtc1AndWrittenWithTheirSizeAndScale() throws Exception {
        LibraryLoader.ensureInitialized();
        // A 5x3 image takes two 4x4 blocks; a colour that four bits hold exactly is each block's
        // base colour in both halves, with the smallest modifier table. The file holds the
        // image's own size, then the blocks' in the PKM header.
        Bitmap bitmap = solid(5, 3, Color.rgb(0x33, 0x66, 0x99));
        assertEquals(8, ETC1.nativeGetEncodedWidth(bitmap));
        assertEquals(4, ETC1.nativeGetEncodedHeight(bitmap));
        ByteBuffer encoded = ByteBuffer.allocateDirect(ETC1.nativeGetEncodedDataSize(bitmap));
        assertEquals(0, ETC1.nativeEncodeImage(bitmap, encoded));
        byte[] block = {0x33, 0x66, (byte) 0x99, 0, 0, 0, 0, 0};
        byte[] blocks = new byte[16];
        encoded.get(blocks);
        assertArrayEquals(block, Arrays.copyOf(blocks, 8));
        assertArrayEquals(block, Arrays.copyOfRange(blocks, 8, 16));

        GLOptimizedTexture texture = new GLOptimizedTexture(7, null, bitmap, 2f);
        texture.compressTexture();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        texture.writeDataToStream(file);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(file.toByteArray()));
        assertEquals(0xABABABAB, in.readInt());
        assertEquals(5, in.readInt());
        assertEquals(3, in.readInt());
        byte[] header = new byte[16];
        in.readFully(header);
        assertArrayEquals(new byte[] {'P', 'K', 'M', ' ', '1', '0', 0, 0, 0, 8, 0, 4, 0, 8, 0, 4},
                header);
        in.readFully(blocks);
        assertArrayEquals(block, Arrays.copyOf(blocks, 8));
        assertEquals(1, in.readInt());
        assertEquals(2f, in.readFloat(), 0f);

        GLOptimizedTexture read = GLOptimizedTexture.buildTextureFromStream(
                7, null, new ByteArrayInputStream(file.toByteArray()));
        assertEquals(5, read.getValidWidth());
        assertEquals(8, read.getTextureWidth());
        assertEquals(2f, read.getScale(), 0f);
        assertFalse(read.dataWriteRequired());
        // Another format, or a cut-off file, gives no texture.
        byte[] truncated = Arrays.copyOf(file.toByteArray(), 20);
        assertEquals(null, GLOptimizedTexture.buildTextureFromStream(
                7, null, new ByteArrayInputStream(truncated)));
    }

    @Test
    public void theCacheEvictsTheLeastRecentlyUsedHiddenThumbnailAndKeepsPinnedOnes()
            throws Exception {
        File commandLine = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cl");
        Files.write(commandLine.toPath(), "chrome --thumbnails=3".getBytes());
        CommandLine.initFromFile(commandLine.getPath());
        LibraryLoader.ensureInitialized();
        ThumbnailCache cache = new ThumbnailCache(RuntimeEnvironment.getApplication(),
                new CompositorView(RuntimeEnvironment.getApplication(), null, false), false);
        for (int id = 1; id <= 3; id++) cache.putTexture(id, new ThumbnailBitmap(
                solid(8, 8, Color.GRAY), 1f));
        cache.pinTexture(1);
        cache.updateVisibleIds(Arrays.asList(3));

        // Full, the cache lets the least recently used thumbnail go that is not shown, but a
        // pinned one is still given.
        cache.putTexture(4, new ThumbnailBitmap(solid(8, 8, Color.GRAY), 1f));
        cache.putTexture(5, new ThumbnailBitmap(solid(8, 8, Color.GRAY), 1f));
        assertEquals(3, cache.getCurrentCacheSize());
        assertFalse(cache.isTextureCached(2, false, false));
        assertTrue(cache.isTextureCached(3, false, false));
        assertNotNull(cache.getTexture(1));

        cache.unpinAllExcept(5);
        assertFalse(cache.isTextureCached(1, false, false));

        // Low memory halves the cache, leaving at least one less.
        cache.handleLowMemory(false);
        assertEquals(2, cache.getCurrentCacheSize());
    }
}
