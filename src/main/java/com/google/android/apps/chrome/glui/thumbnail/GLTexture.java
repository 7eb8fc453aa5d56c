package com.google.android.apps.chrome.glui.thumbnail;

/**
 * A texture that can be bound for drawing.
 */
public interface GLTexture {
    /** @return Whether the texture is bound. */
    boolean bind();
}
