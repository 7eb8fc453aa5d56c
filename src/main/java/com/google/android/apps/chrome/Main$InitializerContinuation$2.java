package com.google.android.apps.chrome;

/**
 * Continues start-up once the first draw has come after the library loaded.
 */
class Main$InitializerContinuation$2 implements Runnable {
    final Main$InitializerContinuation outer;

    Main$InitializerContinuation$2(Main$InitializerContinuation x0) {
        outer = x0;
    }

    @Override
    public void run() {
        outer.onNativeLibraryLoaded();
    }
}
