package com.google.android.apps.chrome.snapshot;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.chrome.R;

/**
 * Implementation of {@link SnapshotDownloadDelegate} simply relays requests to the
 * Android application framework's DownloadManager.
 *
 */
public class DefaultSnapshotDownloadDelegate implements SnapshotDownloadDelegate {
    private static final String TAG = DefaultSnapshotDownloadDelegate.class.getSimpleName();
    private final DownloadManager mDownloadService;

    /**
     * Creates a new {@link DefaultSnapshotDownloadDelegate} contextualized to the specified
     * {@link Context}.
     *
     * @param context The Android application context.
     */
    public DefaultSnapshotDownloadDelegate(Context context) {
        mDownloadService = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Extracts download error details from the specified {@param Cursor}.
     *
     * @param downloadCursor The {@link DownloadManager.Query} results cursor.
     * @return The download error detail.
     */
    private static int getDownloadError(Cursor downloadCursor) {
        int errorColumn = downloadCursor.getColumnIndex(DownloadManager.COLUMN_REASON);
        return downloadCursor.getInt(errorColumn);
    }

    /**
     * Retrieves the DownloadManager query result for a component download.
     *
     * @param downloadId The DownloadManager id of the desired download.
     * @return A valid {@link Cursor} or null if not found.
     */
    private Cursor getDownloadInfoCursor(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadService.query(query);
        // Exactly one row is expected for an id filter; zero or several rows give null. The cursor
        // is moved onto that row so the column getters can read it directly.
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
        } else {
            Log.e(TAG, "Failed to find download in DownloadManager.");
            cursor.close();
            cursor = null;
        }

        return cursor;
    }

    private static String getDownloadMimeType(Cursor downloadCursor) {
        return downloadCursor.getString(downloadCursor.getColumnIndex(
                DownloadManager.COLUMN_MEDIA_TYPE));
    }

    /**
     * Extracts download status details from the specified {@param Cursor}.
     *
     * @param downloadCursor The {@link DownloadManager.Query} results cursor.
     * @return The download status detail.
     */
    private static int getDownloadStatus(Cursor downloadCursor) {
        int statusColumn = downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        return downloadCursor.getInt(statusColumn);
    }

    @Override
    public long enqueue(DownloadManagerRequestData requestData) throws
            SnapshotArchiveManager.ExternalStorageException {
        // Built outside the try, so an ExternalStorageException from asServiceRequest passes
        // straight through.
        DownloadManager.Request request = requestData.asServiceRequest();
        try {
            return mDownloadService.enqueue(request);
        } catch (IllegalArgumentException e) {
            throw new SnapshotArchiveManager.ExternalStorageException(e.getLocalizedMessage(),
                    R.string.snapshot_download_failed_infobar);
        }
    }

    @Override
    public Uri getUriForDownloadedFile(long downloadId) {
        return mDownloadService.getUriForDownloadedFile(downloadId);
    }

    @Override
    public DownloadInfo queryByDownloadId(long id) {
        Cursor downloadInfoCursor  = getDownloadInfoCursor(id);
        // Null when the download id is not found.
        if (downloadInfoCursor == null) {
            return null;
        }

        // All columns are read before close(); the cursor can't be read afterwards.
        int status = getDownloadStatus(downloadInfoCursor);
        int reason = getDownloadError(downloadInfoCursor);
        String contentType = getDownloadMimeType(downloadInfoCursor);
        downloadInfoCursor.close();
        return new DownloadInfo(id, status, reason, contentType);
    }
}
