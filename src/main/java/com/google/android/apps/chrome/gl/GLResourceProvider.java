package com.google.android.apps.chrome.gl;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.ETC1Util;

import org.chromium.content.browser.ContentViewCore;

/**
 * Provides the necessary APIs for generating resources from bitmaps.
 */
public interface GLResourceProvider {

    /**
     * Describes all the necessary data for encapsulating a texture.
     */
    public static class ContentTextureData {
        /** The generated textureId. */
        public final int mTextureId;

        /** The size of the texture. */
        public final Point mTextureSize;

        /** The content area of the texture. */
        public final Rect mContentArea;

        /** An amount to translate along the Y axis to account for overlays. */
        public final int mOverlayTranslateY;

        /**
         * @param textureId        The generated texture id.
         * @param textureSize      The size of the texture.
         * @param contentArea      The area of the texture occupied by content.
         * @param overlayTranslateY An amount to translate along the Y axis to account for overlays.
         */
        public ContentTextureData(int textureId, Point textureSize,
                Rect contentArea, int overlayTranslateY) {
            // The Point and Rect are stored as given, not copied. Changing them later changes this
            // data.
            mTextureId = textureId;
            mTextureSize = textureSize;
            mContentArea = contentArea;
            mOverlayTranslateY = overlayTranslateY;
        }
    }

    /**
     * Generate a texture from a {@param bitmap}.
     * @param bitmap The bitmap to base the texture off of.
     * @return The generated texture id.
     */
    public int generateTexture(Bitmap bitmap);

    /**
     * Generate a texture from a {@param etc1Texture}.
     * @param etc1Texture The etc1Texture to base the texture off of.
     * @return The generated texture id.
     */
    public int generateCompressedTexture(ETC1Util.ETC1Texture etc1Texture);

    /**
     * Delete all GL related resources needed to generate a texture.
     * @param textureId The textureId to delete.
     */
    public void deleteTexture(int textureId);

    /**
     * Bind the desired texture.
     * @param textureId The textureId to bind.
     */
    public void bindTexture(int textureId);

    /**
     * Grabs data about the active {@link ContentViewCore}.  The caller must own the GL thread.
     * @param maxScale          The maximum scale to render the graphics at.
     * @param contentViewCore   The {@link ContentViewCore} to get the texture from.
     * @return The set of data for the content texture.
     */
    public ContentTextureData getContentTexture(float maxScale,
            ContentViewCore contentViewCore);

    /**
     * Copies data about the active {@link ContentViewCore}.
     * @param textureData The texture data to be copied.  This must match the output of a call
     *                    to {@link GLResourceProvider#getContentTexture(float, ContentViewCore)}.
     * @return The {@link Bitmap} generated from the texture data.
     */
    public Bitmap copyTextureToBitmap(ContentTextureData textureData);
}
