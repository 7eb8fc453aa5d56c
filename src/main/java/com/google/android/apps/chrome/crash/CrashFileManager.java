package com.google.android.apps.chrome.crash;

import java.io.File;

/**
 * The crash dumps (minidumps) that crashes leave in the cache's "Crash Reports" folder: a dump is
 * name.dmp until it is uploaded, then name.up.
 */
public class CrashFileManager {
    static final String CRASH_DUMP_DIR = "Crash Reports";
    static final String UPLOADED_SUFFIX = ".up";
    /** Dumps older than this are not worth sending any more. */
    static final long MAX_AGE_MS = 30L * 24 * 60 * 60 * 1000;

    private final File mCrashDir;

    public CrashFileManager(File cacheDir) {
        mCrashDir = new File(cacheDir, CRASH_DUMP_DIR);
    }

    /** The dumps not yet uploaded. */
    File[] getMinidumpsToUpload() {
        File[] files = mCrashDir.listFiles((dir, name) -> name.endsWith(".dmp"));
        return files == null ? new File[0] : files;
    }

    /** Deletes the uploaded dumps and those too old to send. */
    public void cleanOutAllNonFreshMinidumpFiles() {
        File[] files = mCrashDir.listFiles();
        if (files == null) return;
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        for (File file : files) {
            if (file.getName().endsWith(UPLOADED_SUFFIX) || file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
