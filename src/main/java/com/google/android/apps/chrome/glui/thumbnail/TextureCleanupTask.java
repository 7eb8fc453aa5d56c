/*
 * Deletes one GL texture through the resource provider when the leak detector runs cleanup;
 * GLOptimizedTexture registers one of these for each texture it builds.
 */
package com.google.android.apps.chrome.glui.thumbnail;

import com.google.android.apps.chrome.gl.GLResourceProvider;
import com.google.android.apps.chrome.utilities.LeakDetector;

import org.chromium.base.ThreadUtils;

class TextureCleanupTask implements LeakDetector.CleanupTask<Integer> {

    private final GLResourceProvider mGLResourceProvider;
    /**
     * The GL texture name captured when the task was created.
     */
    private final int mTextureId;

    TextureCleanupTask(GLResourceProvider glResourceProvider, int textureId) {
        mGLResourceProvider = glResourceProvider;
        mTextureId = textureId;
    }

    @Override
    public void cleanup(Integer id) {
        assert ThreadUtils.runningOnUiThread() : "UI thread expected";
        // Deletes the texture name captured at construction, not the id passed in.
        mGLResourceProvider.deleteTexture(mTextureId);
    }

}
