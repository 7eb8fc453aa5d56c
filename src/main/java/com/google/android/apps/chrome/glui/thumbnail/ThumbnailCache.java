/*
 * Keeps GL thumbnail textures per tab id in three stores: a size-bounded, access-ordered main
 * cache, a matching cache of approximation textures, and a pinned map that eviction never touches.
 * Textures come from three sources: a live capture of tab content (cacheTabThumbnail, then
 * commitTextureReadback), direct putTexture calls, and files read back from disk through the read
 * queue. New full textures may then pass through the compression queue and the write queue, which
 * saves them to files named by id in a private directory. Each queue runs one task at a time: a
 * running flag blocks a second task, and each task's onPostExecute clears its flag and starts the
 * next item. Every change is pushed to a native layer object when one is attached, and then to the
 * registered listeners.
 */
package com.google.android.apps.chrome.glui.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.TabThumbnailProvider;
import com.google.android.apps.chrome.gl.GLResourceProvider;
import com.google.android.apps.chrome.utilities.NonThreadSafe;
import com.google.android.apps.chrome.utilities.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.common.CleanupReference;
import org.chromium.content.common.CommandLine;
import org.chromium.content.common.TraceEvent;

public class ThumbnailCache {
    static final String TAG = ThumbnailCache.class.getSimpleName();

    private final Context mContext;
    /**
     * Main texture store. Its eviction in removeEldestEntry cleans up the evicted texture only
     * when nothing else still refers to it. Because the map is access-ordered, every get here also
     * changes which entry is evicted next.
     */
    protected final ExpiringTextureCache mCache;
    /**
     * Holds GLOptimizedApproximationTexture entries built from full bitmaps when
     * mUseApproximationTextures is set. getTexture falls back to this cache when neither a full
     * nor a pinned texture exists.
     */
    protected final ExpiringTextureCache mApproximationCache;
    /**
     * At most one capture is in flight at a time. While this is non-null, cacheTabThumbnail
     * refuses captures for other tabs until the capture is committed or cleared.
     */
    protected ThumbnailGLTexture mPendingTextureReadback;
    protected GLResourceProvider mGLResourceProvider;
    /**
     * Holds Integer ids, not textures. readNextTexture only peeks the head; ReadTextureTask
     * removes the id when it finishes, and only if the id is still queued. Clearing this queue
     * therefore discards the result of a read that is already running.
     */
    final ConcurrentLinkedQueue mReadQueue;
    /**
     * Holds texture objects. Its length is capped at mCompressionQueueMaxSize by
     * compressTextureIfNecessary, which drops the oldest entry when the queue is full.
     */
    final ConcurrentLinkedQueue mCompressionQueue;
    protected int mCompressionQueueMaxSize;
    protected int mWriteQueueMaxSize;
    /**
     * Textures kept outside LRU eviction. The texture with id -2 is only ever stored here, never
     * in mCache.
     */
    final HashMap<Integer, GLOptimizedTexture> mPinnedTextures;

    /**
     * Starts as true but is overwritten in the constructor, which turns it off on tablets.
     */
    protected boolean mUseApproximationTextures;

    /** Mapping between the id of a tab and the file its thumbnail is stored in on disk. */
    private final File mTexturesDir;
    /**
     * Memoizes the File for each id, up to 100 entries. It is only reached through the
     * synchronized getFile, which read and write tasks call from background threads.
     */
    private final ExpiringCache<Integer, File> mTextureFiles;

    /** 1:1 Mapping between the id of a tab and the meta data for the thumbnail of that tab. These
     * are used as a way to ensure expensive texture re-captures aren't happening too often. */
    private final ExpiringCache<Integer, ThumbnailMetaData> mThumbnailMetaData;
    /**
     * Metadata is kept for the 10 most recently accessed ids only. Once an id's entry is evicted,
     * that id has no recapture throttle until it is seen again.
     */
    private static final int MAX_META_DATA_SIZE = 10;

    /** Ids that are currently visible, and the last list of visible ids that was passed in. */
    private final ArrayDeque<Integer> mVisibleIdsList;
    /**
     * The previous argument to updateVisibleIds, kept so that an identical visible list can return
     * early without resetting the read queue.
     */
    private final ArrayList mLastVisibleListIds;

    private final int mDefaultCacheSize;
    private final int mApproximationCacheSize;

    /**
     * When true, cacheTabThumbnail never starts a capture.
     */
    private boolean mLowMemDevice;
    /**
     * When this is false, handleLowMemory leaves the pinned id -2 texture in place.
     */
    private static boolean dropCachedNtpOnLowMemory = true;

    /**
     * Each flag is set when a task is posted and cleared in that task's onPostExecute. This keeps
     * at most one read, one write and one compression task running at a time.
     */
    boolean mWriteTaskRunning;
    boolean mReadTaskRunning;
    boolean mCompressionTaskRunning;
    private final ConcurrentLinkedQueue mWriteQueue;

    private static final String TEXTURE_DIRECTORY = "textures";
    /**
     * Passed to nativeInit.
     */
    private static final boolean USE_ONLY_SELECTED_LIVE_LAYER = true;
    /**
     * A recapture of the same URL within 1000 ms of the last one is refused by
     * checkAndUpdateThumbnailMetaData.
     */
    private static final long CAPTURE_MIN_REQUEST_TIME_MS = 1000;

    /**
     * CleanupCPURunnable runs 500 ms after the last updateVisibleIds call. Each new call pushes it
     * back by removing the pending post and posting it again.
     */
    private static final int CLEAN_UP_MEMORY_DELAY = 500;

    /**
     * Bound to the main looper. All tasks are started from runnables posted here, and the delayed
     * CPU cleanup is posted here as well.
     */
    private final Handler mHandler;
    private final Runnable mCleanupCPUMemoryRunnable;

    /**
     * Ids that native reports as live layers. The list is filled at construction and then changed
     * only by liveLayerListUpdated.
     */
    private final ArrayList mLiveLayers;

    /**
     * Handle to the native object. 0 means no native side exists, either because it was never
     * attached or because it was destroyed; every native update is skipped while it is 0.
     */
    private int mNativeThumbnailCache;

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler;

    /**
     * When false, readNextTexture(int) empties the queue first, so only the newest request stays
     * queued.
     */
    private boolean mStackedReads = true;
    private static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_MODEL_SELECTED, ChromeNotificationCenter.TAB_SELECTED,
            ChromeNotificationCenter.APP_ON_DESTORY};

    /**
     * Checked by the compress, write and notify paths, which log and assert on a mismatch.
     */
    private final NonThreadSafe mNonThreadSafe;

    //---------------------------------------------------------------------------------------------
    // Listener Handling
    //---------------------------------------------------------------------------------------------
    private final ArrayList<TextureChangeListener> mListeners;

    /**
     * A listener that is already registered is not added again, so it receives each change only
     * once.
     */
    public void addTextureChangeListener(TextureChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeTextureChangeListener(TextureChangeListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Sends native the best texture getTexture finds, looking in the main cache, then the pins,
     * then the approximation cache. The width and height are multiplied by the texture's scale, so
     * a 256x128 texture with scale 2.0 is reported as 512x256. The lookup does not schedule a
     * read. With no texture, native receives raw id 0 and a unit size, which clears the layer.
     * Listeners are notified afterwards.
     */
    protected void notifyListenersOfTextureChange(int id, boolean available) {
        if (mNativeThumbnailCache != 0) {
            GLOptimizedTexture texture = getTexture(id);
            if (texture != null) {
                int rawTexture = texture.getRawTextureId();
                float scale = texture.getScale();
                nativeUpdateLayer(mNativeThumbnailCache, id, rawTexture,
                        texture.getOriginalWidth(), texture.getOriginalHeight(),
                        texture.getContentOffsetX(), texture.getContentOffsetY(),
                        texture.getTextureWidth() * scale,
                        texture.getTextureHeight() * scale);
            } else {
                nativeUpdateLayer(mNativeThumbnailCache, id, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f);
            }
        }

        // The thread check only logs and asserts; it does not return, so listeners are still
        // called.
        if (!mNonThreadSafe.calledOnValidThread()) {
            Log.e(TAG, "notifyListenersOfTextureChange not called on valid thread");
            assert false;
        }
        for (TextureChangeListener listener: mListeners) {
            listener.onTextureChange(id, available);
        }
    }

    //---------------------------------------------------------------------------------------------
    // Stats
    //---------------------------------------------------------------------------------------------
    private String getMemoryDebugString() {
        int rawCount = 0;
        long rawMemory = 0;

        long compressedCount = 0;
        long compressedMemory = 0;

        int textureCount = 0;
        long textureMemory = 0;
        for (GLOptimizedTexture texture: mCache.values()) {
            if (texture.getRawData() != null) {
                rawCount++;
                rawMemory += texture.getRawData().getByteCount();
            }

            if (texture.getCompressedData() != null) {
                compressedCount++;
                compressedMemory += texture.getCompressedData().getData().capacity();
            }

            if (texture.getTextureSizeGuess() > 0) {
                textureCount ++;
                textureMemory += texture.getTextureSizeGuess();
            }
        }

        int approximationRawCount = 0;
        long approximationRawMemory = 0;

        int approximationCompressedCount = 0;
        long approximationCompressedMemory = 0;

        int approximationTextureCount = 0;
        long approximationTextureMemory = 0;
        for (GLOptimizedTexture texture: mApproximationCache.values()) {
            if (texture.getRawData() != null) {
                approximationRawCount++;
                approximationRawMemory += texture.getRawData().getByteCount();
            }

            if (texture.getCompressedData() != null) {
                approximationCompressedCount++;
                approximationCompressedMemory += texture.getCompressedData().getData().capacity();
            }

            if (texture.getTextureSizeGuess() > 0) {
                approximationTextureCount++;
                approximationTextureMemory += texture.getTextureSizeGuess();
            }
        }

        return mCache.size()
                + " Cached [Raw(" + rawCount + "): " + rawMemory
                + " bytes, Comp(" + compressedCount + "): " + compressedMemory + " bytes, "
                + "Tex(" + textureCount + "): " + textureMemory + " bytes], "
                + mApproximationCache.size() + " Approx Cached [Raw(" + approximationRawCount
                + "): " + approximationRawMemory
                + " bytes, Comp(" + approximationCompressedCount
                + "): " + approximationCompressedMemory + " bytes, "
                + "Tex(" + approximationTextureCount + "): " + approximationTextureMemory
                + " bytes], Comp: " + mCompressionQueue.size();
    }

    //---------------------------------------------------------------------------------------------
    // Public API
    //---------------------------------------------------------------------------------------------
    public ThumbnailCache(Context context, boolean useMiniThumbnails, GLResourceProvider provider) {
        this(context, provider, true);
        mLowMemDevice = useMiniThumbnails;
    }

    // Only attaches to the native layers when attachNativeLayers is set.
    protected ThumbnailCache(Context context, GLResourceProvider resourceProvider,
            boolean attachNativeLayers) {
        // The queues, maps and running flags are created before the notification handler and
        // native setup, because registerNotifications and readNextTexture at the end of this
        // constructor already use them.
        mNativeThumbnailCache = 0;
        mUseApproximationTextures = true;
        mListeners = new ArrayList();
        mLastVisibleListIds = new ArrayList();
        mReadQueue = new ConcurrentLinkedQueue();
        mWriteQueue = new ConcurrentLinkedQueue();
        mCompressionQueue = new ConcurrentLinkedQueue();
        mPinnedTextures = new HashMap();
        mVisibleIdsList = new ArrayDeque();
        mLiveLayers = new ArrayList();
        mThumbnailMetaData = new ExpiringCache(MAX_META_DATA_SIZE);
        mCleanupCPUMemoryRunnable = new CleanupCPURunnable(this);
        mNonThreadSafe = new NonThreadSafe();
        mWriteTaskRunning = false;
        mReadTaskRunning = false;
        mCompressionTaskRunning = false;
        mLowMemDevice = false;
        mTextureFiles = new ExpiringCache(100);
        mNotificationHandler = new ChromeNotificationCenter.ChromeNotificationHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Message APP_ON_DESTORY stops notifications. Messages TAB_SELECTED and
                // TAB_MODEL_SELECTED pass their "tabId" to native as the selected tab.
                switch (msg.what) {
                    case ChromeNotificationCenter.APP_ON_DESTORY:
                        unregisterNotifications();
                        break;
                    case ChromeNotificationCenter.TAB_SELECTED:
                    case ChromeNotificationCenter.TAB_MODEL_SELECTED:
                        // Bundle.getInt returns 0 when the message has no "tabId" entry, so such a
                        // message selects tab 0.
                        int tabId = msg.getData().getInt("tabId");
                        nativeSetSelectedTab(tabId);
                        break;
                    default:
                        break;
                }
            }
        };

        mContext = context;
        mGLResourceProvider = resourceProvider;
        // Opens or creates the private "textures" app directory. getFile places every texture file
        // in it, with the file named by the id.
        mTexturesDir = mContext.getDir(ThumbnailCache.TEXTURE_DIRECTORY, 0);
        mHandler = new Handler(mContext.getMainLooper());
        // Both cache sizes come from resources but can be replaced by the command-line switches
        // "thumbnails" and "approximation-thumbnails". The queue limits below can only come from
        // resources.
        mDefaultCacheSize = getIntegerResourceWithOverride(mContext,
                R.integer.default_thumbnail_cache_size, "thumbnails");
        mCompressionQueueMaxSize =
                mContext.getResources().getInteger(R.integer.default_compression_queue_size);
        mWriteQueueMaxSize =
                mContext.getResources().getInteger(R.integer.default_write_queue_size);
        mCache = new ExpiringTextureCache(this, mDefaultCacheSize);

        mApproximationCacheSize = getIntegerResourceWithOverride(mContext,
                R.integer.default_approximation_thumbnail_cache_size, "approximation-thumbnails");
        mApproximationCache = new ExpiringTextureCache(this, mApproximationCacheSize);
        // Replaces the true assigned above.
        mUseApproximationTextures = !DeviceUtils.isTablet(mContext);
        // Detaches the checker from the constructing thread; later calls to calledOnValidThread
        // make the checks.
        mNonThreadSafe.detachFromThread();

        if (attachNativeLayers) {
            // nativeInit returns the handle. Live layers that native already has attached are
            // copied in so that mLiveLayers starts out in step with native.
            mNativeThumbnailCache = nativeInit(USE_ONLY_SELECTED_LIVE_LAYER);
            int[] layerIds = nativeGetAllAttachedLiveLayers(mNativeThumbnailCache);
            for (int i = 0; i < layerIds.length; i++) {
                mLiveLayers.add(layerIds[i]);
            }
        }
        // DestroyRunnable captures the handle value as it is at this point. Without native layers
        // that value is 0, and the runnable then does nothing. destroy() runs it early through
        // cleanupNow.
        mCleanupReference = new CleanupReference(this,
                new DestroyRunnable(mNativeThumbnailCache));

        registerNotifications();

        // Begin loading the NTP texture (id -2) immediately.
        readNextTexture(-2);
    }

    /**
     * Starts reading back the content of the tab into a texture, unless another readback is
     * already pending.
     * @return Whether a readback is pending.
     */
    public boolean cacheTabThumbnail(TabThumbnailProvider tabContent) {
        if (mLowMemDevice) {
            return false;
        }

        // A capture already pending for this same tab is discarded first, so this call restarts it
        // from fresh content. If a different tab's capture is pending, the method returns false
        // just below.
        if (mPendingTextureReadback != null
                && mPendingTextureReadback.getId() == tabContent.getId()) {
            clearPendingTextureRead();
        }

        // If we have a pending readback, at this point, we can't start another one.
        if (mPendingTextureReadback != null) return false;

        // Runs before the throttle check. A changed URL clears the old textures and metadata,
        // which lets the capture proceed at once.
        invalidateIfChanged(tabContent);
        if (checkAndUpdateThumbnailMetaData(tabContent)) {
            mPendingTextureReadback = createThumbnailGLTexture(tabContent);
            if (!mPendingTextureReadback.isTextureValid()) {
                clearPendingTextureRead();
            }
        }

        // With native attached, the raw captured GL texture is wrapped and put into mCache
        // straight away, so the layer shows the live capture before it is committed.
        // clearPendingTextureRead later removes this entry if it still wraps the same raw texture
        // id.
        if (mPendingTextureReadback != null && mNativeThumbnailCache != 0) {
            GLOptimizedTexture newTexture = new GLOptimizedTexture(mPendingTextureReadback.getId(),
                    mPendingTextureReadback.getScale(),
                    mGLResourceProvider,
                    mPendingTextureReadback.getTextureData().mTextureId,
                    mPendingTextureReadback.getTextureData().mContentArea.width(),
                    mPendingTextureReadback.getTextureData().mContentArea.height(),
                    mPendingTextureReadback.getTextureData().mContentArea.left,
                    mPendingTextureReadback.getTextureData().mContentArea.top,
                    mPendingTextureReadback.getTextureData().mTextureSize.x,
                    mPendingTextureReadback.getTextureData().mTextureSize.y);
            cleanupGLTexture(mCache.put(newTexture.getId(), newTexture));
            notifyListenersOfTextureChange(mPendingTextureReadback.getId(), true);
        }
        return mPendingTextureReadback != null;
    }

    /**
     * Deletes the stored files of tabs that neither tab model (getModel(false) nor getModel(true))
     * still contains. Names that do not parse as integers are skipped, and the file for id -2 is
     * always kept.
     */
    public void cleanupPersistentData(TabModelSelector tabModelSelector) {
        File[] children = mTexturesDir.listFiles();
        if (children == null) return;

        for (File file : children) {
            try {
                int id = Integer.parseInt(file.getName());
                if (id == -2) continue;

                if (tabModelSelector.getModel(false).getTabById(id) == null
                        && tabModelSelector.getModel(true).getTabById(id) == null) {
                    deleteFileAsync(id);
                }
            } catch (NumberFormatException nfe) {
                continue;
            }
        }
    }

    /**
     * With id 5, the files named "5" and "7" are deleted, while "3" and "-2" are kept. Names that
     * are not integers are ignored.
     */
    public void cleanupPersistentDataAtAndAboveId(int id) {
        File[] children = mTexturesDir.listFiles();
        if (children == null) return;

        for (File file : children) {
            try {
                int fileId = Integer.parseInt(file.getName());
                if (fileId != -2 && fileId >= id) {
                    deleteFileAsync(fileId);
                }
            } catch (NumberFormatException nfe) {
                continue;
            }
        }
    }

    /**
     * The cache entry is compared by raw texture id rather than by object, because
     * cacheTabThumbnail inserted a separate wrapper around the same raw texture. The field is
     * nulled before listeners are called, so getPendingTextureReadbackId returns -1 during the
     * callbacks. The captured texture is destroyed only after they run.
     */
    public void clearPendingTextureRead() {
        if (mPendingTextureReadback == null) return;

        if (mPendingTextureReadback.isTextureValid()) {
            // If the content view that was used for capturing ends up in the cache, remove
            // it from the cache.
            GLOptimizedTexture texture = mCache.get(mPendingTextureReadback.getId());
            if (texture != null && mPendingTextureReadback.getTextureData() != null
                    && texture.getRawTextureId()
                        == mPendingTextureReadback.getTextureData().mTextureId) {
                mCache.remove(mPendingTextureReadback.getId());
            }
        }

        ThumbnailGLTexture pendingTexture = mPendingTextureReadback;
        mPendingTextureReadback = null;
        notifyListenersOfTextureChange(pendingTexture.getId(), false);
        pendingTexture.destroy();
    }

    /**
     * Turns the pending capture into a bitmap and stores it through putTexture, which builds the
     * full and approximation textures and queues compression and writing, before the pending state
     * is cleared. The result is true whenever a capture was pending, even if no bitmap came out of
     * it.
     */
    public boolean commitTextureReadback() {
        if (mPendingTextureReadback == null) return false;

        final ThumbnailBitmap newBitmap = mPendingTextureReadback.generateThumbnailBitmap();

        if (newBitmap != null) {
            putTexture(mPendingTextureReadback.getId(), newBitmap);
        }

        clearPendingTextureRead();
        return true;
    }

    /**
     * Drops the GL texture of every cached entry and keeps an entry only if it can schedule a
     * rebuild from data it still holds. Entries that cannot rebuild are removed, and main-cache
     * entries are also unpinned. The id -2 is re-queued for a disk read when its pinned texture
     * cannot rebuild, and readNextTexture then starts draining the queue.
     */
    public void deleteTexturesAndScheduleReload() {
        Iterator<Map.Entry<Integer, GLOptimizedTexture>> iterator =
                mApproximationCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, GLOptimizedTexture> entry = iterator.next();
            GLOptimizedTexture texture = entry.getValue();

            texture.cleanupTexture();
            if (!texture.attemptToScheduleRebuildFromData()) {
                iterator.remove();
            }
        }

        mReadQueue.clear();
        iterator = mCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, GLOptimizedTexture> entry = iterator.next();
            GLOptimizedTexture texture = entry.getValue();

            texture.cleanupTexture();
            if (!texture.attemptToScheduleRebuildFromData()) {
                iterator.remove();
                unpinTexture(texture.getId());
            }
        }

        GLOptimizedTexture pinnedNtp = getPinnedTexture(-2);
        if (pinnedNtp != null) {
            if (!pinnedNtp.attemptToScheduleRebuildFromData()) {
                unpinTexture(-2);
                mReadQueue.add(-2);
            }
        }

        readNextTexture();
    }

    /**
     * Hook that returns true here, so read and compression completions rebuild GL textures
     * straight away. A subclass can override it to skip that.
     */
    protected boolean aggressivelyRebuildTextures() {
        return true;
    }

    /**
     * Returns -1 when no capture is pending.
     */
    public int getPendingTextureReadbackId() {
        return mPendingTextureReadback != null ? mPendingTextureReadback.getId() : -1;
    }

    /**
     * True while a task is running or while work is still queued; the next two methods behave the
     * same way.
     */
    public boolean hasTexturesToRead() {
        return mReadTaskRunning || mReadQueue.size() > 0;
    }

    public boolean hasTexturesToCompress() {
        return mCompressionTaskRunning || mCompressionQueue.size() > 0;
    }

    public boolean hasTexturesToWrite() {
        return mWriteTaskRunning || mWriteQueue.size() > 0;
    }

    public int getMaximumCacheSize() {
        return mCache.maximumCacheSize();
    }

    /**
     * Shrinking the limit evicts the least recently accessed entries at once, cleaning them up
     * through entryRemovedFromMaximumCacheSizeChange.
     */
    public void setMaximumCacheSize(int cacheSize) {
        mCache.setMaximumCacheSize(cacheSize);
    }

    public int getCurrentCacheSize() {
        return mCache.size();
    }

    public GLOptimizedTexture getTexture(int id) {
        return getTexture(id, false);
    }

    /**
     * Looks in the main cache, then the pins, then the approximation cache. With no full or pinned
     * texture and addVisibilityUpdate set, the id is marked visible (except -2) and a disk read is
     * queued, while the approximation, or null, is returned in the meantime. The get on mCache
     * refreshes the entry's eviction order.
     */
    public GLOptimizedTexture getTexture(int id, boolean addVisibilityUpdate) {
        GLOptimizedTexture texture = mCache.get(id);
        if (texture == null) {
            texture = getPinnedTexture(id);
        }

        if (texture == null) {
            if (addVisibilityUpdate) {
                if (id != -2) addIdToVisibleIds(id);
                readNextTexture(id);
            }

            texture = mApproximationCache.get(id);
        }
        return texture;
    }

    /**
     * Drops all queued compression and write work except id -2, unpins everything (sparing -2 when
     * dropCachedNtpOnLowMemory is false) and cancels pending reads. It then evicts half of the
     * main cache rounded down, with a minimum of one: 5 entries lose 2, and 1 entry loses 1.
     */
    public void handleLowMemory(boolean fromRenderer) {
        int compressionFreed = handleLowMemoryOnQueue(mCompressionQueue, fromRenderer);
        int writeFreed = handleLowMemoryOnQueue(mWriteQueue, fromRenderer);

        int pinnedFreed = 0;
        // Iterates over a copy of the keys, because unpinTexture removes entries from
        // mPinnedTextures.
        Set<Integer> pinnedKeys = new HashSet<Integer>(mPinnedTextures.keySet());
        Iterator<Integer> pinnedKeyIterator = pinnedKeys.iterator();

        while (pinnedKeyIterator.hasNext()) {
            int id = pinnedKeyIterator.next();
            if (id == -2 && !dropCachedNtpOnLowMemory) continue;

            unpinTexture(id);
            pinnedFreed++;
        }

        mReadQueue.clear();

        int texturesToCut = 0;
        if (mCache.size() > 0) {
            texturesToCut = Math.max(mCache.size() / 2, 1);
            for (int i = 0; i < texturesToCut; i++) {
                removeTextureFromCache();
            }
        }

        Log.w(TAG, "Low Memory: Freed " + compressionFreed + " textures from compression queue, "
                + writeFreed + " from write queue, "
                + pinnedFreed + " from the pinned list, "
                + texturesToCut + " from the cache.");
    }

    /**
     * Notifications are unregistered first, and clearing the pending capture still informs native.
     * Only after that is the native object destroyed and the handle zeroed, so later notifications
     * skip native.
     */
    public void destroy() {
        unregisterNotifications();
        clearPendingTextureRead();

        if (mNativeThumbnailCache != 0) {
            mCleanupReference.cleanupNow();
            mNativeThumbnailCache = 0;
        }
    }

    public void setStackedReads(boolean stackedReads) {
        mStackedReads = stackedReads;
    }

    /**
     * Rebuilds the GL texture before reporting it, and updates native only when the raw texture id
     * is non-zero. If the id -2 texture is missing entirely, a disk read for it is started
     * instead.
     */
    private void layerRequested(int id) {
        if (mNativeThumbnailCache == 0) return;
        GLOptimizedTexture texture = getTexture(id);
        if (texture != null) {
            texture.rebuildTexture();
            int rawTexture = texture.getRawTextureId();
            if (rawTexture != 0) {
                float scale = texture.getScale();
                nativeUpdateLayer(mNativeThumbnailCache, id, rawTexture,
                        texture.getOriginalWidth(), texture.getOriginalHeight(),
                        texture.getContentOffsetX(), texture.getContentOffsetY(),
                        texture.getTextureWidth() * scale,
                        texture.getTextureHeight() * scale);
            }
        } else if (id == -2) {
            getTexture(-2, true);
        }
    }

    /**
     * The (Integer) cast makes remove drop the value id rather than the element at index id.
     */
    private void liveLayerListUpdated(int id, boolean active) {
        if (active) {
            mLiveLayers.add(id);
            notifyListenersOfTextureChange(id, true);
        } else {
            mLiveLayers.remove((Integer) id);
        }
    }

    // -------------------------------------------------------------------------------------------
    // Private implementations.
    // -------------------------------------------------------------------------------------------

    private void registerNotifications() {
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    final void unregisterNotifications() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    protected ThumbnailGLTexture createThumbnailGLTexture(TabThumbnailProvider tabContent) {
        return new ThumbnailGLTexture(tabContent, mGLResourceProvider);
    }

    /**
     * With a resource value of 10 and a switch value of "4", 4 is returned and the override is
     * logged. With no switch, the resource value is returned.
     */
    static private int getIntegerResourceWithOverride(Context context, int resId, String overrideId) {
        int resourceValue = context.getResources().getInteger(resId);
        String override = CommandLine.getInstance().getSwitchValue(overrideId);
        int overrideValue = resourceValue;
        if (override != null) {
            overrideValue = Integer.parseInt(override);
            Log.w(TAG, "Overriding resource " + resourceValue + " --> " + overrideValue);
        }
        return overrideValue;
    }

    /**
     * Returns true and stamps the current time only when a capture is allowed. For example, after
     * a capture of URL A at t=1000, a request for A at t=1500 is refused, one at t=2100 is
     * allowed, and a request for a different URL is allowed at once. Metadata seeded by
     * invalidateIfChanged has time 0, so it never blocks the first capture.
     */
    private boolean checkAndUpdateThumbnailMetaData(TabThumbnailProvider tabContent) {
        if (tabContent.isSavedAndViewDestroyed()) return false;

        // Nothing is captured before the tab has made any loading progress.
        if (tabContent.getProgress() == 0) return false;

        ThumbnailMetaData metaData = mThumbnailMetaData.get(tabContent.getId());

        if (metaData != null && metaData.mUrl.equals(tabContent.getUrl())
                && System.currentTimeMillis() - metaData.mCaptureTime < CAPTURE_MIN_REQUEST_TIME_MS){
            return false;
        }

        metaData = new ThumbnailMetaData(System.currentTimeMillis(), tabContent.getUrl());
        mThumbnailMetaData.put(tabContent.getId(), metaData);
        return true;
    }

    /**
     * On first sight of an id, its URL is recorded with capture time 0. On a URL change,
     * remove(id) clears the textures, file, queued work and metadata, so the next
     * checkAndUpdateThumbnailMetaData finds no metadata and allows the capture.
     */
    public void invalidateIfChanged(TabThumbnailProvider tabContent) {
        ThumbnailMetaData metaData = mThumbnailMetaData.get(tabContent.getId());

        if (metaData == null) {
            metaData = new ThumbnailMetaData(0, tabContent.getUrl());
            mThumbnailMetaData.put(tabContent.getId(), metaData);
        } else if (!metaData.mUrl.equals(tabContent.getUrl())) {
            remove(tabContent.getId());
        }
    }

    /**
     * Evicts ahead of time only for an id that is new to mCache and in the visible list, so that
     * removeTextureFromCache picks the victim by visibility. Other inserts fall back to the plain
     * LRU removal in removeEldestEntry.
     */
    void makeSpaceForNewItemIfNecessary(int id) {
        // If an item is visible, we definitely want to store it
        if (mCache.containsKey(id)) return;
        if (!mVisibleIdsList.contains(id)) return;

        if (mCache.size() >= mCache.maximumCacheSize()) {
            removeTextureFromCache();
        }
    }

    private void cleanupGLTexture(GLOptimizedTexture texture) {
        cleanupGLTexture(texture, null);
    }

    /**
     * cacheToIgnore is passed during eviction from removeEldestEntry, while the evicted entry is
     * still in the map; ignoring that cache lets the texture count as unreferenced there.
     */
    void cleanupGLTexture(GLOptimizedTexture texture, ExpiringTextureCache cacheToIgnore) {
        // Don't cleanup textures that are still in the cache / are scheduled to be committed.
        if (texture != null && shouldCleanupGLTexture(texture, cacheToIgnore)) {
            texture.cleanupTexture();
            texture.cleanupCPUData(false);
        }
    }

    /**
     * The GL texture is rebuilt before the CPU data is released.
     */
    void rebuildGLTexture(GLOptimizedTexture texture, boolean callLoadBitmap) {
        if (texture != null) {
            texture.rebuildTexture();
            texture.cleanupCPUData(callLoadBitmap);
        }
    }

    /**
     * Approximation textures are always cleaned. A full texture is cleaned only when neither cache
     * (apart from cacheToIgnore), the pinned map, the write queue nor the compression queue still
     * holds that same object. The read queue holds only ids, so it is not checked.
     */
    private boolean shouldCleanupGLTexture(GLOptimizedTexture texture,
            ExpiringTextureCache cacheToIgnore) {
        return texture instanceof GLOptimizedApproximationTexture
                || (!(mCache.get(texture.getId()) == texture && cacheToIgnore != mCache)
                && !(mApproximationCache.get(texture.getId()) == texture && cacheToIgnore != mApproximationCache)
                && mPinnedTextures.get(texture.getId()) != texture
                && !mWriteQueue.contains(texture)
                && !mCompressionQueue.contains(texture));
    }

    /**
     * Compares by object identity, so a different texture stored under the same id does not count.
     */
    private synchronized boolean isTextureInCache(GLOptimizedTexture texture) {
        if (texture == null) return false;

        int id = texture.getId();
        return texture == mCache.get(id) || texture == mApproximationCache.get(id)
                || texture == mPinnedTextures.get(id);
    }

    /**
     * Removes every entry except id -2 and returns how many were removed. Unless the call comes
     * from the renderer, a texture that is still the main-cache entry gets its GL texture rebuilt
     * before its queued work is dropped. The cleanup afterwards skips textures that are still
     * referenced.
     */
    private int handleLowMemoryOnQueue(ConcurrentLinkedQueue queue, boolean fromRenderer) {
        int numFreed = 0;
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            GLOptimizedTexture texture = (GLOptimizedTexture) iterator.next();
            if (texture.getId() == -2) continue;

            iterator.remove();
            if (!fromRenderer && texture == mCache.get(texture.getId())) {
                rebuildGLTexture(texture, true);
            }
            cleanupGLTexture(texture);
            numFreed++;
        }
        return numFreed;
    }

    /**
     * Keeps at most maximumCacheSize ids. With a limit of 4 and 4 ids already listed, the oldest
     * id at the back is dropped before the new id goes to the front. An id already in the list
     * keeps its place.
     */
    private void addIdToVisibleIds(int id) {
        if (!mVisibleIdsList.contains((Integer) id)) {
            if (mVisibleIdsList.size() > mCache.maximumCacheSize() - 1) {
                mVisibleIdsList.removeLast();
            }
            mVisibleIdsList.addFirst(id);
        }
    }

    /**
     * Pinned textures taken off a queue are rebuilt so they stay usable. Any other texture has its
     * CPU data released, and its GL texture is cleaned unless a cache still holds it.
     */
    private void removeFromQueues(int id) {
        mReadQueue.remove((Integer) id);

        Iterator iterator = mWriteQueue.iterator();
        while (iterator.hasNext()) {
            GLOptimizedTexture texture = (GLOptimizedTexture) iterator.next();
            if (texture.getId() == id) {
                iterator.remove();

                if (texture == mPinnedTextures.get(id)) {
                    rebuildGLTexture(texture, true);
                } else {
                    texture.cleanupCPUData(true);
                    cleanupGLTexture(texture);
                }
            }
        }

        iterator = mCompressionQueue.iterator();
        while (iterator.hasNext()) {
            GLOptimizedTexture texture = (GLOptimizedTexture) iterator.next();
            if (texture.getId() == id) {
                iterator.remove();

                if (texture == mPinnedTextures.get(id)) {
                    rebuildGLTexture(texture, true);
                } else {
                    texture.cleanupCPUData(true);
                    cleanupGLTexture(texture);
                }
            }
        }
    }

    /**
     * Wraps the texture's raw data at scale 1.0 and stores it through the three-argument
     * putTexture, so the approximation is built from that raw data.
     */
    private void putTexture(int id, GLOptimizedTexture texture) {
        if (texture != null) {
            putTexture(id, new ThumbnailBitmap(texture.getRawData(), 1.0f), texture);
       }
    }

    private boolean putTextureFromBitmap(int id, ThumbnailBitmap bitmap) {
        if (bitmap == null || bitmap.bitmap() == null) return false;

        GLOptimizedTexture texture = new GLOptimizedTexture(
                id, mGLResourceProvider, bitmap.bitmap(), bitmap.getScale());

        // The reported depth is 32 for ARGB_8888 bitmaps and 16 for every other config.
        if (TraceEvent.enabled()) {
            TraceEvent.instant("Tab.thumbnailBitmapData",
                    "bitmap: (w=" + bitmap.getWidth()
                    + ",h=" + bitmap.getHeight()
                    + ") scale=" + texture.getScale()
                    + " depth="
                    + (bitmap.bitmap().getConfig() == Bitmap.Config.ARGB_8888 ? "32" : "16"));
        }

        putTexture(id, texture);
        return true;
    }


    /**
     * For every id except -2, the approximation is built first. Adding the id to the visible list
     * before makeSpaceForNewItemIfNecessary makes that method evict a victim for it. A pinned
     * texture for the id is replaced, and queued work for older textures of the id is dropped
     * before the new texture enters both caches. Compression, writing and notification follow for
     * every id.
     */
    private void putTexture(int id, ThumbnailBitmap bitmap, GLOptimizedTexture newData) {
        if (newData == null || bitmap == null || bitmap.bitmap() == null) return;

        // The NTP texture is only kept in the pinned list.
        if (id == -2) {
            GLOptimizedTexture oldTexture = mPinnedTextures.remove(id);
            cleanupGLTexture(oldTexture);
            mPinnedTextures.put(id, newData);
            removeFromQueues(id);
        } else {
            ThumbnailBitmap approximationBitmap = mUseApproximationTextures ?
                    bitmap.createApproximation() : null;

            GLOptimizedApproximationTexture approxTexture = approximationBitmap != null ?
                    new GLOptimizedApproximationTexture(
                    id, mGLResourceProvider, approximationBitmap.bitmap(),
                            approximationBitmap.getScale()) : null;

            addIdToVisibleIds(id);

            // If it's pinned we should replace the texture there.
            if (mPinnedTextures.containsKey(id)) {
                GLOptimizedTexture oldTexture = mPinnedTextures.remove(id);
                cleanupGLTexture(oldTexture);
                mPinnedTextures.put(id, newData);
            }

            removeFromQueues(id);
            makeSpaceForNewItemIfNecessary(id);
            cleanupGLTexture(mCache.put(id, newData));
            if (approxTexture != null) {
                cleanupGLTexture(mApproximationCache.put(id, approxTexture));
            }
        }

        compressTextureIfNecessary(newData);
        writeTextureIfNecessary(newData);
        notifyListenersOfTextureChange(id, true);
    }

    /**
     * A pending capture of the same id is committed first, so the freshest texture is the one that
     * gets pinned. Only a texture that is in mCache can be pinned; the one it replaces is cleaned
     * unless it is still referenced.
     */
    public void pinTexture(int id) {
        if (mPendingTextureReadback != null && mPendingTextureReadback.getId() == id) {
            commitTextureReadback();
        }

        GLOptimizedTexture t = mCache.get(id);
        if (t != null) {
            cleanupGLTexture(mPinnedTextures.put(id, t));
        }
    }

    /**
     * Listeners hear about the change only when something was actually pinned.
     */
    public void unpinTexture(int id) {
        GLOptimizedTexture oldTexture = mPinnedTextures.remove(id);
        cleanupGLTexture(oldTexture);

        if (oldTexture != null) {
            notifyListenersOfTextureChange(id, false);
        }
    }

    /**
     * Works on a snapshot of the keys because unpinTexture changes the map. Both the given id and
     * -2 are always left pinned.
     */
    public void unpinAllExcept(int id) {
        Object[] keysAsArray = mPinnedTextures.keySet().toArray();
        for (int i = 0; i < keysAsArray.length; i++) {
            int pinnedId = (Integer) keysAsArray[i];
            if (pinnedId == id || pinnedId == -2) {
                continue;
            }
            unpinTexture(pinnedId);
        }
    }

    /**
     * The pinned object is excluded from cleanup because remove leaves it pinned and still
     * returned by getTexture. The file deletion and the queue purge run whether or not anything
     * was cached.
     */
    public void remove(int id) {
        if (mPendingTextureReadback != null && mPendingTextureReadback.getId() == id) {
            clearPendingTextureRead();
        }

        GLOptimizedTexture pinned = getPinnedTexture(id);
        GLOptimizedTexture texture = mCache.remove(id);

        if (texture != pinned) {
            cleanupGLTexture(texture);
        }

        GLOptimizedTexture approxTexture = mApproximationCache.remove(id);
        if (approxTexture != pinned) {
            cleanupGLTexture(approxTexture);
        }

        mThumbnailMetaData.remove(id);
        deleteFileAsync(id);
        removeFromQueues(id);

        if (pinned != null || texture != null || approxTexture != null) {
            notifyListenersOfTextureChange(id, false);
        }
    }

    /**
     * Helper method to delete a file on disk asynchronously.
     * @param id The id of the texture whose file should be deleted.
     */
    private void deleteFileAsync(final int id) {
        // Runs on AsyncTask.SERIAL_EXECUTOR, which read and write tasks also use, so the file
        // operations they start never overlap.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getFile(id).delete();
                return null;
            }
        };
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Overridable hook that ReadTextureTask calls when a stored stream cannot be parsed into a
     * texture.
     */
    protected void deleteCorruptTextureSource(int id) {
        deleteFileAsync(id);
    }

    private GLOptimizedTexture getPinnedTexture(int id) {
        GLOptimizedTexture pinnedTexture = mPinnedTextures.get(id);
        return pinnedTexture;
    }

    /**
     * Picks the first id in access order that is not visible. For cache order [3,7,9] with visible
     * ids [9,3], 7 is removed. If every cached id is visible, it walks from the back of
     * mVisibleIdsList instead, so for visible [9,7,3] it removes 3.
     */
    private void removeTextureFromCache() {
        Integer idToRemove = null;

        for (Integer id: mCache.keySet()) {
            if (mVisibleIdsList.contains(id)) continue;
            idToRemove = id;
            break;
        }

        if (idToRemove == null) {
            Iterator<Integer> visibleIterator = mVisibleIdsList.descendingIterator();
            while (visibleIterator.hasNext()) {
                Integer id = visibleIterator.next();
                if (mCache.containsKey(id)) {
                    idToRemove = id;
                    break;
                }
            }
        }

        if (idToRemove != null) {
            cleanupGLTexture(mCache.remove(idToRemove));
            notifyListenersOfTextureChange(idToRemove, false);
        }
    }

    /**
     * Synchronized because the read and write tasks call it from their background threads.
     */
    synchronized File getFile(Integer id) {
        File file = mTextureFiles.get(id);
        if (file == null) {
            file = new File(mTexturesDir, Integer.toString(id));
            mTextureFiles.put(id, file);
        }

        return file;
    }

    /**
     * Compares only the first maxEntries ids. When the list is unchanged, it returns without
     * touching the read queue. Otherwise it rebuilds both lists, resets the read queue to the
     * uncached visible ids in order and starts reading. For example, with a limit of 4 and ids
     * [5,6,7,8,9], only 5 to 8 are kept.
     */
    public void updateVisibleIds(List ids) {
        if (ids == null || ids.size() == 0) {
            mLastVisibleListIds.clear();
            return;
        }

        int maxEntries = Math.min(ids.size(), mCache.maximumCacheSize());

        // The comparison is only possible when the sizes match; a different size always counts as
        // changed.
        if (mLastVisibleListIds.size() == maxEntries) {
            boolean needsUpdate = false;
            for (int i = 0; i < maxEntries && i < mLastVisibleListIds.size(); i++) {
                if (!ids.get(i).equals(mLastVisibleListIds.get(i))) {
                    needsUpdate = true;
                    break;
                }
            }
            if (!needsUpdate) return;
        }

        mVisibleIdsList.clear();
        mLastVisibleListIds.clear();

        for (int i = 0; i < maxEntries; i++) {
            Integer id = (Integer) ids.get(i);
            mLastVisibleListIds.add(ids.get(i));
            mVisibleIdsList.addLast(id);
        }

        // Clearing the queue means a read that is already running has its result discarded, unless
        // this loop queues its id again.
        mReadQueue.clear();

        for (int i = 0; i < mCache.maximumCacheSize() && i < ids.size(); i++) {
            int id = (Integer) ids.get(i);
            if (mCache.get(id) == null && !mReadQueue.contains(id)) {
                mReadQueue.add(id);
            }
        }


        readNextTexture();

        // Each call pushes the CPU cleanup back by another 500 ms.
        mHandler.removeCallbacks(mCleanupCPUMemoryRunnable);
        mHandler.postDelayed(mCleanupCPUMemoryRunnable, CLEAN_UP_MEMORY_DELAY);
    }

    /**
     * Polls on the calling thread, then posts a runnable that starts the task on
     * AsyncTask.THREAD_POOL_EXECUTOR. The running flag is set before posting, so repeated calls
     * cannot start a second task.
     */
    void compressNextTexture() {
        if (!mNonThreadSafe.calledOnValidThread()) {
            Log.e(TAG, "compressNextTexture not called on valid thread");
            assert false;
        }
        if (mCompressionTaskRunning || mCompressionQueue.isEmpty()) return;

        final GLOptimizedTexture texture = (GLOptimizedTexture) mCompressionQueue.poll();
        mCompressionTaskRunning = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CompressTextureTask task = new CompressTextureTask(ThumbnailCache.this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, texture);
            }
        });
    }

    /**
     * Works like compressNextTexture but uses the serial executor, which it shares with reads and
     * file deletions.
     */
    void writeNextTexture() {
        if (!mNonThreadSafe.calledOnValidThread()) {
            Log.e(TAG, "writeNextTexture not called on valid thread");
            assert false;
        }
        if (mWriteTaskRunning || mWriteQueue.isEmpty()) return;

        final GLOptimizedTexture texture = (GLOptimizedTexture) mWriteQueue.poll();
        mWriteTaskRunning = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                WriteTextureTask task = new WriteTextureTask(ThumbnailCache.this);
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, texture);
            }
        });
    }

    /**
     * A duplicate id is not queued again. When stacked reads are off, the queue is reduced to just
     * this id.
     */
    private void readNextTexture(int id) {
        if (!mStackedReads) {
            mReadQueue.clear();
        }

        if (!mReadQueue.contains(Integer.valueOf(id))) {
            mReadQueue.add(id);
        }

        readNextTexture();
    }

    /**
     * Peeks instead of polling, so the id stays queued while the task runs; ReadTextureTask uses
     * that to tell whether the request is still wanted.
     */
    void readNextTexture() {
        if (mReadTaskRunning || mReadQueue.isEmpty()) return;

        final int id = (Integer) mReadQueue.peek();
        mReadTaskRunning = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ReadTextureTask task = new ReadTextureTask(ThumbnailCache.this, id);
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        });
    }

    /**
     * Overridable stream hooks used by the read and write tasks. FileOutputStream truncates any
     * existing file.
     */
    protected InputStream getTextureInputStream(int id) throws FileNotFoundException {
        return new FileInputStream(getFile(id));
    }

    protected boolean textureInputFileExists(int id) {
        return getFile(id).exists();
    }

    protected OutputStream getTextureOutputStream(int id) throws FileNotFoundException {
        return new FileOutputStream(getFile(id));
    }

    /**
     * Returns null for a tab with zero width or height, or for one that is closing.
     */
    protected ThumbnailBitmap getTabBitmap(TabThumbnailProvider tabContent) {
        if (tabContent.getWidth() == 0 || tabContent.getHeight() == 0 || tabContent.isClosing()) {
            return null;
        }

        return tabContent.getBitmap();
    }

    public void putTexture(int id, ThumbnailBitmap bitmap) {
        if (bitmap == null || bitmap.bitmap() == null) return;

        GLOptimizedTexture newTexture = new GLOptimizedTexture(
                id, mGLResourceProvider, bitmap.bitmap(), bitmap.getScale());
        putTexture(id, bitmap, newTexture);
    }

    /**
     * generateApproximation is passed to the GLOptimizedTexture constructor. The three-argument
     * putTexture still builds a separate approximation entry whenever mUseApproximationTextures is
     * set.
     */
    public void putTexture(int id, ThumbnailBitmap bitmap, boolean generateApproximation) {
        if (bitmap == null || bitmap.bitmap() == null) return;

        GLOptimizedTexture newTexture = new GLOptimizedTexture(
                id, mGLResourceProvider, bitmap.bitmap(), generateApproximation, bitmap.getScale());

        putTexture(id, bitmap, newTexture);
    }


    /**
     * The checks run in order: main cache, pins, the approximation cache (if
     * includeApproximation), then the file on disk (if checkFileSystem), stopping at the first
     * hit.
     */
    public boolean isTextureCached(int id, boolean includeApproximation, boolean checkFileSystem) {
        boolean isCached = mCache.containsKey(id);

        if (!isCached) {
            isCached = mPinnedTextures.containsKey(id);
        }

        if (!isCached && includeApproximation) {
            isCached = mApproximationCache.containsKey(id);
        }

        if (!isCached && checkFileSystem) {
            isCached = textureInputFileExists(id);
        }
        return isCached;
    }

    /**
     * If the same object is already queued, nothing is added. Otherwise older entries with the
     * same id are removed, and a full queue drops its oldest entry: with a limit of 2 and queue
     * [A,B], adding C cleans A and leaves [B,C]. Returns true whenever compression is required,
     * even if the texture was already queued.
     */
    private boolean compressTextureIfNecessary(GLOptimizedTexture texture) {
        if (!texture.compressionRequired()) return false;

        if (!removeDuplicateIdsFromQueueHelper(mCompressionQueue, texture)) {
            if (mCompressionQueue.size() >= mCompressionQueueMaxSize) {
                Log.w(getClass().getName(), "Compression queue is full, dropping thumbnail from queue");
                cleanupGLTexture((GLOptimizedTexture) mCompressionQueue.poll());
            }
            mCompressionQueue.add(texture);
            compressNextTexture();
        }
        return true;
    }

    /**
     * Same queue rules as compressTextureIfNecessary, applied to mWriteQueue and
     * mWriteQueueMaxSize.
     */
    boolean writeTextureIfNecessary(GLOptimizedTexture texture) {
        if (!texture.dataWriteRequired()) return false;

        if (!removeDuplicateIdsFromQueueHelper(mWriteQueue, texture)) {
            if (mWriteQueue.size() >= mWriteQueueMaxSize) {
                Log.w(getClass().getName(), "Write queue is full, dropping thumbnail from queue");
                cleanupGLTexture((GLOptimizedTexture) mWriteQueue.poll());
            }
            mWriteQueue.add(texture);
            writeNextTexture();
        }
        return true;
    }

    /**
     * Removes and cleans every other object with the same id; the cleanup skips any of them still
     * held by a cache or pin. Returns whether textureToAdd itself is already in the queue.
     */
    private boolean removeDuplicateIdsFromQueueHelper(ConcurrentLinkedQueue<GLOptimizedTexture> queue,
            GLOptimizedTexture textureToAdd) {
        boolean isTextureInQueue = false;
        GLOptimizedTexture curTex;
         for (Iterator<GLOptimizedTexture> iter = queue.iterator(); iter.hasNext();) {
             curTex = iter.next();
             if (curTex == textureToAdd) {
                 isTextureInQueue = true;
             } else if (textureToAdd.getId() == curTex.getId()) {
                 iter.remove();
                 cleanupGLTexture(curTex);
             }
         }
        return isTextureInQueue;
    }

    // Native methods
    private native int nativeInit(boolean useOnlyVisibleNative);

    final native void nativeSetSelectedTab(int tabId);

    static native void nativeDestroy(int nativeThumbnailCache);

    private native void nativeUpdateLayer(int nativeThumbnailCache, int id, int contentTextureId,
            int originalWidth, int originalHeight, float contentOffsetX, float contentOffsetY,
            float width, float height);

    private native int[] nativeGetAllAttachedLiveLayers(int nativeThumbnailCache);

    // Used for native lifecycle control.
    private final CleanupReference mCleanupReference;

    /**
     * Releases CPU data for every entry in both caches once the visible list has stopped changing.
     * Pinned textures are not walked unless they are also cache entries.
     */
    static class CleanupCPURunnable implements Runnable {
        final ThumbnailCache cache;
        CleanupCPURunnable(ThumbnailCache refThumbnailCache) {
            cache = refThumbnailCache;
        }
        @Override
        public void run() {
            for (GLOptimizedTexture texture: cache.mCache.values()) {
                texture.cleanupCPUData(false);
            }

            for (GLOptimizedTexture texture: cache.mApproximationCache.values()) {
                texture.cleanupCPUData(false);
            }
        }
    }

    /**
     * Compresses on a pool thread. An OutOfMemoryError is caught there and handled in
     * onPostExecute.
     */
    static class CompressTextureTask extends AsyncTask<GLOptimizedTexture, Void, GLOptimizedTexture> {
        final ThumbnailCache cache;
        private boolean mErrorWhileCompressing;

        CompressTextureTask(ThumbnailCache refThumbnailCache) {
            cache = refThumbnailCache;
            mErrorWhileCompressing = false;
        }

        @Override
        protected GLOptimizedTexture doInBackground(GLOptimizedTexture... params) {
            GLOptimizedTexture texture = params[0];
            try {
                texture.compressTexture();
            } catch (OutOfMemoryError e) {
                mErrorWhileCompressing = true;
            }
            return texture;
        }

        @Override
        protected void onPostExecute(GLOptimizedTexture texture) {
            // On failure, the texture is dropped from the main cache and the pins, its data is
            // released, listeners are told it is gone and OUT_OF_MEMORY is broadcast. Both
            // branches then clear the flag and start the next compression.
            if (mErrorWhileCompressing) {
                // If an error occurred, drop this texture from the cache.
                Log.w(ThumbnailCache.TAG,
                        "Dropping texture " + texture.getId() + " because compression failed.");
                cache.cleanupGLTexture(cache.mCache.remove(texture.getId()));
                cache.unpinTexture(texture.getId());
                texture.cleanupCPUData(true);
                cache.cleanupGLTexture(texture);

                cache.notifyListenersOfTextureChange(texture.getId(), false);
                ChromeNotificationCenter.broadcastImmediateNotification(
                        ChromeNotificationCenter.OUT_OF_MEMORY);
            } else {
                // Since we are on the UI thread, we need to make sure that the original
                // texture is still in the cache before rebuilding it.
                if (cache.aggressivelyRebuildTextures() && (cache.mCache.get(texture.getId()) == texture
                        || cache.mPinnedTextures.get(texture.getId()) == texture)) {
                    cache.rebuildGLTexture(texture, false);
                }

                cache.writeTextureIfNecessary(texture);
                cache.cleanupGLTexture(texture);
                cache.notifyListenersOfTextureChange(texture.getId(), true);
            }

            cache.mCompressionTaskRunning = false;
            cache.compressNextTexture();
        }
    }

    /**
     * Cleans up thumbnail layer native data.
     */
    static final class DestroyRunnable implements Runnable {
        private final int mNativeThumbnailCache;

        DestroyRunnable(int nativeThumbnailCache) {
            mNativeThumbnailCache = nativeThumbnailCache;
        }

        @Override
        public final void run() {
            if (mNativeThumbnailCache != 0) {
                nativeDestroy(mNativeThumbnailCache);
            }
        }
    }

    /**
     * The third constructor argument makes the map access-ordered, so get and put move an entry to
     * the end. After each put, removeEldestEntry drops the least recently accessed entry once the
     * size exceeds the maximum. With a maximum of 2: put 1, put 2, get 1, put 3 evicts 2.
     */
    public static class ExpiringCache<K, V> extends LinkedHashMap<K, V> {
        private int mMaximumCacheSize;

        public ExpiringCache(int defaultCacheSize) {
            super(defaultCacheSize, 0.75f, true);
            mMaximumCacheSize = defaultCacheSize;
            assert mMaximumCacheSize > 0;
        }

        /**
         * Hook called for every entry removed by setMaximumCacheSize.
         */
        protected void entryRemovedFromMaximumCacheSizeChange(V removedValue) { }

        public int maximumCacheSize() {
            return mMaximumCacheSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > mMaximumCacheSize;
        }

        /**
         * removeEldestEntry only acts on insertion, so shrinking the limit needs this loop. It
         * removes entries from the head of the iteration order, the least recently accessed first,
         * until the map fits.
         */
        public void setMaximumCacheSize(int maximumCacheSize) {
            mMaximumCacheSize = maximumCacheSize;
            assert mMaximumCacheSize > 0;
            while (size() > mMaximumCacheSize) {
                Iterator<K> iterator = keySet().iterator();
                K key = iterator.next();
                entryRemovedFromMaximumCacheSizeChange(remove(key));
            }
        }
    }

    /**
     * Ties eviction to the owning cache's cleanup rules instead of dropping textures silently.
     */
    public static class ExpiringTextureCache extends ExpiringCache<Integer, GLOptimizedTexture> {
        final ThumbnailCache cache;

        public ExpiringTextureCache(ThumbnailCache refThumbnailCache, int defaultCacheSize) {
            super(defaultCacheSize);
            cache = refThumbnailCache;
        }

        @Override
        protected void entryRemovedFromMaximumCacheSizeChange(GLOptimizedTexture texture) {
            cache.cleanupGLTexture(texture);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, GLOptimizedTexture> eldest) {
            // The eldest entry is still in the map at this point, so this cache is passed as the
            // one to ignore.
            boolean shouldRemove = super.removeEldestEntry(eldest);
            if (shouldRemove) {
                cache.cleanupGLTexture(eldest.getValue(), this);
            }
            return shouldRemove;
        }
    }

    /**
     * Overrides dataWriteRequired, canFreeSourceData and compressionRequired to return false, so
     * it is never queued for compression or writing.
     */
    static class GLOptimizedApproximationTexture extends GLOptimizedTexture {
        public GLOptimizedApproximationTexture(int id, GLResourceProvider glResourceProvider,
                Bitmap scaledBitmap, float scale) {
            super(id, glResourceProvider, scaledBitmap, scale);
        }

        @Override
        public synchronized boolean dataWriteRequired() {
            return false;
        }

        @Override
        public synchronized boolean canFreeSourceData() {
            return false;
        }

        @Override
        public synchronized boolean compressionRequired() {
            return false;
        }

        @Override
        public synchronized String toString() {
            return "Approx - " + getId();
        }
    }

    /**
     * Reads the stored texture on the serial executor. A missing file, an I/O error or an
     * OutOfMemoryError all yield null. A stream that cannot be parsed also yields null and
     * triggers deleteCorruptTextureSource.
     */
    static class ReadTextureTask extends AsyncTask<Void, Void, GLOptimizedTexture> {
        final ThumbnailCache cache;
        private final int mId;

        public ReadTextureTask(ThumbnailCache refThumbnailCache, int id) {
            cache = refThumbnailCache;
            mId = id;
        }

        @Override
        protected GLOptimizedTexture doInBackground(Void... params) {
            GLOptimizedTexture returnValue = null;

            InputStream inStream = null;
            try {
                inStream =  cache.getTextureInputStream(mId);
                returnValue = GLOptimizedTexture.buildTextureFromStream(
                        mId, cache.mGLResourceProvider, inStream);

                if (returnValue == null) {
                    Log.w(ThumbnailCache.TAG, "Deleting corrupt texture for tab " + mId);
                    cache.deleteCorruptTextureSource(mId);
                }
            } catch (FileNotFoundException e) {
                // No stored texture for this id.
            } catch (IOException e) {
                Log.w(ThumbnailCache.TAG, "IO exception while reading texture for tab");
            } catch (OutOfMemoryError e) {
                Log.w(ThumbnailCache.TAG,
                        "OutOfMemoryError thrown while trying to load tab thumbnail from disk.");
            } finally {
                StreamUtils.closeQuietly(inStream);
            }

            return returnValue;
        }

        @Override
        protected void onPostExecute(GLOptimizedTexture texture) {
            // A result is kept only if its id is still queued; otherwise its CPU data is released.
            // The id -2 texture is pinned. Any other texture gets an approximation only when none
            // exists yet, enters the main cache and is rebuilt. Compression is queued directly,
            // without the size cap or de-duplication that compressTextureIfNecessary applies.
            if (cache.mReadQueue.contains(mId)) {
                cache.mReadQueue.remove((Integer) mId);

                if (texture != null) {
                    if (mId == -2) {
                        // If it's the NTP, just pin the texture.
                        cache.cleanupGLTexture(cache.mPinnedTextures.remove(mId));
                        cache.mPinnedTextures.put(mId, texture);
                    } else {
                        GLOptimizedApproximationTexture approxTexture = null;
                        Bitmap rawData = texture.getRawData();
                        if (!cache.mApproximationCache.containsKey(mId) && rawData != null
                                && cache.mUseApproximationTextures) {
                            ThumbnailBitmap bitmap = ThumbnailBitmap.createApproximation(
                                    rawData, texture.getScale());
                            if (bitmap != null) {
                                approxTexture = new GLOptimizedApproximationTexture(mId,
                                        cache.mGLResourceProvider, bitmap.bitmap(), bitmap.getScale());
                            }
                        }

                        cache.makeSpaceForNewItemIfNecessary(texture.getId());
                        cache.cleanupGLTexture(cache.mCache.put(mId, texture));
                        if (approxTexture != null) {
                            cache.cleanupGLTexture(cache.mApproximationCache.put(mId, approxTexture));
                        }

                        if (cache.aggressivelyRebuildTextures()) {
                            cache.rebuildGLTexture(texture, false);
                        }
                    }
                    cache.notifyListenersOfTextureChange(mId, true);

                    if (texture.compressionRequired()) {
                        cache.mCompressionQueue.add(texture);
                        cache.compressNextTexture();
                    }
                }
            } else if (texture != null) {
                texture.cleanupCPUData(true);
            }

            // Clearing the flag before readNextTexture allows the next queued id to start.
            cache.mReadTaskRunning = false;
            cache.readNextTexture();
        }
    }

    public interface TextureChangeListener {
        public void onTextureChange(int id, boolean hasValidTexture);
    }

    /**
     * A null URL is stored as "", so mUrl is never null and the equals calls made on it cannot
     * throw.
     */
    static class ThumbnailMetaData {
        final long mCaptureTime;
        final String mUrl;
        ThumbnailMetaData(long time, String url) {
            mCaptureTime = time;
            mUrl = url != null ? url : "";
        }
    }

    /**
     * Writes the texture on the serial executor. A file that cannot be opened is only logged.
     * onPostExecute releases the texture if nothing references it, then clears the flag and starts
     * the next write.
     */
    static class WriteTextureTask extends AsyncTask<GLOptimizedTexture, Void, GLOptimizedTexture> {
        final ThumbnailCache cache;

        WriteTextureTask(ThumbnailCache refThumbnailCache) {
            cache = refThumbnailCache;
        }

        @Override
        protected GLOptimizedTexture doInBackground(GLOptimizedTexture... params) {
            GLOptimizedTexture texture = params[0];
            OutputStream outStream = null;
            try {
                outStream = cache.getTextureOutputStream(texture.getId());
                texture.writeDataToStream(outStream);
            } catch (FileNotFoundException e) {
                Log.w(ThumbnailCache.TAG,
                        "Could not open file to write texture for tab " + texture.getId());
            } finally {
                StreamUtils.closeQuietly(outStream);
            }

            return texture;
        }

        @Override
        protected void onPostExecute(GLOptimizedTexture texture) {
            cache.cleanupGLTexture(texture);
            cache.mWriteTaskRunning = false;
            cache.writeNextTexture();
        }
    }
}
