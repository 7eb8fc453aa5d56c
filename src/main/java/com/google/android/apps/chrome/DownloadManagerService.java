/*
 * Registers finished Chromium downloads with the Android system DownloadManager. It then
 * broadcasts HTTP_POST_DOWNLOAD_FINISHED through ChromeNotificationCenter with the URL, path and
 * success flag. One shared instance is created lazily by getDownloadManagerService. Failed or
 * empty downloads are only logged, and a download the system manager rejects shows a short toast;
 * neither case broadcasts.
 */
package com.google.android.apps.chrome;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.chrome.third_party.WebAddress;

import java.io.File;

import org.chromium.content.browser.DownloadController;

/**
 * A Service used to manage Chromium downloads.
 */
class DownloadManagerService implements DownloadController.DownloadNotificationService {

    private static final String LOGTAG = "DownloadNotificationService";

    private static final String UNKNOWN_MIME_TYPE = "application/unknown";

    private static DownloadManagerService sDownloadManagerService;

    public static DownloadManagerService getDownloadManagerService() {
        if (sDownloadManagerService == null) {
            sDownloadManagerService = new DownloadManagerService();
        }
        return sDownloadManagerService;
    }

    private DownloadManagerService() {
    }

    @Override
    public void onDownloadCompleted(final Context context, String url,
            String mimeType, String path, String pathDisplayName, long contentLength,
            boolean successful) {
        // A zero contentLength counts as a failure, so an empty file is never handed to the system
        // manager.
        if (!successful || (contentLength == 0)) {
            Log.w(LOGTAG, "Download failed: " + path);
            return;
        }

        // Null or empty MIME types become application/unknown before registration.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = UNKNOWN_MIME_TYPE;
        }

        WebAddress uri = new WebAddress(url);
        File sourceFile = new File(path);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // The file's name becomes the title and pathDisplayName the description. The file is
            // marked as scannable by the media scanner, and a system notification is shown for it.
            dm.addCompletedDownload(sourceFile.getName(), pathDisplayName,
                    true, mimeType, path, contentLength, true);
        } catch (IllegalArgumentException e) {
            Log.w(LOGTAG, "Failed to add the download item to DownloadManager: " + e);
            Toast.makeText(
                    context, R.string.cannot_add_downloaded_item_to_manager, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", uri.toString());
        bundle.putString("path", path);
        // Here successful is always true, because unsuccessful downloads returned earlier.
        bundle.putBoolean("success", successful);
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter
                .HTTP_POST_DOWNLOAD_FINISHED, bundle);
    }
}
