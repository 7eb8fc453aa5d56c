package com.google.android.apps.chrome.glui.thumbnail;

import android.graphics.Bitmap;
import android.opengl.ETC1Util;
import android.util.Log;

import com.google.android.apps.chrome.gl.GLResourceProvider;
import com.google.android.apps.chrome.utilities.LeakDetector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.chromium.content.common.TraceEvent;

/**
 * A complex texture object that handles storing, rebuilding and updating textures within
 * the OpenGL system.  This should be used whenever an object is intending to manage OpenGL
 * textures from CPU side data.
 */
public class GLOptimizedTexture implements GLTexture {

    private static final String TAG = GLOptimizedTexture.class.getSimpleName();

    private static final LeakDetector sLeakDetector = new LeakDetector();

    /**
     * When false, compressionRequired() is always false, raw bitmaps are never encoded, and
     * dataWriteRequired() stays false because only compressed data sets a pending write.
     */
    private static final boolean ENABLE_COMPRESSION = true;

    // Used as magic number for compressed encoding version.
    private static final int COMPRESSED_KEY = 0xABABABAB;
    // Used as magic number for decompressed encoding version.
    private static final int DECOMPRESSED_KEY = 0xCDCDCDCD;
    // Encoding version written after the texture data.
    private static final int CURRENT_ENCODING_VERSION = 1;
    // 90% image quality should be nearly indistinguishable to the eye.
    private static final int JPEG_COMPRESS_QUALITY = 90;

    /**
     * A format representing the state of the underlying data used to describe the texture.
     */
    enum TextureFormat {
        Decompressed,
        Compressed,
    }

    /**
     * Single-slot array holding the GL texture id; 0 means no GL texture exists.
     */
    private final int mTextures[] = new int[1];

    // The total width of the texture.
    private int mTextureWidth = 0;
    // The total height of the texture.
    private int mTextureHeight = 0;
    // The total valid width of the texture data.
    private int mValidWidth = 0;
    // The total valid height of the texture data.
    private int mValidHeight = 0;
    // The x offset of the valid texture data location.
    private int mContentOffsetX = 0;
    // The y offset of the valid texture data location.
    private int mContentOffsetY = 0;

    // Whether or not the texture is considered owned by this object. If false
    // this object does not own the texture and instead will just hold a handle to it.
    private boolean mOwnsTexture = true;
    // The Bitmap representing the skia raw data, can be written directly to
    // the texture
    private Bitmap mRawData = null;
    // Whether mRawData is safe to recycle or not.
    private boolean mCanRecycleRawBitmap = true;
    // The data representing the compressed texture.
    private ETC1Util.ETC1Texture mCompressedData = null;

    private final GLResourceProvider mGLResourceProvider;

    // If the pixel density (per square inch) of this content texture is less than that of the
    // system UI (e.g., the UI is being resized down for lower DPI), mScale will store the
    // magnification needed to fix this.
    private float mScale = 1.0f;

    private int mId = -1;

    // The last known guess at how big this texture is in bytes.  This represents
    // the memory requirement of the loaded GL texture and should approximately match the driver
    // memory usage.
    private long mTextureBytes = 0;

    /**
     * Chooses which of mRawData and mCompressedData is the source for rebuilds and disk writes.
     */
    private TextureFormat mCurrentTextureFormat = TextureFormat.Decompressed;

    // Whether or not the texture needs to be rebuilt.
    private boolean mTextureRebuildPending = false;

    // Whether or not the texture needs it's data saved to the disk.
    private boolean mDataWritePending = false;

    /**
     * Set while writeDataToStream reads the CPU data, so cleanupCPUData returns instead of waiting
     * on the write lock.
     */
    private final AtomicBoolean mTextureWriting = new AtomicBoolean(false);

    /**
     * Set while compressTexture encodes the raw bitmap, so cleanupCPUData returns instead of
     * waiting on the write lock.
     */
    private final AtomicBoolean mTextureCompressing = new AtomicBoolean(false);

    // Whether the texture was loaded from the file system or not.  If true, don't attempt
    // to resave the data since it's already on disk in the right format.
    private boolean mFromStream = false;

    // Multiple reader locks, single writer lock.  This is very coarse as nearly all
    // operations require the texture writer lock or reader lock.
    private final ReentrantReadWriteLock mTextureLock = new ReentrantReadWriteLock();

    /**
     * Creates a GLOptimizedTexture given the texture information and the content area associated
     * with the texture.
     * @param id The internal id for the texture to refer to it.
     * @param glResourceProvider The GLResourceProvider that is holding the texture.
     * @param textures The OpenGL texture id provided from OpenGL.
     * @param validWidth  The width of the valid data region inside the texture.
     * @param validHeight The height of the valid data region inside of this tex.
     * @param offsetX  The X coordinate of the top-left of the valid data region inside the tex.
     * @param offsetY  The Y coordinate of the top-left of the valid data region inside the tex.
     * @param texWidth  The width of the provided texture.
     * @param texHeight The height of the provided texture.
     */
    public GLOptimizedTexture(int id, float scale, GLResourceProvider glResourceProvider,
            int textures, int validWidth, int validHeight, int offsetX, int offsetY,
            int texWidth, int texHeight) {
        this(id, glResourceProvider, scale);
        mTextures[0] = textures;
        // A wrapped texture is never deleted or rebuilt by this object: cleanupTexture and
        // rebuildTexture both skip it when it is not owned.
        mOwnsTexture = false;
        mValidWidth = validWidth;
        mValidHeight = validHeight;
        mContentOffsetX = offsetX;
        mContentOffsetY = offsetY;
        mTextureWidth = texWidth;
        mTextureHeight = texHeight;
    }

    /**
     * Creates a GLOptimizedTexture that is to be instantiated with memory data.
     * @param glResourceProvider The GLResourceProvider that is holding the texture.
     */
    private GLOptimizedTexture(int id, GLResourceProvider glResourceProvider, float scale) {
        // 0 means no GL texture yet; rebuildTexture creates one on the first bind.
        mTextures[0] = 0;
        mId = id;
        mGLResourceProvider = glResourceProvider;
        mScale = scale;
    }

    /**
     * Creates a GLOptimizedTexture from compressed data.
     * @param id The internal id for the texture to refer to it.
     * @param glResourceProvider The GLResourceProvider that is holding the texture.
     * @param validWidth The width of the valid content area in the compressed data.
     * @param validHeight The height of the valid content area in the compressed data.
     * @param compressedData The compressed data for this texture.
     */
    public GLOptimizedTexture(int id, GLResourceProvider glResourceProvider, int validWidth,
            int validHeight, ETC1Util.ETC1Texture compressedData, float scale) {
        this(id, glResourceProvider, scale);
        assert compressedData != null;
        setCompressedTextureData(compressedData, validWidth, validHeight);
    }

    /**
     * Creates a GLOptimizedTexture from raw data.  This constructor will take ownership of the
     * bitmap reference and will manage it's life.
     * @param id The internal id for the texture to refer to it.
     * @param glResourceProvider The GLResourceProvider that is holding the texture.
     * @param rawData The raw data for this texture to use.
     */
    public GLOptimizedTexture(int id, GLResourceProvider glResourceProvider, Bitmap rawData,
            float scale) {
        this(id, glResourceProvider, scale);
        assert rawData != null;
        // Passing true lets this object recycle the bitmap once it is replaced or freed.
        setRawTextureData(rawData, true);
    }

    /**
     * Creates a GLOptimizedTexture from raw data.
     * @param id The internal id for the texture to refer to it.
     * @param glResourceProvider The GLResourceProvider that is holding the texture.
     * @param rawData The raw data for this texture to use.
     * @param canRecycle Whether or not bitmap is safe to recycle once it is no longer needed.
     */
    public GLOptimizedTexture(int id, GLResourceProvider glResourceProvider, Bitmap rawData,
            boolean canRecycle, float scale) {
        this(id, glResourceProvider, scale);
        assert rawData != null;
        setRawTextureData(rawData, canRecycle);
    }

    /**
     * Read in a GLOptimizedTexture from a stream.  This will set up the object to be ready for
     * use directly.
     * @param id The internal id for the texture to refer to it.
     * @param glResourceProvider The GLResourceProvider that is holding the texture.
     * @param stream The stream to deserialize for the object.
     * @return A GLOptimizedTexture instance read from disk.
     */
    public static GLOptimizedTexture buildTextureFromStream(int id,
            GLResourceProvider glResourceProvider, InputStream stream) {
        GLOptimizedTexture texture = null;
        ETC1Util.ETC1Texture compTex;
        int validWidth;
        int validHeight;
        VersionData versionData;

        DataInputStream dataStream = new DataInputStream(stream);

        try {
            // The layout read here follows writeDataToStream: key, valid width, valid height, ETC1
            // texture, then version and scale.
            int formatKey = dataStream.readInt();
            if (formatKey == COMPRESSED_KEY) {
                validWidth = dataStream.readInt();
                validHeight = dataStream.readInt();
                compTex = ChromeETC1Util.createTexture(dataStream);
                versionData = readVersionDataFromStream(dataStream);
            } else {
                // Only compressed records are stored, so any other key yields null.
                return texture;
            }
        } catch (IOException e) {
            Log.w(TAG, "Ignoring read of corrupt compressed texture");
            // A truncated or corrupt record yields null instead of throwing.
            return texture;
        }

        if (compTex != null) {
            texture = new GLOptimizedTexture(id, glResourceProvider, validWidth, validHeight,
                    compTex, versionData.scale);
        }

        // Marks the data as already on disk. dataWriteRequired() then stays false even though
        // setCompressedTextureData set a pending write.
        if (texture != null) texture.setFromStream();

        return texture;
    }

    /**
     * Always drops the reference but recycles the bitmap only when allowed, so a bitmap still used
     * by the caller is left intact.
     */
    private void freeRawData() {
        if (mRawData != null && mRawData.isRecycled()) {
            Log.wtf(TAG, "Trying to free raw data and it is already recycled.");
        }
        if (mRawData != null && mCanRecycleRawBitmap) mRawData.recycle();
        mRawData = null;
    }

    /**
     * Returns a view that shares the compressed bytes but has its own position and limit. An
     * upload or write through it leaves mCompressedData's buffer position unchanged, and
     * concurrent readers each get a separate view.
     */
    private ETC1Util.ETC1Texture getTemporaryCompressedReadTexture() {
        ETC1Util.ETC1Texture readTex = null;

        if (mCompressedData != null && mCompressedData.getData() != null) {
            readTex = new ETC1Util.ETC1Texture(mCompressedData.getWidth(),
                    mCompressedData.getHeight(), mCompressedData.getData().duplicate());
        } else {
            readTex = mCompressedData;
        }

        return readTex;
    }

    /**
     * Trailer written after the texture: the encoding version and the content scale.
     */
    private static class VersionData {
        int version;
        float scale;
    }

    /**
     * A missing or unknown version falls back to version 0 and the default thumbnail scale; only
     * version 1 carries a scale float. For example, a record that ends right after the texture
     * gets defaultScale().
     */
    private static VersionData readVersionDataFromStream(DataInputStream stream) {
        VersionData data = new VersionData();
        data.version = 0;
        data.scale = ThumbnailBitmap.defaultScale();

        try {
            data.version = stream.readInt();
            if (data.version == CURRENT_ENCODING_VERSION) {
                data.scale = stream.readFloat();
            }
        } catch (IOException e) {
            // Missing version data: keep the defaults.
        }
        return data;
    }

    /**
     * Installs compressed data and releases the previous compressed buffer and the raw bitmap. The
     * texture size comes from the ETC1 data while the valid region is passed in, because the two
     * can differ. Marks both an upload and a disk write as pending.
     */
    private void setCompressedTextureData(ETC1Util.ETC1Texture texture, int validWidth,
            int validHeight) {
        mTextureLock.writeLock().lock();
        try {

            ChromeETC1Util.recycleTexture(mCompressedData);

            mCompressedData = texture;
            // Raw data is no longer needed because the compressed copy now serves rebuilds.
            freeRawData();

            mTextureWidth = mCompressedData.getWidth();
            mTextureHeight = mCompressedData.getHeight();
            mValidWidth = validWidth;
            mValidHeight = validHeight;

            mCurrentTextureFormat = TextureFormat.Compressed;
            mTextureRebuildPending = true;
            mDataWritePending = true;
        } finally {
            mTextureLock.writeLock().unlock();
        }
    }

    private void setFromStream() {
        mFromStream = true;
    }

    /**
     * Makes the raw bitmap the only CPU copy, with the whole bitmap as the valid region. No write
     * is pending because only compressed data is ever written; compressTexture later makes the
     * data writable.
     */
    private void setRawTextureData(Bitmap rawData, boolean canRecycle) {
        assert rawData != null;

        mTextureLock.writeLock().lock();
        try {
            freeRawData();

            mRawData = rawData;
            mCanRecycleRawBitmap = canRecycle;

            ChromeETC1Util.recycleTexture(mCompressedData);
            mCompressedData = null;

            mTextureWidth = mRawData.getWidth();
            mTextureHeight = mRawData.getHeight();
            mValidWidth = mTextureWidth;
            mValidHeight = mTextureHeight;

            mCurrentTextureFormat = TextureFormat.Decompressed;
            mTextureRebuildPending = true;
            mDataWritePending = false;
        } finally {
            mTextureLock.writeLock().unlock();
        }
    }

    /**
     * Schedules a texture rebuild if we have data that we are able to reconstruct the texture
     * with.
     * @return True if a rebuild could be scheduled.
     */
    public boolean attemptToScheduleRebuildFromData() {
        // A rebuild needs a CPU copy, so this returns false once cleanupCPUData has freed both.
        mTextureLock.readLock().lock();
        try {
            if (mRawData != null || mCompressedData != null) {
                mTextureRebuildPending = true;
            } else {
                return false;
            }
        } finally {
            mTextureLock.readLock().unlock();
        }
        return true;
    }

    @Override
    public boolean bind() {
        // Uploads any pending data first so the bound id is current. False means there is still no
        // GL texture.
        rebuildTexture();
        if (mTextures[0] != 0) {
            mGLResourceProvider.bindTexture(mTextures[0]);
            return true;
        }
        return false;
    }

    /**
     * @return Whether the source data for this texture is in a reproducible state and can be
     *         freed and reloaded from disk if need be.
     */
    public boolean canFreeSourceData() {
        return true;
    }

    /**
     * Cleans up the CPU raw and compressed data.
     * @param ignorePendingWrites Whether or not this method should ignore pending writes.  If
     *                            true, this method will force a cleanup without ensuring raw or
     *                            compressed data has been appropriately saved.
     */
    public void cleanupCPUData(boolean ignorePendingWrites) {
        // Make sure we aren't being requested to explicitly clean-up if the
        // texture is not ready to cleanup in terms of it's buffered data.
        if (!cleanupRequired() && !ignorePendingWrites) return;
        // Returns instead of blocking on the write lock while a compress or write holds the read
        // lock. writeDataToStream and rebuildTexture call this again when they finish.
        if (mTextureWriting.get()) return;
        if (mTextureCompressing.get()) return;

        mTextureLock.writeLock().lock();
        try {
            // The GL texture is kept; only the CPU copies are released.
            freeRawData();
            ChromeETC1Util.recycleTexture(mCompressedData);
            mCompressedData = null;
        } finally {
            mTextureLock.writeLock().unlock();
        }
    }

    /**
     * @return Whether or not the current texture requires cleanup.
     */
    public boolean cleanupRequired() {
        // CPU data may be freed only when nothing still depends on it: no compression, disk write
        // or upload is pending, and some data is actually held.
        mTextureLock.readLock().lock();
        try {
            if ((compressionRequired() || dataWriteRequired() || mTextureRebuildPending)
                    || (mRawData == null && mCompressedData == null) || !canFreeSourceData()) {
                return false;
            }
            return true;
        } finally {
            mTextureLock.readLock().unlock();
        }
    }

    public void cleanupTexture() {
        // Deletes only textures this object owns, and removes them from sLeakDetector so no
        // cleanup task remains for the id.
        if ((mTextures[0] != 0) && mOwnsTexture) {
            mGLResourceProvider.deleteTexture(mTextures[0]);
            mTextureBytes = 0;
            mTextures[0] = 0;
            sLeakDetector.removeObject(this);
        }
    }

    /**
     * Encodes the raw bitmap to ETC1 under the read lock, then swaps the result in under the write
     * lock. The raw bitmap's own size, not the encoded size, becomes the valid region.
     */
    public void compressTexture() {
        if (!compressionRequired()) return;

        int width = 0;
        int height = 0;

        // Hold the Readlock while compressing.
        mTextureLock.readLock().lock();
        TraceEvent.begin("compressTexture");
        ETC1Util.ETC1Texture compressed = null;
        try {
            // Set inside the lock so cleanupCPUData sees it for the whole encode; the finally
            // clears it on every early return.
            mTextureCompressing.set(true);

            if (!ENABLE_COMPRESSION || mCurrentTextureFormat != TextureFormat.Decompressed ||
                    mRawData == null) {
                return;
            }
            if (mRawData.isRecycled()) {
                Log.wtf(TAG, "Trying to compress recycled bitmap data.");
                return;
            }
            int encodedWidth = ETC1.nativeGetEncodedWidth(mRawData);
            int encodedHeight = ETC1.nativeGetEncodedHeight(mRawData);
            ByteBuffer compressedImage = ByteBuffer.allocateDirect(
                    ETC1.nativeGetEncodedDataSize(mRawData))
                    .order(ByteOrder.nativeOrder());
            // A nonzero result means failure. The raw data stays, and because mCompressedData is
            // still null the next call tries again.
            int err = ETC1.nativeEncodeImage(mRawData, compressedImage);

            if (err != 0) {
                Log.w(TAG, "Texture compression failed. err=" + err);
                return;
            }

            compressed = new ETC1Util.ETC1Texture(encodedWidth, encodedHeight, compressedImage);

            width = mRawData.getWidth();
            height = mRawData.getHeight();
        } finally {
            TraceEvent.end("compressTexture");
            mTextureCompressing.set(false);
            // Must be released before setCompressedTextureData takes the write lock. A
            // ReentrantReadWriteLock cannot upgrade a held read lock, so the thread would block on
            // itself.
            mTextureLock.readLock().unlock();
        }

        // Zero sizes mean an early return or a failed encode above, so the raw data stays in
        // place.
        if (compressed != null && width > 0 && height > 0) {
            setCompressedTextureData(compressed, width, height);
        }
    }

    /**
     * @return Whether or not raw data should be compressed.
     */
    public boolean compressionRequired() {
        return ENABLE_COMPRESSION && mCompressedData == null && mRawData != null;
    }

    /**
     * @return Whether or not the current texture's backing data needs to be rewritten to disk.
     */
    public boolean dataWriteRequired() {
        // Data loaded from disk is never written back.
        return mDataWritePending && !mFromStream;
    }

    /**
     * @return The byte count of all memory currently holding data for this texture.
     *         This includes the byte sum of:
     *         [raw data] + [compressed data] + [texture byte count]
     */
    public long getByteCount() {
        // Counts both CPU copies and the uploaded texture, so it can be larger than
        // getTextureSizeGuess().
        return (mRawData != null ? mRawData.getByteCount() : 0)
                + (mCompressedData != null ? mCompressedData.getData().capacity() : 0)
                + mTextureBytes;
    }

    /**
     * @return Returns the composite compressed texture.
     */
    public ETC1Util.ETC1Texture getCompressedData() {
        return mCompressedData;
    }

    /**
     * Gets the x coordinate for the top-left of the valid data region.  This is scaled
     * by the texture's mScale member value.
     * @return The x coordinate.
     */
    public float getContentOffsetX() {
        // Example: an offset of 10 at scale 2.0 gives 20.0.
        return mContentOffsetX * mScale;
    }

    /**
     * Gets the y coordinate for the top-left of the valid data region.  This is scaled
     * by the texture's mScale member value.
     * @return The y coordinate.
     */
    public float getContentOffsetY() {
        return mContentOffsetY * mScale;
    }

    /**
     * @return the id for the texture.
     */
    public int getId() {
        return mId;
    }

    /**
     * @return The height of the valid texture data, scaled by the texture's scale.
     */
    public int getOriginalHeight() {
        // Rounded to whole pixels: a valid height of 150 at scale 1.414 gives round(212.1) = 212.
        return Math.round(mValidHeight * mScale);
    }

    /**
     * @return The width of the valid texture data, scaled by the texture's scale.
     */
    public int getOriginalWidth() {
        return Math.round(mValidWidth * mScale);
    }

    /**
     * @return Returns the raw data for the texture.
     */
    public Bitmap getRawData() {
        return mRawData;
    }

    /**
     * @return The raw OpenGL texture id.
     */
    public int getRawTextureId() {
        return mTextures[0];
    }

    /**
     * Gets the scale to be applied to the content of this GLOptimizedTexture.
     * @return The scale factor. This is used to make the content rendered at an approximately
     * constant rendered size across DPI.
     */
    public float getScale() {
        return mScale;
    }

    /**
     * @return The current allocated height of the GL texture.
     */
    public int getTextureHeight() {
        return mTextureHeight;
    }

    /**
     * @return The last known guess at how much memory this texture is using on the video card.
     */
    public long getTextureSizeGuess() {
        return mTextureBytes;
    }

    /**
     * @return The total width of the texture.
     */
    public int getTextureWidth() {
        return mTextureWidth;
    }

    /**
     * @return The height of the valid texture data.
     */
    public int getValidHeight() {
        return mValidHeight;
    }

    /**
     * @return The width of the valid texture data.
     */
    public int getValidWidth() {
        return mValidWidth;
    }

    public boolean hasGLTexture() {
        mTextureLock.readLock().lock();
        try {
            return mTextures[0] != 0;
        } finally {
            mTextureLock.readLock().unlock();
        }
    }

    /**
     * Rebuilds the texture based on the current CPU defined data.
     */
    public void rebuildTexture() {
        mTextureLock.readLock().lock();
        try {
            // Wrapped textures are never rebuilt, and nothing happens unless new data arrived or a
            // rebuild was scheduled.
            if (!mTextureRebuildPending || !mOwnsTexture) return;
            // Deletes the previous GL texture before uploading a new one.
            cleanupTexture();

            // If we don't have any texture data, don't bother.
            if ((mRawData == null && mCurrentTextureFormat == TextureFormat.Decompressed) ||
                    (mCompressedData == null && mCurrentTextureFormat == TextureFormat.Compressed)
                    ) {
                return;
            }

            // A bitmap recycled elsewhere cannot be uploaded, so the rebuild stays pending.
            if (mRawData != null && mRawData.isRecycled()) {
                Log.wtf(TAG, "Trying to build texture from recycled data.");
                return;
            }

            if (mCurrentTextureFormat == TextureFormat.Compressed) {
                mTextures[0] = mGLResourceProvider.generateCompressedTexture(
                        getTemporaryCompressedReadTexture());
                // Size guess: the ETC1 byte count, or the bitmap byte count for raw uploads.
                mTextureBytes = mCompressedData.getData().capacity();
            } else {
                mTextures[0] = mGLResourceProvider.generateTexture(mRawData);
                mTextureBytes = mRawData.getByteCount();
            }

            if (mTextures[0] != 0) {
                // Registered only when creation succeeded; cleanupTexture removes the entry again.
                sLeakDetector.addObject(this, mId,
                    new TextureCleanupTask(mGLResourceProvider, mTextures[0]));
            }

            // Stays true after every early return above, so a later bind tries again.
            mTextureRebuildPending = false;
        } finally {
            // Released before cleanupCPUData takes the write lock, because a held read lock cannot
            // be upgraded.
            mTextureLock.readLock().unlock();
        }
        // Free the CPU data if it is no longer needed.  This must happen after resetting
        // mTextureRebuildPending to false or else cleanup would be blocked.
        cleanupCPUData(false);
    }

    public String toLongString() {
        // A recycled bitmap is reported as 0 bytes here.
        long rawSize = (mRawData != null && !mRawData.isRecycled() ? mRawData.getByteCount() : 0);
        long compressedSize = (mCompressedData != null ? mCompressedData.getData().capacity() : 0);
        return getId() + "(raw: " + rawSize + " bytes, comp: " + compressedSize
                + " bytes, tex: " + mTextureBytes + " bytes - " + mTextures[0] + " texture)";
    }

    @Override
    public String toString() {
        return "" + getId();
    }

    /**
     * Writes the compressed texture data and version information to the stream if a write is
     * pending.
     * @param stream The stream to write to.
     */
    public void writeDataToStream(OutputStream stream) {
        // Only compressed data that did not come from disk is written.
        if (!dataWriteRequired()) {
            return;
        }
        try {
            mTextureLock.readLock().lock();
            try {
                mTextureWriting.set(true);

                DataOutputStream dataStream = new DataOutputStream(stream);

                if (mCurrentTextureFormat == TextureFormat.Compressed && mCompressedData != null) {
                    // If we have a compressed texture, write that.
                    dataStream.writeInt(COMPRESSED_KEY); // Magic number
                    // Writes the valid size, not the texture size, so the reader restores the
                    // content region.
                    dataStream.writeInt(mValidWidth);
                    dataStream.writeInt(mValidHeight);
                    // Written directly to the underlying stream. DataOutputStream does not buffer,
                    // so the order relative to the surrounding ints is preserved.
                    ETC1Util.writeTexture(getTemporaryCompressedReadTexture(), stream);
                } else if (mCurrentTextureFormat == TextureFormat.Decompressed &&
                        mRawData != null) {
                    // Writing uncompressed data is not supported.
                    assert(false);
                }

                // Trailer read by readVersionDataFromStream; without it the reader falls back to
                // the default scale.
                dataStream.writeInt(CURRENT_ENCODING_VERSION);
                dataStream.writeFloat(mScale);
            } finally {
                mTextureWriting.set(false);
                mTextureLock.readLock().unlock();
            }

            // Cleared only after a successful write; an IOException leaves the write pending for a
            // later attempt.
            mDataWritePending = false;
            // Runs after the lock is released; once the write is done the CPU copy may be
            // freeable.
            cleanupCPUData(false);
        } catch (IOException e) {
            Log.e(TAG, "Unable to write texture to file");
        }
    }
}
