package com.google.android.apps.chrome.snapshot;

import android.net.Uri;

/**
 * Downloads documents for {@link SnapshotArchiveManager} and reports on them.
 */
public interface SnapshotDownloadDelegate {
    /**
     * @return The id of the download.
     * @throws SnapshotArchiveManager.ExternalStorageException If storage can't take it.
     */
    long enqueue(DownloadManagerRequestData requestData)
            throws SnapshotArchiveManager.ExternalStorageException;

    /** @return The URI of the downloaded file, or null if there is none. */
    Uri getUriForDownloadedFile(long downloadId);

    /** @return The download's state, or null if it isn't found. */
    DownloadInfo queryByDownloadId(long downloadId);
}
