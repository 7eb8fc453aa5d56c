// Stand-in for the browser engine's library loader (org.chromium, not rebuilt here): loads the
// JNI stand-in library that the build compiles from stubs/jni (found on java.library.path).
package org.chromium.content.app;

import org.chromium.content.common.ProcessInitException;

public class LibraryLoader {
    private static final String LIBRARY = "chromejni";
    private static boolean sLoaded;

    public static synchronized void loadNow() throws ProcessInitException {
        if (sLoaded) return;
        try {
            System.loadLibrary(LIBRARY);
        } catch (UnsatisfiedLinkError e) {
            throw new ProcessInitException("Failed to load " + LIBRARY, e);
        }
        sLoaded = true;
    }

    /** Loads the library if it is not loaded yet; the stand-in has no other native set-up. */
    public static void ensureInitialized() throws ProcessInitException {
        loadNow();
    }
}
