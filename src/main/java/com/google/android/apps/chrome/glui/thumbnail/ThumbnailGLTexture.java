package com.google.android.apps.chrome.glui.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.google.android.apps.chrome.TabThumbnailProvider;
import com.google.android.apps.chrome.gl.GLResourceProvider;
import com.google.android.apps.chrome.gl.GLResourceProvider.ContentTextureData;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.common.TraceEvent;

/**
 * Manages drawing textures to a bitmap.
 */
public class ThumbnailGLTexture {
    private float mScale = 1.0f;

    protected TabThumbnailProvider mThumbnailProvider;

    private ContentTextureData mTextureData;
    private GLResourceProvider mGLResourceProvider;

    /**
     * Creates a GLTexture with the associated ViewThumbnailProvider and GLResourceProvider that
     * will supply and hold the Texture data.
     * @param provider The generator of content thumbnails for the view.
     * @param resourceProvider The current resource provider for textures.
     */
    public ThumbnailGLTexture(
            TabThumbnailProvider provider, GLResourceProvider resourceProvider) {
        mThumbnailProvider = provider;
        mGLResourceProvider = resourceProvider;

        // Without a content view no texture is requested and mTextureData stays null, so
        // isTextureValid() returns false.
        ContentView mainView = provider.getContentView();
        if (mainView != null) {
            ContentViewCore mainViewCore = mainView.getContentViewCore();
            // Only tablets use the display density; other devices keep a scale of 1.
            if (DeviceUtils.isTablet(mainViewCore.getContext())) {
                mScale = mainViewCore.getContext().getResources().getDisplayMetrics().density;
            }
            // Content is captured at 1/scale resolution; a density of 2.0 requests half-size
            // content.
            float contentPix = 1.0f / mScale;
            mTextureData = mGLResourceProvider.getContentTexture(
                    contentPix, mainViewCore);
        }
    }

    /**
     * Used to buffer an entire GL texture to a bitmap.  This is a synchronous call.
     * @return The bitmap representing this texture.
     */
    private Bitmap getBitmapForTexture() {
        if (!isTextureValid()) return null;
        TraceEvent.begin("getBitmapForTexture");

        Bitmap bitmap = mGLResourceProvider.copyTextureToBitmap(mTextureData);
        if (bitmap != null) {
            // Now that we have the bitmap, add the overlay stuff that doesn't get rendered into the
            // texture to it.
            ViewGroup overlays = mThumbnailProvider.getContentView();
            if (overlays != null && overlays.getChildCount() > 0) {
                Canvas canvas = new Canvas(bitmap);
                // Overlays draw in view pixels, and scaling by 1/mScale shrinks them to the
                // bitmap's resolution.
                canvas.scale(1.0f / mScale, 1.0f / mScale);
                // Account for the offset caused by overlays moving on the top.
                canvas.translate(0, -mTextureData.mOverlayTranslateY);
                overlays.draw(canvas);
            }
        }

        TraceEvent.end("getBitmapForTexture");
        return bitmap;
    }

    /**
     * Cleanup the GL texture.
     */
    public void destroy() {
        // A zero id means there is no texture to delete.
        if (mTextureData != null && mTextureData.mTextureId != 0) {
            mGLResourceProvider.deleteTexture(mTextureData.mTextureId);
            mTextureData = null;
        }
    }

    /**
     * Builds a {@link ThumbnailBitmap} that is sized based on the OpenGL texture size.
     * @return The {@link ThumbnailBitmap} representing this texture.
     */
    public ThumbnailBitmap generateThumbnailBitmap() {
        Bitmap bitmap = getBitmapForTexture();
        // Carries mScale so ThumbnailBitmap dimensions come out in view pixels; for example, a
        // 400-pixel-wide bitmap at density 2.0 reports 800.
        return (bitmap != null) ? new ThumbnailBitmap(bitmap, mScale) : null;
    }

    /**
     * @return The id for the object associated with this texture.
     */
    public int getId() {
        return mThumbnailProvider.getId();
    }

    /**
     * @return The scale factor to be applied to this {@link GLTexture} so that it can be rendered
     * across different resolutions by mostly not looking terrible.
     */
    public float getScale() {
        return mScale;
    }

    /**
     * @return Returns the current texture data being used.
     */
    public ContentTextureData getTextureData() {
        return mTextureData;
    }

    /**
     * @return Whether or not the associated texture is valid data.
     */
    public boolean isTextureValid() {
        // An empty content area counts as invalid even when the texture id is live.
        return mTextureData != null && mTextureData.mTextureId != 0 &&
                !mTextureData.mContentArea.isEmpty();
    }
}
