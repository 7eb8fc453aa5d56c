/*
 * Start-up step run on the background handler thread. It tries to preload the GL driver, warms up
 * child process launching, loads the native library and then initializes it. If initialization
 * throws, the error is logged and the activity finishes without reporting back. Otherwise the load
 * result is sent to the UI thread.
 */
package com.google.android.apps.chrome;

import android.util.Log;

import com.google.android.apps.chrome.gl.GLPreLoader;

import org.chromium.base.ThreadUtils;
import org.chromium.content.app.LibraryLoader;
import org.chromium.content.browser.ChildProcessLauncher;
import org.chromium.content.common.ProcessInitException;

class Main$InitializerContinuation$1 implements Runnable {
    final Main$InitializerContinuation outer;

    Main$InitializerContinuation$1(Main$InitializerContinuation x0) {
        outer = x0;
    }

    @Override
    public void run() {
        // Without a GL driver to preload, start-up goes on.
        try {
            outer.mGLPreLoader = new GLPreLoader();
        } catch (LinkageError e) {
            Log.w("Main", "No GL driver to preload", e);
        }
        ChildProcessLauncher.warmUp(outer.outer.getApplicationContext());
        // A failed load is not fatal at this point; the false result reaches onLibraryLoaded,
        // which shows an error dialog.
        boolean success = outer.loadLibraryNow();
        try {
            LibraryLoader.ensureInitialized();
        } catch (ProcessInitException e) {
            Log.e("Main", "error loading library", e);
            outer.outer.finish();
            return;
        }
        ThreadUtils.runOnUiThread(new Main$InitializerContinuation$1$1(this, success));
    }
}
