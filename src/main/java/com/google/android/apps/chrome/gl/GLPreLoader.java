/*
 * Brings up a GL ES 2.0 context on an offscreen, SurfaceTexture-backed window surface and pushes
 * one throwaway draw and swap through it, so GL is working before any real view needs it. The
 * constructor runs the EGL steps in order: get the display, initialize it, choose a config, create
 * the surface, create the context, make it current, then draw. A failing step logs a warning and
 * returns, which leaves the later fields unset. The created objects are kept in fields so that
 * destroy can unbind them and release them.
 */
package com.google.android.apps.chrome.gl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Preloads GL without the need to bring up a complicated view.
 */
public class GLPreLoader {
    private static final String TAG = "GLPreLoader";

    // Context creation flags.
    private final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    // Preloading members.
    private EGL10 mEgl;
    /**
     * Native window for the EGL surface; it is owned here and released in destroy.
     */
    private SurfaceTexture mSurfaceTexture;
    private EGLDisplay mEglDisplay;
    private EGLSurface mEglSurface;
    private EGLContext mEglContext;

    public GLPreLoader() {
        // Get an EGL interface.
        mEgl = (EGL10) EGLContext.getEGL();
        // With assertions off, a null EGL makes the constructor return with every other field
        // unset.
        assert mEgl != null;

        if (mEgl == null) return;

        // Get the default display.
        mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // A failed lookup clears mEglDisplay so that later code sees no display.
        if (mEglDisplay == null || mEglDisplay == EGL10.EGL_NO_DISPLAY) {
            Log.w(TAG, "eglInitialize failed " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
            mEglDisplay = null;
            return;
        }

        // eglInitialize writes the major and minor version into the two slots; the values are not
        // read afterwards.
        int versionMajor[] = new int[2];
        if (!mEgl.eglInitialize(mEglDisplay, versionMajor)) {
            Log.w(TAG, "eglInitialize failed " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
            return;
        }

        // Choose a configuration.
        int[] numConfigs = new int[1];
        EGLConfig[] eglConfigs = new EGLConfig[1];
        // Asks for an ES 2.0-renderable config with 8-bit red, green and blue and minimum sizes of
        // zero for alpha, depth and stencil; the list must end with EGL_NONE.
        int[] configAttribs = new int[] {
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 0,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        };

        // Only one config slot is requested, and a call that succeeds with zero matches is also
        // treated as a failure.
        if (!mEgl.eglChooseConfig(
                mEglDisplay, configAttribs, eglConfigs, 1, numConfigs) || numConfigs[0] <= 0) {
            Log.w(TAG, "eglChooseConfig failed " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
            return;
        }

        // Create a window surface backed by a SurfaceTexture.
        mSurfaceTexture = new SurfaceTexture(1);
        // The SurfaceTexture is passed as the native window, so no on-screen view is needed.
        mEglSurface = mEgl.eglCreateWindowSurface(
                mEglDisplay, eglConfigs[0], mSurfaceTexture, null);
        Log.w(TAG, "eglCreateWindowSurface " + GLUtils.getEGLErrorString(mEgl.eglGetError()));

        // Initialize GL 2.0.
        mEglContext = mEgl.eglCreateContext(mEglDisplay, eglConfigs[0], EGL10.EGL_NO_CONTEXT,
                new int[] {
                        EGL_CONTEXT_CLIENT_VERSION, 2,
                        EGL10.EGL_NONE
                });

        // On failure the context field is reset to null so that destroy skips it, while the
        // surface created above stays set.
        if (mEglContext == null || mEglContext == EGL10.EGL_NO_CONTEXT) {
            Log.w(TAG, "eglCreateContext " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
            mEglContext = null;
            return;
        }
        // Binds the context and surface to this thread; the GLES20 calls below act on whatever is
        // current, so they must come after this step.
        if (!mEgl.eglMakeCurrent(mEglDisplay,
                mEglSurface, mEglSurface, mEglContext)) {
            Log.w(TAG, "eglMakeCurrent " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
            return;
        }

        // Create a empty framebuffer and a simple program to get OpenGL in really
        // driving the hardware.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Shader compile and link results are not checked; any errors they raise are cleared at
        // the end.
        int programHandle = GLES20.glCreateProgram();
        int vertexShaderHandle = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        int fragShaderHandle = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(vertexShaderHandle, "void main() { gl_Position = vec4(1.0); }");
        GLES20.glCompileShader(vertexShaderHandle);
        GLES20.glShaderSource(fragShaderHandle, "void main() { gl_FragColor = vec4(0.0); }");
        GLES20.glCompileShader(fragShaderHandle);
        GLES20.glAttachShader(programHandle, vertexShaderHandle);
        GLES20.glAttachShader(programHandle, fragShaderHandle);
        GLES20.glLinkProgram(programHandle);
        GLES20.glUseProgram(programHandle);
        // Draws one triangle from client-side indices 0, 1 and 2; the vertex shader puts every
        // vertex at the same point, so nothing visible is produced.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 3, GLES20.GL_UNSIGNED_SHORT,
                ShortBuffer.wrap(new short[] { 0, 1, 2 }));
        mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);

        // Drains errors left by the throwaway draw so that later GLErrorChecker checks on this
        // thread do not report them.
        GLErrorChecker.clearGlError();
    }

    /** Cleans up any pre-loading resources.  */
    public void destroy() {
        // Unbinds first when this preloader's context or surface is still current, because EGL
        // defers destroying objects that are current.
        if (mEgl.eglGetCurrentContext().equals(mEglContext)
                || mEgl.eglGetCurrentSurface(EGL10.EGL_READ).equals(mEglSurface)
                || mEgl.eglGetCurrentSurface(EGL10.EGL_DRAW).equals(mEglSurface)) {
            mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
        }
        // Releases in reverse order of creation: the context, then the surface, then the
        // SurfaceTexture.
        if (mEglContext != null) {
            assert mEglDisplay != null;
            mEgl.eglDestroyContext(mEglDisplay, mEglContext);
            mEglContext = null;
        }
        if (mEglSurface != null) {
            assert mEglDisplay != null;
            mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
            mEglSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        // Only the references are dropped here; no eglTerminate call is made on the display.
        mEglDisplay = null;
        mEgl = null;
    }
}
