package com.google.android.apps.chrome.utilities;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers for streams.
 */
public class StreamUtils {
    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
        }
    }
}
