package com.google.android.apps.chrome.glui.thumbnail;

import android.graphics.Bitmap;

import org.chromium.content.common.CommandLine;

/**
 * A class that holds on to a thumbnail and an associated scale factor for converting the thumbnail
 * into a sensible coordinate space independent of the DPI or the thumbnail resolution. The scale
 * factor should be greater than 1.0 for thumbnails of lower resolutions (i.e. downsampled
 * bitmaps).
 */
public class ThumbnailBitmap {
    private static final float APPROXIMATION_SCALE_FACTOR = 4.0f;
    private static final float COMPROMISE_SCALE_FACTOR = 1.414f;
    private static final float DEFAULT_SCALE_FACTOR = 1.0f;
    private static final float SMALL_SCALE_FACTOR = 2.0f;
    private static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.RGB_565;
    private float mScale;

    private Bitmap mBitmap;

    /**
     * Constructs a new {@link ThumbnailBitmap}.
     * @param bitmap The bitmap to manage.
     * @param scale The scale factor to describe the bitmap's dimensions into a
     *              sensible coordinate space.  When determining the logical
     *              sensible size of the object the thumbnail should be multiplied
     *              by this scale factor.
     */
    public ThumbnailBitmap(Bitmap bitmap, float scale) {
        mBitmap = bitmap;
        mScale = scale;
    }

    /**
     * @param bitmap A bitmap to create a low-quality approximation of.
     * @return A downsampled bitmap (whose Java heap allocation is less than
     *         that of the original) and a scale which corresponds to how large
     *         it has to be scaled up to fill the space originally intended to be
     *         occupied by thumbnail.
     */
    public static ThumbnailBitmap createApproximation(Bitmap bitmap, float originalScale) {
        if (bitmap == null) {
            return null;
        }

        float factor = APPROXIMATION_SCALE_FACTOR;
        // The switch replaces the factor and must parse as an integer, otherwise Integer.parseInt
        // throws NumberFormatException.
        String value = CommandLine.getInstance().getSwitchValue("approximation-scale");
        if (value != null) {
            factor = Integer.parseInt(value);
        }

        // Truncates toward zero. An 800x600 bitmap with factor 4 gives 200x150 and a scale of 4
        // times originalScale, so getWidth() still reports 800 when originalScale is 1.
        int width = (int) (bitmap.getWidth() / factor);
        int height = (int) (bitmap.getHeight() / factor);

        // A bitmap smaller than the factor in either dimension yields null instead of an empty
        // bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }

        Bitmap shrunkBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return new ThumbnailBitmap(shrunkBitmap, factor * originalScale);
    }

    /**
     * @return The bitmap configuration to use for thumbnails.
     */
    public static Bitmap.Config defaultBitmapConfig() {
        Bitmap.Config config = DEFAULT_BITMAP_CONFIG;

        if (CommandLine.getInstance().hasSwitch("sixteen-bit-thumbnails")) {
            config = Bitmap.Config.RGB_565;
        }

        // Checked last, so it wins when both bit-depth switches are present.
        if (CommandLine.getInstance().hasSwitch("thirtytwo-bit-thumbnails")) {
            config = Bitmap.Config.ARGB_8888;
        }
        return config;
    }

    /**
     * @return The default scale factor to use in constructing a {@link ThumbnailBitmap}.
     */
    public static float defaultScale() {
        float scale = DEFAULT_SCALE_FACTOR;
        // Checked in order: full-size wins over the others, and small-size applies only when
        // neither of the other two switches is present.
        if (CommandLine.getInstance().hasSwitch("full-size-thumbnails")) {
            scale = DEFAULT_SCALE_FACTOR;
        } else if (CommandLine.getInstance().hasSwitch("compromise-size-thumbnails")) {
            scale = COMPROMISE_SCALE_FACTOR;
        } else if (CommandLine.getInstance().hasSwitch("small-size-thumbnails")) {
            scale = SMALL_SCALE_FACTOR;
        }
        return scale;
    }

    /**
     * @return The raw bitmap.
     */
    public Bitmap bitmap() {
        return mBitmap;
    }

    /**
     * Constructs a low-quality, downsampled approximation of this instance.
     */
    public ThumbnailBitmap createApproximation() {
        return createApproximation(mBitmap, mScale);
    }

    /**
     * @return The approximate size of this image in RAM.
     */
    public long getByteCount() {
        return mBitmap.getByteCount();
    }

    /**
     * @return The height of the imaged defined by this bitmap sized to coordinate space of the
     * associated visual context. This is the thumbnail's internal resolution image height
     * multiplied by the scale factor to institute resolution independence.
     */
    public int getHeight() {
        // Rounded to whole pixels: a height of 500 at scale 1.414 gives 707.
        return Math.round(mBitmap.getHeight() * mScale);
    }

    /**
     * @return The scale factor to be applied to this bitmap so that it can be rendered across
     * different resolutions by mostly not looking terrible.
     */
    public float getScale() {
        return mScale;
    }

    /**
     * @return The width of the imaged defined by this bitmap sized to coordinate space of the
     * associated visual context. This is the thumbnail's internal resolution image width multiplied
     * by the scale factor to institute resolution independence.
     */
    public int getWidth() {
        return Math.round(mBitmap.getWidth() * mScale);
    }
}
