/*
 * Runnable that hands the native library load result to onLibraryLoaded; it is posted to the UI
 * thread so that method runs there.
 */
package com.google.android.apps.chrome;

class Main$InitializerContinuation$1$1 implements Runnable {
    final Main$InitializerContinuation$1 outer;
    final boolean success;

    Main$InitializerContinuation$1$1(Main$InitializerContinuation$1 x0, boolean x1) {
        outer = x0;
        success = x1;
    }

    @Override
    public void run() {
        outer.outer.onLibraryLoaded(success);
    }
}
