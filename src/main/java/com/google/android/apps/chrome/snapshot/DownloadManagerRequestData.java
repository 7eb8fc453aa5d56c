package com.google.android.apps.chrome.snapshot;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import com.google.android.apps.chrome.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Simply data object used to store values to be added to a DownloadManager request where
 * not all the data to create a request might exist yet.
 *
 * Obtaining a Request from DownloadManager requires that a Uri exists, however all other
 * information can be added afterwards.  A Uri will exist immediately, but other data may
 * actually not be known until later.  To handle this issues we store this information here
 * and then turn this object into a Request object once all the data is known.
 *
 */
public class DownloadManagerRequestData {
    /**
     * False until allowScanningByMediaScanner() is called. Nothing here turns it back off.
     */
    private boolean mAllowScanningByMediaScanner;
    private String mDescription;
    private String mDownloadsDirectory;
    private String mFilename;
    private List mHeaderFields;
    private String mTitle;
    /**
     * The only value required at construction. Every other field may be set later and stays null
     * until then.
     */
    private final Uri mUri;

    /**
     * Creates a new {@link DownloadManagerRequestData} object with a required Uri.
     *
     * @param uri The Uri of the requested download.
     */
    public DownloadManagerRequestData(Uri uri) {
        mUri = uri;
    }

    /**
     * @see DownloadManager.Request#allowScanningByMediaScanner()
     */
    public void allowScanningByMediaScanner() {
        mAllowScanningByMediaScanner = true;
    }

    /**
     * Uses all stored data to generate a valid DownloadManager {@link DownloadManager.Request}
     * that can be used to actually perform the download and store offline copies of the pages a
     * user has selected.
     *
     * @return A fully specified {@link DownloadManager.Request} object.
     * @throws SnapshotArchiveManager.ExternalStorageException
     */
    public DownloadManager.Request asServiceRequest()
            throws SnapshotArchiveManager.ExternalStorageException {
        DownloadManager.Request request = new DownloadManager.Request(getUri());

        // setHeaders must have been called with a non-null list before this. An empty list adds no
        // headers.
        List headerFields = getHeaderFields();
        Iterator headerIter = headerFields.iterator();
        while (headerIter.hasNext()) {
            HeaderField headerField = (HeaderField) headerIter.next();
            request.addRequestHeader(headerField.getName(), headerField.getValue());
        }

        // Title and description are passed as stored, including null when never set.
        request.setTitle(getTitle());
        request.setDescription(getDescription());
        // DownloadManager throws IllegalStateException when the external directory cannot be
        // created. It is rethrown with a storage string resource for the infobar.
        try {
            request.setDestinationInExternalPublicDir(
                    mDownloadsDirectory, mFilename);
        } catch (IllegalStateException e) {
            throw new SnapshotArchiveManager.ExternalStorageException(
                    "Unable to create folder for offline copies: "
                        + new File(Environment.DIRECTORY_DOWNLOADS),
                    R.string.snapshot_external_storage_unable_to_create_folder);
        }

        // Applied only when requested.
        if (mAllowScanningByMediaScanner) {
            request.allowScanningByMediaScanner();
        }

        return request;
    }

    /**
     * @see DownloadManager.Request#setDescription(CharSequence)
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * @see DownloadManager.Request#addRequestHeader(String, String)
     */
    public List getHeaderFields() {
        return mHeaderFields;
    }

    /**
     * @see DownloadManager.Request#setTitle(CharSequence)
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @see DownloadManagerRequestData#DownloadManagerRequestData(Uri)
     */
    public Uri getUri() {
        return mUri;
    }

    /**
     * @see DownloadManager.Request#setDescription(CharSequence)
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * @see DownloadManager.Request#setDestinationInExternalPublicDir(String, String)
     */
    public void setDestinationInExternalPublicDir(String dirType, String subPath) {
        // Only stored here; DownloadManager checks them when asServiceRequest() runs.
        mDownloadsDirectory = dirType;
        mFilename = subPath;
    }

    /**
     * @param headers A list of {@link HeaderField} objects that represent the request headers.
     * @see DownloadManager.Request#addRequestHeader(String, String)
     */
    public void setHeaders(List headers) {
        mHeaderFields = headers;
    }

    /**
     * @see DownloadManager.Request#setTitle(CharSequence)
     */
    public void setTitle(String title) {
        mTitle = title;
    }
}
