package com.google.android.apps.chrome.media;

import com.google.android.tv.media.MediaSource;

/**
 * Utilities for media support queries.
 */
public class MediaUtils {

    private static final String MIME_TYPE_EAC3 = "audio/x-eac3";

    private MediaUtils() {}

    /**
     * @return true if this target supports the E-AC3 compression standard.
     */
    public static boolean isEac3Supported() {
        // Asks the platform on every call; the result is not cached.
        return MediaSource.isTypeSupported(MIME_TYPE_EAC3);
    }
}
