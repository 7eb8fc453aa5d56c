package com.google.android.apps.chrome.snapshot;

/**
 * An object that relays the information available in Android DownloadManager.
 * Used as an intermediary between the DownloadManager and {@link SnapshotManager}.
 *
 */
public class DownloadInfo {
    /**
     * Immutable. Status and reason hold the DownloadManager COLUMN_STATUS and COLUMN_REASON ints,
     * filled by DefaultSnapshotDownloadDelegate from a single query row.
     */
    private final long mDownloadId;
    private final int mStatus;
    private final int mReason;
    private final String mMediaType;

    /**
     * A constructor to create {@link DownloadInfo} directly through the Android DownloadManager
     * details.
     *
     * @param downloadId The Android DownloadManager assigned id.
     * @param status The status of the download
     * @param reason The reason for the status.
     * @param mediaType The mime type of the download.
     */
    public DownloadInfo(long downloadId, int status, int reason, String mediaType) {
        mDownloadId = downloadId;
        mStatus = status;
        mReason = reason;
        mMediaType = mediaType;
    }

    /**
     * @return The Android DownloadManager assigned id.
     */
    public long getDownloadId() {
        return mDownloadId;
    }

    /**
     * @return The media type of the downloaded document.
     */
    public String getMediaType() {
        return mMediaType;
    }

    /**
     * @return The reason for the status.
     */
    public int getReason() {
        return mReason;
    }

    /**
     * @return The status of the download
     */
    public int getStatus() {
        return mStatus;
    }
}
