/*
 * Cleanup run on the background handler after first draw: it destroys the GL preloader if one was
 * made, then quits the background thread.
 */
package com.google.android.apps.chrome;

class Main$InitializerContinuation$3 implements Runnable {
    final Main$InitializerContinuation outer;

    Main$InitializerContinuation$3(Main$InitializerContinuation x0) {
        outer = x0;
    }

    @Override
    public void run() {
        if (outer.mGLPreLoader != null) {
            outer.mGLPreLoader.destroy();
            outer.mGLPreLoader = null;
        }
        // Thread and handler fields are nulled after quit, so nothing may post to
        // mBackgroundHandler from then on.
        outer.mBackgroundHandlerThread.quit();
        outer.mBackgroundHandlerThread = null;
        outer.mBackgroundHandler = null;
    }
}
