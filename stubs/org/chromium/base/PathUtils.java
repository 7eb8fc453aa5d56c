// Stand-in for the browser engine's directory helper (org.chromium, not rebuilt here): the
// engine's data directory is the app's private directory of the suffix set last; a web app's cache
// is a directory in its own data directory.
package org.chromium.base;

import android.content.Context;

import java.io.File;

public class PathUtils {
    private static String sDataDirectorySuffix;
    private static String sWebappDataDirectorySuffix;
    private static String sWebappCacheDirectorySuffix;

    public static void setPrivateDataDirectorySuffix(String suffix) {
        sDataDirectorySuffix = suffix;
    }

    public static void setWebappDirectoryInfo(String dataSuffix, String cacheSuffix) {
        sWebappDataDirectorySuffix = dataSuffix;
        sWebappCacheDirectorySuffix = cacheSuffix;
    }

    public static String getDataDirectory(Context context) {
        return context.getDir(sDataDirectorySuffix, Context.MODE_PRIVATE).getPath();
    }

    /** The app's cache directory, unless a web app's directories are set. */
    public static String getCacheDirectory(Context context) {
        if (sWebappDataDirectorySuffix == null) return context.getCacheDir().getPath();
        return new File(context.getDir(sWebappDataDirectorySuffix, Context.MODE_PRIVATE),
                sWebappCacheDirectorySuffix).getPath();
    }
}
