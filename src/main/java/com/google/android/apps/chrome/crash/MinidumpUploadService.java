/*
 * Runs one upload per intent on the IntentService's worker thread. tryUploadAllCrashDumps queues
 * an intent with the path of each .dmp file, and onHandleIntent posts that file's bytes to the
 * configured server. A dump stays for a later try when the upload fails or the server answers with
 * anything other than 200.
 */
package com.google.android.apps.chrome.crash;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Uploads crash dumps, one per start, when the user's crash-report setting and the network allow
 * it, to the crash server that the default preference crash_upload_url names; with no server
 * named, the dumps stay. An uploaded dump is renamed name.up.
 */
public class MinidumpUploadService extends IntentService {
    private static final String TAG = "MinidumpUploadService";
    /**
     * Intent extra that holds the absolute path of the dump to upload.
     */
    static final String EXTRA_FILE = "minidump_file";
    public static final String SERVER_URL_KEY = "crash_upload_url";

    public MinidumpUploadService() {
        super(TAG);
    }

    /** Starts an upload of each dump not yet uploaded. */
    public static void tryUploadAllCrashDumps(Context context) {
        // Each dump gets its own intent, and the service handles the intents one at a time.
        for (File file : new CrashFileManager(context.getCacheDir()).getMinidumpsToUpload()) {
            context.startService(new Intent(context, MinidumpUploadService.class)
                    .putExtra(EXTRA_FILE, file.getAbsolutePath()));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File file = new File(intent.getStringExtra(EXTRA_FILE));
        String server = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(SERVER_URL_KEY, null);
        // A file that was renamed or deleted after it was queued is skipped, and so is any upload
        // the preference manager does not allow now.
        if (server == null || !file.exists()
                || !ChromePreferenceManager.getInstance(this).allowUploadCrashDumpNow()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                // The whole dump is read into memory and written as the request body.
                out.write(Files.readAllBytes(file.toPath()));
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Strips a trailing .dmp and adds .up: abc.dmp becomes abc.up, which
                // getMinidumpsToUpload no longer lists and cleanup deletes.
                file.renameTo(new File(file.getPath().replaceAll("\\.dmp$", "")
                        + CrashFileManager.UPLOADED_SUFFIX));
            }
        } catch (IOException e) {
            // A failed upload leaves the .dmp file in place for the next call to
            // tryUploadAllCrashDumps.
            Log.w(TAG, "Upload of " + file + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
