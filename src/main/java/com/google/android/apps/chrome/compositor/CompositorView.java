/*
 * Wraps a native compositor, whose handle it creates on construction and frees in shutDown, and
 * makes and reads the GL textures the compositor draws with. requestRender refreshes the
 * decoration cache with the view's window bounds and invalidates the view, and it does nothing
 * once the handle is zero. Textures come from bitmaps, from ETC1 data or from a page drawn into a
 * bitmap. Each goes through newTexture, which leaves the new texture bound so that the upload call
 * after it fills that texture. copyTextureToBitmap works the other way and reads a texture's
 * pixels back into a bitmap, and every GL call here acts on the GL context current on the calling
 * thread.
 */
package com.google.android.apps.chrome.compositor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.ETC1Util;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.View;

import com.google.android.apps.chrome.gl.GLResourceProvider;
import com.google.android.apps.chrome.glui.thumbnail.ThumbnailBitmap;
import com.google.android.apps.chrome.tabs.layout.LayoutProvider;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.chromium.content.browser.ContentViewCore;

/**
 * The view of the native compositor, which draws the layout that its {@link LayoutProvider} gives
 * over the tabs' pages, decorated with the bitmaps of its {@link LayerDecorationCache}; and the
 * maker of the GL textures it draws with, such as the tabs' thumbnails.
 */
public class CompositorView extends View implements GLResourceProvider {
    /** The format of ETC1-compressed textures (OES_compressed_ETC1_RGB8_texture). */
    private static final int GL_ETC1_RGB8_OES = 0x8D64;

    private final LayoutProvider mLayoutProvider;
    private final LayerDecorationCache mLayerDecorationCache;
    /**
     * Handle to the native compositor from nativeInit; shutDown sets it to zero, and requestRender
     * checks for that to stop drawing.
     */
    private int mNativeCompositorView;

    public CompositorView(Context context, LayoutProvider layoutProvider, boolean enableTabStrip) {
        super(context);
        mLayoutProvider = layoutProvider;
        // The native side is created before the decoration cache, which this view is handed to
        // next.
        mNativeCompositorView = nativeInit();
        mLayerDecorationCache = new LayerDecorationCache(enableTabStrip);
        mLayerDecorationCache.initCompositorView(this);
    }

    public int getNativePointer() {
        return mNativeCompositorView;
    }

    /** Draws a frame of the layout to render, if one shows, with its decorations as they are. */
    public void requestRender() {
        // Returns early when the native side is gone or there is no layout to show, so no
        // decoration work is done for nothing.
        if (mNativeCompositorView == 0 || mLayoutProvider.getLayoutToRender() == null) return;
        int[] location = new int[2];
        getLocationInWindow(location);
        // The rect is the view's bounds in window coordinates: a 1080x1600 view at location (0,
        // 120) gives (0, 120, 1080, 1720).
        mLayerDecorationCache.update(getContext(), mLayoutProvider, new Rect(location[0],
                location[1], location[0] + getWidth(), location[1] + getHeight()));
        invalidate();
    }

    public void shutDown() {
        // The cache shuts down before the native compositor is destroyed; zeroing the handle after
        // that makes later requestRender calls return early.
        mLayerDecorationCache.shutDown();
        nativeDestroy(mNativeCompositorView);
        mNativeCompositorView = 0;
    }

    // GLResourceProvider

    @Override
    public int generateTexture(Bitmap bitmap) {
        int texture = newTexture();
        // Fills level 0 of the texture that newTexture just bound, using the bitmap's own format
        // and type.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return texture;
    }

    @Override
    public int generateCompressedTexture(ETC1Util.ETC1Texture etc1Texture) {
        int texture = newTexture();
        // The size passed is the number of bytes remaining in the ETC1 data buffer from its
        // current position.
        GLES20.glCompressedTexImage2D(GLES20.GL_TEXTURE_2D, 0, GL_ETC1_RGB8_OES,
                etc1Texture.getWidth(), etc1Texture.getHeight(), 0,
                etc1Texture.getData().remaining(), etc1Texture.getData());
        return texture;
    }

    /**
     * Generates one texture name, binds it to GL_TEXTURE_2D and sets linear filtering with edge
     * clamping, then leaves it bound for the caller's upload. OpenGL ES 2.0 needs clamping on both
     * axes and no mipmap filtering for non-power-of-two sizes.
     */
    private static int newTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    @Override
    public void deleteTexture(int textureId) {
        // Frees one texture name, after which the caller's id no longer refers to a texture.
        GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
    }

    @Override
    public void bindTexture(int textureId) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    /**
     * The page of the web contents, drawn at the scale into a new texture; null while the page
     * has no size.
     */
    @Override
    public ContentTextureData getContentTexture(float maxScale, ContentViewCore contentViewCore) {
        View page = contentViewCore.getContainerView();
        // The bitmap size is the container's size times the scale, rounded: a 720x1280 page at
        // scale 0.5 gives 360x640. A missing container gives zero, so the method returns null.
        int width = page == null ? 0 : Math.round(page.getWidth() * maxScale);
        int height = page == null ? 0 : Math.round(page.getHeight() * maxScale);
        if (width == 0 || height == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas scale shrinks the page's drawing to fit the scaled bitmap.
        canvas.scale(maxScale, maxScale);
        page.draw(canvas);
        int texture = generateTexture(bitmap);
        // The upload has copied the pixels into the texture, so the bitmap's memory is released at
        // once.
        bitmap.recycle();
        // The texture is exactly the bitmap's size, so its content area covers the whole texture.
        return new ContentTextureData(texture, new Point(width, height),
                new Rect(0, 0, width, height), 0);
    }

    /** Reads the content area of the texture back through a framebuffer. */
    @Override
    public Bitmap copyTextureToBitmap(ContentTextureData textureData) {
        Rect area = textureData.mContentArea;
        int[] framebuffer = new int[1];
        // A temporary framebuffer with the texture as its color attachment is what lets
        // glReadPixels read the texture.
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureData.mTextureId, 0);
        // Four bytes per RGBA pixel: a 360x640 area needs 921,600 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(area.width() * area.height() * 4)
                .order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(area.left, area.top, area.width(), area.height(), GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixels);
        // The default framebuffer is bound again before the temporary one is deleted.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        Bitmap bitmap = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        Bitmap.Config config = ThumbnailBitmap.defaultBitmapConfig();
        // When the thumbnail format is already ARGB_8888 the bitmap that was read is returned as
        // is. Otherwise a mutable copy in that format replaces it, and the first bitmap is
        // recycled.
        if (config == Bitmap.Config.ARGB_8888) return bitmap;
        Bitmap converted = bitmap.copy(config, true);
        bitmap.recycle();
        return converted;
    }

    private native int nativeInit();

    /**
     * Static, so it takes the handle as an argument instead of reading the field.
     */
    private static native void nativeDestroy(int nativeCompositorView);
}
