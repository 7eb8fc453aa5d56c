package com.google.android.apps.chrome;

/**
 * A part of the UI that waits for the engine's native library before it works in full.
 */
public interface OnNativeLibraryReadyUIListener {
    void onNativeLibraryReady();
}
