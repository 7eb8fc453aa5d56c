package com.google.android.apps.chrome.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.InflateException;

import com.google.android.apps.chrome.ChromeNotificationCenter;

/**
 * Provides a way to asynchronously preload bitmap resources and retrieve them.
 */
public class BitmapResources {
    private static final String TAG = BitmapResources.class.getName();
    private static final Bitmap.Config sBitmapConfig = Bitmap.Config.ARGB_8888;
    private final SparseArray<AsyncTask<Void, Void, Bitmap>> mBitmapLoaders;

    public BitmapResources() {
        mBitmapLoaders = new SparseArray<AsyncTask<Void, Void, Bitmap>>();
    }

    /**
     * Loads a bitmap in sBitmapConfig and notifies a failure to allocate it. Can be used from
     * a background thread.
     *
     * If the decoded bitmap configuration is not sBitmapConfig, it is copied into a new
     * sBitmapConfig bitmap.
     */
    public static Bitmap load(Resources res, int id) {
        Bitmap sized = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = sBitmapConfig;
            Bitmap bitmap = BitmapFactory.decodeResource(res, id, options);
            if (bitmap.getConfig() == sBitmapConfig) return bitmap;

            // Draw the decoded bitmap into a fresh sBitmapConfig bitmap and free the original, so
            // a successful load always returns sBitmapConfig.
            sized = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), sBitmapConfig);
            new Canvas(sized).drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();
            return sized;
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "OutOfMemoryError while trying to load resource.");
            if (sized != null) sized.recycle();
            ChromeNotificationCenter.broadcastImmediateNotification(
                    ChromeNotificationCenter.OUT_OF_MEMORY);
            return null;
        } catch (InflateException e) {
            Log.w(TAG, "InflateException while trying to load resource.");
            if (sized != null) sized.recycle();
            ChromeNotificationCenter.broadcastImmediateNotification(
                    ChromeNotificationCenter.OUT_OF_MEMORY);
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Unable to load bitmap", e);
            if (sized != null) sized.recycle();
            return null;
        }
    }

    /**
     * Returns a bitmap for the given resource id.
     * Returns null to indicate a failure.
     */
    public Bitmap get(Context context, final int id) {
        AsyncTask<Void, Void, Bitmap> loader = mBitmapLoaders.get(id);
        Bitmap bitmap = null;
        if (loader != null) {
            // Each preload serves at most one get; later calls decode synchronously unless
            // preloaded again.
            mBitmapLoaders.remove(id);
            try {
                // cancel(false) fails once the task has finished, so get() returns its result; a
                // task still queued or running is marked cancelled and the bitmap is decoded here
                // instead.
                if (!loader.cancel(false)) bitmap = loader.get();
            } catch (Exception e) {
                bitmap = null;
            }
        }
        // Covers no preload, a cancelled or failed loader, and a null result.
        if (bitmap == null) bitmap = load(context.getResources(), id);
        return bitmap;
    }

    /**
     * Cause the given bitmap to be asynchronously loaded for later use from {@link #get}.
     */
    public void preload(Context context, final int id) {
        final Resources res = context.getResources();
        AsyncTask<Void, Void, Bitmap> loader = mBitmapLoaders.get(id);
        // At most one pending loader per id; repeated preloads reuse it.
        if (loader == null) {
            loader = new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... urls) {
                    return load(res, id);
                }
            };
            loader.execute();
            mBitmapLoaders.put(id, loader);
        }
    }
}
